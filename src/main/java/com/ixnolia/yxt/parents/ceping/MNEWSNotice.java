/*
 * A serializable notice built from one Gson JsonObject: the string fields are copied when their
 * key is present and not JSON null, and "imgs" is turned into a list of picture URLs.
 * MyBaseAdapter reads these values to choose how a row is shown (pictures first, then video, then
 * voice), and PicGridAdapter and PicClickListener read the URL list by row position.
 */
package com.ixnolia.yxt.parents.ceping;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every string field starts as "", so a key that is absent or null leaves "" and callers can test
 * for it with equals("") instead of a null check.
 */
public class MNEWSNotice implements Serializable {
	private String createtime="";
	private String content = "";
	private String noticeId = "";
	private String voices = "";
	private String videos = "";
	/**
	 * Starts empty, so a notice without usable "imgs" reports size 0 and MyBaseAdapter falls
	 * through to the video and voice checks.
	 */
	private List<String> picurl = new ArrayList<String>();

	public MNEWSNotice() {

	}
	/**
	 * Maps the keys "content", "createtime", "id", "voices" and "videos" onto the fields of the
	 * same meaning; the no-argument constructor instead leaves every field at its default.
	 */
	public MNEWSNotice(JsonObject newsJsonObject) {

		if (newsJsonObject.has("content")
				&& !newsJsonObject.get("content").isJsonNull()) {
			content = newsJsonObject.get("content").getAsString();
		}

		if (newsJsonObject.has("createtime")
				&& !newsJsonObject.get("createtime").isJsonNull()) {
			createtime = newsJsonObject.get("createtime").getAsString();
		}
		
		if (newsJsonObject.has("content")
				&& !newsJsonObject.get("content").isJsonNull()) {
			content = newsJsonObject.get("content").getAsString();
		}

		if (newsJsonObject.has("id")
				&& !newsJsonObject.get("id").isJsonNull()) {
			noticeId = newsJsonObject.get("id").getAsString();
		}


		if (newsJsonObject.has("voices")
				&& !newsJsonObject.get("voices").isJsonNull()) {
			voices = newsJsonObject.get("voices").getAsString();
		}
		if (newsJsonObject.has("videos")
				&& !newsJsonObject.get("videos").isJsonNull()) {
			videos = newsJsonObject.get("videos").getAsString();
		}
		
		
		// Like the other keys, "imgs" is read only when present and not JSON null.
		if (newsJsonObject.has("imgs")
				&& !newsJsonObject.get("imgs").isJsonNull()) {
			// An "imgs" value that is present but not an array adds nothing, so picurl stays
			// empty.
			boolean IsArray = newsJsonObject.get("imgs").isJsonArray();
			try {
				if (IsArray) {
					JsonArray urlpath = newsJsonObject.get("imgs").getAsJsonArray();
					if (newsJsonObject.get("imgs").getAsJsonArray().toString().equals("")) {
						picurl.add("");
					}
					else {
						Log.e("TAG", urlpath.toString());
						// Each element's toString gives its JSON text, so a string element "a.jpg"
						// arrives quoted; stripping every double quote leaves a.jpg.
						for (int i=0; i<urlpath.size(); i++) {
							String picUrlString = urlpath.get(i).toString();
							logInBackground(picUrlString.replaceAll("\"", ""));
							// Any exception in this loop is caught below, keeping the URLs added
							// before it and dropping the rest.
							picurl.add(picUrlString.replaceAll("\"", ""));
						}
					}
				}
			} catch (Exception e) {
				
			}
		}
	}


	/**
	 * Each call starts a new thread, one per URL.
	 */
	private void logInBackground(String logContent) {
		new Thread(new LogRunnable(this, logContent)).start();
	}


	public String getContent() {
		return content;
	}

	public List<String> getPicurl() {
		return picurl;
	}
	
	/**
	 * Returns the same field as getContent; both getter names and both setter names address
	 * content.
	 */
	public String getcontent() {
		return content;
	}
	public String getcreatetime() {
		return createtime;
	}
	public String getid() {
		return noticeId;
	}
	
	public String getvideos() {
		return videos;
	}
	public String getvoices() {
		return voices;
	}


	public void setContent(String content) {
		this.content = content;
	}



	/**
	 * Stores the given list itself, so later changes the caller makes to that list show up in this
	 * notice.
	 */
	public void setPicurl(List<String> picurl) {
		this.picurl = picurl;
	}
	public void setcontent(String content) {
		this.content = content;
	}
	public void setcreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setid(String id) {
		this.noticeId = id;
	}
	
	public void setvideos(String videos) {
		this.videos = videos;
	}
	public void setvoices(String voices) {
		this.voices = voices;
	}
}
