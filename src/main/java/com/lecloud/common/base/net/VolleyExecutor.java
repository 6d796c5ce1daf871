/*
 * Process-wide gateway to one Volley RequestQueue. The first getInstance call builds a disk cache,
 * a BasicNetwork over HttpClient and a started queue, and keeps them for later calls. Requests run
 * asynchronously through submit, or on the caller's thread through execute, which shares the
 * network but not the queue.
 */
package com.lecloud.common.base.net;

import android.content.Context;

import com.android.levolley.Network;
import com.android.levolley.NetworkResponse;
import com.android.levolley.Request;
import com.android.levolley.RequestQueue;
import com.android.levolley.Response;
import com.android.levolley.toolbox.BasicNetwork;
import com.android.levolley.toolbox.DiskBasedCache;

import java.io.File;

public class VolleyExecutor implements NetworkExecutor
{
	private static final String DEFAULT_CACHE_DIR = "volley";
	private static VolleyExecutor mInstance = null;
	private RequestQueue mRequestQueue = null;
	public Network mNetwork = null;

	private VolleyExecutor(Context context)
	{
		mRequestQueue = newRequestQueue(context);
	}

	public static VolleyExecutor getInstance(Context context)
	{
		// The context is checked on every call, but only the first call builds the instance; later
		// contexts are ignored.
		if (context == null)
		{
			throw new IllegalArgumentException("argument is null");
		}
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
	public Response<?> execute(Request<?> request)
	{
		// Runs the request on the calling thread, skipping the queue, its cache and callback
		// delivery; the parsed Response is returned instead.
		NetworkResponse response = mNetwork.performRequest(request);
		return request.parseNetworkResponse(response);
	}

	/**
	 * 创建 volley 请求队列
	 */
	public RequestQueue newRequestQueue(Context context)
	{
		// Cache files go in a volley folder under the app's cache directory.
		File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);
		HttpClient client = new HttpClient();// 实现类
		mNetwork = new BasicNetwork(client);
		RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), mNetwork);
		// Starting the queue launches its dispatchers, so submitted requests run without any
		// further call.
		queue.start();
		return queue;
	}

	@Override
	public void shutdown()
	{
		// A filter that accepts every request cancels all of them.
		mRequestQueue.cancelAll(new RequestQueue.RequestFilter()
		{
			@Override
			public boolean apply(Request<?> request)
			{
				return true;
			}
		});
	}

	@Override
	public void submit(Request<?> request)
	{
		mRequestQueue.add(request);
	}
}
