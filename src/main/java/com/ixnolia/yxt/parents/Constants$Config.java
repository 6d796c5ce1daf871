package com.ixnolia.yxt.parents;

	public class Constants$Config  {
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
		public Constants$Config(Constants outerConstants) { 
			this.outerConstants = outerConstants;
		}
	}
