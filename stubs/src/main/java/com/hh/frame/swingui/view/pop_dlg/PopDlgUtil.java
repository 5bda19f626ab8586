// Stand-in for the framework class PopDlgUtil: an error message box, or stderr where there is no screen.
package com.hh.frame.swingui.view.pop_dlg;

import com.hh.frame.swingui.view.container.HFrame;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class PopDlgUtil
{
	public static void error(HFrame frame, String msg)
	{
		if (GraphicsEnvironment.isHeadless())
		{
			System.err.println(msg);
		} else
		{
			JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	public static void error(HFrame frame, Throwable e)
	{
		error(frame, ExceptionUtils.getMessage(e));
	}

	public static void error(Throwable e)
	{
		error(null, e);
	}
}
