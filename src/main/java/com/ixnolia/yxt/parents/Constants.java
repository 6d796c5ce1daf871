/*
 * Collects app-wide constant values in three nested static classes. Extra holds intent extra keys
 * and image limits, Config holds input length bounds and push message keys, and Brocast holds
 * broadcast action names. Every static value is a primitive or String compile-time constant, so
 * the compiler copies it into each class that reads it, and changing one means rebuilding those
 * classes.
 */
package com.ixnolia.yxt.parents;

public final class Constants {

	private Constants(){}

		public static class Extra {
			public final static int MAX_IMAGE_SIZE= 9;
			public final static String OSS_BABY_ICON_PATH = "babyicon";

		
			/**
			 * Keys for intent extras; the sender and the receiver must use the same string.
			 */
			public final static String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
			public static final String FRAGMENT_INDEX = "com.nostra13.example.universalimageloader.FRAGMENT_INDEX";
			public static final String EXTRA_CURRENT_IMG_POSITION = "EXTRA_CURRENT_IMG_POSITION";
			public static final String EXTRA_IMAGE_LIST = "EXTRA_IMAGE_LIST";
			public static final String EXTRA_BUCKET_NAME = "EXTRA_BUCKET_NAME";
			public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "EXTRA_CAN_ADD_IMAGE_SIZE";
		

			/**视频点播UUID*/
			public static final String LEVIDEO_UUID = "YOUR_LECLOUD_UUID";
		
			/**
			 * This is only an instance field; the constants are static and are read without
			 * creating any of these objects.
			 */
			final Constants   outerConstants; 
			public Extra(Constants outerConstants) { 
				this.outerConstants = outerConstants;
			}
		}

		/**
		 * Length bounds come in min and max pairs: user name 2 to 15, title 2 to 20, content 4 to
		 * 1000 and password 6 to 12.
		 */
		public static class Config  {
			//是否开发者模式
			public final static boolean DEVELOPER_MODE=false;
		
		
			/**判断用户名长度上限*/
			public final static int LENGTH_USER_NAME_MAX = 15;
			/**判断用户名长度下限*/
			public final static int LENGTH_USER_NAME_MIN = 2;
			/**判断标题长度上限*/
			public final static int LENGTH_TITLE_MAX = 20;
			/**判断标题长度下限*/
			public final static int LENGTH_TITLE_MIN = 2;
			/**判断内容长度上限*/
			public final static int LENGTH_CONTENT_MAX = 1000;
			/**判断内容长度下限*/
			public final static int LENGTH_CONTENT_MIN = 4;
			/**登陆密码上限*/
			public static final int LENGTH_PASSWORD_MAX = 12;
			/**登陆密码下限*/
			public static final int LENGTH_PASSWORD_MIN = 6;
			/**极光推送消息内容*/
			public static final String JPUSH_MESSAGE = "JPUSH_MESSAGE";
			/**极光推送消息标题*/
			public static final String JPUSH_TITLE = "JPUSH_TITLE";
			/**极光推送消息附加项*/
			public static final String JPUSH_EXTRAS = "JPUSH_EXTRAS";
		
			final Constants   outerConstants; 
			public Config(Constants outerConstants) { 
				this.outerConstants = outerConstants;
			}
		}

	/**
	 * Each action string equals its constant's name, so receivers must register that same string.
	 */
	public static class Brocast{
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
		public Brocast(Constants outerConstants) { 
			this.outerConstants = outerConstants;
		}
	}
}
