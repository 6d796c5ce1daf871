package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the old Aliyun OSS SDK's STS token source, which the app implements.
 */
public abstract class StsTokenGetter {

	public abstract OSSFederationToken getFederationToken();
}
