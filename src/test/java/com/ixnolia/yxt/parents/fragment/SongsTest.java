/*
 * Opens BabySongActivity with three song types and checks its tabs, paging, read marks, and the
 * jump into the video player and its log. Each tab is a SongFactoryFragment that the pager's
 * fragment adapter files under a tag built from the pager id and the position; page() rebuilds
 * that tag to find it. The play test installs a SurfaceView shadow that has a real Surface. It
 * then leaves the player while the AsyncTask serial executor is held busy, and collects any
 * uncaught exception from worker threads.
 */
package com.ixnolia.yxt.parents.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.support.v4.view.ViewPager;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnolia.yxt.parents.AppTestBase;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.BabySongActivity;
import com.ixnolia.yxt.parents.activity.levideo.LogInfoActivity;
import com.ixnolia.yxt.parents.activity.levideo.VODActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.lecloud.skin.vod.VODPlayCenter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Baby songs: one tab per type, paging, tapping a song plays it, the player log. */
public class SongsTest extends AppTestBase {

	@Before
	public void setUp() {
		loginAs(PHONE, PASSWORD);
	}

	/**
	 * Set by open(); leavingMarksTheShownSongsRead ends its activity through it.
	 */
	private ActivityController<BabySongActivity> controller;

	private BabySongActivity open() {
		// Comma-separated types; each becomes one tab, three here, with their titles in this
		// order.
		Intent intent = new Intent().putExtra("songType", "儿歌,故事,英语");
		controller = Robolectric.buildActivity(BabySongActivity.class, intent).setup();
		return controller.get();
	}

	private static SongFactoryFragment page(BabySongActivity a, int i) {
		// Follows FragmentPagerAdapter's tag format, "android:switcher:" + container id + ":" +
		// position; the lookup gives null until that page's fragment exists.
		return (SongFactoryFragment) a.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
	}

	@Test
	public void opensEachTypeAndPagesDown() {
		BabySongActivity a = open();
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("故事", pager.getAdapter().getPageTitle(1));
		// Songs load in the background, so the test polls until the first tab has rows.
		idleUntil(() -> page(a, 0) != null && page(a, 0).adapter.getCount() > 0);
		assertEquals("小星星", page(a, 0).getVideoList().get(0).getVideo_name());

		pager.setCurrentItem(1);
		idleUntil(() -> page(a, 1) != null && page(a, 1).adapter.getCount() > 0);
		assertEquals("小红帽", page(a, 1).getVideoList().get(0).getVideo_name());

		// pulling up asks for page 2, which the seed does not fill
		SongFactoryFragment first = page(a, 0);
		int count = first.adapter.getCount();
		// Calls the pull-up handler directly instead of dragging the list.
		new SongRefreshListener(first).onPullUpToRefresh(first.listView);
		idleUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		// The empty page 2 leaves both the row count and the page counter (1) as they were.
		assertEquals(count, first.adapter.getCount());
		assertEquals(1, first.page);
	}

	@Test
	public void leavingMarksTheShownSongsRead() {
		BabySongActivity a = open();
		idleUntil(() -> page(a, 0) != null && page(a, 0).adapter.getCount() > 0);
		long id = page(a, 0).getVideoList().get(0).getVideo_id();
		// The same arguments are used before and after, so only the activity's teardown can change
		// the answer.
		assertTrue(ReadedMsgDao.getInstance().isUnReadMsg(id, 12, 0));
		// Taking the activity all the way to destroy is what marks the songs it listed as read.
		controller.pause().stop().destroy();
		assertFalse(ReadedMsgDao.getInstance().isUnReadMsg(id, 12, 0));
	}

	/** A SurfaceView whose surface can be drawn on, as on a device (Robolectric's holder has none). */
	@Implements(SurfaceView.class)
	public static class DeviceSurfaceView extends ShadowSurfaceView {
		/**
		 * One Surface per shadow, returned by every getSurface call on its holder.
		 */
		private final Surface surface = new Surface(new SurfaceTexture(0));
		private final SurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Surface getSurface() {
				return surface;
			}
		};

		/**
		 * With this shadow configured, Robolectric calls this method instead of
		 * SurfaceView.getHolder.
		 */
		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	@Test
	@Config(shadows = DeviceSurfaceView.class)
	public void tappingASongPlaysItAndShowsTheLog() throws Exception {
		BabySongActivity a = open();
		// row 0 of the list view is the pull-to-refresh header, the footer follows the songs
		idleUntil(() -> page(a, 0) != null && page(a, 0).listView.getRefreshableView().getChildCount() > 2);
		page(a, 0).listView.getRefreshableView().getChildAt(1)
				.findViewById(R.id.baby_song_item_layout).performClick();
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals(VODActivity.class.getName(), play.getComponent().getClassName());
		// The first song's video id travels to the player as the "vu" extra.
		assertEquals("vu0001", play.getStringExtra("vu"));

		ActivityController<VODActivity> vodScreen = Robolectric.buildActivity(VODActivity.class, play).setup();
		VODActivity vod = vodScreen.get();
		// The player is the first child that the activity puts into layout_player.
		VODPlayCenter player = (VODPlayCenter) ((ViewGroup) vod.findViewById(R.id.layout_player)).getChildAt(0);
		// the player stand-in authorises the video and starts it under its name
		idleUntil(() -> player.getState().contains("小星星"));

		vod.findViewById(R.id.bt_showlog).performClick();
		Intent log = shadowOf(vod).getNextStartedActivity();
		assertEquals(LogInfoActivity.class.getName(), log.getComponent().getClassName());
		LogInfoActivity logScreen = Robolectric.buildActivity(LogInfoActivity.class, log).setup().get();
		// Only checks that the log page shows some text; its content is not checked.
		assertFalse(((TextView) logScreen.findViewById(R.id.tv_log_info)).getText().toString().isEmpty());

		// leaving the playing player stops the video; releasing it crashes no worker thread
		idleUntil(player::isPlaying);
		// A thread-safe list, since the handler runs on whichever thread crashed.
		List<Throwable> crashes = new CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Replaces the JVM-wide handler, so a crash on a worker thread is recorded instead of
		// lost; finally puts the old handler back.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			// the player's releases run one after another on the tasks' serial executor, here kept
			// busy until the screen is gone (as on a loaded device), then waited for
			CountDownLatch busy = new CountDownLatch(1);
			// This task takes the serial executor and blocks on the latch, so every release the
			// player queues waits behind it.
			serialTask(busy);
			vodScreen.pause().stop().destroy();
			// Playback has already stopped when destroy returns, before any queued release has
			// run.
			assertFalse(player.isPlaying());
			busy.countDown();
			// Opening the latch lets the queued releases run; a second task with a zero latch
			// queues behind them, so waiting up to five seconds on it waits for all of them.
			serialTask(new CountDownLatch(0)).get(5, TimeUnit.SECONDS);
			// Gives a crash raised at the very end of a release time to reach the handler.
			Thread.sleep(200);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
		assertTrue(crashes.toString(), crashes.isEmpty());
	}

	/**
	 * execute() uses AsyncTask's serial executor, so these tasks run one at a time in submission
	 * order, and get() on the returned task waits for doInBackground to end.
	 */
	static AsyncTask<Void, Void, Void> serialTask(CountDownLatch until) {
		return new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... none) {
				try {
					until.await();
				} catch (InterruptedException e) {
					// Restores the interrupt flag instead of swallowing it.
					Thread.currentThread().interrupt();
				}
				return null;
			}
		}.execute();
	}
}
