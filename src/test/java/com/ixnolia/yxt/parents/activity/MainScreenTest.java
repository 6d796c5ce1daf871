/*
 * Drives MainActivity after logging in with the shared test account. It covers the baby header and
 * home grid, the message, resource and circle tabs, and the side menu. It also covers the paged
 * home feed with its pull to reload, and the unread badges fed from the JPushMsg table. openMain
 * builds the activity through a controller kept in a field, so a test can pause and resume the
 * main screen around another screen's lifecycle. Started activities are read with nextStarted and,
 * where a test needs them, built from that intent.
 */
package com.ixnolia.yxt.parents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.AppTestBase;
import com.ixnolia.yxt.parents.ClassNotificationActivity;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.datamanager.entity.JPushMsg;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.view.MyListView;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;
import com.ixnolia.yxt.garden.newspager.TodayRecipeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** [start and main] The main screen: babies, the home grid, the tabs and the side menu. */
public class MainScreenTest extends AppTestBase {

	private MainActivity main;
	/**
	 * Kept so readClassNoticesDropTheirBadge can replay pause and resume on the main screen.
	 */
	private ActivityController<MainActivity> controller;

	@Before
	public void openMain() {
		loginAs(PHONE, PASSWORD);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		// The home grid lives in a fragment whose views appear after setup, so the test waits
		// until it exists.
		idleUntil(() -> main.findViewById(R.id.gridView) != null);
	}

	@Test
	public void showsBabiesAndGridCellsOpenTheirScreens() {
		TextView babyName = (TextView) main.findViewById(R.id.babyName);
		assertEquals("李小宝", babyName.getText().toString());
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		// The grid for this account has 15 cells.
		assertEquals(15, grid.getAdapter().getCount());
		// Expected screens for the first four cells, in order; the first two both open
		// NoticeListActivity.
		Class<?>[] opened = { NoticeListActivity.class, NoticeListActivity.class, ClassNotificationActivity.class,
				TodayRecipeActivity.class };
		for (int i = 0; i < opened.length; i++) {
			// getChildAt(i) needs the grid laid out with at least four children; position and id
			// are both i.
			grid.performItemClick(grid.getChildAt(i), i, i);
			// The started intent is read before the next click, so each assertion sees only its
			// own cell's intent.
			Intent intent = nextStarted(main);
			assertEquals(opened[i].getName(), intent.getComponent().getClassName());
		}
	}

	@Test
	public void tabsOpenTheirLists() {
		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		tabs.setCurrentTabByTag("message");
		idleUntil(() -> main.findViewById(R.id.message_class_layout) != null);
		main.findViewById(R.id.message_kinder_layout).performClick();
		Intent kinder = nextStarted(main);
		assertEquals(NoticeListActivity.class.getName(), kinder.getComponent().getClassName());
		// The kindergarten entry passes noticeType "2", the same code NoticesTest uses to open the
		// kindergarten list.
		assertEquals("2", kinder.getStringExtra("noticeType"));

		tabs.setCurrentTabByTag("resource");
		idleUntil(() -> main.findViewById(R.id.resources_song_layout) != null);
		main.findViewById(R.id.resources_song_layout).performClick();
		// The song screen is polled for, because nextStarted may return null until the start has
		// happened.
		idleUntil(() -> {
			Intent songs = nextStarted(main);
			return songs != null && BabySongActivity.class.getName().equals(songs.getComponent().getClassName());
		});

		tabs.setCurrentTabByTag("eduCircle");
		idleUntil(() -> {
			// Finds the circle fragment by its tab tag and waits until its list has at least one
			// row.
			android.support.v4.app.Fragment circles = main.getSupportFragmentManager().findFragmentByTag("eduCircle");
			return circles != null && circles.getView() != null
					&& ((ListView) circles.getView().findViewById(R.id.listView)).getAdapter().getCount() > 0;
		});
	}

	@Test
	public void sideMenuOpensItsScreens() {
		// the home tab's top bar button opens the menu, as the other tabs' do
		main.getSupportFragmentManager().findFragmentByTag("activities").getView().findViewById(R.id.topbar_left).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		View settings = main.findViewById(R.id.main_menu_set_layout);
		assertNotNull(settings);
		// onLayoutClick is called directly with the menu's views instead of clicking them.
		main.onLayoutClick(settings);
		assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		main.onLayoutClick(main.findViewById(R.id.main_menu_babyworks_layout));
		assertEquals(BabyWorkShowActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "h800dp") // a phone's height leaves the feed room below the grid
	public void homeFeedLoadsTheNextPageAtTheEndAndReloadsOnPull() throws Exception {
		// A fresh account plus 11 new notices gives known numbers: page 1 holds 10, and the next
		// page pushes the count above 10.
		String phone = AccountTestBase.freshPhone();
		assertEquals(1, ServerHelper.getInstance().parentRegister(phone, "新家长", PASSWORD, "icon", "妈妈", "小宝",
				"2014-01-02", "", "2", "100002").getStatus());
		loginAs(phone, PASSWORD);
		for (int i = 0; i < 11; i++)
			ServerHelper.getInstance().createNotice("102", "", "1", "3", "动态" + i, "内容", String.valueOf(System.currentTimeMillis()));
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		MyListView list = (MyListView) home.findViewById(R.id.listView);
		// The feed list has header views, so the wrapped adapter gives the data count.
		ListAdapter feed = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		idleUntil(() -> feed.getCount() == 10);
		// scrolling stops with the list's end on screen (again, while the first page is still finishing)
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		idleUntil(() -> {
			// first 0 with a visible count equal to the total means the last row is on screen; the
			// idle state follows, and the test waits for the count to pass 10.
			scroll.onScroll(list, 0, list.getCount(), list.getCount());
			scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			return feed.getCount() > 10;
		});
		// a finger scroll up from low in the list, its fling let end
		drag(list, list.getHeight() - 5, -20);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// a drag down in the middle of the list only scrolls it back
		drag(list, list.getHeight() / 2, 15);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// A real one-second sleep gives background threads time to post their results before the
		// looper is drained.
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		// The list must still be scrolled and still hold page 2; the mid-list drag down must not
		// have reloaded page 1.
		assertTrue(list.getFirstVisiblePosition() > 0 && feed.getCount() > 10);
		// back at the top, a pull down (rows take the DOWN) reloads page 1
		list.setSelection(0);
		ShadowLooper.idleMainLooper();
		// Starts 5 px from the top and drags down 180 px; the count dropping back to 10 shows that
		// page 1 was reloaded.
		drag(list, 5, 15);
		idleUntil(() -> feed.getCount() == 10);
	}

	/** DOWN at y, twelve MOVEs of step px and UP, dispatched through the list as a finger would. */
	private static void drag(ListView list, int y, int step) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
		for (int i = 1; i <= 12; i++)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 20, y + step * i, 0));
		// The UP lands where the twelfth MOVE ended, 130 ms after the DOWN.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 130, MotionEvent.ACTION_UP, 20, y + step * 12, 0));
	}

	@Test
	public void readClassNoticesDropTheirBadge() {
		for (int i = 0; i < 2; i++) {
			JPushMsg msg = new JPushMsg();
			// nanoTime gives each saved message its own id.
			msg.setMsgId(System.nanoTime());
			// Type 3 rows are counted by the class badge, which must read "2" for the two rows
			// saved.
			msg.setMsgType(3);
			JPushMsgDao.getInstance().save(msg);
		}
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("message");
		idleUntil(() -> main.findViewById(R.id.message_class_layout) != null);
		UnReadMsgCountTextView classCount = (UnReadMsgCountTextView) main.findViewById(R.id.message_class_count);
		assertEquals("2", classCount.getText().toString());
		main.findViewById(R.id.message_class_layout).performClick();
		// Builds the notice list from the intent the click started.
		ActivityController<NoticeListActivity> notices = Robolectric.buildActivity(NoticeListActivity.class, nextStarted(main)).setup();
		// Waits until notices have loaded and the pull-down refresh has ended before leaving the
		// list.
		idleUntil(() -> !notices.get().notices.isEmpty() && !notices.get().pullingDown);
		// Back, in the device's order: the list pauses, the main screen resumes, then the list stops and goes
		notices.pause();
		controller.pause().resume();
		notices.stop().destroy();
		// Once the list is destroyed, both the class badge and the message tab's dot must clear.
		idleUntil(() -> !classCount.hasUnReadRemind());
		assertFalse(main.dot_message.hasUnReadRemind());
	}

	@Test
	public void pushedMessageShowsItsBadge() {
		com.ixnolia.yxt.parents.datamanager.entity.JPushMsg msg = new com.ixnolia.yxt.parents.datamanager.entity.JPushMsg();
		msg.setMsgId(System.nanoTime());
		msg.setMsgType(2);
		com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao.getInstance().save(msg);
		// Announces the new type-2 row, then polls until the message tab's dot shows it.
		com.ixnolia.yxt.parents.helper.BroadCastHelper.getInstance().refreshUnReadMsgRemind(2);
		idleUntil(() -> main.dot_message.hasUnReadRemind());
		// Clears the type-2 rows afterwards; this line runs only if the wait above passed.
		com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao.getInstance().deleteAll(2);
	}
}
