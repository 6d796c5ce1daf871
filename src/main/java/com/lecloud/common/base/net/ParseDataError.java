/*
 * VolleyError subtype for a response that could not be unzipped or parsed; each constructor passes
 * its argument straight to VolleyError.
 */
package com.lecloud.common.base.net;

import com.android.levolley.NetworkResponse;
import com.android.levolley.VolleyError;

public class ParseDataError extends VolleyError
{
	public ParseDataError(NetworkResponse response)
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
