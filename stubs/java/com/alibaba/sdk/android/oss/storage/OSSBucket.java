package com.alibaba.sdk.android.oss.storage;

/**
 * Stand-in for the old Aliyun OSS SDK's bucket handle.
 */
public class OSSBucket {

	private final String bucketName;

	public OSSBucket(String bucketName) {
		this.bucketName = bucketName;
	}

	public String getBucketName() {
		return bucketName;
	}
}
