// Stand-in for the framework enum LangType: the languages lang_type in etc/config.json may name.
package com.hh.frame.lang2;

public enum LangType
{
	EN, CN;
}
