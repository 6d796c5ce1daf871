package com.lecloud.common.base.net;

import com.android.levolley.VolleyError;

/**
 * Receives the parsed result or the error of a request, on the main thread.
 */
public interface Callback<T>
{
	void onSuccess(T result);

	void onFail(VolleyError error);
}
