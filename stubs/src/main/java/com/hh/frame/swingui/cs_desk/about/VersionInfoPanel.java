// Stand-in for the framework class VersionInfoPanel: the version facts of this run for the About dialog.
package com.hh.frame.swingui.cs_desk.about;

import com.hh.frame.swingui.view.abs.AbsHComp;
import com.hh.frame.swingui.view.input.TextAreaInput;

import static org.apache.commons.lang3.SystemUtils.*;

public class VersionInfoPanel
{
	public AbsHComp getPanel()
	{
		TextAreaInput area = new TextAreaInput();
		area.setValue(String.format("Java: %s (%s)%nJava home: %s%nOS: %s %s (%s)%nUser: %s%nFolder: %s", JAVA_VERSION,
				JAVA_VENDOR, JAVA_HOME, OS_NAME, OS_VERSION, OS_ARCH, USER_NAME, USER_DIR));
		return area;
	}
}
