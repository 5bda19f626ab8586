// Stand-in for the framework class JsonArray: a view on a minimal-json array.
package com.hh.frame.json;

public class JsonArray
{
	final com.eclipsesource.json.JsonArray arr;

	public JsonArray()
	{
		this(new com.eclipsesource.json.JsonArray());
	}

	JsonArray(com.eclipsesource.json.JsonArray arr)
	{
		this.arr = arr;
	}

	public void add(JsonObject value)
	{
		arr.add(value.obj);
	}

	public int size()
	{
		return arr.size();
	}

	public JsonValue get(int index)
	{
		return new JsonValue(arr.get(index));
	}
}
