/*
 * Sends a request through the HttpStack with conditional headers drawn from its cache entry and
 * turns the reply into a NetworkResponse. A 304 is answered with the cached body and the cached
 * headers overlaid by the new ones, so a request whose entry hard-expired can still be parsed.
 * Socket timeouts and other I/O failures go to the request's retry policy. If the policy returns,
 * the loop tries again with the grown timeout; if it throws, the error leaves performRequest. Body
 * bytes are read through buffers from a shared ByteArrayPool.
 */
package com.android.levolley.toolbox;

import com.android.levolley.NetworkResponse;
import com.android.levolley.NoConnectionError;
import com.android.levolley.Request;
import com.android.levolley.RetryPolicy;
import com.android.levolley.TimeoutError;
import com.android.levolley.VolleyError;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Network over an HTTP stack (BasicNetwork). Any HTTP status is returned to the request to judge;
 * timeouts and failed connections are retried as the request's retry policy allows.
 */
public class BasicNetwork implements com.android.levolley.Network {
	/**
	 * A byte limit for the default pool, not a buffer count.
	 */
	private static final int DEFAULT_POOL_SIZE = 4096;
	protected final HttpStack mHttpStack;
	protected final ByteArrayPool mPool;

	public BasicNetwork(HttpStack httpStack) {
		this(httpStack, new ByteArrayPool(DEFAULT_POOL_SIZE));
	}

	public BasicNetwork(HttpStack httpStack, ByteArrayPool pool) {
		mHttpStack = httpStack;
		mPool = pool;
	}

	@Override
	public NetworkResponse performRequest(Request<?> request) throws VolleyError {
		while (true) {
			try {
				Map<String, String> extraHeaders = new HashMap<String, String>();
				addCacheHeaders(extraHeaders, request.getCacheEntry());
				HttpResponse httpResponse = mHttpStack.performRequest(request, extraHeaders);
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				Map<String, String> headers = convertHeaders(httpResponse.getAllHeaders());
				if (statusCode == 304) {
					com.android.levolley.Cache.Entry entry = request.getCacheEntry();
					if (entry == null) {
						// Without a cached entry there is no body to return, so data stays null.
						return new NetworkResponse(304, null, headers, true);
					}
					Map<String, String> merged = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
					merged.putAll(entry.responseHeaders);
					// Put second, so a header the server sends again replaces the cached value.
					merged.putAll(headers);
					return new NetworkResponse(304, entry.data, merged, true);
				}
				HttpEntity entity = httpResponse.getEntity();
				byte[] content = entity != null ? entityToBytes(entity) : new byte[0];
				return new NetworkResponse(statusCode, content, headers, false);
			} catch (SocketTimeoutException e) {
				attemptRetryOnException(request, new TimeoutError(e));
			} catch (MalformedURLException e) {
				throw new VolleyError("Bad URL " + request.getUrl(), e);
			} catch (IOException e) {
				attemptRetryOnException(request, new NoConnectionError(e));
			}
		}
	}

	private static void attemptRetryOnException(Request<?> request, VolleyError exception) throws VolleyError {
		RetryPolicy retryPolicy = request.getRetryPolicy();
		retryPolicy.retry(request, exception);
	}

	private static void addCacheHeaders(Map<String, String> headers, com.android.levolley.Cache.Entry entry) {
		if (entry == null) {
			return;
		}
		if (entry.etag != null) {
			headers.put("If-None-Match", entry.etag);
		}
		// A zero lastModified means no Last-Modified date was parsed, so no If-Modified-Since
		// header is sent.
		if (entry.lastModified > 0) {
			headers.put("If-Modified-Since", HttpHeaderParser.formatEpochAsRfc1123(entry.lastModified));
		}
	}

	private byte[] entityToBytes(HttpEntity entity) throws IOException {
		// A negative content length, as reported for an unknown length, is clamped to zero for the
		// initial size.
		PoolingByteArrayOutputStream bytes = new PoolingByteArrayOutputStream(mPool, (int) Math.max(entity.getContentLength(), 0));
		byte[] buffer = null;
		try {
			InputStream in = entity.getContent();
			if (in == null) {
				return new byte[0];
			}
			// The buffer goes back to the pool in finally even when reading fails. If the failure
			// came before this line, the buffer is still null and returnBuf ignores it.
			buffer = mPool.getBuf(1024);
			int count;
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			in.close();
			return bytes.toByteArray();
		} finally {
			mPool.returnBuf(buffer);
			bytes.close();
		}
	}

	protected static Map<String, String> convertHeaders(Header[] headers) {
		// Keys are case-insensitive, so later lookups such as Date match any spelling. A repeated
		// header name keeps only its last value.
		Map<String, String> result = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		for (Header header : headers) {
			result.put(header.getName(), header.getValue());
		}
		return result;
	}
}
