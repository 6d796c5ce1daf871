package com.lecloud.common.base.net;

import com.android.levolley.q;
import com.android.levolley.v;

/**
 * Runs requests: at once on the calling thread, or queued.
 */
public interface NetworkExecutor
{
	v<?> execute(q<?> request);

	void submit(q<?> request);

	void shutdown();
}
