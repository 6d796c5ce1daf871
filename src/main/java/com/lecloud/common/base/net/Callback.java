package com.lecloud.common.base.net;

import com.android.levolley.ac;

/**
 * Receives the parsed result or the error of a request, on the main thread.
 */
public interface Callback<T>
{
	void onSuccess(T result);

	void onFail(ac error);
}
