/*
 * Holds a class's id, code and name parsed from JSON, plus a selection flag that lives only in
 * memory and is never read from or written to the JSON.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Class implements Serializable{

	/**
	 * @filed long classId: 班级ID
	 */
	private long classId;
	/**   
	 * @filed String classCode: 班级码 
	 */
	private String classCode="";
	/**   
	 * @filed String className: 班级名 
	 */
	private String className="";
	
	/**
	 * Starts false and changes only through setSelected.
	 */
	private boolean selected=false;
	
	public Class() {}
	
	/**
	 * 解析json串中的班级信息
	 * @param json
	 */
	public Class(JsonObject json) {
		// Missing or null keys keep the empty-string and zero defaults; a non-numeric classId
		// makes getAsLong throw.
		if(json.has("classCode") && !json.get("classCode").isJsonNull())this.classCode=json.get("classCode").getAsString();
		if(json.has("classId") && !json.get("classId").isJsonNull())this.classId=json.get("classId").getAsLong();
		if(json.has("className") && !json.get("className").isJsonNull())this.className=json.get("className").getAsString();
	}
	
	public String getClassCode() {
		return classCode;
	}
	public long getClassId() {
		return classId;
	}
	public String getClassName() {
		return className;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public void setClassId(long classId) {
		this.classId = classId;
	}
	public void setClassName(String className) {
		this.className = className;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
