/*
 * Key/value string pair built from a Gson object; a missing or JSON-null "key" or "value" keeps
 * its empty-string default.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

public class KeyValue
{
	String	key		= "";
	String	value	= "";

	public KeyValue()
	{
	}

	/**
	 * A numeric primitive such as 5 is stored as the text "5" by getAsString.
	 */
	public KeyValue(JsonObject item)
	{
		if (item.has("key") && !item.get("key").isJsonNull())
		{
			key = item.get("key").getAsString();
		}
		if (item.has("value") && !item.get("value").isJsonNull())
		{
			value = item.get("value").getAsString();
		}
	}

	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

}
