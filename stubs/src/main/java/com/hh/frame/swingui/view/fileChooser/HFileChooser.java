// Stand-in for the framework class HFileChooser: a file chooser whose filter matches a whole extension such as tar.gz.
package com.hh.frame.swingui.view.fileChooser;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class HFileChooser
{
	/**
	 * BOTH_VIEW_FOR_FILE: folders are shown to move through, files are picked.
	 */
	public enum FileType
	{
		BOTH_VIEW_FOR_FILE;
	}

	private final Component parent;

	private final JFileChooser chooser;

	public HFileChooser(Component parent, FileType type, File start)
	{
		this.parent = parent;
		chooser = new JFileChooser(start);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	}

	public void addFilter(String desc, String ext)
	{
		chooser.setFileFilter(new FileFilter()
		{
			public boolean accept(File f)
			{
				return f.isDirectory() || f.getName().toLowerCase().endsWith("." + ext);
			}

			public String getDescription()
			{
				return desc;
			}
		});
	}

	public void setMultiSelectionEnabled(boolean enabled)
	{
		chooser.setMultiSelectionEnabled(enabled);
	}

	public int showOpenDialog()
	{
		return chooser.showOpenDialog(parent);
	}

	public File getSelectedFile()
	{
		return chooser.getSelectedFile();
	}
}
