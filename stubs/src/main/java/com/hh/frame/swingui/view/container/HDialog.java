// Stand-in for the framework class HDialog: a dialog with OK and Cancel buttons; OK calls onConfirm.
package com.hh.frame.swingui.view.container;

import com.hh.frame.swingui.view.abs.AbsHComp;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class HDialog
{
	private final JDialog dlg;

	private final JPanel btnBar = new JPanel(new FlowLayout(FlowLayout.RIGHT));

	private final JButton okBtn = new JButton("OK");

	private final JButton cancelBtn = new JButton("Cancel");

	public HDialog(HFrame owner, int width, int height)
	{
		this(owner, width, height, false);
	}

	public HDialog(HFrame owner, int width, int height, boolean modal)
	{
		dlg = new JDialog(owner.frame, modal);
		dlg.setSize(width, height);
		okBtn.addActionListener(e -> onConfirm());
		cancelBtn.addActionListener(e -> dispose());
		btnBar.add(okBtn);
		btnBar.add(cancelBtn);
		dlg.add(btnBar, BorderLayout.SOUTH);
	}

	protected void onConfirm()
	{
		dispose();
	}

	public void setRootPanel(AbsHComp comp)
	{
		dlg.add(comp.getComp(), BorderLayout.CENTER);
	}

	public void setWindowTitle(String title)
	{
		dlg.setTitle(title);
	}

	public void removeCancleBtn()
	{
		btnBar.remove(cancelBtn);
	}

	public void setOkBtnText(String text)
	{
		okBtn.setText(text);
	}

	public void show()
	{
		dlg.setLocationRelativeTo(dlg.getOwner());
		dlg.setVisible(true);
	}

	public void dispose()
	{
		dlg.dispose();
	}
}
