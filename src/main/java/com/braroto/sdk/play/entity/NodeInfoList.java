/*
 * Holds a list of Node entries together with an error code, an error message and a curtime value;
 * getNodelist returns the stored list itself, not a copy.
 */
package com.braroto.sdk.play.entity;

import java.util.List;

public class NodeInfoList {
	private List<Node> nodelist;
	private String errCode;
	private String errMsg;
	private long curtime;
	
	public long getCurtime() {
		return curtime;
	}
	public String getErrCode() {
		return errCode;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public List<Node> getNodelist() {
		return nodelist;
	}
	public void setCurtime(long curtime) {
		this.curtime = curtime;
	}
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setNodelist(List<Node> nodelist) {
		this.nodelist = nodelist;
	}
	/**
	 * curtime is left out of this text.
	 */
	@Override
	public String toString() {
		return "NodeInfoList [nodelist=" + nodelist + ", errCode=" + errCode + ", errMsg=" + errMsg + "]";
	}
	
	
}
