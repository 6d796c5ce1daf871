package com.android.levolley.toolbox;

import com.android.levolley.ab;
import com.android.levolley.ac;
import com.android.levolley.m;
import com.android.levolley.o;
import com.android.levolley.q;
import com.android.levolley.z;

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
public class a implements com.android.levolley.j {
	private static final int DEFAULT_POOL_SIZE = 4096;
	protected final j mHttpStack;
	protected final b mPool;

	public a(j httpStack) {
		this(httpStack, new b(DEFAULT_POOL_SIZE));
	}

	public a(j httpStack, b pool) {
		mHttpStack = httpStack;
		mPool = pool;
	}

	@Override
	public m a(q<?> request) throws ac {
		while (true) {
			try {
				Map<String, String> extraHeaders = new HashMap<String, String>();
				addCacheHeaders(extraHeaders, request.getCacheEntry());
				HttpResponse httpResponse = mHttpStack.a(request, extraHeaders);
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				Map<String, String> headers = convertHeaders(httpResponse.getAllHeaders());
				if (statusCode == 304) {
					com.android.levolley.b.a entry = request.getCacheEntry();
					if (entry == null) {
						return new m(304, null, headers, true);
					}
					Map<String, String> merged = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
					merged.putAll(entry.responseHeaders);
					merged.putAll(headers);
					return new m(304, entry.data, merged, true);
				}
				HttpEntity entity = httpResponse.getEntity();
				byte[] content = entity != null ? entityToBytes(entity) : new byte[0];
				return new m(statusCode, content, headers, false);
			} catch (SocketTimeoutException e) {
				attemptRetryOnException(request, new ab(e));
			} catch (MalformedURLException e) {
				throw new ac("Bad URL " + request.getUrl(), e);
			} catch (IOException e) {
				attemptRetryOnException(request, new o(e));
			}
		}
	}

	private static void attemptRetryOnException(q<?> request, ac exception) throws ac {
		z retryPolicy = request.getRetryPolicy();
		retryPolicy.retry(request, exception);
	}

	private static void addCacheHeaders(Map<String, String> headers, com.android.levolley.b.a entry) {
		if (entry == null) {
			return;
		}
		if (entry.etag != null) {
			headers.put("If-None-Match", entry.etag);
		}
		if (entry.lastModified > 0) {
			headers.put("If-Modified-Since", i.formatEpochAsRfc1123(entry.lastModified));
		}
	}

	private byte[] entityToBytes(HttpEntity entity) throws IOException {
		PoolingByteArrayOutputStream bytes = new PoolingByteArrayOutputStream(mPool, (int) Math.max(entity.getContentLength(), 0));
		byte[] buffer = null;
		try {
			InputStream in = entity.getContent();
			if (in == null) {
				return new byte[0];
			}
			buffer = mPool.a(1024);
			int count;
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			in.close();
			return bytes.toByteArray();
		} finally {
			mPool.a(buffer);
			bytes.close();
		}
	}

	protected static Map<String, String> convertHeaders(Header[] headers) {
		Map<String, String> result = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		for (Header header : headers) {
			result.put(header.getName(), header.getValue());
		}
		return result;
	}
}
