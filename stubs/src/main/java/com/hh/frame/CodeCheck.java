// Stand-in for the framework class CodeCheck: checks that each .java file's package matches its folder.
package com.hh.frame;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;

public class CodeCheck
{
	private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);

	public static void main(String[] args) throws IOException
	{
		int files = 0;
		int problems = 0;
		for (String dir : args.length > 0 ? args : new String[] { "src/main/java" })
		{
			File root = new File(dir);
			for (File f : FileUtils.listFiles(root, new String[] { "java" }, true))
			{
				files++;
				String folder = root.toURI().relativize(f.getParentFile().toURI()).getPath();
				folder = folder.replaceAll("/$", "").replace('/', '.');
				Matcher m = PACKAGE.matcher(FileUtils.readFileToString(f, StandardCharsets.UTF_8));
				String pkg = m.find() ? m.group(1) : "";
				if (!pkg.equals(folder))
				{
					problems++;
					System.out.println(f + ": package '" + pkg + "' does not match folder '" + folder + "'");
				}
			}
		}
		System.out.println(problems + " problems found in " + files + " files");
	}
}
