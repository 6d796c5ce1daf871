/*
 * Carries the result of an app version check: fields for a new release parsed from JSON, the
 * installed version name set by the caller, and flags for whether an upgrade is needed and whether
 * to remind the user. comparaAppVersion() compares the two names and stores the answer in
 * appNeedUpgrade, which isAppNeedUpgrade() then returns. The JSON constructor never sets the
 * installed name, so setNowApp_versionName must run before comparaAppVersion(), or the check sees
 * an empty name and reports no upgrade.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

public class AppUpgradeInfo {
	private String nowAppVersionName = "";		// 当前应用的版本号
	private boolean appNeedUpgrade = false;		// 该应用的版本是否需要更新
	private boolean needToRemindUpgrade = true;	// 是否需要提示用户有新的应用需要更新
	
	private String newAppPublicTime = "";		// 新版本的发布时间
	private String newAppUpdateDescribe = "";	// 新版本更新的内容描述
	private String newAppDownloadUrl = "";		// 新版本下载的地址
	private String newAppFileName = "";			// 新版本下载下来的文件将要保存的名称
	private int newAppFileType = -1;				// 新版本文件的类型
	private int newAppFileSize = -1;				// 新版本文件的大小
	private String newAppVersionName = "";		// 新版本的版本名称

	public AppUpgradeInfo() {
	} 
	
	/**
	 * Missing or JSON-null keys fall back to an empty string, or to -1 for type.
	 */
	public AppUpgradeInfo(JsonObject json) {
		this.newAppPublicTime = json.has("timestamp") && !json.get("timestamp").isJsonNull() ? 
				json.get("timestamp").getAsString() : "";
		
		this.newAppUpdateDescribe = json.has("updateContent") && !json.get("updateContent").isJsonNull() ?
				json.get("updateContent").getAsString() : "";
			
		this.newAppDownloadUrl = json.has("downloadUrl") && !json.get("downloadUrl").isJsonNull() ?
				json.get("downloadUrl").getAsString() : "";
		
		this.newAppFileName = json.has("fileName") && !json.get("fileName").isJsonNull() ?
				json.get("fileName").getAsString() : "";
				
		this.newAppFileType = json.has("type") && !json.get("type").isJsonNull() ? 
				json.get("type").getAsInt() : -1;
		
		// size is read as text, trimmed and parsed, so " 2048 " gives 2048 and a missing key gives
		// 0, not the field's default of -1. A non-integer such as "2.5" throws
		// NumberFormatException.
		this.newAppFileSize = Integer.parseInt(json.has("size") && !json.get("size").isJsonNull() ?
				json.get("size").getAsString().trim() : "0");
		
		this.newAppVersionName = json.has("appVersion") && !json.get("appVersion").isJsonNull() ?
				json.get("appVersion").getAsString() : "";
	}
	
	/**
	 * 判断服务器上该应用的版本是否比现在手机上该应用的版本新
	 * @return
	 */
	public boolean comparaAppVersion() {
		boolean appNeedUpdate = false;
		
		// If either name is empty, the comparison is skipped and the stored result is false.
		if ( !"".equals(nowAppVersionName)  &&  !"".equals(newAppVersionName) ) {
			appNeedUpdate = comparaAppVersion(nowAppVersionName, newAppVersionName);
		}
		this.appNeedUpgrade = appNeedUpdate;
		return appNeedUpdate;
	}
	/**
	 * 判断新版本的版本名称比当前版本的版本名称大
	 * @param srcVer 当前版本
	 * @param disVer 新版本
	 * @return
	 */
	public boolean comparaAppVersion(String srcVer, String disVer) {
		// Starts true and is cleared only when no rule below finds the new version higher.
		boolean compara = true;
		
		String[] nts = disVer.split("\\.");
		String[] cts = srcVer.split("\\."); 

		// Names with fewer than two dot-separated parts, such as "3", never count as newer. Parts
		// are compared in order: major, then minor, then a third part when both names have one.
		if (nts.length <= 1 || cts.length <= 1) {
			compara = false ;
		} else if (Integer.parseInt(nts[0]) > Integer.parseInt(cts[0])) {
			// do nothing here
		} else if (Integer.parseInt(nts[0]) == Integer.parseInt(cts[0]) && nts.length > 1 && cts.length > 1 && Integer.parseInt(nts[1]) > Integer.parseInt(cts[1])) {
			// do nothing here
		}
		else if (Integer.parseInt(nts[0]) == Integer.parseInt(cts[0]) && nts.length > 1 && cts.length > 1 && Integer.parseInt(nts[1]) == Integer.parseInt(cts[1]) && nts.length > 2 && cts.length > 2 && Integer.parseInt(nts[2]) > Integer.parseInt(cts[2])) {
			// do nothing here
		} else {
			// Reached when the new major is lower, or when the parts tie without a larger third
			// part. "1.2" against "1.2.1" lands here because the current name has no third part,
			// while "1.2.3" to "1.3.0" already passed the minor test. A non-numeric part throws
			// NumberFormatException.
			compara = false ;
		}
		// This overload also writes appNeedUpgrade, so calling it directly with other names
		// overwrites the stored result.
		this.appNeedUpgrade = compara;
		return compara ;
	}
	
	
	
	
	public String getNewApp_downloadURL() {
		return newAppDownloadUrl;
	}
	public String getNewApp_fileName() {
		return newAppFileName;
	}
	public int getNewApp_fileSize() {
		return newAppFileSize;
	}
	public int getNewApp_fileType() {
		return newAppFileType;
	}
	public String getNewApp_publicTime() {
		return newAppPublicTime;
	}
	public String getNewApp_updateDescribe() {
		return newAppUpdateDescribe;
	}
	public String getNewApp_versionName() {
		return newAppVersionName;
	}
	public String getNowApp_versionName() {
		return nowAppVersionName;
	}
	public boolean isAppNeedUpgrade() {
		return appNeedUpgrade;
	}
	public boolean isNeedToRemindUpgrade() {
		return needToRemindUpgrade;
	}
	public void setAppNeedUpgrade(boolean appNeedUpgrade) {
		this.appNeedUpgrade = appNeedUpgrade;
	}
	public void setNeedToRemindUpgrade(boolean needToRemindUpgrade) {
		this.needToRemindUpgrade = needToRemindUpgrade;
	}
	public void setNewApp_downloadURL(String mNewApp_downloadURL) {
		this.newAppDownloadUrl = mNewApp_downloadURL;
	}
	public void setNewApp_fileName(String mNewApp_fileName) {
		this.newAppFileName = mNewApp_fileName;
	}
	public void setNewApp_fileSize(int mNewApp_fileSize) {
		this.newAppFileSize = mNewApp_fileSize;
	}
	public void setNewApp_fileType(int mNewApp_fileType) {
		this.newAppFileType = mNewApp_fileType;
	}
	public void setNewApp_publicTime(String mNewApp_publicTime) {
		this.newAppPublicTime = mNewApp_publicTime;
	}
	public void setNewApp_updateDescribe(String mNewApp_updateDescribe) {
		this.newAppUpdateDescribe = mNewApp_updateDescribe;
	}
	public void setNewApp_versionName(String mNewApp_versionName) {
		this.newAppVersionName = mNewApp_versionName;
	}
	public void setNowApp_versionName(String mNowApp_versionName) {
		this.nowAppVersionName = mNowApp_versionName;
	}


	
	
}
