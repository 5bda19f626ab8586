// Stand-in for the framework class TextJobArea: shows a job's log as it grows, then calls onExitThread once.
package com.hh.frame.swingui.view.job_area;

import com.hh.frame.common.base.BaseJob;
import com.hh.frame.common.base.JobStatus;
import com.hh.frame.swingui.view.abs.AbsHComp;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

public abstract class TextJobArea extends AbsHComp
{
	private final JTextArea area = new JTextArea();

	private final JScrollPane scroll = new JScrollPane(area);

	public TextJobArea()
	{
		area.setEditable(false);
	}

	public void bindJob(BaseJob job)
	{
		Timer timer = new Timer(200, null);
		timer.addActionListener(e ->
		{
			boolean done = job.jobStatus == JobStatus.DONE;
			area.setText(job.info.toString());
			area.setCaretPosition(area.getDocument().getLength());
			if (done)
			{
				timer.stop();
				onExitThread(job);
			}
		});
		timer.start();
	}

	protected abstract void onExitThread(BaseJob job);

	public JComponent getComp()
	{
		return scroll;
	}
}
