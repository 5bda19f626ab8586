// Stand-in for the framework class HButton: a button that runs onClick.
package com.hh.frame.swingui.view.ctrl;

import com.hh.frame.swingui.view.abs.AbsHComp;

import javax.swing.JButton;
import javax.swing.JComponent;

public abstract class HButton extends AbsHComp
{
	private final JButton btn;

	public HButton(String text)
	{
		btn = new JButton(text);
		btn.addActionListener(e -> onClick());
	}

	protected abstract void onClick();

	public void setEnabled(boolean enabled)
	{
		btn.setEnabled(enabled);
	}

	public JComponent getComp()
	{
		return btn;
	}
}
