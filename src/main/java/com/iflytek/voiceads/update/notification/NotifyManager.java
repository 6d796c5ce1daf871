/*
 * Singleton wrapper over the system NotificationManager that posts and cancels notifications by
 * tag plus id. Callers get it through getInstance, then call showNotification or
 * cancelNotification with the same tag and id pair.
 */
package com.iflytek.voiceads.update.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Shows and cancels the SDK's notifications by tag and id.
 */
public class NotifyManager {
	private static NotifyManager instance;
	private final Context appContext;
	private final NotificationManager manager;

	private NotifyManager(Context context) {
		appContext = context;
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static synchronized NotifyManager getInstance(Context context) {
		// Rebuilds the instance when a different application context is passed, so the cached
		// manager belongs to the caller's application.
		if (instance == null || instance.appContext != context.getApplicationContext()) {
			instance = new NotifyManager(context.getApplicationContext());
		}
		return instance;
	}

	public void showNotification(String tag, long id, Notification notification) {
		// The long id is narrowed to int, so ids that differ only above the low 32 bits share one
		// notification slot.
		manager.notify(tag, (int) id, notification);
	}

	public void cancelNotification(String tag, long id) {
		manager.cancel(tag, (int) id);
	}
}
