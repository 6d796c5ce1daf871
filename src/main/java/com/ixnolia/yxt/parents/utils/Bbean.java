/*
 * Plain holder for a list of notice records, each with nested content entries whose fields mirror
 * the server's JSON keys. Data and Content are static nested classes, yet each takes its enclosing
 * object through its constructor and keeps it in owner.
 */
package com.ixnolia.yxt.parents.utils;

import java.util.List;

public class Bbean {
	public List<Bbean.Data> data;
	public List<Bbean.Data> getData() {
		return data;
	}

	/**
	 * sumOfBabyNumber is a String here, unlike the int field under the same key in the separate
	 * Data class.
	 */
	public static class Data {
		public String uid;
		public String userName;
		public String timestamp;
		public List<Bbean.Data.Content> content;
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

		public Data(Bbean owner) {
			this.owner = owner;
		}

		public static class Content {
			public String homeworkId;
			public String icon;
			public String summary;
			public String title;
			public String url;
			final Bbean.Data owner;

			public Content(Bbean.Data owner) {
				this.owner = owner;
			}
		}
	}
}
