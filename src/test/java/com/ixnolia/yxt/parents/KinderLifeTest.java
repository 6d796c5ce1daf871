/*
 * Exercises the kindergarten-life screens against the test server's seed data. It covers
 * attendance by day, month and leave type, the calendar picker, daily recipes, observation notes,
 * and the kindergarten introduction with its editor. Screens that need a date launch TimeActivity.
 * The tests hand back its answer with receiveResult and result code 7, which pickDateInCalendar
 * shows the calendar itself returns, so the date flow is checked from both ends. Lists are read
 * through rows, which strips header and footer views. Every wait uses waitFor, which moves the
 * fake clock while it polls.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.garden.newspager.CalendarView;
import com.ixnolia.yxt.garden.newspager.TimeActivity;
import com.ixnolia.yxt.garden.newspager.TodayRecipeActivity;
import com.ixnolia.yxt.parents.activity.GardenIntroduceActivity;
import com.ixnolia.yxt.parents.activity.ModifyKinderInfoActivity;
import com.ixnolia.yxt.parents.ceping.ObserveActivity;
import com.ixnolia.yxt.parents.entity.Baby;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.entity.KinderInfo;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.kaoqin.CheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Kindergarten life: attendance, recipes, observation notes, the kindergarten introduction. */
public class KinderLifeTest extends AppTestBase {

	@Before
	public void login() {
		loginAs(PHONE, PASSWORD);
	}

	/** idleUntil, letting the clock run so delayed messages arrive. */
	static void waitFor(BooleanSupplier condition) {
		// Each poll advances the main looper's clock by 100 ms, so messages posted with a delay
		// come due before the condition is read again.
		idleUntil(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return condition.getAsBoolean();
		});
	}

	static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// A list with header or footer views wraps its adapter; unwrapping makes getCount and
		// getView cover data rows only.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static ListView pullList(View root, int id) {
		return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(android.app.Activity activity, int id) {
		// Starts from the decor view, so one text helper serves both whole activities and single
		// row views.
		return text(activity.getWindow().getDecorView(), id);
	}

	static ListView pullList(android.app.Activity activity, int id) {
		return pullList(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void attendanceByDayMonthAndStatus() {
		// The first baby of the logged-in user; its id, icon and name go in as extras, and the id
		// is turned into a string by appending "".
		Baby baby = App.loginUser.getBabyList().get(0);
		Intent intent = new Intent(App.mContext, CheckActivity.class);
		intent.putExtra("babyid", baby.getBabyId() + "");
		intent.putExtra("babyicon", baby.getIcon());
		intent.putExtra("babyname", baby.getBabyName());
		// riyue set to true and an empty times string give the "no day" case, which the test
		// expects to show only today's records.
		intent.putExtra("riyue", true);
		intent.putExtra("times", "");
		CheckActivity a = launch(CheckActivity.class, intent);
		ListView list = a.findViewById(R.id.listview_fragment_home);
		// no day given: today's records only
		waitFor(() -> list.getAdapter().getCount() == 1);
		// total0 counts the single record from today.
		assertEquals("1", text(a, R.id.total0));

		// a day picked in the calendar is loaded
		a.findViewById(R.id.time_view).performClick();
		Intent pick = nextStarted(a);
		assertEquals(TimeActivity.class.getName(), pick.getComponent().getClassName());
		// Delivers 2015-06-01 as the calendar's result; the seed data holds two records for that
		// day.
		shadowOf(a).receiveResult(pick, 7, new Intent().putExtra("result", "2015-06-01"));
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("2015-06-01", text(a, R.id.time_view));

		// the top bar's right text switches to that month
		a.findViewById(R.id.topbar_right_text).performClick();
		// Month mode for June 2015: five records in total, and one of them is counted in total3.
		waitFor(() -> list.getAdapter().getCount() == 5);
		assertEquals("月", text(a, R.id.topbar_right_text));
		assertEquals("5", text(a, R.id.total0));
		assertEquals("1", text(a, R.id.total3));

		// the sick-leave tab lists only sick leave
		a.findViewById(R.id.layout_tab3).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		// After the sick-leave filter, only one row is left, and its status text reads as sick
		// leave.
		assertEquals("病假", text(list.getAdapter().getView(0, null, list), R.id.text_kaoqin));

		// a row with a remark expands it
		a.findViewById(R.id.layout_tab1).performClick();
		waitFor(() -> list.getAdapter().getCount() == 5);
		View remarkRow = null;
		// Scans the five month rows for the first one whose remark toggle is visible; the seed
		// data must contain one such row for assertNotNull to pass.
		for (int i = 0; i < 5 && remarkRow == null; i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row.findViewById(R.id.layout_outline_kaoqin).getVisibility() == View.VISIBLE)
				remarkRow = row;
		}
		assertNotNull(remarkRow);
		remarkRow.findViewById(R.id.layout_outline_kaoqin).performClick();
		// The click reveals outline_view on the same row view, and it shows the remark text.
		assertEquals(View.VISIBLE, remarkRow.findViewById(R.id.outline_view).getVisibility());
		assertEquals("迟到十分钟", text(remarkRow, R.id.outline_view));
	}

	@Test
	public void pickDateInCalendar() {
		TimeActivity a = launch(TimeActivity.class, new Intent(App.mContext, TimeActivity.class));
		// the calendar opens on the current month
		Calendar month = Calendar.getInstance();
		assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", text(a, R.id.calendar_title));
		a.findViewById(R.id.calendar_next).performClick();
		// The day is set to 1 first because the next step counts the first week from the 1st of
		// the month now on display.
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, 1);
		assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", text(a, R.id.calendar_title));
		// the first week's last column is the Saturday after the 1st
		month.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - month.get(Calendar.DAY_OF_WEEK));
		CalendarView calendar = a.findViewById(R.id.calendar_view);
		// Centre of column 7 and row 2 when the view is cut into 7 equal columns and rows; for a
		// 700 by 700 view that is (650, 150).
		float x = calendar.getWidth() / 7f * 6.5f, y = calendar.getHeight() / 7f * 1.5f;
		long t = SystemClock.uptimeMillis();
		// A DOWN and an UP at the same point, 50 ms apart, make a tap.
		calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		assertTrue(a.isFinishing());
		// The calendar answers with result code 7, the same code the other tests feed back to the
		// screens that pick dates.
		assertEquals(7, shadowOf(a).getResultCode());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(month.getTime()), shadowOf(a).getResultIntent().getStringExtra("result"));
	}

	@Test
	public void todaysAndAnotherDaysRecipe() throws Exception {
		TodayRecipeActivity a = launch(TodayRecipeActivity.class, new Intent(App.mContext, TodayRecipeActivity.class));
		ListView list = pullList(a.getWindow().getDecorView(), R.id.recipe_list);
		// no day given: today's recipe only
		waitFor(() -> rows(list).getCount() == 1);
		// Today's seed recipe is a single row.
		assertEquals("鸡蛋面、水果", text(rows(list).getView(0, null, list), R.id.recipe_item_content));

		a.findViewById(R.id.recipe_date_layout).performClick();
		Intent pick = nextStarted(a);
		shadowOf(a).receiveResult(pick, 7, new Intent().putExtra("result", "2015-06-01"));
		// The picked day has two meal rows, and row 0 is breakfast.
		waitFor(() -> rows(list).getCount() == 2);
		View row = rows(list).getView(0, null, list);
		assertEquals("早餐", text(row, R.id.row_time));
		assertEquals("小米粥、鸡蛋、花卷", text(row, R.id.recipe_item_content));

		// a picture opens the pager with that recipe's pictures
		GridView grid = row.findViewById(R.id.recipe_item_grid);
		// Taps the image inside the first thumbnail of that row's grid.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.image).performClick();
		Intent pager = nextStarted(a);
		assertEquals("uk.co.senab.photoview.ImagePagerActivity", pager.getComponent().getClassName());
		assertTrue(pager.getStringArrayExtra("image_urls")[0].endsWith("recipe/1.png"));

		// a day without a recipe shows the empty view
		a.findViewById(R.id.recipe_date_layout).performClick();
		pick = nextStarted(a);
		shadowOf(a).receiveResult(pick, 7, new Intent().putExtra("result", "2015-07-01"));
		waitFor(() -> rows(list).getCount() == 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.recipe_empty).getVisibility());

		// a pull while the server can't be reached still stops the spinner
		Field base = ServerHelper.class.getDeclaredField("baseUrl");
		base.setAccessible(true);
		Object url = base.get(ServerHelper.getInstance());
		base.set(ServerHelper.getInstance(), "http://127.0.0.1:1/index.php?s=/Admin");
		try {
			PullToRefreshListView pull = (PullToRefreshListView) a.findViewById(R.id.recipe_list);
			pull.setRefreshing();
			// The pull-to-refresh spinner must stop even though its request failed.
			waitFor(() -> !pull.isRefreshing());
		} finally {
			// Restored in finally, so later tests using the same singleton reach the server again
			// even if the wait above throws.
			base.set(ServerHelper.getInstance(), url);
		}
	}

	@Test
	public void observationNotesAndTheirPictures() {
		ObserveActivity a = launch(ObserveActivity.class, new Intent(App.mContext, ObserveActivity.class));
		ListView list = pullList(a.getWindow().getDecorView(), R.id.listView);
		// The seed holds two observation notes.
		waitFor(() -> rows(list).getCount() == 2);
		View row = rows(list).getView(0, null, list);
		assertEquals("今天主动和小朋友分享玩具。", text(row, R.id.topicContentView));
		// The note's name line shows the first baby's name.
		assertEquals(App.loginUser.getBabyList().get(0).getBabyName(), text(row, R.id.useNameView));
		// needs a seed note with two pictures: a tap opens all of them
		GridView grid = row.findViewById(R.id.gridView);
		assertEquals(2, grid.getAdapter().getCount());
		// Tapping the second thumbnail must still pass both picture URLs in dtlist.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.userAvatarView).performClick();
		Intent pictures = nextStarted(a);
		assertEquals(DtActivity.class.getName(), pictures.getComponent().getClassName());
		assertEquals(2, pictures.getStringArrayListExtra("dtlist").size());
	}

	@Test
	public void readAndEditTheKindergartenIntroduction() throws Exception {
		GardenIntroduceActivity a = launch(GardenIntroduceActivity.class,
				new Intent(App.mContext, GardenIntroduceActivity.class));
		View base = a.findViewById(R.id.garden_base_data);
		// The base-data section's title fills in only after the introduction has loaded, so the
		// test waits on it.
		waitFor(() -> "基本资料".equals(text(base, R.id.title)));
		assertEquals("园所风采", text(a.findViewById(R.id.garden_mien), R.id.title));

		base.findViewById(R.id.edit).performClick();
		Intent edit = nextStarted(a);
		assertEquals("6", edit.getStringExtra("noticeType"));
		// Robolectric records started activities but does not run them, so the editor is built
		// from the captured intent.
		ModifyKinderInfoActivity m = launch(ModifyKinderInfoActivity.class, edit);
		((EditText) m.findViewById(R.id.act_publish_noticeinfo_content_edit)).setText("阳光幼儿园欢迎您");
		// A tiny .jpg file is queued in the shared Statics.multiPhotoList; the final check expects
		// exactly one stored picture from it.
		File photo = File.createTempFile("garden", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9 });
		}
		ImageItem item = new ImageItem();
		item.sourcePath = photo.getPath();
		Statics.multiPhotoList.add(item);
		m.findViewById(R.id.topbar_right_text).performClick();
		waitFor(m::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		// Hands the editor's return back to the introduction screen with result code 0 and no
		// data; the test then waits for the new description to appear.
		shadowOf(a).receiveResult(edit, 0, null);
		waitFor(() -> "阳光幼儿园欢迎您".equals(text(base, R.id.desc)));
		List<KinderInfo> info = FeedBackAnalyzeHelper.getInstance()
				.getKinderInfoAnalyz(ServerHelper.getInstance().listKinderGardenInfo(App.loginUser.getKinderId()));
		// The server's kindergarten info must now hold exactly one picture URL.
		assertEquals(1, info.get(0).getPicUrls().size());
	}
}
