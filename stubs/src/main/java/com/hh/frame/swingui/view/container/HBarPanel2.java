// Stand-in for the framework class HBarPanel2: components in a row, the last one stretched over the rest.
package com.hh.frame.swingui.view.container;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.layout.bar.HBarLayout2;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class HBarPanel2 extends AbsHComp
{
	private final JPanel panel;

	private final JPanel row;

	public HBarPanel2(HBarLayout2 layout)
	{
		panel = new JPanel(new BorderLayout(layout.hGap, 0));
		panel.setBorder(BorderFactory.createEmptyBorder(layout.top, layout.side, layout.bottom, layout.side));
		int align = layout.align == AlignEnum.LEFT ? FlowLayout.LEFT : FlowLayout.CENTER;
		row = new JPanel(new FlowLayout(align, layout.hGap, layout.vGap));
		panel.add(row, BorderLayout.CENTER);
	}

	public void add(AbsHComp... comps)
	{
		for (AbsHComp c : comps)
		{
			row.add(c.getComp());
		}
	}

	public void setLastHComp(AbsHComp c)
	{
		JPanel last = new JPanel(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.weightx = 1;
		last.add(c.getComp(), gc);
		panel.add(row, BorderLayout.WEST);
		panel.add(last, BorderLayout.CENTER);
	}

	public JComponent getComp()
	{
		return panel;
	}
}
