package com.ixnolia.yxt.parents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.AppTestBase;
import com.ixnolia.yxt.parents.ClassNotificationActivity;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.garden.newspager.TodayRecipeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** [start and main] The main screen: babies, the home grid, the tabs and the side menu. */
public class MainScreenTest extends AppTestBase {

	private MainActivity main;

	@Before
	public void openMain() {
		loginAs(PHONE, PASSWORD);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		idleUntil(() -> main.findViewById(R.id.gridView) != null);
	}

	@Test
	public void showsBabiesAndGridCellsOpenTheirScreens() {
		TextView babyName = (TextView) main.findViewById(R.id.babyName);
		assertEquals("李小宝", babyName.getText().toString());
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		assertEquals(15, grid.getAdapter().getCount());
		Class<?>[] opened = { NoticeListActivity.class, NoticeListActivity.class, ClassNotificationActivity.class,
				TodayRecipeActivity.class };
		for (int i = 0; i < opened.length; i++) {
			grid.performItemClick(grid.getChildAt(i), i, i);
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
		assertEquals("2", kinder.getStringExtra("noticeType"));

		tabs.setCurrentTabByTag("resource");
		idleUntil(() -> main.findViewById(R.id.resources_song_layout) != null);
		main.findViewById(R.id.resources_song_layout).performClick();
		idleUntil(() -> {
			Intent songs = nextStarted(main);
			return songs != null && BabySongActivity.class.getName().equals(songs.getComponent().getClassName());
		});

		tabs.setCurrentTabByTag("eduCircle");
		idleUntil(() -> {
			android.support.v4.app.Fragment circles = main.getSupportFragmentManager().findFragmentByTag("eduCircle");
			return circles != null && circles.getView() != null
					&& ((ListView) circles.getView().findViewById(R.id.listView)).getAdapter().getCount() > 0;
		});
	}

	@Test
	public void sideMenuOpensItsScreens() {
		main.getSlidingMenu().showMenu();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		View settings = main.findViewById(R.id.main_menu_set_layout);
		assertNotNull(settings);
		main.onLayoutClick(settings);
		assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		main.onLayoutClick(main.findViewById(R.id.main_menu_babyworks_layout));
		assertEquals(BabyWorkShowActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}

	@Test
	public void pushedMessageShowsItsBadge() {
		com.ixnolia.yxt.parents.datamanager.entity.JPushMsg msg = new com.ixnolia.yxt.parents.datamanager.entity.JPushMsg();
		msg.setMsgId(System.nanoTime());
		msg.setMsgType(2);
		com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao.getInstance().save(msg);
		com.ixnolia.yxt.parents.helper.BroadCastHelper.getInstance().refreshUnReadMsgRemind(2);
		idleUntil(() -> main.dot_message.hasUnReadRemind());
		com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao.getInstance().deleteAll(2);
	}
}
