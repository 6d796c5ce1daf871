package com.lecloud.common.base.net;

import android.text.TextUtils;

import com.android.levolley.ac;
import com.android.levolley.m;
import com.android.levolley.q;
import com.android.levolley.toolbox.i;
import com.android.levolley.v;
import com.lecloud.common.base.util.Logger;
import com.lecloud.common.base.util.ZipUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class NetworkRequest<T> extends q<T>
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
		// No listener is passed up; results reach the caller only through mCallback.
		super(method, url, null);
	}

	@Override
	public void deliverError(ac error)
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

	@Override
	public byte[] getBody()
	{
		byte[] bytes = null;
		// An empty body gives null, so no body is sent.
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

	@Override
	public v<T> parseNetworkResponse(m response)
	{
		v<T> parseData = null;
		if (mDataParser == null)
		{
			// Without a parser every response fails.
			return v.a(new ParseDataError("The parser is not setted"));
		} else
		{
			Logger.d(TAG, "Request url : " + getUrl());
			// Both 200 and 400 bodies go to the parser. Any other code becomes a RespStatusError
			// without parsing.
			if (response.a == 200 || response.a == 400)
			{
				try
				{
					// Unpacks whenever the server reports gzip, whether or not useGzip was set.
					if (GZIP.equalsIgnoreCase(response.c.get("Content-Encoding")))
					{
						Logger.d(TAG, "Response data size : " + (response.b == null ? 0 : response.b.length));
						response.b = ZipUtils.unCompress(response.b);
						Logger.d(TAG, "Uncompress data size : " + (response.b == null ? 0 : response.b.length));
					}
					parseData = v.a(mDataParser.parse(response), i.a(response));
				} catch (ac error)
				{
					parseData = v.a(new ParseDataError(error));
				} catch (IOException e)
				{
					parseData = v.a(new ParseDataError(e));
				}
			} else
			{
				parseData = v.a(new RespStatusError(response.a));
			}
		}
		return parseData;
	}
}
