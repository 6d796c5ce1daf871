/*
 * Logs in and stores the phone and password under the cache keys ZHANGHAO and MIMA, which the
 * daily-class screen uses to sign in on its own. It opens that screen with notice type "11" and
 * waits until its list has at least one group. It then checks the first group's teacher name and
 * that group's first homework title against the server's seed data.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** "每日课堂": logs in again through xUtils, then lists the course notices with their homework rows. */
public class ClassNotificationActivityTest extends AppTestBase {

	@Test
	public void dailyClassListShowsGroupsWithTheirHomework() {
		loginAs(PHONE, PASSWORD);
		CacheUtils.setString(App.mContext, "ZHANGHAO", PHONE);
		CacheUtils.setString(App.mContext, "MIMA", PASSWORD);
		Intent intent = new Intent(App.mContext, ClassNotificationActivity.class);
		intent.putExtra("noticeType", "11");
		ClassNotificationActivity a = launch(ClassNotificationActivity.class, intent);
		ListView list = (ListView) a.findViewById(R.id.cnol_lv);
		// Each poll idles the main looper another 100 ms inside the condition, so request
		// callbacks scheduled with delays get to run.
		idleUntil(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			// A ListView with header views wraps its adapter in a HeaderViewListAdapter, so the
			// group count comes from the wrapped adapter.
			return list.getAdapter() != null && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0;
		});
		ListAdapter groups = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		android.view.View group = groups.getView(0, null, list);
		assertTrue(((TextView) group.findViewById(R.id.boss_name)).getText().toString().equals("王老师"));
		// Each group row holds its own nested ListView of homework items.
		ListView rows = (ListView) group.findViewById(R.id.lv_sublist);
		android.view.View first = rows.getAdapter().getView(0, null, rows);
		assertTrue(((TextView) first.findViewById(R.id.tv_item_title)).getText().toString().equals("认识颜色"));
	}
}
