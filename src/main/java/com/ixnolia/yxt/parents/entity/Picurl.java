/*
 * Serializable pair of big and small picture strings read from a Gson object, each keeping "" when
 * its key is absent or JSON null.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Picurl implements Serializable
{

	private String bigPic = "";
	private String smallPic = "";

	public Picurl()
	{
	}

	/**
	 * Built once per element of the picture arrays parsed by Notice and KinderInfo.
	 */
	public Picurl(JsonObject item)
	{
		if (item.has("bigPic") && !item.get("bigPic").isJsonNull())
		{
			this.bigPic = item.get("bigPic").getAsString();
		}
		if (item.has("smallPic") && !item.get("smallPic").isJsonNull())
		{
			this.smallPic = item.get("smallPic").getAsString();
		}
	}

	public String getBigPic()
	{
		return bigPic;
	}

	public String getSmallPic()
	{
		return smallPic;
	}

	public void setBigPic(String bigPic)
	{
		this.bigPic = bigPic;
	}

	public void setSmallPic(String smallPic)
	{
		this.smallPic = smallPic;
	}

}
