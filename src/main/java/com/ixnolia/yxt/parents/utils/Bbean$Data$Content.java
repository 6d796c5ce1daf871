package com.ixnolia.yxt.parents.utils;

/**
 * One content entry within a notice entry.
 */
public class Bbean$Data$Content {
	public String homeworkId;
	public String icon;
	public String summary;
	public String title;
	public String url;
	final Bbean$Data owner;

	public Bbean$Data$Content(Bbean$Data owner) {
		this.owner = owner;
	}
}
