/*
 * Holds a start-up notice read from a Gson JsonObject. The constructor copies six string fields,
 * each only when its key is present and not JSON null, so absent or null keys leave the
 * empty-string defaults. The picture list is never filled from JSON here: it starts empty and
 * changes only through setPicurl. The getters and setters use lowercase names that mirror the JSON
 * keys.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StartNotice implements Serializable
{
	/**
	 * Starts as an empty list, so getPicurl returns a usable list unless setPicurl is given null.
	 */
	private List<Picurl> picurls = new ArrayList<Picurl>();
	private String androidUrl = "";
	private String imgHeight = "";
	private String imgWidth = "";
	private String iosUrl = "";
	private String operation = "";
	private String webUrl = "";
	
	public StartNotice(){}
	
	/**
	 * getAsString also turns JSON numbers into text, so a width sent as 640 is stored as "640". A
	 * key whose value is a JSON object throws instead.
	 */
	public StartNotice(JsonObject jo)
	{
		if(jo.has("androidurl") && !jo.get("androidurl").isJsonNull())
			this.androidUrl = jo.get("androidurl").getAsString();
		if(jo.has("img_height") && !jo.get("img_height").isJsonNull())
			this.imgHeight = jo.get("img_height").getAsString();
		if(jo.has("img_width") && !jo.get("img_width").isJsonNull())
			this.imgWidth = jo.get("img_width").getAsString();
		if(jo.has("iosurl") && !jo.get("iosurl").isJsonNull())
			this.iosUrl = jo.get("iosurl").getAsString();
		if(jo.has("operation") && !jo.get("operation").isJsonNull())
			this.operation = jo.get("operation").getAsString();
		if(jo.has("weburl") && !jo.get("weburl").isJsonNull())
			this.webUrl = jo.get("weburl").getAsString();
	}
	
	public List<Picurl> getPicurl()
	{
		return this.picurls;
	}
	
	public String getandroidurl()
	{
		return this.androidUrl;
	}
	
	public String getimg_height()
	{
		return this.imgHeight;
	}

	public String getimg_width()
	{
		return this.imgWidth;
	}

	public String getiosurl()
	{
		return this.iosUrl;
	}
	
	public String getoperation()
	{
		return this.operation;
	}
	
	public String getweburl()
	{
		return this.webUrl;
	}
	
	public void setPicurl(List<Picurl> picurls)
	{
		this.picurls = picurls;
	}
	
	public void setandroidurl(String androidUrl)
	{
		this.androidUrl = androidUrl;
	}

	public void setimg_height(String imgHeight)
	{
		this.imgHeight = imgHeight;
	}
	
	public void setimg_width(String imgWidth)
	{
		this.imgWidth = imgWidth;
	}
	
	public void setiosurl(String iosUrl)
	{
		this.iosUrl = iosUrl;
	}
	
	public void setoperation(String operation)
	{
		this.operation = operation;
	}
	
	public void setweburl(String webUrl)
	{
		this.webUrl = webUrl;
	}
}
