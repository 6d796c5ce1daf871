package com.lecloud.common.base.net;

import com.android.levolley.ac;
import com.android.levolley.m;

/**
 * Reports a missing parser or a failure to unpack or parse a response body.
 */
public class ParseDataError extends ac
{
	public ParseDataError(m response)
	{
		super(response);
	}

	public ParseDataError(String detailMessage)
	{
		super(detailMessage);
	}

	public ParseDataError(Throwable throwable)
	{
		super(throwable);
	}
}
