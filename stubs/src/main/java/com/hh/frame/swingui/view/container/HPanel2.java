// Stand-in for the framework class HPanel2: components in rows at the top, the last one filling the rest.
package com.hh.frame.swingui.view.container;

import com.hh.frame.swingui.view.abs.AbsHComp;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class HPanel2 extends AbsHComp
{
	private final JPanel panel = new JPanel(new BorderLayout());

	private final JPanel rows = new JPanel(new GridLayout(0, 1));

	public HPanel2()
	{
		panel.add(rows, BorderLayout.NORTH);
	}

	public void add(AbsHComp... comps)
	{
		for (AbsHComp c : comps)
		{
			rows.add(c.getComp());
		}
	}

	public void setLastComp(AbsHComp c)
	{
		panel.add(c.getComp(), BorderLayout.CENTER);
	}

	public JComponent getComp()
	{
		return panel;
	}
}
