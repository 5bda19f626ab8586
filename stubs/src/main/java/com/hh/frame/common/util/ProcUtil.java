// Stand-in for the framework class ProcUtil: starts a program without waiting for it.
package com.hh.frame.common.util;

import java.io.File;
import java.io.IOException;

public class ProcUtil
{
	public static void startProc(File file, File workDir) throws IOException
	{
		new ProcessBuilder(file.getAbsolutePath()).directory(workDir).inheritIO().start();
	}
}
