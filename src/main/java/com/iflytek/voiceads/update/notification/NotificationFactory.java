/*
 * Turns the notifier's item fields into platform Notification objects: a plain one carrying a
 * title and ticker text, and a progress one built with NotificationCompat. Both wrap their intents
 * in activity PendingIntents with request code 0, and both OR the value 16 into flags while
 * keeping any flags already set.
 */
package com.iflytek.voiceads.update.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class NotificationFactory {
	public static Notification createNotification(Context context, int icon,
			Intent intent, Intent deleteIntent, String title, String ticker) {
		// A null intent becomes an empty one, so getActivity always has an intent to wrap.
		if (intent == null)
			intent = new Intent();

		// The ticker also serves as the body text set below, and a when of 0 is passed.
		Notification notification = new Notification(icon, ticker, 0L);

		// Set pending intent
		PendingIntent pendingIntent = PendingIntent
				.getActivity(context.getApplicationContext(), 0, intent, 0);

		notification.setLatestEventInfo(context, title, ticker, pendingIntent);
		if (deleteIntent != null) {
			notification.deleteIntent = PendingIntent.getActivity(
					context.getApplicationContext(), 0, deleteIntent, 0);
		}

		notification.flags = (notification.flags | 16);
		return notification;
	}

	public static Notification createProgressNotification(Context context,
			int icon, Intent intent, Intent deleteIntent, String title,
			String ticker, long current, long total) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);

		// The percent is computed in long arithmetic before the cast, e.g. 512 of 2048 bytes gives
		// 25 and "25%"; without a known total the bar is indeterminate.
		if (total > 0L) {
			int percent = (int) (100L * current / total);
			builder.setContentText(percent + "%");
			builder.setProgress(100, percent, false);
		} else {
			builder.setProgress(100, 0, true);
		}

		builder.setContentTitle(title);
		builder.setTicker(ticker);
		builder.setSmallIcon(icon);
		builder.setWhen(0L);
		Notification notification = builder.build();
		notification.contentIntent = PendingIntent.getActivity(
				context.getApplicationContext(), 0, intent, 0);

		if (deleteIntent != null) {
			notification.deleteIntent = PendingIntent.getActivity(
					context.getApplicationContext(), 0, deleteIntent, 0);
		}

		notification.flags = (notification.flags | 16);

		return notification;
	}
}
