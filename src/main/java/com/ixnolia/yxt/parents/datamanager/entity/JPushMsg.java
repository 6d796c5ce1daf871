/*
 * Holds one pushed message as the row that JPushMsgDao stores: msgId and msgType together pick out
 * the message, alongside a count, a time and an optional addition string. Instances come from a
 * push JSON payload or are filled through the setters from a database cursor. Every constructor
 * leaves msgCount at 1 because of the field initializer.
 */
package com.ixnolia.yxt.parents.datamanager.entity;

import com.dalbedor.database.help.ParamsType;
import com.dalbedor.database.help.ParamsType.Type;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息实体
 */
public class JPushMsg implements Serializable {
	private static final long serialVersionUID = 6272459843258859131L;

	@ParamsType(Type.KEY)
	private long msgId;// 消息ID

	@ParamsType(Type.KEY)
	private int msgType;// 消息类型，12宝贝歌谣，15教育圈

	/**
	 * Starts at 1 so a message built from JSON counts once; no constructor reads a count.
	 */
	@ParamsType
	private int msgCount = 1;// 消息数量

	@ParamsType
	private long msgTime;// 消息时间

	@ParamsType
	private String addition;

	public JPushMsg() {
	}

	public JPushMsg(long msgId, int msgType, long msgTime) {
		super();
		this.msgId = msgId;
		this.msgType = msgType;
		this.msgTime = msgTime;
	}

	/**
	 * 推送消息转换，msgId 缺失或无法解析时为 1
	 * @param jsonObj
	 * @throws JSONException 
	 */
	public JPushMsg(JSONObject jsonObj) throws JSONException {
		// msgId falls back to 1 when the key is absent, null, or getLong fails, as with
		// {"msgId":"abc"}. The other fields keep 0 or null when absent, and a non-numeric msgType
		// or msgTime throws JSONException to the caller.
		if (jsonObj.has("msgId") && !jsonObj.isNull("msgId")) {
			try {
				this.msgId = jsonObj.getLong("msgId");
			} catch (Exception e) {
				e.printStackTrace();
				this.msgId = 1;
			}
		} else {
			this.msgId = 1;
		}
		if (jsonObj.has("msgType") && !jsonObj.isNull("msgType")) {
			this.msgType = jsonObj.getInt("msgType");
		}
		if (jsonObj.has("msgTime") && !jsonObj.isNull("msgTime")) {
			this.msgTime = jsonObj.getLong("msgTime");
		}
		if (jsonObj.has("addition") && !jsonObj.isNull("addition")) {
			this.addition = jsonObj.getString("addition");
		}

	}

	public String getAddition() {
		return addition;
	}

	public int getMsgCount() {
		return msgCount;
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

	public void setAddition(String addition) {
		this.addition = addition;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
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
