/*
 * Holds one sub-exam (id, name, position), built from a Gson JsonObject or set field by field;
 * keys that are missing or JSON null leave the defaults of 0 for the numbers and an empty name.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class SubExam implements Serializable
{
	private int id;
	private String name = "";
	private int pos;
	
	public SubExam(){}
	
	/**
	 * getAsInt also accepts numeric strings, so "12" yields 12; a non-numeric string throws
	 * NumberFormatException and aborts construction.
	 */
	public SubExam(JsonObject jo)
    {
        if(jo.has("id") && !jo.get("id").isJsonNull())
        	this.id = jo.get("id").getAsInt();
        if(jo.has("name") && !jo.get("name").isJsonNull())
        	this.name = jo.get("name").getAsString();
        if(jo.has("pos") && !jo.get("pos").isJsonNull())
        	this.pos = jo.get("pos").getAsInt();
    }
	
	public int getId()
	{
		return this.id;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public int getPos()
	{
		return this.pos;
	}
	
	public void setId(int id)
	{
		this.id = id;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setPos(int pos)
	{
		this.pos = pos;
	}
}
