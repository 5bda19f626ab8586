// Stand-in for the framework class JsonObject: a view on a minimal-json object.
package com.hh.frame.json;

public class JsonObject
{
	final com.eclipsesource.json.JsonObject obj;

	public JsonObject()
	{
		this(new com.eclipsesource.json.JsonObject());
	}

	JsonObject(com.eclipsesource.json.JsonObject obj)
	{
		this.obj = obj;
	}

	public String getString(String key)
	{
		com.eclipsesource.json.JsonValue v = obj.get(key);
		return v == null || v.isNull() ? null : v.asString();
	}

	public long getLong(String key)
	{
		return obj.get(key).asLong();
	}

	public JsonValue get(String key)
	{
		return new JsonValue(obj.get(key));
	}

	public void set(String key, String value)
	{
		obj.set(key, value);
	}

	public void set(String key, long value)
	{
		obj.set(key, value);
	}

	public void set(String key, JsonArray value)
	{
		obj.set(key, value.arr);
	}

	public String toString()
	{
		return obj.toString();
	}
}
