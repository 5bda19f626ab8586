// Stand-in for the framework class HBarLayout2: alignment, gaps and margins of a bar.
package com.hh.frame.swingui.view.layout.bar;

import com.hh.frame.common.base.AlignEnum;

public class HBarLayout2
{
	public final AlignEnum align;

	public final int hGap, vGap, top, bottom, side;

	private HBarLayout2(AlignEnum align, int hGap, int vGap, int top, int bottom, int side)
	{
		this.align = align;
		this.hGap = hGap;
		this.vGap = vGap;
		this.top = top;
		this.bottom = bottom;
		this.side = side;
	}

	public static HBarLayout2 newLayout(AlignEnum align, int hGap, int vGap, int top, int bottom, int side)
	{
		return new HBarLayout2(align, hGap, vGap, top, bottom, side);
	}
}
