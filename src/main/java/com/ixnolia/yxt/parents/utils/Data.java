/*
 * A Jackson-bound notice record in which each field receives one JSON key. @JsonProperty maps
 * camelCase keys such as userName and noticeId onto the lowercase field names and their accessors,
 * and unannotated fields bind by their own names. The content list holds one Content per attached
 * resource. sumOfBabyNumber is parsed as an int, while every other scalar value stays a string.
 */
package com.ixnolia.yxt.parents.utils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Data 
{
	private String uid;
	
	@JsonProperty("userName")
	private String username;
	
	/**
	 * Kept exactly as received, as a string, and not parsed into a time.
	 */
	private String timestamp;
	
	/**
	 * Filled from the JSON array under "content", one Content per element, and left null when the
	 * key is absent.
	 */
	private List<Content> content;
	
	private String type;
	
	@JsonProperty("sumOfBabyNumber")
	private int sumofbabynumber;
	
	@JsonProperty("readedBaby")
	private String readedbaby;
	
	@JsonProperty("noticeId")
	private String noticeid;
	
	private String title;
	
	private String picurl;
	
	private String icon;
	
	@JsonProperty("typeName")
	private String typename;
	
	@JsonProperty("homeworkIds")
	private String homeworkids;
	
	public String getUid() {
		return uid;
	}
	public String getUsername() {
		return username;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public List<Content> getContent() {
		return content;
	}
	public String getType() {
		return type;
	}
	public int getSumofbabynumber() {
		return sumofbabynumber;
	}
	public String getReadedbaby() {
		return readedbaby;
	}
	public String getNoticeid() {
		return noticeid;
	}
	public String getTitle() {
		return title;
	}
	public String getPicurl() {
		return picurl;
	}
	public String getIcon() {
		return icon;
	}
	public String getTypename() {
		return typename;
	}
	public String getHomeworkids() {
		return homeworkids;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setContent(List<Content> content) {
		this.content = content;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setSumofbabynumber(int sumofbabynumber) {
		this.sumofbabynumber = sumofbabynumber;
	}
	public void setReadedbaby(String readedbaby) {
		this.readedbaby = readedbaby;
	}
	public void setNoticeid(String noticeid) {
		this.noticeid = noticeid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public void setHomeworkids(String homeworkids) {
		this.homeworkids = homeworkids;
	}
	
	
}
