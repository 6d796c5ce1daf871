package com.lecloud.common.base.net;

import com.android.levolley.NetworkResponse;
import com.android.levolley.VolleyError;
import com.android.levolley.toolbox.HttpHeaderParser;
import com.lecloud.common.base.net.json.ResultJson;

import java.io.IOException;

/**
 * Decodes the body as text in the response's charset (UTF-8 when none is named) and hands it to
 * parseModel.
 */
public abstract class BaseJsonParser<T> implements DataParser<ResultJson<T>>
{
	@Override
	public ResultJson<T> parse(NetworkResponse response) throws VolleyError, IOException
	{
		byte[] data = response.data == null ? new byte[0] : response.data;
		return parseModel(new String(data, HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
	}

	protected abstract ResultJson<T> parseModel(String json);
}
