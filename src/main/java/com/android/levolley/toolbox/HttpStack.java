package com.android.levolley.toolbox;

import com.android.levolley.Request;

import org.apache.http.HttpResponse;

import java.io.IOException;
import java.util.Map;

/**
 * Sends one HTTP request with the given extra headers (HttpStack).
 */
public interface HttpStack {
	/**
	 * HurlStack lets additionalHeaders override the request's own headers, and it must not be null
	 * there.
	 */
	HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException;
}
