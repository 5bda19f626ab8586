// Stand-in for the framework class TitleCompPanel: a component under a titled border.
package com.hh.frame.swingui.view.container;

import com.hh.frame.swingui.view.abs.AbsHComp;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TitleCompPanel extends AbsHComp
{
	private final JPanel panel = new JPanel(new BorderLayout());

	public TitleCompPanel(String title, AbsHComp comp)
	{
		panel.setBorder(BorderFactory.createTitledBorder(title));
		panel.add(comp.getComp(), BorderLayout.CENTER);
	}

	public JComponent getComp()
	{
		return panel;
	}
}
