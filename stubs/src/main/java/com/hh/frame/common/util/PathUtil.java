// Stand-in for the framework class PathUtil: joins, matches and trims paths.
package com.hh.frame.common.util;

import org.apache.commons.io.FilenameUtils;

public class PathUtil
{
	public static String contact(String a, String b)
	{
		return trimPath(a) + "/" + b;
	}

	public static boolean matches(String name, String pattern)
	{
		return FilenameUtils.wildcardMatch(name, pattern);
	}

	public static String trimPath(String path)
	{
		return path.replace('\\', '/').replaceAll("(?<=.)/+$", "");
	}
}
