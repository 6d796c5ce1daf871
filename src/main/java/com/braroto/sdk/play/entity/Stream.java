/*
 * Describes one stream: its id, URL, rate type, width, height and state, with plain accessors.
 */
package com.braroto.sdk.play.entity;

public class Stream {
	
	/**
	 * The four STATE_ fields name the streamState codes 0 to 3; they are static but not final, so
	 * they are not compile-time constants and cannot serve as switch case labels.
	 */
	public static int STATE_LIVE_NOT_BEGINING = 0;
	
	public static int STATE_LIVE_PlAYING = 1;
	
	public static int STATE_LIVE_IDIE = 2;
	
	public static int STATE_LIVE_END = 3;

	private int height;
	private String rateType;
	private String streamId;
	private int streamState;
	private String streamUrl;
	private int width;
	public int getHeight() {
		return height;
	}
	public String getRateType() {
		return rateType;
	}
	public String getStreamId() {
		return streamId;
	}
	public int getStreamState() {
		return streamState;
	}
	public String getStreamUrl() {
		return streamUrl;
	}
	public int getWidth() {
		return width;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setRateType(String rateType) {
		this.rateType = rateType;
	}
	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}
	public void setStreamState(int streamState) {
		this.streamState = streamState;
	}
	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	/**
	 * Width and height are not part of this text.
	 */
	@Override
	public String toString() {
		return "Stream [rateType=" + rateType + ", streamId=" + streamId + ", streamUrl=" + streamUrl + ", streamState=" + streamState + "]";
	}
}
