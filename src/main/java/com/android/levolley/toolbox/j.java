package com.android.levolley.toolbox;

import com.android.levolley.q;

import org.apache.http.HttpResponse;

import java.io.IOException;
import java.util.Map;

/**
 * Sends one HTTP request with the given extra headers (HttpStack).
 */
public interface j {
	HttpResponse a(q<?> request, Map<String, String> additionalHeaders) throws IOException;
}
