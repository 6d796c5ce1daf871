/*
 * Moves one DownloadTask2 through waiting, downloading, paused and failed states, calling
 * DownloadNotifier.onTaskUpdate after each change. After each update it reads the notification
 * posted under tag "DownloadNotifier" with id 1003 and checks its ticker text, title, progress and
 * click intent.
 */
package com.iflytek.voiceads.update.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.iflytek.voiceads.update.core.manager.DownloadTaskManager2;
import com.iflytek.voiceads.update.model.DownloadTask2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadNotifierTest {

	@Test
	public void notificationFollowsWaitingProgressPausedAndFailed() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowNotificationManager nm = shadowOf(
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		DownloadNotifier notifier = new DownloadNotifier(app);
		// A task fresh from addTask has not been given a status, and the first update is expected
		// to show the waiting ticker and the file name as title.
		DownloadTask2 task = DownloadTaskManager2.getInstance().addTask("http://127.0.0.1/a.apk", "a.apk");

		notifier.onTaskUpdate(task);
		Notification n = nm.getNotification("DownloadNotifier", 1003);
		assertEquals("正在等待数据连接...", n.tickerText);
		assertEquals("a.apk", n.extras.getString(Notification.EXTRA_TITLE));

		task.setStatus(DownloadTask2.STATUS_DOWNLOADING);
		task.setTotal(1000);
		task.setDownloaded(250);
		notifier.onTaskUpdate(task);
		n = nm.getNotification("DownloadNotifier", 1003);
		assertEquals("正在下载...", n.tickerText);
		// 250 of 1000 bytes gives 25, shown both as the text "25%" and as progress 25.
		assertEquals("25%", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(25, n.extras.getInt(Notification.EXTRA_PROGRESS));

		// pausing the only running download takes the notification away
		task.setStatus(DownloadTask2.STATUS_PAUSED);
		notifier.onTaskUpdate(task);
		// After the pause, nothing is posted under that tag and id.
		assertNull(nm.getNotification("DownloadNotifier", 1003));

		task.setStatus(DownloadTask2.STATUS_FAILED);
		notifier.onTaskUpdate(task);
		n = nm.getNotification("DownloadNotifier", 1003);
		assertEquals("下载失败", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("请检查网络连接后重试", n.tickerText);
		// The failed notification's click intent carries the app's package name followed by
		// ".settings.main" as its action.
		assertEquals(app.getPackageName() + ".settings.main",
				shadowOf(n.contentIntent).getSavedIntent().getAction());
	}
}
