package com.lecloud.common.base.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The playback log shown to the user (and uploaded): timestamped lines kept in memory, the
 * oldest dropped past MAX_LENGTH characters.
 */
public class LogUtils
{
	private static final int MAX_LENGTH = 64 * 1024;
	private static final StringBuilder sLog = new StringBuilder();

	public static void buildLog(String content, Context context)
	{
		String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
		synchronized (sLog)
		{
			sLog.append(time).append(' ').append(content).append('\n');
			if (sLog.length() > MAX_LENGTH)
			{
				sLog.delete(0, sLog.length() - MAX_LENGTH);
			}
		}
	}

	public static String getLog(Context context)
	{
		synchronized (sLog)
		{
			return sLog.toString();
		}
	}
}
