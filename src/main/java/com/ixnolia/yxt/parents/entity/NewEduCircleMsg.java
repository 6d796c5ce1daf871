/*
 * Serializable message record with thirteen string fields filled from a Gson object, one guarded
 * read per key. An absent or JSON-null key leaves its empty-string default, so a partly filled
 * response still yields an object with blanks rather than nulls. Numeric values such as view or
 * the two timestamps are stored as their text, and nothing is parsed, validated or derived from
 * them. The no-argument constructor leaves all fields empty so it can be filled through the
 * setters.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class NewEduCircleMsg implements Serializable{
	
	private String id = "";
	private String tid = "";
	private String title = "";
	private String icon ="";
	private String summary ="";
	private String content = "";
	private String view = "";
	private String create_time= "";
	private String update_time = "";
	private String status ="";
	private String imgpath ="";
	private String url ="";
	private String status_text="";
	
	

	public NewEduCircleMsg() {
		
	}

	/**
	 * Keys are read independently, so their order in the JSON does not matter; a value that is a
	 * JSON object makes getAsString throw and aborts construction.
	 */
	public NewEduCircleMsg(JsonObject item) {
		if(item.has("id")&&!item.get("id").isJsonNull()){
	    	this.id=item.get("id").getAsString();
	    }
	    if(item.has("tid")&&!item.get("tid").isJsonNull()){
	    	this.tid=item.get("tid").getAsString();
	    }
	    if(item.has("title")&&!item.get("title").isJsonNull()){
	    	this.title=item.get("title").getAsString();
	    }
	    if(item.has("icon")&&!item.get("icon").isJsonNull()){
	    	this.icon=item.get("icon").getAsString();
	    }
	    if(item.has("summary")&&!item.get("summary").isJsonNull()){
	    	this.summary=item.get("summary").getAsString();
	    }
		if(item.has("content")&&!item.get("content").isJsonNull()){
			this.content=item.get("content").getAsString();
		}
		
		// view stays a string: a numeric view of 12 is stored as "12", so any arithmetic needs
		// parsing first.
		if(item.has("view")&&!item.get("view").isJsonNull()){
		    	this.view=item.get("view").getAsString();
		}
		// Both timestamps are copied as raw text in whatever format the response uses.
		if(item.has("create_time")&&!item.get("create_time").isJsonNull()){
				this.create_time=item.get("create_time").getAsString();
		}
		if(item.has("update_time")&&!item.get("update_time").isJsonNull()){
				this.update_time=item.get("update_time").getAsString();
		}
		if(item.has("status")&&!item.get("status").isJsonNull()){
			this.status=item.get("status").getAsString();
		}
		if(item.has("imgpath")&&!item.get("imgpath").isJsonNull()){
			this.imgpath=item.get("imgpath").getAsString();
		}
		if(item.has("url")&&!item.get("url").isJsonNull()){
			this.url=item.get("url").getAsString();
		}
		if(item.has("status_text")&&!item.get("status_text").isJsonNull()){
			this.status_text=item.get("status_text").getAsString();
		}
		
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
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

	public String getStatus() {
		return status;
	}

	public String getStatus_text() {
		return status_text;
	}

	public String getSummary() {
		return summary;
	}

	public String getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

	public String getUpdate_time() {
		return update_time;
	}

	/**
	 * Returns "" when the constructor found no url, so an emptiness check rather than a null check
	 * tells whether one was sent.
	 */
	public String getUrl() {
		return url;
	}

	public String getView() {
		return view;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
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

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Setters store whatever they get, including null, which replaces the empty-string default.
	 */
	public void setView(String view) {
		this.view = view;
	}
	
	
	
	
}
