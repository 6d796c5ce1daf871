package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: BabyGallery
 * @Description: 宝宝照片墙对象 
 *
 */
public class BabyGallery implements Serializable{

	/**   
	 * @filed long id: 照片墙ID 
	 */
	private long id;
	
	/**   
	 * @filed long classId: 班级ID 
	 */
	private long classId;
	
	/**   
	 * @filed List<Picurl> picUrls:类里面的对象， 图片地址索引
	 */
	private List<Picurl> picUrls=new ArrayList<Picurl>();
	
	/**   
	 * @filed String dateStr: 时间
	 */
	private String dateStr="";
	
	public BabyGallery() {
	}
	
	public BabyGallery(JsonObject json) {
		if(json.has("id") && !json.get("id").isJsonNull())this.id=json.get("id").getAsLong();
		if(json.has("classId") && !json.get("classId").isJsonNull())this.classId=json.get("classId").getAsLong();
		if(json.has("dateStr") && !json.get("dateStr").isJsonNull())this.dateStr=json.get("dateStr").getAsString();
		// Like the other keys, picUrls is checked with has(), so a missing key leaves the
		// list empty. Each array element must be an object.
		if(json.has("picUrls") && !json.get("picUrls").isJsonNull() && json.get("picUrls").isJsonArray()){
			JsonArray jarray=json.get("picUrls").getAsJsonArray();
			for(int i=0;i<jarray.size();i++){
				picUrls.add( new Picurl(  jarray.get(i).getAsJsonObject() ));
			}
		}
	}

	public long getClassId() {
		return classId;
	}

	public String getDateStr() {
		return dateStr;
	}

	public long getId() {
		return id;
	}

	public List<Picurl> getPicUrls() {
		return picUrls;
	}

	public void setClassId(long classId) {
		this.classId = classId;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPicUrls(List<Picurl> picUrls) {
		this.picUrls = picUrls;
	}
	
}
