/*
 * Plain data holder for one entry of NodeInfoList's node list: four int fields and six String
 * fields, with getters and setters that do no checking. No logic runs here. A freshly built Node
 * has 0 in its int fields and null in its String fields until its setters are called.
 */
package com.braroto.sdk.play.entity;

public class Node {
	private int aid;
	private String detail;
	private String gone;
	private String isp;
	private String leavetime;
	private String location;
	private String name;
	private int pid;
	private int playlevel;
	private int slecetime;
	public int getAid() {
		return aid;
	}
	public String getDetail() {
		return detail;
	}
	public String getGone() {
		return gone;
	}
	public String getIsp() {
		return isp;
	}
	public String getLeavetime() {
		return leavetime;
	}
	public String getLocation() {
		return location;
	}
	public String getName() {
		return name;
	}
	public int getPid() {
		return pid;
	}
	public int getPlaylevel() {
		return playlevel;
	}
	public int getSlecetime() {
		return slecetime;
	}
	public void setAid(int aid) {
		this.aid = aid;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setGone(String gone) {
		this.gone = gone;
	}
	public void setIsp(String isp) {
		this.isp = isp;
	}
	public void setLeavetime(String leavetime) {
		this.leavetime = leavetime;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public void setPlaylevel(int playlevel) {
		this.playlevel = playlevel;
	}
	public void setSlecetime(int slecetime) {
		this.slecetime = slecetime;
	}
	/**
	 * Lists all ten fields in declaration order, so one call logs the whole node.
	 */
	@Override
	public String toString() {
		return "Node [aid=" + aid + ", detail=" + detail + ", gone=" + gone + ", isp=" + isp
				+ ", leavetime=" + leavetime + ", location=" + location + ", name=" + name
				+ ", pid=" + pid + ", playlevel=" + playlevel + ", slecetime=" + slecetime + "]";
	}
	
	
}
