/*
 * Holds a course record parsed from JSON, with every field, the id and view count included, kept
 * as a string. Missing or null keys leave a field as an empty string, so an object built by either
 * constructor returns no null from its getters.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Course implements Serializable {
	private String id = "";//课程ID
	private String parse="";//解析
	private String tid="";//教师ID
	private String lid="";//分类id
	private String title="";//课程标题
	private String weburl="";//原视频地址
	private String view="";//浏览次数
	private String create_time="";//创建时间
	private String update_time="";//修改时间
	private String status="";//是否删除状态
	private String icon="";//课程图标
	
	public Course(){
		
	}
	/**
	 * getAsString turns JSON numbers into text, so "view":12 is stored as "12". A nested object or
	 * array under any key makes the getter throw.
	 */
	public Course(JsonObject json){
		if(json.has("id")&& !json.get("id").isJsonNull())this.id=json.get("id").getAsString();
		if(json.has("parse")&& !json.get("parse").isJsonNull())this.parse=json.get("parse").getAsString();
		if(json.has("tid")&& !json.get("tid").isJsonNull())this.tid=json.get("tid").getAsString();
		if(json.has("lid")&& !json.get("lid").isJsonNull())this.lid=json.get("lid").getAsString();
		if(json.has("title")&& !json.get("title").isJsonNull())this.title=json.get("title").getAsString();
		if(json.has("weburl")&& !json.get("weburl").isJsonNull())this.weburl=json.get("weburl").getAsString();
		// The view count stays text; it must be parsed before any arithmetic.
		if(json.has("view")&& !json.get("view").isJsonNull())this.view=json.get("view").getAsString();
		if(json.has("create_time")&& !json.get("create_time").isJsonNull())this.create_time=json.get("create_time").getAsString();
		if(json.has("update_time")&& !json.get("update_time").isJsonNull())this.update_time=json.get("update_time").getAsString();
		if(json.has("status")&& !json.get("status").isJsonNull())this.status=json.get("status").getAsString();
		if(json.has("icon")&& !json.get("icon").isJsonNull())this.icon=json.get("icon").getAsString();
	}
	/**
	 * Returns a fixed long literal; it reads no field and needs no instance.
	 */
	public static long getSerialversionuid() {
		return 3606876964520165746L;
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
	public String getLid() {
		return lid;
	}
	public String getParse() {
		return parse;
	}
	public String getStatus() {
		return status;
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
	public String getView() {
		return view;
	}
	public String getWeburl() {
		return weburl;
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
	public void setLid(String lid) {
		this.lid = lid;
	}
	public void setParse(String parse) {
		this.parse = parse;
	}
	public void setStatus(String status) {
		this.status = status;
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
	public void setView(String view) {
		this.view = view;
	}
	public void setWeburl(String weburl) {
		this.weburl = weburl;
	}
	
	
}
