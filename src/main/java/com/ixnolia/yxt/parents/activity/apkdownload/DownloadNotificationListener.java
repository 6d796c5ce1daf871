/*
 * Mirrors one download's lifecycle in a status-bar notification. The constructor derives a
 * notification id from the task's URL and builds the initial notification; each callback then
 * rebuilds the custom layout from resources looked up by name through Res, sets a state text and
 * progress bar, and reposts under the same id. Failure and stop post their final view and cancel
 * the notification at once, finish leaves an auto-cancelling notification whose tap intent carries
 * isDownloaded, and progress reposts only when the percentage has moved by more than one point.
 */
package com.ixnolia.yxt.parents.activity.apkdownload;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class DownloadNotificationListener implements DownloadListener {
	private Context context;
	private Notification notification;
	private NotificationManager notificationManager;
	private int notificationId;
	/**
	 * Percentage last shown; progress updates compare against it to limit how often the
	 * notification is reposted.
	 */
	private int lastPercent = 0;

	public DownloadNotificationListener(Context context, DownloadTask task) {
		this.context = context;
		// Using the URL's hash code makes every callback for the same URL update one notification,
		// and different URLs normally get separate ones.
		this.notificationId = task.getUrl().hashCode();
		this.notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.notification = initNotifiction(task.getTitle());
	}

	/**
	 * Builds the starting notification: download icon, ticker made of the "downloading" text plus
	 * msg, a progress bar at 0 of 100, and a tap intent for the action named by the
	 * download_list_action resource.
	 */
	public Notification initNotifiction(String msg) {
		Notification n = new Notification(
				android.R.drawable.stat_sys_download, context
						.getString(Res.getInstance(context).getString(
								"downloading_msg"))
						+ msg, System.currentTimeMillis());
		RemoteViews contentView = new RemoteViews(context.getPackageName(), Res
				.getInstance(context).getLayout("download_notify"));
		contentView.setProgressBar(
				Res.getInstance(context).getId("notify_processbar"), 100, 0,
				false);
		contentView.setTextViewText(
				Res.getInstance(context).getId("notify_state"), context
						.getString(Res.getInstance(context).getString(
								"downloading_msg")));
		contentView.setTextViewText(
				Res.getInstance(context).getId("notify_text"), msg);
		Intent intent  = new Intent(context.getString(Res.getInstance(context).getString("download_list_action")));
		// FLAG_UPDATE_CURRENT with request code 0 means a later PendingIntent for the same action
		// replaces this one's extras instead of creating a second one.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		n.contentView = contentView;
		n.contentIntent = contentIntent;
		return n;
	}

	@Override
	public void onDownloadFail() {
		// Each state change builds a fresh RemoteViews rather than editing the old one, so only
		// what this callback sets is shown.
		notification.contentView = new RemoteViews(context.getPackageName(), Res
				.getInstance(context).getLayout("download_notify"));
		notification.contentView.setTextViewText(
				Res.getInstance(context).getId("notify_state"), context
						.getString(Res.getInstance(context).getString(
								"download_failed")));
		// The bar is switched to indeterminate, so the 0 progress value is not displayed.
		notification.contentView.setProgressBar(
				Res.getInstance(context).getId("notify_processbar"), 100, 0,
				true);
		notificationManager.notify(notificationId, notification);
		// Cancelling right after notifying removes the failed download's notification immediately.
		notificationManager.cancel(notificationId);
	}

	@Override
	public void onDownloadFinish(String apkUrl) {

		notification.contentView = new RemoteViews(context.getPackageName(),
				Res.getInstance(context).getLayout("download_notify"));
		notification.icon = android.R.drawable.stat_sys_download_done;
		notification.contentView
				.setTextViewText(Res.getInstance(context).getId("notify_state"),
						context.getString(Res.getInstance(context).getString(
								"download_finished")));
		notification.contentView.setProgressBar(
				Res.getInstance(context).getId("notify_processbar"), 100, 100,
				false);
		// Tapping the finished notification dismisses it; sound and lights are added to the system
		// defaults.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		Intent intent = new Intent(context.getString(Res.getInstance(context)
				.getString("download_list_action")));
		// The extra distinguishes a tap on a finished download from the initial intent, which
		// carries no extra.
		intent.putExtra("isDownloaded", true);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		notificationManager.notify(notificationId, notification);

	}

	@Override
	public void onDownloadPause() {
		notification.contentView = new RemoteViews(context.getPackageName(), Res
				.getInstance(context).getLayout("download_notify"));
		notification.contentView.setTextViewText(
				Res.getInstance(context).getId("notify_state"), context
						.getString(Res.getInstance(context).getString(
								"download_paused")));
		notification.contentView.setProgressBar(
				Res.getInstance(context).getId("notify_processbar"), 100, 0,
				true);
		// The notification stays visible while paused, unlike failure and stop, which cancel it.
		notificationManager.notify(notificationId, notification);
	}

	@Override
	public void onDownloadProgress(long currentByte, long totalByte, long speed) {
		// Multiplying by 100 before dividing keeps integer precision, e.g. 2,500,000 of 10,000,000
		// bytes gives 25. A totalByte of 0 throws ArithmeticException.
		int percent = (int) (100L * currentByte / totalByte);
		// 进度变化超过1%时才刷新通知
		if (percent - lastPercent > 1) {
			lastPercent = percent;
			notification.contentView = new RemoteViews(
					context.getPackageName(), Res.getInstance(context)
							.getLayout("download_notify"));
			// The download_speed resource is used as a format string filled with the percentage
			// and the raw speed value.
			notification.contentView.setTextViewText(Res.getInstance(context).getId("notify_state"),
					String.format(
							context.getString(Res.getInstance(context)
									.getString("download_speed")), lastPercent,
							speed));
			notification.contentView.setProgressBar(
					Res.getInstance(context).getId("notify_processbar"), 100,
					percent, false);
			notificationManager.notify(notificationId, notification);
		}
	}

	@Override
	public void onDownloadStart() {
		// Posts the notification built in the constructor unchanged.
		notificationManager.notify(notificationId, notification);
	}

	@Override
	public void onDownloadStop() {
		notification.contentView = new RemoteViews(context.getPackageName(), Res
				.getInstance(context).getLayout("download_notify"));
		notification.contentView.setTextViewText(
				Res.getInstance(context).getId("notify_state"), context
						.getString(Res.getInstance(context).getString(
								"download_stopped")));
		// Like failure, the stopped state is posted and cancelled at once, so it leaves no
		// notification behind.
		notificationManager.notify(notificationId, notification);
		notificationManager.cancel(notificationId);
	}

}
