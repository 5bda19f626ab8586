// Stand-in for the framework class Zip4jUtil: extracts a .zip through zip4j.
package com.hh.frame.compress.util;

import com.hh.frame.common.monitor.AbsFileExptActionMonitor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class Zip4jUtil
{
	public static void unzip(File file, Charset charset, char[] password, File destDir,
			AbsFileExptActionMonitor monitor) throws IOException
	{
		try (ZipFile zip = new ZipFile(file, password))
		{
			zip.setCharset(charset);
			for (FileHeader header : zip.getFileHeaders())
			{
				monitor.updateFullPath(new File(destDir, header.getFileName()).getAbsolutePath());
				zip.extractFile(header, destDir.getAbsolutePath());
			}
		}
	}
}
