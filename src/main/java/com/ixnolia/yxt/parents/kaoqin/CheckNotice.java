/*
 * Holds one attendance record for the check list. The JsonObject constructor fills only date,
 * remark, status and time, and every other field keeps its default until a setter changes it.
 * CkeckAdapter reads date, time, status and remark for each row and calls equals on status and
 * remark, so those two must not be null.
 */
package com.ixnolia.yxt.parents.kaoqin;

import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.entity.Picurl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckNotice implements Serializable {
	/**
	 * The empty-string defaults keep these getters non-null when a key is missing from the JSON.
	 */
	private String date = "";
	private String remark = "";
	private String status = "";

	private String time = "";
	private String content = "";
	private String timestamp = "";
	private String noticeId = "";
	private String userName = "";
	private String icon = "";
	private String homeworkIds = "";
	private List<Picurl> picurls = new ArrayList<Picurl>();
	private List<String> readedBabyList = new ArrayList<String>();
	/**
	 * Held as text, starting at "0".
	 */
	private String sumOfBabyNumber = "0";

	public CheckNotice() {

	}

	/**
	 * A key that is absent or JSON null leaves its field at the default. Present values are read
	 * with getAsString, so a number 1 for status becomes "1", while a nested object value throws.
	 */
	public CheckNotice(JsonObject temp) {

		if (temp.has("date") && !temp.get("date").isJsonNull()) {
			this.setdate(temp.get("date").getAsString());
		}

		if (temp.has("remark") && !temp.get("remark").isJsonNull()) {
			this.setremark(temp.get("remark").getAsString());
		}

		if (temp.has("status") && !temp.get("status").isJsonNull()) {
			this.setstatus(temp.get("status").getAsString());
		}

		if (temp.has("time") && !temp.get("time").isJsonNull()) {
			this.settime(temp.get("time").getAsString());
		}
	}

	public String getContent() {
		return content;
	}

	public String getHomeworkIds() {
		return homeworkIds;
	}

	

	public String getIcon() {
		return icon;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public List<Picurl> getPicurl() {
		return picurls;
	}

	public List<String> getReadedBabyList() {
		return readedBabyList;
	}

	

	

	public String getSumOfBabyNumber() {
		return sumOfBabyNumber;
	}

	public String getTimestamp() {
		return timestamp;
	}



	public String getUserName() {
		return userName;
	}
	
	public String getdate() {
		return date;
	}

	public String getremark() {
		return remark;
	}
	

	public String getstatus() {
		return status;
	}
	
	public String gettime() {
		return time;
	}
	
	public void setContent(String content) {
		this.content = content;
	}

	public void setHomeworkIds(String homeworkIds) {
		this.homeworkIds = homeworkIds;
	}

	
	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public void setPicurl(List<Picurl> pics) {
		this.picurls = pics;
	}

	public void setReadedBabyList(List<String> readedBabyList) {
		this.readedBabyList = readedBabyList;
	}

	

	

	public void setSumOfBabyNumber(String sumOfBabyNumber) {
		this.sumOfBabyNumber = sumOfBabyNumber;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	
	
	public void setdate(String date) {
		this.date = date;
	}

	public void setremark(String remark) {
		this.remark = remark;
	}
	

	public void setstatus(String status) {
		this.status = status;
	}
	
	public void settime(String time) {
		this.time = time;
	}

}
