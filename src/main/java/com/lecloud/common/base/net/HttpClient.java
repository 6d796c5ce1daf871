package com.lecloud.common.base.net;

import com.android.levolley.Request;
import com.android.levolley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The SDK's HTTP stack: HttpURLConnection with the connect and read timeouts a NetworkRequest
 * names, else the retry policy's timeout.
 */
public class HttpClient extends HurlStack
{
	@Override
	protected HttpURLConnection openConnection(URL url, Request<?> request) throws IOException
	{
		HttpURLConnection connection = super.openConnection(url, request);
		if (request instanceof NetworkRequest)
		{
			NetworkRequest<?> networkRequest = (NetworkRequest<?>) request;
			if (networkRequest.getConnectTimeout() > 0)
			{
				connection.setConnectTimeout(networkRequest.getConnectTimeout());
			}
			if (networkRequest.getReadTimeout() > 0)
			{
				connection.setReadTimeout(networkRequest.getReadTimeout());
			}
		}
		return connection;
	}
}
