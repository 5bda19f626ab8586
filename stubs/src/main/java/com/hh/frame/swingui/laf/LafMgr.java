// Stand-in for the framework class LafMgr: sets Swing's look and feel and its font size.
package com.hh.frame.swingui.laf;

import java.awt.Font;
import java.util.ArrayList;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public class LafMgr
{
	public static void setLaf(LafIdEnum id) throws Exception
	{
		UIManager.setLookAndFeel(id.className);
	}

	public static void setFontSize(FontSizeEnum size)
	{
		UIDefaults defaults = UIManager.getLookAndFeelDefaults();
		for (Object key : new ArrayList<>(defaults.keySet()))
		{
			Object value = defaults.get(key);
			if (value instanceof Font)
			{
				defaults.put(key, new FontUIResource(((Font) value).deriveFont((float) size.size)));
			}
		}
	}
}
