// Stand-in for the framework's JSON value: a parsed minimal-json value seen as an object or an array.
package com.hh.frame.json;

public class JsonValue
{
	private final com.eclipsesource.json.JsonValue value;

	JsonValue(com.eclipsesource.json.JsonValue value)
	{
		this.value = value;
	}

	public JsonObject asObject()
	{
		return new JsonObject(value.asObject());
	}

	public JsonArray asArray()
	{
		return new JsonArray(value.asArray());
	}
}
