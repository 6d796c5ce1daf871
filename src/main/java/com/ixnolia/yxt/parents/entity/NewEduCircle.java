/*
 * Serializable record of eight string fields copied from a Gson object, each keeping its
 * empty-string default when the key is absent or JSON null. Numbers arrive as their text, so id,
 * status and time hold strings even when the JSON carries numbers. The no-argument constructor
 * leaves every field empty so it can be filled through the setters.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class NewEduCircle implements Serializable{
	
	private String id = "";
	private String name = "";
	private String icon = "";
	private String description = "";
	private String status = "";
	private String imgpath = "";
	private String status_text = "";
	private String time="";
	

	public NewEduCircle() {
		
	}

	/**
	 * A key whose value is a JSON object makes getAsString throw, ending construction with that
	 * exception.
	 */
	public NewEduCircle(JsonObject item) {
		if(item.has("id")&&!item.get("id").isJsonNull()){
	    	this.id=item.get("id").getAsString();
	    }
	    if(item.has("name")&&!item.get("name").isJsonNull()){
	    	this.name=item.get("name").getAsString();
	    }
	    if(item.has("icon")&&!item.get("icon").isJsonNull()){
	    	this.icon=item.get("icon").getAsString();
	    }
	    if(item.has("description")&&!item.get("description").isJsonNull()){
	    	this.description=item.get("description").getAsString();
	    }
		if(item.has("status")&&!item.get("status").isJsonNull()){
			this.status=item.get("status").getAsString();
		}
		
		if(item.has("imgpath")&&!item.get("imgpath").isJsonNull()){
		    	this.imgpath=item.get("imgpath").getAsString();
		}
		if(item.has("status_text")&&!item.get("status_text").isJsonNull()){
				this.status_text=item.get("status_text").getAsString();
		}
		// time is kept as the raw text received; it is not parsed into a date here.
		if(item.has("time")&&!item.get("time").isJsonNull()){
				this.time=item.get("time").getAsString();
		}
	}

	public String getDescription() {
		return description;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getImgpath() {
		return imgpath;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_text() {
		return status_text;
	}

	/**
	 * Returns "" when the constructor found no usable time.
	 */
	public String getTime() {
		return time;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	
	
	
}
