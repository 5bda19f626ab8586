// Stand-in for the framework class TemplateUtil: fills ${KEY} from a map through commons-text.
package com.hh.frame.common.util;

import java.util.Map;

import org.apache.commons.text.StringSubstitutor;

public class TemplateUtil
{
	public static String strVm2str(Map<String, Object> vmMap, String template)
	{
		return new StringSubstitutor(vmMap).replace(template);
	}
}
