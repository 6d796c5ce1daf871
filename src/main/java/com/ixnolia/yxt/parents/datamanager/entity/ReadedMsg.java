/*
 * Records that a message, identified by msgId and msgType, has been read, together with its time;
 * ReadedMsgDao stores these rows and looks them up.
 */
package com.ixnolia.yxt.parents.datamanager.entity;

import com.dalbedor.database.help.ParamsType;
import com.dalbedor.database.help.ParamsType.Type;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已读消息记录
 */
public class ReadedMsg implements Serializable {
	private static final long serialVersionUID = -8925745761895806495L;

	@ParamsType(Type.KEY)
	private long msgId;// 消息ID

	@ParamsType(Type.KEY)
	private int msgType;// 消息类型

	@ParamsType
	private long msgTime;// 消息时间

	public ReadedMsg() {
	}

	public ReadedMsg(long msgId, int msgType, long msgTime) {
		super();
		this.msgId = msgId;
		this.msgType = msgType;
		this.msgTime = msgTime;
	}

	/**
	 * 构造方法
	 * @param jsonObj
	 * @throws JSONException 
	 */
	public ReadedMsg(JSONObject jsonObj) throws JSONException {
		// An absent or null key leaves the field at 0, unlike JPushMsg, where a missing msgId
		// becomes 1. A value that org.json cannot turn into a number throws JSONException.
		if (jsonObj.has("msgId") && !jsonObj.isNull("msgId")) {
			this.msgId = jsonObj.getLong("msgId");
		}
		if (jsonObj.has("msgType") && !jsonObj.isNull("msgType")) {
			this.msgType = jsonObj.getInt("msgType");
		}
		if (jsonObj.has("msgTime") && !jsonObj.isNull("msgTime")) {
			this.msgTime = jsonObj.getLong("msgTime");
		}
	}

	public long getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

}
