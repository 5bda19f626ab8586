// Stand-in for the framework enum PackFileType: the kinds of package TarUtil reads.
package com.hh.frame.compress.base;

public enum PackFileType
{
	TAR_GZ;
}
