// Stand-in for the framework enum Word1: short words with their English and Chinese text.
package com.hh.frame.lang2.conf;

public enum Word1 implements Word
{
	NOT("Not", "不"), TOO("Too", "太"), OLD("Old", "旧");

	private final String en, cn;

	Word1(String en, String cn)
	{
		this.en = en;
		this.cn = cn;
	}

	public String en()
	{
		return en;
	}

	public String cn()
	{
		return cn;
	}
}
