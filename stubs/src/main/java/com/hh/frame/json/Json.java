// Stand-in for the framework class Json: parses JSON text through minimal-json.
package com.hh.frame.json;

public class Json
{
	public static JsonValue parse(String s)
	{
		return new JsonValue(com.eclipsesource.json.Json.parse(s));
	}
}
