// Stand-in for the framework enum JobStatus: the state of a BaseJob.
package com.hh.frame.common.base;

public enum JobStatus
{
	RUNNING, DONE;
}
