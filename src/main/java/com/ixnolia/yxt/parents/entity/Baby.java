/*
 * Holds one student together with the class they belong to, built from a Gson JsonObject or
 * through setters. equal compares every field by value, replace copies every field from another
 * instance, and getSexString turns the numeric sex code into a localized label through the
 * application context.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;

import java.io.Serializable;

/**
 * 
 * @ClassName: Baby
 * @Description: 学生信息 
 *
 */
public class Baby implements Serializable{

	/**
	 * @filed long babyId: 学生ID
	 */
	private long babyId;
	/**   
	 * @filed String babyName: 学生姓名 
	 */
	private String babyName="";
	/**   
	 * @filed int sex: 学生性别 2男 3女
	 */
	private int sex=2;
	/**   
	 * @filed String icon: 学生头像
	 */
	private String icon="";
	/**   
	 * @filed String classCode: 班级码
	 */
	private String classCode="";
	
	/**   
	 * @filed long classId: 班级ID
	 */
	private long classId;
	/**   
	 * @filed String className: 班级 
	 */
	private String className="";
	
	/**   
	 * @filed String bornDate: 出生日期
	 */
	private String bornDate="";
	
	/**   
	 * @filed String relationShip: 学生关系 
	 */
	private String relationShip="";
	
	public Baby() {}
	
	/**
	 * 解析json串，包括孩子信息以及班级信息
	 * @param json
	 */
	public Baby(JsonObject json) {
		// Keys that are missing or JSON null keep the defaults: 0 for the ids, 2 for sex, and an
		// empty string elsewhere.
		if(json.has("babyId") && ! json.get("babyId").isJsonNull())this.babyId=json.get("babyId").getAsLong();
		if(json.has("babyName") && ! json.get("babyName").isJsonNull())this.babyName=json.get("babyName").getAsString();
		if(json.has("sex") && ! json.get("sex").isJsonNull())this.sex=json.get("sex").getAsInt();
		if(json.has("icon") && ! json.get("icon").isJsonNull())this.icon=json.get("icon").getAsString();
		if(json.has("classCode") && ! json.get("classCode").isJsonNull())this.classCode=json.get("classCode").getAsString();
		if(json.has("classId") && ! json.get("classId").isJsonNull())this.classId=json.get("classId").getAsLong();
		if(json.has("className") && ! json.get("className").isJsonNull())this.className=json.get("className").getAsString();
		if(json.has("bornDate") && ! json.get("bornDate").isJsonNull())this.bornDate=json.get("bornDate").getAsString();
		// The JSON key is lowercase "relationship", while the field is relationShip.
		if(json.has("relationship") && ! json.get("relationship").isJsonNull())this.relationShip=json.get("relationship").getAsString();
	}
	
	/**
	 * A field-by-field value check separate from Object.equals, so hash maps and lists still
	 * compare Baby objects by identity. It returns false for null, and throws NullPointerException
	 * if one of this object's string fields was set to null.
	 */
	public boolean equal(Baby baby){
		return  baby!=null&&
				babyId==baby.getBabyId() &&
				babyName.equals(baby.getBabyName()) &&
				sex==baby.getSex() &&
				classCode.equals(baby.getClassCode()) &&
				classId==baby.getClassId() &&
				className.equals(baby.getClassName()) &&
				bornDate.equals(baby.getBornDate()) &&
				icon.equals(baby.getIcon()) &&
				relationShip.equals(baby.getRelationShip());
	
	}

	public long getBabyId() {
		return babyId;
	}
	public String getBabyName() {
		return babyName;
	}
	public String getBornDate() {
		return bornDate;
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
	public String getIcon() {
		return icon;
	}
	public String getRelationShip() {
		return relationShip;
	}
	public int getSex() {
		return sex;
	}
	
	/**
	 * Code 2 maps to the male string, 3 to the female string, and any other code to an empty
	 * string. App.mContext must be set before this is called.
	 */
	public String getSexString(){
		return sex == 2 ? 
				App.mContext.getResources().getString(R.string.edu_male) : 
					sex == 3 ? App.mContext.getResources().getString(R.string.edu_female):"";
	}
	
	/**
	 * Overwrites all nine fields in place, so every holder of this reference sees the new values;
	 * a null argument leaves the object unchanged.
	 */
	public void replace(Baby baby) {
		if (baby != null) {
			babyId = baby.getBabyId();
			babyName = baby.getBabyName();
			sex = baby.getSex();
			icon = baby.getIcon();
			classCode = baby.getClassCode();
			classId = baby.getClassId();
			className = baby.getClassName();
			bornDate = baby.getBornDate();
			relationShip = baby.getRelationShip();
		}
	}

	public void setBabyId(long babyId) {
		this.babyId = babyId;
	}

	public void setBabyName(String babyName) {
		this.babyName = babyName;
	}

	public void setBornDate(String bornDate) {
		this.bornDate = bornDate;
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

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setRelationShip(String relationShip) {
		this.relationShip = relationShip;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}
	
	

}
