/*
 * Video record parsed field by field from a Gson object, where each absent or JSON-null key leaves
 * the preset default: empty strings, 0L for the two Long fields and 0 for status and type. The
 * no-argument constructor keeps those defaults so the object can be filled through setters. Values
 * are stored as read; nothing is validated or derived from them.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

public class LeVideo {
	/**
	 * video_id and count are boxed Longs, so their setters can store null, while status and type
	 * are primitive ints that cannot.
	 */
	private Long video_id = 0L;
	private String video_unique = "";
	private String img = "";
	private String init_pic = "";
	private String tag = "";
	private String video_desc = "";
	private String video_name = "";
	private String file_md5 = "";
	private Long count = 0L;
	private int status;
	private int type;

	public LeVideo() {

	}

	public LeVideo(JsonObject item) {
		if (item.has("video_id") && !item.get("video_id").isJsonNull()) {
			// Gson's getAsLong also accepts a numeric string such as "42"; a value it cannot read
			// as a number throws out of the constructor.
			video_id = item.get("video_id").getAsLong();
		}

		if (item.has("video_unique") && !item.get("video_unique").isJsonNull()) {
			video_unique = item.get("video_unique").getAsString();
		}
		if (item.has("img") && !item.get("img").isJsonNull()) {
			img = item.get("img").getAsString();
		}
		if (item.has("init_pic") && !item.get("init_pic").isJsonNull()) {
			init_pic = item.get("init_pic").getAsString();
		}
		if (item.has("tag") && !item.get("tag").isJsonNull()) {
			tag = item.get("tag").getAsString();
		}
		if (item.has("video_desc") && !item.get("video_desc").isJsonNull()) {
			video_desc = item.get("video_desc").getAsString();
		}
		if (item.has("video_name") && !item.get("video_name").isJsonNull()) {
			video_name = item.get("video_name").getAsString();
		}
		if (item.has("file_md5") && !item.get("file_md5").isJsonNull()) {
			file_md5 = item.get("file_md5").getAsString();
		}
		if (item.has("status") && !item.get("status").isJsonNull()) {
			// status and type stay 0 when absent, so a stored 0 looks the same as a missing key.
			status = item.get("status").getAsInt();
		}
		if (item.has("type") && !item.get("type").isJsonNull()) {
			type = item.get("type").getAsInt();
		}
		if (item.has("count") && !item.get("count").isJsonNull()) {
			count = item.get("count").getAsLong();
		}
	}

	public Long getCount() {
		return count;
	}

	public String getFile_md5() {
		return file_md5;
	}

	public String getImg() {
		return img;
	}

	public String getInit_pic() {
		return init_pic;
	}

	public int getStatus() {
		return status;
	}

	public String getTag() {
		return tag;
	}

	public int getType() {
		return type;
	}

	public String getVideo_desc() {
		return video_desc;
	}

	public Long getVideo_id() {
		return video_id;
	}

	public String getVideo_name() {
		return video_name;
	}

	public String getVideo_unique() {
		return video_unique;
	}

	/**
	 * Like setVideo_id, a null here replaces the 0L default.
	 */
	public void setCount(Long count) {
		this.count = count;
	}

	public void setFile_md5(String file_md5) {
		this.file_md5 = file_md5;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setInit_pic(String init_pic) {
		this.init_pic = init_pic;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVideo_desc(String video_desc) {
		this.video_desc = video_desc;
	}

	/**
	 * Accepts null; getVideo_id then returns null instead of 0L.
	 */
	public void setVideo_id(Long video_id) {
		this.video_id = video_id;
	}

	public void setVideo_name(String video_name) {
		this.video_name = video_name;
	}

	public void setVideo_unique(String video_unique) {
		this.video_unique = video_unique;
	}

}
