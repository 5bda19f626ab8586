// Stand-in for the framework class HFrame: the main window, with a tool bar, a root panel and a status bar.
package com.hh.frame.swingui.view.container;

import com.hh.frame.swingui.view.abs.AbsHComp;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class HFrame
{
	final JFrame frame = new JFrame();

	private Component root;

	public void setWindowTitle(String title)
	{
		frame.setTitle(title);
	}

	public void setIconImage(ImageIcon icon)
	{
		frame.setIconImage(icon.getImage());
	}

	public void setToolBar(HBarPanel2 bar)
	{
		frame.add(bar.getComp(), BorderLayout.NORTH);
	}

	public void setRootPanel(AbsHComp comp)
	{
		if (root != null)
		{
			frame.remove(root);
		}
		root = comp.getComp();
		frame.add(root, BorderLayout.CENTER);
		frame.revalidate();
		frame.repaint();
	}

	public void setStatusBar(HBarPanel2 bar)
	{
		frame.add(bar.getComp(), BorderLayout.SOUTH);
	}

	/**
	 * Components made before the look and feel was set take it on here.
	 */
	public void show()
	{
		SwingUtilities.updateComponentTreeUI(frame);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800, 600);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
