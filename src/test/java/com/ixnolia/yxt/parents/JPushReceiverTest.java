/*
 * Sends broadcasts with JPush actions to the app's receiver and checks three things: what
 * JPushMsgDao stores, the REFRESH_UNREAD_MSG_REMIND broadcast, and which activity a tapped
 * notification starts. Before each test, listen registers a receiver that records the msgType of
 * every unread broadcast in unreadTypes. push builds the JSON extra, broadcasts it and idles the
 * main looper, so delivery is done before the assertions. appState sets the ActivityManager's
 * process and task lists, letting a test choose whether the app runs and which screen is on top
 * before tapped fires a notification-opened push.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.helper.SpHelper;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Push broadcasts of the JPush stand-in's actions to the manifest's JPushReceiver. */
public class JPushReceiverTest extends AppTestBase {

	/**
	 * Package prefix joined to the simple names given to appState and used in assertions.
	 */
	private static final String ACTIVITY = "com.ixnolia.yxt.parents.activity.";
	/**
	 * An instance field, so each test starts with an empty list.
	 */
	private final List<Integer> unreadTypes = new ArrayList<Integer>();
	private Application app;

	@Before
	public void listen() {
		app = RuntimeEnvironment.getApplication();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				unreadTypes.add(intent.getIntExtra("msgType", 0));
			}
		}, new IntentFilter("REFRESH_UNREAD_MSG_REMIND"));
	}

	private void push(String action, long msgId, int msgType, long msgTime) {
		Intent intent = new Intent(action);
		// The extra is the JSON the receiver parses: id, type, time and an empty addition.
		intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgId\":" + msgId + ",\"msgType\":" + msgType
				+ ",\"msgTime\":" + msgTime + ",\"addition\":\"\"}");
		app.sendBroadcast(intent);
		// Broadcasts are delivered through the main looper, so idling runs onReceive before the
		// caller asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void messageIsSavedAndUnreadBroadcastSent() {
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, 5, Statics.JPushMsgType.CLASS, System.currentTimeMillis());
		assertTrue(JPushMsgDao.getInstance().existJPush(5, Statics.JPushMsgType.CLASS));
		assertEquals(Collections.singletonList(Statics.JPushMsgType.CLASS), unreadTypes);
	}

	/** Class notices older than ten days count as read; a repeated edu-circle push adds to its count. */
	@Test
	public void oldNoticeIgnoredAndEduCirclePushesCounted() {
		// Worked: ten days plus one minute before the saved net time, so past the cutoff by 60 s.
		long old = SpHelper.getInstance().getNetTime() - Statics.TEN_DAYS_AGO - 60000;
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, 6, Statics.JPushMsgType.CLASS, old);
		// The old class notice is neither stored nor announced.
		assertFalse(JPushMsgDao.getInstance().existJPush(6, Statics.JPushMsgType.CLASS));
		assertTrue(unreadTypes.isEmpty());

		// The same old time for the edu-circle type is still kept, and the second push, sent with
		// the notification action, raises the count of id 7 to 2 with an unread broadcast each
		// time.
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, 7, Statics.JPushMsgType.EDUCATION_CIRCLE, old);
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, 7, Statics.JPushMsgType.EDUCATION_CIRCLE, old);
		assertEquals(2, JPushMsgDao.getInstance().getEduCirleJPushCount(7));
		assertEquals(2, unreadTypes.size());
	}

	private void appState(int importance, String topActivity) {
		ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
		List<RunningAppProcessInfo> processes = new ArrayList<RunningAppProcessInfo>();
		// Importance 0 leaves the process list empty, as if the app were not running.
		if (importance != 0) {
			RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), 1, null);
			process.importance = importance;
			processes.add(process);
		}
		am.setProcesses(processes);
		List<RunningTaskInfo> tasks = new ArrayList<RunningTaskInfo>();
		// A null top activity leaves the task list empty.
		if (topActivity != null) {
			RunningTaskInfo task = new RunningTaskInfo();
			task.topActivity = new ComponentName(app.getPackageName(), ACTIVITY + topActivity);
			tasks.add(task);
		}
		am.setTasks(tasks);
	}

	private Intent tapped(int msgType) {
		// Opening a notification with id 8 and the current time; the start may come from later
		// work, so it is polled for.
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, 8, msgType, System.currentTimeMillis());
		Intent[] started = new Intent[1];
		// Taken from the application's shadow, since the screen is started from the receiver's
		// context rather than from an activity.
		idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		return started[0];
	}

	/** A tapped works-show push opens its screen over a backgrounded app, or brings that screen forward. */
	@Test
	public void tappedNotificationOpensItsScreen() {
		appState(RunningAppProcessInfo.IMPORTANCE_BACKGROUND, "MainActivity");
		Intent opened = tapped(Statics.JPushMsgType.BABY_WORKS_SHOW);
		assertEquals(ACTIVITY + "BabyWorkShowActivity", opened.getComponent().getClassName());
		// Flags are compared exactly: with another screen on top, the works screen is started with
		// NEW_TASK and CLEAR_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags());

		appState(RunningAppProcessInfo.IMPORTANCE_BACKGROUND, "BabyWorkShowActivity");
		Intent front = tapped(Statics.JPushMsgType.BABY_WORKS_SHOW);
		assertEquals(ACTIVITY + "BabyWorkShowActivity", front.getComponent().getClassName());
		// When the works screen is already on top, SINGLE_TOP replaces CLEAR_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, front.getFlags());
	}

	/** Other routed types bring the app's top screen forward, or start it over when no task runs. */
	@Test
	public void tappedNotificationBringsAppForward() {
		appState(RunningAppProcessInfo.IMPORTANCE_BACKGROUND, "MainActivity");
		// A class push with the app in the background brings the top screen, MainActivity,
		// forward.
		assertEquals(ACTIVITY + "MainActivity", tapped(Statics.JPushMsgType.CLASS).getComponent().getClassName());

		appState(0, null);
		// With no process and no task, a course push starts over from the start page.
		assertEquals(ACTIVITY + "StartPageActivity", tapped(Statics.JPushMsgType.COURSE).getComponent().getClassName());
	}
}
