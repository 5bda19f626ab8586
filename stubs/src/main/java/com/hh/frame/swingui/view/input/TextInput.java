// Stand-in for the framework class TextInput: a one-line text field.
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsHComp;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class TextInput extends AbsHComp
{
	private final JTextField field = new JTextField();

	public String getValue()
	{
		return field.getText();
	}

	public void setValue(String value)
	{
		field.setText(value);
	}

	public JComponent getComp()
	{
		return field;
	}
}
