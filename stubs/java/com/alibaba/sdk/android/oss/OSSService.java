package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

/**
 * Stand-in for the old Aliyun OSS SDK's service: keeps the configuration and makes buckets and files.
 * Uploads go to the host named by the system property yxt.server when set (the stand-in server's
 * /oss-object/ store), otherwise to the configured host.
 */
public class OSSService {

	private Context applicationContext;
	private String hostId;
	private AuthenticationType authenticationType;
	private StsTokenGetter stsTokenGetter;

	public void setApplicationContext(Context context) {
		applicationContext = context;
	}

	public void setGlobalDefaultHostId(String host) {
		hostId = host;
	}

	public void setAuthenticationType(AuthenticationType type) {
		authenticationType = type;
	}

	public void setGlobalDefaultStsTokenGetter(StsTokenGetter getter) {
		stsTokenGetter = getter;
	}

	public OSSBucket getOssBucket(String name) {
		return new OSSBucket(name);
	}

	public OSSFile getOssFile(OSSBucket bucket, String key) {
		return new OSSFile(this, bucket, key);
	}

	public Context getApplicationContext() {
		return applicationContext;
	}

	public AuthenticationType getAuthenticationType() {
		return authenticationType;
	}

	public StsTokenGetter getStsTokenGetter() {
		return stsTokenGetter;
	}

	/** Base URL of the object store: http://host[:port]/oss-object */
	public String getObjectBaseUrl() {
		String server = System.getProperty("yxt.server");
		return "http://" + (server != null && server.length() > 0 ? server : hostId) + "/oss-object";
	}
}
