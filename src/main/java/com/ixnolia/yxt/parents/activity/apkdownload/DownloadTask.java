/*
 * Holds one download's source URL, target file, display data and progress. The fields marked
 * @ParamsType are the ones the DAO stores, with url marked as the key; speed and percent carry no
 * mark. The state is kept as an enum name string and converted in its accessors.
 */
package com.ixnolia.yxt.parents.activity.apkdownload;

import com.dalbedor.database.help.ParamsType;
import com.dalbedor.database.help.ParamsType.Type;

/**
 * 一个下载任务，以url为标识，由DownloadTaskManager保存在数据库中
 */
public class DownloadTask {
	/**
	 * The manager keys its task, listener and thread maps by this value, so two tasks with the
	 * same URL count as one.
	 */
	@ParamsType(Type.KEY)
	private String url;
	@ParamsType
	private String filePath;
	@ParamsType
	private String fileName;
	@ParamsType
	private String title;
	@ParamsType
	private String thumbnail;
	@ParamsType
	private String description;
	@ParamsType
	private String date;
	@ParamsType
	private String appId;
	@ParamsType
	private String appPackage;
	/**
	 * Byte counts. The manager sets totalSize to Content-Length plus any bytes already resumed.
	 */
	@ParamsType
	private long totalSize;
	@ParamsType
	private long finishedSize;
	@ParamsType
	private long downLoadCount;
	/**
	 * Stored as DownloadState.name(), so a stored value must name an existing constant.
	 */
	@ParamsType
	private String downloadState;
	private long speed;
	private int percent;

	/**
	 * Every task starts as INITIALIZE, so getDownloadState always has a name to parse.
	 */
	public DownloadTask() {
		downloadState = DownloadState.INITIALIZE.name();
	}

	public DownloadTask(String url, String filePath, String fileName, String title, String thumbnail,
			String description) {
		this();
		this.url = url;
		this.filePath = filePath;
		this.fileName = fileName;
		this.title = title;
		this.thumbnail = thumbnail;
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppPackage() {
		return appPackage;
	}

	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public long getFinishedSize() {
		return finishedSize;
	}

	public void setFinishedSize(long finishedSize) {
		this.finishedSize = finishedSize;
	}

	public long getDownLoadCount() {
		return downLoadCount;
	}

	public void setDownLoadCount(long downLoadCount) {
		this.downLoadCount = downLoadCount;
	}

	public long getSpeed() {
		return speed;
	}

	public void setSpeed(long speed) {
		this.speed = speed;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public DownloadState getDownloadState() {
		// valueOf throws IllegalArgumentException for an unknown name.
		return DownloadState.valueOf(downloadState);
	}

	public void setDownloadState(DownloadState downloadState) {
		// A null argument throws NullPointerException here.
		this.downloadState = downloadState.name();
	}
}
