// Stand-in for the framework class LogBean: a job's log lines and its current run-time line.
package com.hh.frame.common.base;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class LogBean
{
	private final StringBuilder lines = new StringBuilder();

	private String runTimeInfo = "";

	public synchronized void addInfo(String line)
	{
		lines.append(line).append('\n');
	}

	public synchronized void addErr(Throwable e)
	{
		addInfo("ERROR: " + ExceptionUtils.getMessage(e));
	}

	public synchronized void setRunTimeInfo(String runTimeInfo)
	{
		this.runTimeInfo = runTimeInfo;
	}

	public synchronized String getRuntimeInfo()
	{
		return runTimeInfo;
	}

	/**
	 * The lines added so far and the current run-time line, as a log area shows them.
	 */
	public synchronized String toString()
	{
		return lines + runTimeInfo;
	}
}
