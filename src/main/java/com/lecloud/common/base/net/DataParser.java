package com.lecloud.common.base.net;

import com.android.levolley.ac;
import com.android.levolley.m;

import java.io.IOException;

/**
 * Turns a raw response into the request's result.
 */
public interface DataParser<T>
{
	T parse(m response) throws ac, IOException;
}
