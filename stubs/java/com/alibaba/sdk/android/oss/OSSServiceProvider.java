package com.alibaba.sdk.android.oss;

/**
 * Stand-in for the old Aliyun OSS Android SDK's entry point: hands out the one OSSService.
 */
public class OSSServiceProvider {

	private static final OSSService SERVICE = new OSSService();

	public static OSSService getService() {
		return SERVICE;
	}
}
