// Stand-in for the framework's word type: what Word1 and Word2 share, a text in each language.
package com.hh.frame.lang2.conf;

public interface Word
{
	String en();

	String cn();
}
