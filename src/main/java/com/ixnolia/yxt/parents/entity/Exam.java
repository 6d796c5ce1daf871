/*
 * Holds one exam item with its score, position and text, plus the sub-questions under the JSON key
 * "exams" as SubExam objects. Items sort by pos through compareTo.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考试对象
 *
 */
public class Exam implements Serializable ,Comparable<Exam>{

	/**
	 * @filed int id: 
	 */
	private int id;
	
	/**   
	 * @filed String name: 名 
	 */
	private String name="";
	
	/**   
	 * @filed int pos: 位置
	 */
	private int pos;
	
	/**   
	 * @filed int score: 分
	 */
	private int score;
	
	/**   
	 * @filed String content: content
	 */
	private String content="";
	
	/**   
	 * @filed String title: 标题
	 */
	private String title="";
	
	/**
	 * 小题
	 */
	List<SubExam> subExamList=new ArrayList<SubExam>();
	
	
	/**
	 * Leaves subExamList empty, the numbers at 0 and the strings empty.
	 */
	public Exam() {}
	/**
	 * @param json
	 */
	public Exam(JsonObject json) {
		// Missing or null keys keep 0 for numbers and an empty string for text.
		if(json.has("id") && ! json.get("id").isJsonNull())this.id=json.get("id").getAsInt();
		if(json.has("name") && ! json.get("name").isJsonNull())this.name=json.get("name").getAsString();
		if(json.has("pos") && ! json.get("pos").isJsonNull())this.pos=json.get("pos").getAsInt();
		if(json.has("score") && ! json.get("score").isJsonNull())this.score=json.get("score").getAsInt();
		if(json.has("content") && ! json.get("content").isJsonNull())this.content=json.get("content").getAsString();
		if(json.has("title") && ! json.get("title").isJsonNull())this.title=json.get("title").getAsString();
		// exams is checked with has() before use; each
		// element must be an object.
		if(json.has("exams") && !json.get("exams").isJsonNull() && json.get("exams").isJsonArray()){
			JsonArray jarray=json.get("exams").getAsJsonArray();
			for(int i=0;i<jarray.size();i++){
				subExamList.add( new SubExam(  jarray.get(i).getAsJsonObject() ));
			}
		}
	}
	
	
	/**
	 * Returns 1 when this pos is greater or equal and -1 otherwise, never 0. Two items that both
	 * have pos 3 each compare as larger than the other, so their order after a sort depends on the
	 * sort algorithm.
	 */
	@Override
	public int compareTo(Exam another) {
		return this.pos>=another.pos?1:-1;
	}
	public String getContent() {
		return content;
	}
	
	
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
	public int getPos() {
		return pos;
	}
	public int getScore() {
		return score;
	}
	/**
	 * Returns the live list, so a caller's changes alter this exam.
	 */
	public List<SubExam> getSubExamList() {
		return subExamList;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPos(int pos) {
		this.pos = pos;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setSubExamList(List<SubExam> subExamList) {
		this.subExamList = subExamList;
	}
	public void setTitle(String title) {
		this.title = title;
	}


	
	
	
	
	
}
