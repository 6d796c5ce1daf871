package com.lecloud.common.base.net;

import com.android.levolley.Request;
import com.android.levolley.Response;

/**
 * Runs requests: at once on the calling thread, or queued.
 */
public interface NetworkExecutor
{
	Response<?> execute(Request<?> request);

	void submit(Request<?> request);

	void shutdown();
}
