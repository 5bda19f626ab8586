// Stand-in for the framework enum LafIdEnum: the looks skin_type in etc/config.json may name.
package com.hh.frame.swingui.laf;

public enum LafIdEnum
{
	METAL("javax.swing.plaf.metal.MetalLookAndFeel"), NIMBUS("javax.swing.plaf.nimbus.NimbusLookAndFeel");

	final String className;

	LafIdEnum(String className)
	{
		this.className = className;
	}
}
