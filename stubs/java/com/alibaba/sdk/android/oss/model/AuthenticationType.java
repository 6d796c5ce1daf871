package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the old Aliyun OSS SDK's authentication modes.
 */
public enum AuthenticationType {
	ORIGIN_AKSK, FEDERATION_TOKEN
}
