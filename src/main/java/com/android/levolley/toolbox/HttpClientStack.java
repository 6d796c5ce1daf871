/*
 * Builds an Apache HttpClient request from a Request and executes it. The method code picks POST,
 * PUT, DELETE or GET, and a body with its content type is attached when the method can carry one.
 * Then the request's headers and the extra headers are set, and the timeouts are applied before
 * execute.
 */
package com.android.levolley.toolbox;

import com.android.levolley.Request;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;

import java.io.IOException;
import java.util.Map;

/**
 * HTTP stack over an Apache HttpClient (HttpClientStack).
 */
public class HttpClientStack implements HttpStack {
	protected final HttpClient mClient;

	public HttpClientStack(HttpClient client) {
		mClient = client;
	}

	@Override
	public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException {
		HttpRequestBase httpRequest;
		String url = request.getUrl();
		switch (request.getMethod()) {
			// Codes 1 to 3 select POST, PUT and DELETE; any other code, including 0, is sent as
			// GET.
			case 1:
				httpRequest = new HttpPost(url);
				break;
			case 2:
				httpRequest = new HttpPut(url);
				break;
			case 3:
				httpRequest = new HttpDelete(url);
				break;
			default:
				httpRequest = new HttpGet(url);
				break;
		}
		// Only POST and PUT are entity-enclosing here, so a body on DELETE or GET is not sent.
		if (httpRequest instanceof HttpEntityEnclosingRequestBase && request.getBody() != null) {
			httpRequest.addHeader("Content-Type", request.getBodyContentType());
			((HttpEntityEnclosingRequestBase) httpRequest).setEntity(new ByteArrayEntity(request.getBody()));
		}
		if (request.getHeaders() != null) {
			for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
				httpRequest.setHeader(header.getKey(), header.getValue());
			}
		}
		// Set after the request's own headers, so a conditional header from the cache replaces one
		// of the same name.
		for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
			httpRequest.setHeader(header.getKey(), header.getValue());
		}
		int timeoutMs = request.getTimeoutMs();
		// The connect timeout is fixed at 5000 ms. The socket timeout follows the retry policy and
		// so grows on retries.
		httpRequest.setConfig(RequestConfig.custom().setConnectTimeout(5000).setSocketTimeout(timeoutMs).build());
		return mClient.execute(httpRequest);
	}
}
