// Stand-in for the framework class AbsHComp: the base of every component, holding a Swing component.
package com.hh.frame.swingui.view.abs;

import javax.swing.JComponent;

public abstract class AbsHComp
{
	public abstract JComponent getComp();
}
