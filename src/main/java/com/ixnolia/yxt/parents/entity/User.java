/*
 * Holds a user account: identity, phone, kindergarten details and lists of babies and classes. The
 * JSON constructor copies each scalar key when it is present and not null. It then builds a Baby
 * or Class for each element of babyList and classList and appends it to lists that start empty.
 * The password is never read from JSON; the user type is set only by the one-argument constructor
 * or a setter.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable
{
	private long userId;
	private String userName = "";
	private long phoneNum;
	/**
	 * Unlike the other strings, this field has no default, so getPassword returns null until
	 * setPassword is called.
	 */
	private String password;
	private String icon = "";
	private String kinderId = "";
	private String kinderCode = "";
	private String kinderName = "";
	/**
	 * Both the no-argument and the JSON constructors leave this at "2"; only User(String) or
	 * setUserType changes it.
	 */
	private String userType = "2";
	
	private List<Baby> babyList = new ArrayList<Baby>();
	/**
	 * Class here is the same-package entity built from each classList element, and inside this
	 * file it takes precedence over java.lang.Class.
	 */
	private List<Class> classList = new ArrayList<Class>();
	
	public User(){}
	
	public User(String userType)
	{
		this.userType = userType;
	}
	
	/**
	 * Each scalar key is guarded, so a payload holding only userId yields that id, a zero phone
	 * and empty strings elsewhere. getAsLong also parses a number sent as a string, such as "42".
	 */
	public User (JsonObject jo)
	{
		if(jo.has("userId") && !jo.get("userId").isJsonNull())
			this.userId = jo.get("userId").getAsLong();
		if(jo.has("userName") && !jo.get("userName").isJsonNull())
			this.userName = jo.get("userName").getAsString();
		if(jo.has("phoneNum") && !jo.get("phoneNum").isJsonNull())
			this.phoneNum = jo.get("phoneNum").getAsLong();
		if(jo.has("icon") && !jo.get("icon").isJsonNull())
			this.icon = jo.get("icon").getAsString();
		if(jo.has("kinderId") && !jo.get("kinderId").isJsonNull())
			this.kinderId = jo.get("kinderId").getAsString();
		if(jo.has("kinderCode") && !jo.get("kinderCode").isJsonNull())
			this.kinderCode = jo.get("kinderCode").getAsString();
		if(jo.has("kinderName") && !jo.get("kinderName").isJsonNull())
			this.kinderName = jo.get("kinderName").getAsString();
		
		// The isJsonArray check skips a babyList sent as an object or a string. An element that is
		// not an object still throws from getAsJsonObject.
		if(jo.has("babyList") && !jo.get("babyList").isJsonNull() && jo.get("babyList").isJsonArray())
		{
			JsonArray babyArray = jo.get("babyList").getAsJsonArray();
			for(int i=0;i<babyArray.size();i++)
			{
				Baby baby = new Baby(babyArray.get(i).getAsJsonObject());
				this.babyList.add(baby);
			}
		}
		
		if(jo.has("classList") && !jo.get("classList").isJsonNull() && jo.get("classList").isJsonArray())
		{
			JsonArray classArray = jo.get("classList").getAsJsonArray();
			for(int i=0;i<classArray.size();i++)
			{
				Class classObj = new Class(classArray.get(i).getAsJsonObject());
				this.classList.add(classObj);
			}
		}
	}
	
	/**
	 * Returns the list itself, so callers that index into it, such as with
	 * Statics.currentBabyIndex, see later additions and any list set through setBabyList.
	 */
	public List<Baby> getBabyList()
	{
		return this.babyList;
	}
	
	public List<Class> getClassList()
	{
		return this.classList;
	}
	
	public String getIcon()
	{
		return this.icon;
	}
	
	public String getKinderCode()
	{
		return this.kinderCode;
	}
	
	public String getKinderId()
	{
		return this.kinderId;
	}
	
	public String getKinderName()
	{
		return this.kinderName;
	}
	
	public String getPassword()
	{
		return this.password;
	}
	
	public long getPhoneNum()
	{
		return this.phoneNum;
	}
	
	public long getUserId()
	{
		return this.userId;
	}
	
	public String getUserName()
	{
		return this.userName;
	}
	
	public String getUserType()
	{
		return this.userType;
	}
	
	public void setBabyList(List<Baby> babyList)
	{
		this.babyList = babyList;
	}
	
	public void setClassList(List<Class> classList)
	{
		this.classList = classList;
	}
	
	public void setIcon(String icon)
	{
		this.icon = icon;
	}
	
	public void setKinderCode(String kinderCode)
	{
		this.kinderCode = kinderCode;
	}
	
	public void setKinderId(String kinderId)
	{
		this.kinderId = kinderId;
	}
	
	public void setKinderName(String kinderName)
	{
		this.kinderName = kinderName;
	}
	
	public void setPassword(String password)
	{
		this.password = password;
	}
	
	public void setPhoneNum(long phoneNum)
	{
		this.phoneNum = phoneNum;
	}
	
	public void setUserId(long userId)
	{
		this.userId = userId;
	}
	
	public void setUserName(String userName)
	{
		this.userName = userName;
	}
	
	public void setUserType(String userType)
	{
		this.userType = userType;
	}
}
