// Stand-in for the framework class BaseJob: a job's status and its log, written by the job thread.
package com.hh.frame.common.base;

public class BaseJob
{
	public volatile JobStatus jobStatus;

	public final LogBean info = new LogBean();
}
