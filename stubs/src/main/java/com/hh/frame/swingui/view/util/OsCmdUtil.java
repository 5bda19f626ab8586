// Stand-in for the framework class OsCmdUtil: opens a file with the desktop.
package com.hh.frame.swingui.view.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

public class OsCmdUtil
{
	public static void deskOpenFile(File file) throws IOException
	{
		Desktop.getDesktop().open(file);
	}
}
