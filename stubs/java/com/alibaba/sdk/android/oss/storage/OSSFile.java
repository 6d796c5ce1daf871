package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.model.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the old Aliyun OSS SDK's object handle: uploads a local file with an HTTP PUT to
 * the object store, after taking a token from the service's StsTokenGetter.
 */
public class OSSFile {

	private final OSSService service;
	private final OSSBucket bucket;
	private final String objectKey;
	private String uploadFilePath;
	private String contentType;

	public OSSFile(OSSService service, OSSBucket bucket, String objectKey) {
		this.service = service;
		this.bucket = bucket;
		this.objectKey = objectKey;
	}

	public void setUploadFilePath(String path, String contentType) {
		this.uploadFilePath = path;
		this.contentType = contentType;
	}

	public void upload() throws OSSException {
		StsTokenGetter getter = service.getStsTokenGetter();
		OSSFederationToken token = getter == null ? null : getter.getFederationToken();
		// Every upload here needs a token from the StsTokenGetter, whatever authentication type
		// the service was given.
		if (token == null) {
			throw new OSSException("no STS token");
		}
		File file = new File(uploadFilePath);
		String url = service.getObjectBaseUrl() + "/" + bucket.getBucketName() + "/" + objectKey;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("PUT");
			conn.setDoOutput(true);
			conn.setFixedLengthStreamingMode(file.length());
			conn.setRequestProperty("Content-Type", contentType);
			// The header carries only the temporary access key id and no signature, whereas OSS
			// expects the access key id followed by a signature of the request.
			conn.setRequestProperty("Authorization", "OSS " + token.getTempAk());
			conn.setRequestProperty("x-oss-security-token", token.getSecurityToken());
			InputStream in = new FileInputStream(file);
			OutputStream out = conn.getOutputStream();
			try {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			} finally {
				in.close();
				out.close();
			}
			int code = conn.getResponseCode();
			if (code / 100 != 2) {
				throw new OSSException("upload failed: HTTP " + code);
			}
		} catch (IOException e) {
			throw new OSSException("upload failed", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public void uploadInBackground(final SaveCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					upload();
					callback.onSuccess(objectKey);
				} catch (OSSException e) {
					callback.onFailure(objectKey, e);
				}
			}
		}).start();
	}
}
