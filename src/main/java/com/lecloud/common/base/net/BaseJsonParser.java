package com.lecloud.common.base.net;

import com.android.levolley.ac;
import com.android.levolley.m;
import com.android.levolley.toolbox.i;
import com.lecloud.common.base.net.json.ResultJson;

import java.io.IOException;

/**
 * Decodes the body as text in the response's charset (UTF-8 when none is named) and hands it to
 * parseModel.
 */
public abstract class BaseJsonParser<T> implements DataParser<ResultJson<T>>
{
	@Override
	public ResultJson<T> parse(m response) throws ac, IOException
	{
		byte[] data = response.b == null ? new byte[0] : response.b;
		return parseModel(new String(data, i.parseCharset(response.c, "UTF-8")));
	}

	protected abstract ResultJson<T> parseModel(String json);
}
