/*
 * Holds the launch-screen ad settings: a picture list, the image size, per-platform links and an
 * operation string. Both constructors first set every string to "" and the list to a new empty
 * ArrayList, so getters return non-null values until a setter stores null. The Gson constructor
 * then overwrites each string whose key is present and not JSON null.
 */
package com.ixnolia.yxt.parents.datamanager.entity;

import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.entity.Picurl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页广告
 *
 */
public class StartNotice implements Serializable {
	private static final long serialVersionandroidurl = -5452596256465740029L;
	/**
	 * The JsonObject constructor does not read this; it stays an empty list until setPicurl
	 * replaces it.
	 */
	private List<Picurl> picurl;// 图片地址
	private String androidurl;
	/**
	 * Height and width are kept as text from getAsString, so a JSON number such as 640 is stored
	 * as "640".
	 */
	private String img_height;
	private String img_width;
	private String iosurl;
	private String operation;
	private String weburl;
	public StartNotice() {
		picurl = new ArrayList<Picurl>();
		androidurl = "";
		img_height = "";
		img_width = "";
		iosurl = "";
		operation = "";
		weburl = "";
	}
	public StartNotice(JsonObject info) {
		picurl = new ArrayList<Picurl>();
		androidurl = "";
		img_height = "";
		img_width = "";
		iosurl = "";
		operation = "";
		weburl = "";
		// Each key is copied only when it exists and is not JSON null. getAsString also accepts
		// numbers and booleans, but a nested object value throws.
		if ((info.has("androidurl")) && (!info.get("androidurl").isJsonNull())){
			androidurl = info.get("androidurl").getAsString();
		}
		if ((info.has("img_height")) && (!info.get("img_height").isJsonNull())){
			img_height = info.get("img_height").getAsString();
		}
		if ((info.has("img_width")) && (!info.get("img_width").isJsonNull())){
			img_width = info.get("img_width").getAsString();
		}
		if ((info.has("iosurl")) && (!info.get("iosurl").isJsonNull())){
			iosurl = info.get("iosurl").getAsString();
		}
		if ((info.has("operation")) && (!info.get("operation").isJsonNull())){
			operation = info.get("operation").getAsString();
		}
		if ((info.has("weburl")) && (!info.get("weburl").isJsonNull())){
			weburl = info.get("weburl").getAsString();
		}
	}
	public List<Picurl> getPicurl() {
		return picurl;
	}
	public void setPicurl(List<Picurl> picurl) {
		this.picurl = picurl;
	}
	public String getandroidurl() {
		return androidurl;
	}
	public void setandroidurl(String androidurl) {
		this.androidurl = androidurl;
	}
	public String getimg_height() {
		return img_height;
	}
	public void setimg_height(String img_height) {
		this.img_height = img_height;
	}
	public String getimg_width() {
		return img_width;
	}
	public void setimg_width(String img_width) {
		this.img_width = img_width;
	}
	public String getiosurl() {
		return iosurl;
	}
	public void setiosurl(String iosurl) {
		this.iosurl = iosurl;
	}
	public String getoperation() {
		return operation;
	}
	public void setoperation(String operation) {
		this.operation = operation;
	}
	public String getweburl() {
		return weburl;
	}
	public void setweburl(String weburl) {
		this.weburl = weburl;
	}
}
