/*
 * Command-line entry that passes its arguments unchanged to CodeCheck.main.
 */
package com.hh.cs_upgrade;

import com.hh.frame.CodeCheck;

import java.io.IOException;

public class UpgradeCodeCheck
{

	public static void main(String[] args) throws IOException
	{
		CodeCheck.main(args);
	}
}
