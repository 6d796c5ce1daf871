/*
 * Base Volley request that carries its own headers, body, timeouts, parser and callback in
 * protected fields that subclasses set. parseNetworkResponse unzips gzip payloads and runs the
 * DataParser. The outcome then goes to deliverResponse or deliverError, which forward it to the
 * callback when one is set.
 */
package com.lecloud.common.base.net;

import android.text.TextUtils;

import com.android.levolley.NetworkResponse;
import com.android.levolley.Request;
import com.android.levolley.Response;
import com.android.levolley.VolleyError;
import com.android.levolley.toolbox.HttpHeaderParser;
import com.lecloud.common.base.util.Logger;
import com.lecloud.common.base.util.ZipUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class NetworkRequest<T> extends Request<T>
{
	private static final String GZIP = "gzip";
	private static final String TAG = "NetworkRequest";
	protected Callback<T> mCallback;
	protected String mCharset;
	protected int mConnectTimeout;
	protected DataParser<T> mDataParser;
	protected Map<String, String> mHeaders;
	protected String mPostBody;
	protected int mReadTimeout;
	protected boolean mUseGzip;

	protected NetworkRequest(int method, String url)
	{
		// No error listener is passed, since errors reach the callback through the deliverError
		// override.
		super(method, url, null);
	}

	@Override
	public void deliverError(VolleyError error)
	{
		if (mCallback != null)
		{
			mCallback.onFail(error);
		}
	}

	@Override
	protected void deliverResponse(T response)
	{
		if (mCallback != null)
		{
			mCallback.onSuccess(response);
		}
	}

	/**
	 * Returns null when the body is empty; otherwise returns the body encoded in mCharset, or null
	 * if that charset is unsupported.
	 */
	@Override
	public byte[] getBody()
	{
		byte[] bytes = null;
		if (!TextUtils.isEmpty(mPostBody))
		{
			Logger.i(TAG, "Request body : " + mPostBody);
			try
			{
				bytes = mPostBody.getBytes(mCharset);
			} catch (UnsupportedEncodingException e)
			{
				Logger.e(TAG, "getBody", e);
			}
		}
		return bytes;
	}

	public int getConnectTimeout()
	{
		return mConnectTimeout;
	}

	@Override
	public Map<String, String> getHeaders()
	{
		return mHeaders;
	}

	public int getReadTimeout()
	{
		return mReadTimeout;
	}

	/**
	 * A missing parser fails at once. Status 200 and status 400 both have their bodies parsed as
	 * data; any other status becomes a RespStatusError holding the code.
	 */
	@Override
	public Response<T> parseNetworkResponse(NetworkResponse response)
	{
		Response<T> parseData = null;
		if (mDataParser == null)
		{
			return Response.error(new ParseDataError("The parser is not setted"));
		} else
		{
			Logger.d(TAG, "Request url : " + getUrl());
			if (response.statusCode == 200 || response.statusCode == 400)
			{
				try
				{
					// A gzip Content-Encoding is unpacked into response.data before parsing, so
					// the parser sees uncompressed bytes.
					if (GZIP.equalsIgnoreCase(response.headers.get("Content-Encoding")))
					{
						Logger.d(TAG, "Response data size : " + (response.data == null ? 0 : response.data.length));
						response.data = ZipUtils.unCompress(response.data);
						Logger.d(TAG, "Uncompress data size : " + (response.data == null ? 0 : response.data.length));
					}
					parseData = Response.success(mDataParser.parse(response), HttpHeaderParser.parseCacheHeaders(response));
				} catch (VolleyError error)
				{
					parseData = Response.error(new ParseDataError(error));
				} catch (IOException e)
				{
					parseData = Response.error(new ParseDataError(e));
				}
			} else
			{
				parseData = Response.error(new RespStatusError(response.statusCode));
			}
		}
		return parseData;
	}
}
