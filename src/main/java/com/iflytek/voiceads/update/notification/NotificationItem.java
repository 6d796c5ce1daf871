/*
 * Mutable set of fields for one notification, filled by DownloadNotifier; addEntry folds a task's
 * name and byte counts into it.
 */
package com.iflytek.voiceads.update.notification;

import android.content.Intent;

class NotificationItem
{
	int icon;
	String text;
	long downloaded = 0;
	long total = 0;
	int entryCount = 0;
	String[] names = new String[2];
	String subtitle = null;
	boolean showProgress;
	long id;
	Intent intent;
	Intent deleteIntent;

	/**
	 * Keeps at most two names. A second name that matches the first, ignoring case, is skipped and
	 * not counted, e.g. "A" then "a" leaves entryCount at 1. After two names, each further call
	 * only raises the count.
	 */
	void addEntry(String name, long downloaded, long total)
	{
		if (total > 0)
		{
			this.total += total;
			this.downloaded += downloaded;
		}
		if (entryCount < 2)
		{
			// 与第一项同名则不计数
			if ((entryCount > 0) && (names[0].equalsIgnoreCase(name)))
				return;
			names[entryCount] = name;
		}
		entryCount += 1;
	}
}
