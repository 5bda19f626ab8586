// Stand-in for the framework class BaseJsonBean: a bean kept as a JSON object.
package com.hh.frame.json;

public class BaseJsonBean
{
	protected JsonObject jobj = new JsonObject();

	public JsonObject getJobj()
	{
		return jobj;
	}

	public String toString()
	{
		return jobj.toString();
	}
}
