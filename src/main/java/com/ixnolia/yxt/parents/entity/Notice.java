/*
 * Serializable notice record parsed from a Gson object: ten string fields plus a list of Picurl
 * image pairs. Each scalar key that is absent or JSON null keeps its empty-string default, and
 * numeric values are stored as their text. The picture list starts empty and receives one Picurl
 * per object in the "picurl" array, in array order. Getters return the held values directly, so
 * the list can be changed through them.
 */
package com.ixnolia.yxt.parents.entity;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Notice implements Serializable
{

	private String	uid			= "";
	private String	type		= "";
	private String	typeName	= "";
	private String	title		= "";
	private String	content		= "";
	private String	timestamp	= "";
	private String	noticeId	= "";
	private String	userName	= "";
	private String	icon		= "";
	private String	homeworkIds	= "";
	/**
	 * Created with each instance, so getPicurl returns an empty list rather than null unless
	 * setPicurl stores null.
	 */
	private List<Picurl> picurl = new ArrayList<Picurl>();

	public Notice()
	{
	}

	public Notice(JsonObject item)
	{
		if (item.has("uid") && !item.get("uid").isJsonNull())
		{
			this.uid = item.get("uid").getAsString();
		}
		if (item.has("type") && !item.get("type").isJsonNull())
		{
			this.type = item.get("type").getAsString();
		}
		if (item.has("typeName") && !item.get("typeName").isJsonNull())
		{
			this.typeName = item.get("typeName").getAsString();
		}
		if (item.has("title") && !item.get("title").isJsonNull())
		{
			this.title = item.get("title").getAsString();
		}
		if (item.has("content") && !item.get("content").isJsonNull())
		{
			this.content = item.get("content").getAsString();
		}
		if (item.has("timestamp") && !item.get("timestamp").isJsonNull())
		{
			this.timestamp = item.get("timestamp").getAsString();
		}
		if (item.has("noticeId") && !item.get("noticeId").isJsonNull())
		{
			this.noticeId = item.get("noticeId").getAsString();
		}
		if (item.has("userName") && !item.get("userName").isJsonNull())
		{
			this.userName = item.get("userName").getAsString();
		}
		if (item.has("icon") && !item.get("icon").isJsonNull())
		{
			this.icon = item.get("icon").getAsString();
		}
		if (item.has("homeworkIds") && !item.get("homeworkIds").isJsonNull())
		{
			// homeworkIds is kept as one string exactly as received; nothing here splits it.
			this.homeworkIds = item.get("homeworkIds").getAsString();
		}

		// Like the scalar fields, "picurl" is checked with has(), so a notice without that key
		// keeps the empty list.
		if (item.has("picurl") && !item.get("picurl").isJsonNull() && item.get("picurl").isJsonArray())
		{
			JsonArray arrayItem = item.get("picurl").getAsJsonArray();
			// Logs the raw picture array at error level on every parse that has one.
			Log.e("KKKK", arrayItem.toString());
			for (int i = 0; i < arrayItem.size(); i++)
			{
				// Each element must be a JSON object; any other element makes Gson throw out of
				// the constructor.
				picurl.add(new Picurl(arrayItem.get(i).getAsJsonObject()));
			}
		}
	}

	public String getContent()
	{
		return content;
	}

	public String getHomeworkIds()
	{
		return homeworkIds;
	}

	public String getIcon()
	{
		return icon;
	}

	public String getNoticeId()
	{
		return noticeId;
	}

	/**
	 * Returns the held list, not a copy; adding to it changes this notice.
	 */
	public List<Picurl> getPicurl()
	{
		return picurl;
	}

	/**
	 * The timestamp is raw text, not parsed here.
	 */
	public String getTimestamp()
	{
		return timestamp;
	}

	public String getTitle()
	{
		return title;
	}

	public String getType()
	{
		return type;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public String getUid()
	{
		return uid;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setHomeworkIds(String homeworkIds)
	{
		this.homeworkIds = homeworkIds;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public void setNoticeId(String noticeId)
	{
		this.noticeId = noticeId;
	}

	/**
	 * Replaces the list reference, so the caller's list is then shared with this object.
	 */
	public void setPicurl(List<Picurl> picurl)
	{
		this.picurl = picurl;
	}

	public void setTimestamp(String timestamp)
	{
		this.timestamp = timestamp;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

}
