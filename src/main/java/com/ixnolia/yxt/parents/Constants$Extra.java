package com.ixnolia.yxt.parents;

	public class Constants$Extra {
		public final static int MAX_IMAGE_SIZE= 9;
		public final static String OSS_BABY_ICON_PATH = "babyicon";

		
		public final static String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
		public static final String FRAGMENT_INDEX = "com.nostra13.example.universalimageloader.FRAGMENT_INDEX";
		public static final String EXTRA_CURRENT_IMG_POSITION = "EXTRA_CURRENT_IMG_POSITION";
		public static final String EXTRA_IMAGE_LIST = "EXTRA_IMAGE_LIST";
		public static final String EXTRA_BUCKET_NAME = "EXTRA_BUCKET_NAME";
		public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "EXTRA_CAN_ADD_IMAGE_SIZE";
		

		/**视频点播UUID*/
		public static final String LEVIDEO_UUID = "YOUR_LECLOUD_UUID";
		
		final Constants   outerConstants; 
		public Constants$Extra(Constants outerConstants) { 
			this.outerConstants = outerConstants;
		}
	}
