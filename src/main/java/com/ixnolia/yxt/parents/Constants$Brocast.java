package com.ixnolia.yxt.parents;

public class Constants$Brocast{
	/**刷新课程信息**/
	public static final String BROCAST_REFRESH_COURSE = "BROCAST_REFRESH_COURSE";
	/**刷新个人资料**/
	public static final String BROCAST_REFRESH_USERINFO = "BROCAST_REFRESH_USERINFO";
	/**刷新我的家园数据**/
	public static final String BROCAST_REFRESH_MY_POST = "BROCAST_REFRESH_MY_POST";
	/**刷新家园详细中已读状态**/
	public static final String REFRESH_NOTICE_READ_STATUS = "REFRESH_NOTICE_READ_STATUS";
	/**刷新未读消息数目**/
	public static final String REFRESH_UNREAD_MSG_REMIND = "REFRESH_UNREAD_MSG_REMIND";
	//极光推送广播
	public static final String JPUSH_MESSAGE_RECEIVED_ACTION = "JPUSH_MESSAGE_RECEIVED_ACTION";
	final Constants   outerConstants; 
	public Constants$Brocast(Constants outerConstants) { 
		this.outerConstants = outerConstants;
	}
}
