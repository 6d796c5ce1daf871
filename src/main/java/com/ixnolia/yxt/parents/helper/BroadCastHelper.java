/*
 * Sends app-wide broadcasts through the application context App.mContext, each with a fixed action
 * string. Two of them also carry an int extra named msgType. Every method silently does nothing
 * while App.mContext is null, so a call made before that context is set is dropped.
 */
package com.ixnolia.yxt.parents.helper;

import android.content.Intent;

import com.ixnolia.yxt.parents.App;

public class BroadCastHelper
{
	private static BroadCastHelper instance;
	
	/**
	 * The instance is created on the first call and reused; it holds no state of its own.
	 */
	public static BroadCastHelper getInstance()
	{
		if (instance == null)
		{
			instance = new BroadCastHelper();
		}
		return instance;
	}
	
	/**
	 * 广播刷新我的帖子
	 */
	public void brocastRefreshMyPost()
	{
		// A null context means no broadcast is sent, and the caller is not told.
		if (App.mContext != null)
		{
			Intent sendIntent = new Intent("BROCAST_REFRESH_MY_POST");
			App.mContext.sendBroadcast(sendIntent);
		}
	}
	
	/**
	 * 广播刷新用户信息
	 */
	public void brocastRefreshUserInfo()
	{
		if (App.mContext != null)
		{
			Intent sendIntent = new Intent("BROCAST_REFRESH_USERINFO");
			App.mContext.sendBroadcast(sendIntent);
		}
	}
	
	/**
	 * 刷新课程页面
	 */
	public void refreshCourse()
	{
		if (App.mContext != null)
		{
			Intent sendIntent = new Intent("BROCAST_REFRESH_COURSE");
			App.mContext.sendBroadcast(sendIntent);
		}
	}
	
	/**
	 * 刷新通知已读动画
	 * 
	 * @param msgType
	 */
	public void refreshNoticeReadStatus(int msgType)
	{
		if (App.mContext != null)
		{
			Intent sendIntent = new Intent("REFRESH_NOTICE_READ_STATUS");
			// The caller's msgType is passed through unchanged as an extra for receivers to read.
			sendIntent.putExtra("msgType", msgType);
			App.mContext.sendBroadcast(sendIntent);
		}
	}
	
	/**
	 * 提示有未读消息
	 * 
	 * @param msgType
	 */
	public void refreshUnReadMsgRemind(int msgType)
	{
		if (App.mContext != null)
		{
			Intent sendIntent = new Intent("REFRESH_UNREAD_MSG_REMIND");
			sendIntent.putExtra("msgType", msgType);
			App.mContext.sendBroadcast(sendIntent);
		}
	}
}
