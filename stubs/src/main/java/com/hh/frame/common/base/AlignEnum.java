// Stand-in for the framework enum AlignEnum: how a bar lines up its components.
package com.hh.frame.common.base;

public enum AlignEnum
{
	LEFT, CENTER;
}
