package com.lecloud.common.base.net;

import android.content.Context;

import com.android.levolley.j;
import com.android.levolley.m;
import com.android.levolley.q;
import com.android.levolley.t;
import com.android.levolley.toolbox.a;
import com.android.levolley.toolbox.d;
import com.android.levolley.v;

import java.io.File;

/**
 * Process-wide singleton. The first caller's Context creates the queue and cache; later contexts
 * only have to be non-null.
 */
public class VolleyExecutor implements NetworkExecutor
{
	private static final String DEFAULT_CACHE_DIR = "volley";
	private static VolleyExecutor mInstance = null;
	private t mRequestQueue = null;
	public j mNetwork = null;

	private VolleyExecutor(Context context)
	{
		mRequestQueue = newRequestQueue(context);
	}

	public static VolleyExecutor getInstance(Context context)
	{
		if (context == null)
		{
			throw new IllegalArgumentException("argument is null");
		}
		// The null check is repeated inside the lock so concurrent first calls create one
		// instance.
		if (mInstance == null)
		{
			synchronized (VolleyExecutor.class)
			{
				if (mInstance == null)
				{
					mInstance = new VolleyExecutor(context);
				}
			}
		}
		return mInstance;
	}

	@Override
	public v<?> execute(q<?> request)
	{
		// Runs the request on the calling thread through mNetwork, outside the queue and its
		// cache.
		m response = mNetwork.a(request);
		return request.parseNetworkResponse(response);
	}

	/**
	 * 创建 volley 请求队列
	 */
	public t newRequestQueue(Context context)
	{
		// Responses are cached in a "volley" folder under the app cache directory.
		File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);
		HttpClient client = new HttpClient();// 实现类
		mNetwork = new a(client);
		t queue = new t(new d(cacheDir), mNetwork);
		queue.a();
		return queue;
	}

	@Override
	public void shutdown()
	{
		// The filter matches every request in the queue.
		mRequestQueue.a(new t.a()
		{
			@Override
			public boolean apply(q<?> request)
			{
				return true;
			}
		});
	}

	@Override
	public void submit(q<?> request)
	{
		mRequestQueue.a(request);
	}
}
