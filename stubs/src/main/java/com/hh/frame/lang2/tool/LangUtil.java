// Stand-in for the framework class LangUtil: joins words, with spaces in English and none in Chinese.
package com.hh.frame.lang2.tool;

import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.LangType;
import com.hh.frame.lang2.conf.Word;

public class LangUtil
{
	public static String word(Word... words)
	{
		StringBuilder sb = new StringBuilder();
		for (Word w : words)
		{
			if (sb.length() > 0 && LangMgr.langType == LangType.EN)
			{
				sb.append(' ');
			}
			sb.append(LangMgr.lang(w));
		}
		return sb.toString();
	}
}
