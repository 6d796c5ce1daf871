package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: HomeWorkNotice
 * @Description: 作业消息
 *
 */
public class HomeWorkNotice implements Serializable{

	/**   
	 * @filed String subjectId: 科目ID
	 */
	private String subjectId="";
	
	/**   
	 * @filed String subjectName: 科目名称
	 */
	private String subjectName="";
	
	/**
	 * 学科下面的所有作业对象
	 */
	private List<HomeWork> homeworkList=new ArrayList<HomeWork>();
	
	
	public HomeWorkNotice() {
	}
	
	/**
	 * Builds the subject and its homework list from the same object.
	 */
	public HomeWorkNotice(JsonObject json) {
		if(json.has("subjectName") && !json.get("subjectName").isJsonNull())subjectName= json.get("subjectName").getAsString();
		if(json.has("subjectId") && !json.get("subjectId").isJsonNull())subjectId= json.get("subjectId").getAsString();
		// homeworkList is checked with has(), so a missing key leaves the list empty;
		// each element must be an object.
		if(json.has("homeworkList") && !json.get("homeworkList").isJsonNull() && json.get("homeworkList").isJsonArray()){
			JsonArray jarray=json.get("homeworkList").getAsJsonArray();
			for(int i=0;i<jarray.size();i++){
				homeworkList.add( new HomeWork(  jarray.get(i).getAsJsonObject() ));
			}
		}
	}


	public List<HomeWork> getHomeworkList() {
		return homeworkList;
	}


	public String getSubjectId() {
		return subjectId;
	}


	public String getSubjectName() {
		return subjectName;
	}

	public void setHomeworkList(List<HomeWork> homeworkList) {
		this.homeworkList = homeworkList;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

}
