package com.lecloud.common.base.net;

import com.android.levolley.NetworkResponse;
import com.android.levolley.VolleyError;

import java.io.IOException;

/**
 * Turns a raw response into the request's result.
 */
public interface DataParser<T>
{
	T parse(NetworkResponse response) throws VolleyError, IOException;
}
