// Stand-in for the framework class LangMgr: the language in use and a word in that language.
package com.hh.frame.lang2;

import com.hh.frame.lang2.conf.Word;

public class LangMgr
{
	public static LangType langType = LangType.EN;

	public static String lang(Word word)
	{
		return langType == LangType.CN ? word.cn() : word.en();
	}
}
