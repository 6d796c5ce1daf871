/*
 * When the wrapped stream skips nothing, reading one byte counts as progress, so skip returns less
 * than n only at end of stream.
 */
package com.iflytek.voiceads.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class SafeSkipInputStream extends FilterInputStream
{
	public SafeSkipInputStream(InputStream in)
	{
		super(in);

	}

	@Override
	public long skip(long n) throws IOException
	{
		long m = 0L;
		while (m < n)
		{
			long _m = in.skip(n - m);
			if (_m == 0L)
			{
				if (read() < 0)
				{
					break;
				}
				_m = 1;

			}
			m += _m;
		}
		return m;
	}
}
