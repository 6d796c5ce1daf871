/*
 * Builds a Volley request whose URL and body come from a fluent Builder. The Builder gathers
 * scheme, domain, port, path, parameters, headers and options, getUrl assembles the URL, and the
 * BaseRequest constructor copies everything into NetworkRequest's fields. Parsing and delivery
 * stay in NetworkRequest. This class changes only the body: when none was set, it sends a JSON
 * object holding the version.
 */
package com.lecloud.common.base.net;

import android.text.TextUtils;

import com.android.levolley.RetryPolicy;
import com.lecloud.common.base.net.json.ResultJson;
import com.lecloud.common.base.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BaseRequest extends NetworkRequest<ResultJson<?>>
{
	private static final String TAG = "BaseRequest";
	private final String mVersion;

	BaseRequest(Builder builder)
	{
		// getUrl runs here, before the other fields are copied, so the URL is fixed when the
		// request is built.
		super(builder.mMethod, builder.getUrl());
		// The header map is shared with the builder by reference, so later addHeader calls on the
		// same builder reach this request too.
		mHeaders = builder.mHeaders;
		mConnectTimeout = builder.mConnectTimeout;
		mReadTimeout = builder.mReadTimeout;
		mPostBody = builder.mBody;
		mCharset = builder.mCharset;
		mCallback = builder.mCallback;
		mDataParser = builder.mDataParser;
		mUseGzip = builder.mUseGzip;
		mVersion = builder.mVersion;
		setShouldCache(builder.mShouldCache);
		// The retry policy is replaced only when one was set; otherwise the base Request's default
		// stays.
		if (builder.mRetryPolicy != null)
		{
			setRetryPolicy(builder.mRetryPolicy);
		}
	}

	/**
	 * Writes and returns a body such as {"version":"1.2"} for version 1.2; with the default empty
	 * version it gives {"version":""}.
	 */
	private  String getTimeStampParam()
	{
		StringBuilder stBuilder = new StringBuilder();
		stBuilder.append("{\"version\":\"").append(mVersion).append("\"}");
		mPostBody = stBuilder.toString();
		return mPostBody;
	}


	/**
	 * 生成POST请求体
	 */
	@Override
	public byte[] getBody()
	{
		// An empty body is filled in once, and later calls reuse the stored string.
		if (TextUtils.isEmpty(mPostBody))
		{
			mPostBody = getTimeStampParam();
		}
		Logger.i(TAG, "Request body : " + mPostBody);
		byte[] bytes = null;
		try
		{
			// An unsupported charset is logged and null is returned.
			bytes = mPostBody.getBytes(mCharset);
		} catch (UnsupportedEncodingException e)
		{
			Logger.e(TAG, "getBody", e);
		}
		return bytes;
	}

	public static class Builder
	{
		String mBody;
		String mCharset;
		Callback mCallback;
		int mConnectTimeout;
		int mReadTimeout;
		final Map<String, String> mHeaders;
		int mMethod;
		DataParser mDataParser;
		private String mDomain;
		private Map<String, String> mParams;
		private String mPath;
		private String mPort;
		private String mScheme;
		String mVersion;
		private String mUrl;
		boolean mUseGzip;
		boolean mShouldCache;
		RetryPolicy mRetryPolicy;

		/**
		 * Defaults: POST (1), http on port 80 (the scheme's default port when none is set), UTF-8.
		 */
		public Builder()
		{
			mMethod = 1;
			mScheme = "http";
			mPort = null;
			mCharset = "UTF-8";
			mVersion = "";
			mUseGzip = false;
			mShouldCache = false;
			mHeaders = new HashMap<>();
		}

		private String buildParameter() throws UnsupportedEncodingException
		{
			if (TextUtils.isEmpty(mUrl) || mParams == null || mParams.isEmpty())
			{
				return mUrl;
			}
			StringBuilder builder = new StringBuilder();
			builder.append('?');
			Map.Entry<String, String> entry;
			for (Iterator<?> iter = mParams.entrySet().iterator(); iter.hasNext(); )
			{
				entry = (Map.Entry<String, String>) iter.next();

				if (!TextUtils.isEmpty(entry.getValue()))
				{
					builder.append(URLEncoder.encode(entry.getKey(), mCharset));
					builder.append('=');
					builder.append(URLEncoder.encode(entry.getValue(), mCharset));
					builder.append('&');
				}
			}
			String params = builder.toString();
			// Drops the trailing '&', or the lone '?' when every value was empty, since the string
			// always starts with '?'.
			if (params.length() != 0)
			{
				params = params.substring(0, params.length() - 1);
			}
			return mUrl + params;
		}

		private String buildUrl() throws UnsupportedEncodingException
		{
			String url = null;
			if (TextUtils.isEmpty(mScheme) || TextUtils.isEmpty(mDomain))
			{
				return url;
			}
			StringBuilder builder = new StringBuilder();
			builder.append(mScheme).append("://").append(mDomain);
			String port = TextUtils.isEmpty(mPort) && "http".equalsIgnoreCase(mScheme) ? "80" : mPort;
			if (!TextUtils.isEmpty(port))
			{
				builder.append(":").append(port);
			}
			if (!TextUtils.isEmpty(mPath))
			{
				builder.append("/").append(mPath);
			}
			url = builder.toString();
			return url;
		}

		/**
		 * An explicit URL from setUrl wins over the parts. Only method 0 gets the parameters
		 * appended, and the result is stored back into mUrl.
		 */
		final String getUrl()
		{
			if (mUrl == null)
			{
				try
				{
					mUrl = buildUrl();
				} catch (UnsupportedEncodingException e)
				{
					Logger.e(TAG, "getUrl", e);
				}
			}
			if (mMethod == 0)/** GET 方法 */
			{
				try
				{
					mUrl = buildParameter();
				} catch (UnsupportedEncodingException e)
				{
					Logger.e(TAG, "getUrl", e);
				}
			}
			Logger.i(TAG, "Request url : " + mUrl);
			return mUrl;
		}

		public Builder addHeader(String key, String value)
		{
			mHeaders.put(key, value);
			return this;
		}

		/**
		 * Creates the parameter map on first use; a key added twice keeps the last value.
		 */
		public Builder addParameter(String key, String value)
		{
			if (mParams == null)
			{
				mParams = new HashMap<>();
			}
			mParams.put(key, value);
			return this;
		}

		public BaseRequest build()
		{
			return new BaseRequest(this);
		}

		public Builder setBody(String body)
		{
			mBody = body;
			return this;
		}

		public Builder setCallback(BaseCallback<?> callback)
		{
			mCallback = callback;
			return this;
		}

		public Builder setCharset(String charset)
		{
			mCharset = charset;
			return this;
		}

		public Builder setConnectTimeout(int connectTimeout)
		{
			mConnectTimeout = connectTimeout;
			return this;
		}

		public Builder setDataParser(BaseJsonParser<?> dataParser)
		{
			mDataParser = dataParser;
			return this;
		}

		public Builder setDomain(String domain)
		{
			mDomain = domain;
			return this;
		}

		/**
		 * 默认Request.Method.POST方法，否则设置 Request.Method.GET 方法
		 */
		public Builder setMethod(int method)
		{
			mMethod = method;
			return this;
		}

		/**
		 * Replaces any parameters added so far and keeps the caller's map itself.
		 */
		public Builder setParameters(Map<String, String> params)
		{
			mParams = params;
			return this;
		}

		public Builder setPath(String path)
		{
			mPath = path;
			return this;
		}

		public Builder setPort(String port)
		{
			mPort = port;
			return this;
		}

		public Builder setReadTimeout(int readTimeout)
		{
			mReadTimeout = readTimeout;
			return this;
		}

		public Builder setRetryPolicy(RetryPolicy retryPolicy)
		{
			mRetryPolicy = retryPolicy;
			return this;
		}

		/**
		 * 默认为"http"协议
		 */
		public Builder setScheme(String scheme)
		{
			mScheme = scheme;
			return this;
		}

		public Builder setShouldCache(boolean shouldCache)
		{
			mShouldCache = shouldCache;
			return this;
		}

		public Builder setUrl(String url)
		{
			mUrl = url;
			return this;
		}

		public Builder setVersion(String version)
		{
			mVersion = version;
			return this;
		}

		/**
		 * Accept-Encoding = gzip,deflate,sdch<br>
		 * 缺省不添加该项
		 */
		public Builder useGzip()
		{
			mUseGzip = true;
			mHeaders.put("Accept-Encoding", "gzip,deflate,sdch");
			return this;
		}
	}
}
