/*
 * Holds one subject entry parsed from a Gson JsonObject. Six string fields are copied only when
 * their key exists and is not JSON null; otherwise they stay empty strings. The selected flag
 * never comes from JSON: it starts false and only setSelected changes it, so it carries screen
 * state alongside the server data.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Subject implements Serializable
{
	private String id = "";
	private String name = "";
	private String icon = "";
	private String imgPath = "";
	private String status = "";
	private String statusText = "";
	/**
	 * Selection state kept outside the parsed payload, so an object built again from JSON always
	 * comes back unselected.
	 */
	private boolean selected = false;
	
	public Subject(){}
	
	public Subject(JsonObject jo)
	{
		if(jo.has("id") && !jo.get("id").isJsonNull())
			this.id = jo.get("id").getAsString();
		if(jo.has("name") && !jo.get("name").isJsonNull())
			this.name = jo.get("name").getAsString();
		if(jo.has("icon") && !jo.get("icon").isJsonNull())
			this.icon = jo.get("icon").getAsString();
		// Two JSON keys differ from the field names: imgpath fills imgPath and status_text fills
		// statusText, so renaming a field does not change which key is read.
		if(jo.has("imgpath") && !jo.get("imgpath").isJsonNull())
			this.imgPath = jo.get("imgpath").getAsString();
		if(jo.has("status") && !jo.get("status").isJsonNull())
			this.status = jo.get("status").getAsString();
		if(jo.has("status_text") && !jo.get("status_text").isJsonNull())
			this.statusText = jo.get("status_text").getAsString();
	}
	
	public String getIcon()
	{
		return this.icon;
	}
	
	public String getId()
	{
		return this.id;
	}
	
	public String getImgpath()
	{
		return this.imgPath;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public String getStatus()
	{
		return this.status;
	}
	
	public String getStatus_text()
	{
		return this.statusText;
	}
	
	public boolean isSelected()
	{
		return this.selected;
	}
	
	public void setIcon(String icon)
	{
		this.icon = icon;
	}
	
	public void setId(String id)
	{
		this.id = id;
	}
	
	public void setImgpath(String imgPath)
	{
		this.imgPath = imgPath;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
	
	public void setStatus(String status)
	{
		this.status = status;
	}
	
	public void setStatus_text(String statusText)
	{
		this.statusText = statusText;
	}
}
