/*
 * Serializable content text plus a list of Picurl image pairs, parsed from a Gson object whose
 * absent or null fields leave the empty defaults.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KinderInfo implements Serializable
{

	private String content = "";
	private List<Picurl> picUrls = new ArrayList<Picurl>();
	
	
	
	public KinderInfo() {
		
	}

	public KinderInfo(JsonObject item)
	{
		if (item.has("content") && !item.get("content").isJsonNull())
		{
			this.content = item.get("content").getAsString();
		}
		// Like content, "picUrls" is read only when the key is present and not null.
		if (item.has("picUrls") && !item.get("picUrls").isJsonNull()
				&& item.get("picUrls").isJsonArray())
		{
			JsonArray arrayItem = item.get("picUrls").getAsJsonArray();

			for (int i = 0; i < arrayItem.size(); i++)
			{
				// Each array element must be a JSON object; Gson throws on any other element, so
				// one bad entry ends the whole constructor with that exception.
				picUrls.add(new Picurl(arrayItem.get(i).getAsJsonObject()));
			}
		}
		
	}

	public String getContent()
	{
		return content;
	}

	/**
	 * Returns the held list itself, so callers that modify it change this object.
	 */
	public List<Picurl> getPicUrls()
	{
		return picUrls;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setPicUrls(List<Picurl> picUrls)
	{
		this.picUrls = picUrls;
	}
	
	
}
