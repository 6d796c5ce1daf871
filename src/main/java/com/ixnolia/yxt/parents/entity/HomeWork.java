/*
 * Holds one homework entry parsed from JSON, with text fields, a sort index and a send status,
 * plus a selection flag kept only in memory. Each field the constructor sets keeps its default
 * when its key is missing or JSON null.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 
 * @ClassName: HomeWork
 * @Description: 作业
 *
 */
public class HomeWork implements Serializable{
	
	/**   
	 * @filed String homeworkId:作业ID
	 */
	private String homeworkId="";
	
	/**   
	 * @filed int index: 排序的索引顺序
	 */
	private int index;
	
	/**
	 * @filed String summary: 作业摘要信息
	 */
	private String summary="";
	/**   
	 * @filed String title: 作业标题 
	 */
	private String title="";
	/**   
	 * @filed String content: 作业内容 
	 */
	private String content="";
	/**   
	 * @filed String icon:  作业图标
	 */
	private String icon="";
	
	/**
	 * 作业发送状态
	 */
	private String sendStatus="";
	
	
	/**
	 * Link read from the "url" key; empty when that key is absent.
	 */
	private String url="";
	
	/**   
	 * @filed String subjectName: 科目名称
	 */
	private String subjectName="";
	
	/**   
	 * @filed String timestamp: 作业时间
	 */
	private String timestamp="";
	
	/**
	 * Not read from JSON; starts false and changes only through setSelected.
	 */
	private boolean selected=false;
	
	public HomeWork() {}
	
	/**
	 * Each key is handled on its own, so a missing key affects no other field.
	 */
	public HomeWork(JsonObject json) {
		if(json.has("homeworkId") && !json.get("homeworkId").isJsonNull())homeworkId=  json.get("homeworkId").getAsString() ;
		// index stays 0 when the key is absent; a non-numeric string value makes getAsInt throw
		// NumberFormatException.
		if(json.has("index") && !json.get("index").isJsonNull())index=  json.get("index").getAsInt() ;
		if(json.has("title") && !json.get("title").isJsonNull())title=  json.get("title").getAsString() ;
		if(json.has("summary") && !json.get("summary").isJsonNull())summary=  json.get("summary").getAsString() ;
		if(json.has("content") && !json.get("content").isJsonNull())content=  json.get("content").getAsString() ;
		if(json.has("icon") && !json.get("icon").isJsonNull())icon=  json.get("icon").getAsString() ;
		if(json.has("url") && !json.get("url").isJsonNull())url=  json.get("url").getAsString() ;
		if(json.has("subjectName") && !json.get("subjectName").isJsonNull())subjectName=  json.get("subjectName").getAsString() ;
		if(json.has("timestamp") && !json.get("timestamp").isJsonNull())timestamp=  json.get("timestamp").getAsString() ;
		// sendStatus is kept as text, so a JSON number such as 1 is stored as "1".
		if(json.has("sendStatus") && !json.get("sendStatus").isJsonNull())sendStatus=json.get("sendStatus").getAsString();
	}

	public String getContent() {
		return content;
	}

	public String getHomeworkId() {
		return homeworkId;
	}
	public String getIcon() {
		return icon;
	}

	public int getIndex() {
		return index;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public String getSummary() {
		return summary;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHomeworkId(String homeworkId) {
		this.homeworkId = homeworkId;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
