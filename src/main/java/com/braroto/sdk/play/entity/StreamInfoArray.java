/*
 * Result of a stream-info request as filled by StreamInfoParser through Gson: a list of Stream
 * entries plus error code and message, customer and live ids, title, playAd, begin time and a
 * time-shift value. Gson matches JSON keys to these field names, so renaming a field leaves it at
 * its default without any error.
 */
package com.braroto.sdk.play.entity;

import java.util.ArrayList;

public class StreamInfoArray {
	
	private ArrayList<Stream> streams;
	private String errCode;
	private String errMsg;
	private String customerId;
	private String liveId;
	private String title;
	private String playAd;
	private long liveBeginTime;
	private int abTimeShift;
	public int getAbTimeShift() {
		return abTimeShift;
	}
	public String getCustomerId() {
		return customerId;
	}
	public String getErrCode() {
		return errCode;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public long getLiveBeginTime() {
		return liveBeginTime;
	}
	public String getLiveId() {
		return liveId;
	}
	public String getPlayAd() {
		return playAd;
	}
	/**
	 * Null when the parsed JSON had no streams key.
	 */
	public ArrayList<Stream> getStreams() {
		return streams;
	}
	public String getTitle() {
		return title;
	}
	public void setAbTimeShift(int abTimeShift) {
		this.abTimeShift = abTimeShift;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setLiveBeginTime(long liveBeginTime) {
		this.liveBeginTime = liveBeginTime;
	}
	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}
	public void setPlayAd(String playAd) {
		this.playAd = playAd;
	}
	public void setStreams(ArrayList<Stream> streams) {
		this.streams = streams;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
	public String toString() {
		// The customerId value is printed under the label userId, and title is omitted.
		return "StreamInfoArray [streams=" + streams + ", errCode=" + errCode + ", errMsg=" + errMsg + ",userId=" + customerId + ", liveId=" + liveId + ", playAd=" + playAd + ", liveBeginTime=" + liveBeginTime + ", abTimeShift=" + abTimeShift + "]";
	}
}
