// Stand-in for the framework class CheckBoxInput: a check box.
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsHComp;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class CheckBoxInput extends AbsHComp
{
	private final JCheckBox box = new JCheckBox();

	public CheckBoxInput()
	{
		this(null, null);
	}

	public CheckBoxInput(String name, String text)
	{
		box.setName(name);
		box.setText(text);
	}

	public void setText(String text)
	{
		box.setText(text);
	}

	public void setValue(boolean checked)
	{
		box.setSelected(checked);
	}

	public boolean isChecked()
	{
		return box.isSelected();
	}

	public JComponent getComp()
	{
		return box;
	}
}
