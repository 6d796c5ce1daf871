package com.lecloud.common.base.net;

import com.android.levolley.VolleyError;

/**
 * The server answered with a status other than 200 or 400.
 */
public class RespStatusError extends VolleyError
{
	private final int mStatusCode;

	public RespStatusError(int statusCode)
	{
		super("Response status code : " + statusCode);
		mStatusCode = statusCode;
	}

	public int getStatusCode()
	{
		return mStatusCode;
	}
}
