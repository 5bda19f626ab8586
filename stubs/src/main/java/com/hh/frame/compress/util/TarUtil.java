// Stand-in for the framework class TarUtil: extracts a .tar.gz through commons-compress.
package com.hh.frame.compress.util;

import com.hh.frame.common.monitor.AbsFileExptActionMonitor;
import com.hh.frame.compress.base.PackFileType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.io.FileUtils;

public class TarUtil
{
	public static void untar(File file, PackFileType type, Charset charset, File destDir,
			AbsFileExptActionMonitor monitor) throws IOException
	{
		try (InputStream in = FileUtils.openInputStream(file);
				TarArchiveInputStream tar = new TarArchiveInputStream(new GzipCompressorInputStream(in), charset.name()))
		{
			TarArchiveEntry entry;
			while ((entry = tar.getNextEntry()) != null)
			{
				File out = new File(destDir, entry.getName());
				monitor.updateFullPath(out.getAbsolutePath());
				if (entry.isDirectory())
				{
					FileUtils.forceMkdir(out);
				} else
				{
					FileUtils.copyToFile(tar, out);
				}
			}
		}
	}
}
