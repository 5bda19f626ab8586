// Stand-in for the framework class TextAreaInput: a scrolled text area.
package com.hh.frame.swingui.view.input;

import com.hh.frame.swingui.view.abs.AbsHComp;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TextAreaInput extends AbsHComp
{
	private final JTextArea area = new JTextArea();

	private final JScrollPane scroll = new JScrollPane(area);

	public void setLineWrap(boolean wrap)
	{
		area.setLineWrap(wrap);
	}

	public void setValue(String value)
	{
		area.setText(value);
	}

	public JComponent getComp()
	{
		return scroll;
	}
}
