// Stand-in for the framework enum FontSizeEnum: the font sizes font_size_type in etc/config.json may name.
package com.hh.frame.swingui.laf;

public enum FontSizeEnum
{
	SMALL(12), MIDDLE(14), LARGE(18);

	final int size;

	FontSizeEnum(int size)
	{
		this.size = size;
	}
}
