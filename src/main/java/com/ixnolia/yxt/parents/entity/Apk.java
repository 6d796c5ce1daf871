/*
 * Holds one app package's listing data, filled either key by key from a Gson JsonObject or field
 * by field through setters, plus a download progress value. Every string field starts empty and
 * every number has a default, so an object built by either constructor has no null fields. Being
 * Serializable, it holds only primitives and strings.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Apk implements Serializable{

	private String appIcon = "";
	private String appScheme = "";
	private String appPackage = "";
	private long appSize = 0;
	private String date = "";
	private String description = "";
	private long downloadCount = 0;
	private String downloadUrl = "";
	private int id = 0;
	private String key = "";
	private String name = "";
	private String platform = "";
	private int type = 1;
	private int version = 1;
	
	// 下载进度
	private int prossess = 0;
	
	public Apk() {
	}
	
	/**
	 * Each key is copied only when present and not JSON null, so a missing or null key keeps the
	 * default; no "type" key, for example, leaves type at 1. A value of the wrong kind, such as
	 * "appSize":"big", makes the Gson getter throw and aborts construction.
	 */
	public Apk(JsonObject json) {
		if (json.has("appIcon") && !json.get("appIcon").isJsonNull())
			this.appIcon = json.get("appIcon").getAsString();
		if (json.has("appScheme") && !json.get("appScheme").isJsonNull())
			this.appScheme = json.get("appScheme").getAsString();
		if (json.has("appPackage") && !json.get("appPackage").isJsonNull())
			this.appPackage = json.get("appPackage").getAsString();
		if (json.has("appSize") && !json.get("appSize").isJsonNull())
			this.appSize = json.get("appSize").getAsLong();
		if (json.has("date") && !json.get("date").isJsonNull())
			this.date = json.get("date").getAsString();
		// The description is read from the key "descrption", so a JSON object carrying only
		// "description" leaves the field empty.
		if (json.has("descrption") && !json.get("descrption").isJsonNull())
			this.description = json.get("descrption").getAsString();
		if (json.has("downloadCount") && !json.get("downloadCount").isJsonNull())
			this.downloadCount = json.get("downloadCount").getAsLong();
		if (json.has("downloadUrl") && !json.get("downloadUrl").isJsonNull())
			this.downloadUrl = json.get("downloadUrl").getAsString();
		if (json.has("id") && !json.get("id").isJsonNull())
			this.id = json.get("id").getAsInt();
		if (json.has("key") && !json.get("key").isJsonNull())
			this.key = json.get("key").getAsString();
		if (json.has("name") && !json.get("name").isJsonNull())
			this.name = json.get("name").getAsString();
		if (json.has("platform") && !json.get("platform").isJsonNull())
			this.platform = json.get("platform").getAsString();
		// type and version default to 1 rather than 0 when their keys are absent.
		if (json.has("type") && !json.get("type").isJsonNull())
			this.type = json.get("type").getAsInt();
		if (json.has("version") && !json.get("version").isJsonNull())
			this.version = json.get("version").getAsInt();
	}
	
	public String getAppIcon() {
		return appIcon;
	}
	public String getAppPackage() {
		return appPackage;
	}
	public String getAppScheme() {
		return appScheme;
	}
	public long getAppSize() {
		return appSize;
	}
	public String getDate() {
		return date;
	}
	/**
	 * The accessor pair for description keeps the "Descrption" spelling of the JSON key.
	 */
	public String getDescrption() {
		return description;
	}
	public long getDownloadCount() {
		return downloadCount;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public int getId() {
		return id;
	}
	public String getKey() {
		return key;
	}
	public String getName() {
		return name;
	}
	public String getPlatform() {
		return platform;
	}
	public int getProssess() {
		return prossess;
	}
	public int getType() {
		return type;
	}
	public int getVersion() {
		return version;
	}
	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}
	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
	}
	public void setAppScheme(String appScheme) {
		this.appScheme = appScheme;
	}
	public void setAppSize(long appSize) {
		this.appSize = appSize;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setDescrption(String description) {
		this.description = description;
	}
	public void setDownloadCount(long downloadCount) {
		this.downloadCount = downloadCount;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	/**
	 * Progress is never set by the JSON constructor; it starts at 0 and changes only through this
	 * setter.
	 */
	public void setProssess(int prossess) {
		this.prossess = prossess;
	}

	public void setType(int type) {
		this.type = type;
	}
	public void setVersion(int version) {
		this.version = version;
	}
}
