/*
 * Serializable level entry with id, name, status and status_text strings read from a Gson object,
 * plus a selected flag that only the setter changes.
 */
package com.ixnolia.yxt.parents.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class MaterialLevel implements Serializable {
	private String id = "";
	private String name = "";
	private String status = "";
	private String status_text = "";
	/**
	 * Not read from JSON; every new instance starts unselected, so selection lives only in this
	 * object.
	 */
	private boolean selected = false;

	public MaterialLevel() {

	}

	public MaterialLevel(JsonObject item) {
		// Each key is optional; absent or null keeps "", and a numeric value such as 3 is stored
		// as the text "3".
		if (item.has("id") && !item.get("id").isJsonNull()) {
			id = item.get("id").getAsString();
		}
		if (item.has("name") && !item.get("name").isJsonNull()) {
			name = item.get("name").getAsString();
		}
		if (item.has("status") && !item.get("status").isJsonNull()) {
			status = item.get("status").getAsString();
		}
		if (item.has("status_text") && !item.get("status_text").isJsonNull()) {
			status_text = item.get("status_text").getAsString();
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_text() {
		return status_text;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}

}
