// Stand-in for the framework class AbsFileExptActionMonitor: told the path of each file being worked on.
package com.hh.frame.common.monitor;

public abstract class AbsFileExptActionMonitor
{
	protected String fullPath;

	public abstract void updateFullPath(String fullPath);

	public String toString()
	{
		return fullPath;
	}
}
