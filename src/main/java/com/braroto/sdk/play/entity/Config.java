/*
 * Mutable settings for one playback request: identifiers, display options and a resume position,
 * each with a plain getter and setter that does no checking. PlayerDatabase fills only userUnique,
 * videoUnique, seek and defination from stored rows, and PlayStatsProvider reads isAp and
 * userUnique. A new Config has null strings, 0 for seek and false for every flag except ap.
 */
package com.braroto.sdk.play.entity;

public class Config {
	private String liveId;
	private String userKey;
	/**
	 * Together with videoUnique, this keys the saved resume rows in PlayerDatabase, which keeps
	 * one row per pair.
	 */
	private String userUnique;
	private String videoUnique;
	private String videoName;
	private boolean ap = true;//默认为true
	private boolean isPlayHd;
	/**
	 * Kept as an int, matching the int position that PlayerDatabase writes to m_position.
	 */
	private int seek;
	private String payerName;
	private String checkCode;
	private String defination;
	private String streamId;
	private boolean isContinue;
	
	public String getCheckCode() {
		return checkCode;
	}
	public String getDefination() {
		return defination;
	}
	public String getLiveId() {
		return liveId;
	}
	public String getPayerName() {
		return payerName;
	}
	public int getSeek() {
		return seek;
	}
	public String getStreamId() {
		return streamId;
	}
	public String getUserKey() {
		return userKey;
	}
	public String getUserUnique() {
		return userUnique;
	}
	public String getVideoName() {
		return videoName;
	}
	public String getVideoUnique() {
		return videoUnique;
	}
	public boolean isAp() {
		return ap;
	}
	public boolean isContinue() {
		return isContinue;
	}
	
	public boolean isPlayHd() {
		return isPlayHd;
	}
	public void setAp(boolean ap) {
		this.ap = ap;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
	
	public void setContinue(boolean isContinue) {
		this.isContinue = isContinue;
	}
	
	public void setDefination(String defination) {
		this.defination = defination;
	}
	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}
	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}
	public void setPlayHd(boolean isPlayHd) {
		this.isPlayHd = isPlayHd;
	}
	public void setSeek(int seek) {
		this.seek = seek;
	}
	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}
	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
	public void setUserUnique(String userUnique) {
		this.userUnique = userUnique;
	}
	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}
	public void setVideoUnique(String videoUnique) {
		this.videoUnique = videoUnique;
	}
	
	/**
	 * The text leaves out defination, streamId and isContinue, so logged output does not show
	 * them.
	 */
	@Override
	public String toString() {
		return "Config [liveId=" + liveId + ", userKey=" + userKey + ", userUnique=" + userUnique + ", videoUnique=" + videoUnique + ", videoName=" + videoName + ", ap=" + ap + ", isPlayHd="
				+ isPlayHd + ", seek=" + seek + ", payerName=" + payerName + ", checkCode=" + checkCode + "]";
	}
	
	
}
