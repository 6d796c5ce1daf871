package com.ixnolia.yxt.parents.utils;

import java.util.List;

/**
 * One notice entry; all values are kept as strings.
 */
public class Bbean$Data {
	public String uid;
	public String userName;
	public String timestamp;
	public List<Bbean$Data$Content> content;
	public String type;
	public String sumOfBabyNumber;
	public String readedBaby;
	public String noticeId;
	public String title;
	public String picurl;
	public String icon;
	public String typeName;
	public String homeworkIds;
	final Bbean owner;

	public Bbean$Data(Bbean owner) {
		this.owner = owner;
	}
}
