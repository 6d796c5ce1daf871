/*
 * Covers the notice area with the shared test account. It checks the class, kindergarten, system
 * and course notice lists, the homework level and subject choices, and the synced courses screen.
 * It also checks the composers for class notices, feedback and class album posts. Screens are
 * opened with a noticeType extra: 3 for class, 2 for kindergarten, 12 for system, 11 for course
 * and 10 for the class album, while feedback is looked up under 5. Helpers read rows through the
 * unwrapped adapter and flatten a row's texts for contains checks. They read the server's stored
 * JSON to confirm what a post saved, and they feed photos through the gallery result path.
 */
package com.ixnolia.yxt.parents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.AppTestBase;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.homework.HomeWorkDetailActivity;
import com.ixnolia.yxt.parents.activity.homework.HomeWorkSettingActivity;
import com.ixnolia.yxt.parents.activity.homework.SubjectSelectActivity;
import com.ixnolia.yxt.parents.activity.homework.SyncCoursesActivity;
import com.ixnolia.yxt.parents.activity.image.ImageBucketChooseActivity;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.helper.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Notices, homework and courses, composers: the jobs of the [notices] area. */
public class NoticesTest extends AppTestBase {

	@Before
	public void login() {
		loginAs(PHONE, PASSWORD);
	}

	/** Like idleUntil, letting the fake clock run so delayed messages arrive. */
	static void waitFor(BooleanSupplier condition) {
		idleUntil(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return condition.getAsBoolean();
		});
	}

	/**
	 * Builds the launch intent that every list and composer here expects: a noticeType code plus a
	 * screen title.
	 */
	static Intent open(Class<?> type, String noticeType, String title) {
		Intent intent = new Intent(App.mContext, type);
		intent.putExtra("noticeType", noticeType);
		intent.putExtra("title", title);
		return intent;
	}

	static ListAdapter adapter(AdapterView<?> list) {
		ListAdapter a = (ListAdapter) list.getAdapter();
		// Unwraps header and footer decoration, so counts and positions cover data rows only; it
		// works for grids too.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static ListView pullList(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.notice_listview)).getRefreshableView();
	}

	static View row(AdapterView<?> list, int i) {
		// A fresh row view with no convertView, built with the list as its parent.
		return adapter(list).getView(i, null, list);
	}

	/** All texts of a row, joined. */
	static String texts(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText() + "|";
		StringBuilder sb = new StringBuilder();
		// Nested adapter views are not entered, so a grid inside a row adds no text.
		if (v instanceof ViewGroup && !(v instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	static String listTexts(AdapterView<?> list) {
		StringBuilder sb = new StringBuilder();
		// Builds every row in adapter order, not only the rows on screen.
		for (int i = 0; i < adapter(list).getCount(); i++)
			sb.append(texts(row(list, i)));
		return sb.toString();
	}

	static ImageItem picture() throws Exception {
		File f = File.createTempFile("pic", ".jpg");
		try (FileOutputStream out = new FileOutputStream(f)) {
			// Writes a real 8 by 8 JPEG, so any code that decodes the file gets a valid image.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ImageItem item = new ImageItem();
		item.sourcePath = f.getPath();
		return item;
	}

	/** Picks one photo through the gallery callback, as the picture dialog does. */
	static void pickPhoto(CreatNoticeActivity a) throws Exception {
		// Calls onGallary, then delivers the picker result with request code 256 and one item in
		// EXTRA_IMAGE_LIST. The tests also pass FeedbackActivity and MyCreatNoticeActivity, which
		// the parameter type requires to be CreatNoticeActivity subclasses.
		a.onGallary();
		ArrayList<ImageItem> picked = new ArrayList<ImageItem>();
		picked.add(picture());
		Shadows.shadowOf(a).receiveResult(new Intent(a, ImageBucketChooseActivity.class), 256,
				new Intent().putExtra("EXTRA_IMAGE_LIST", picked));
	}

	static JsonObject notice(String type, String content) {
		// Scans the server's stored notices array for the first entry matching both type and
		// content; returns null when none matches.
		for (JsonElement e : server.data().getAsJsonArray("notices")) {
			JsonObject n = e.getAsJsonObject();
			if (n.get("type").getAsString().equals(type) && n.get("content").getAsString().equals(content))
				return n;
		}
		return null;
	}

	@Test
	public void classNoticesListOpenAndMarkRead() {
		// "now" a day after the seed notice, so it is still inside the ten days of unread notices
		SpHelper.getInstance().saveNetTime(1430000000000L + 86400000L);
		NoticeListActivity a = launch(NoticeListActivity.class, open(NoticeListActivity.class, "3", "班级通知"));
		ListView list = pullList(a);
		// Waits for rows to load and for the pull-down load to end, so the list is not replaced
		// during the checks.
		waitFor(() -> adapter(list).getCount() > 0 && !a.pullingDown);
		// the seed notice's row: notices other tests post to the class list come before it
		int i = 0;
		// Searches by title because the seed notice's position depends on what other tests have
		// posted.
		while (i < adapter(list).getCount() && !texts(row(list, i)).contains("春游通知"))
			i++;
		assertTrue(i < adapter(list).getCount());
		View seed = row(list, i);
		assertEquals(View.VISIBLE, seed.findViewById(R.id.noticeImage).getVisibility());

		seed.findViewById(R.id.noticeSelfLayout).performClick();
		Intent detail = nextStarted(a);
		assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
		// A freshly built row for the same position must have its unread marker hidden once the
		// notice has been opened.
		assertEquals(View.GONE, row(list, i).findViewById(R.id.noticeImage).getVisibility());

		NoticeDetailActivity d = launch(NoticeDetailActivity.class, detail);
		assertEquals("春游通知", ((TextView) d.findViewById(R.id.notice_title)).getText().toString());
		assertEquals("王老师", ((TextView) d.findViewById(R.id.notice_user)).getText().toString());
	}

	@Test
	public void kindergartenAndSystemListsPageToTheEnd() {
		NoticeListActivity a = launch(NoticeListActivity.class, open(NoticeListActivity.class, "2", "幼儿园通知"));
		waitFor(() -> adapter(pullList(a)).getCount() > 0 && !a.pullingDown);
		assertTrue(listTexts(pullList(a)).contains("开学通知"));
		// Calls the pull-up handler directly with a null view; with only one page, loading more
		// ends in the no-more-data toast and pageIndex stays 1.
		new NoticeListRefreshListener(a).onPullUpToRefresh(null);
		waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, a.pageIndex);

		NoticeListActivity s = launch(NoticeListActivity.class, open(NoticeListActivity.class, "12", "系统通知"));
		waitFor(() -> adapter(pullList(s)).getCount() > 0);
		assertTrue(listTexts(pullList(s)).contains("如何培养阅读习惯"));
	}

	@Test
	public void courseNoticeOpensHomeworkDetail() {
		NoticeListActivity a = launch(NoticeListActivity.class, open(NoticeListActivity.class, "11", "课程通知"));
		waitFor(() -> adapter(pullList(a)).getCount() > 0);
		row(pullList(a), 0).findViewById(R.id.noticeSelfLayout).performClick();
		Intent next = nextStarted(a);
		assertEquals(HomeWorkDetailActivity.class.getName(), next.getComponent().getClassName());

		HomeWorkDetailActivity d = launch(HomeWorkDetailActivity.class, next);
		ListView list = (ListView) d.findViewById(R.id.listview);
		// The detail must list two entries, and both expected texts must appear among them.
		waitFor(() -> adapter(list).getCount() == 2);
		assertTrue(listTexts(list).contains("认识颜色"));
		assertTrue(listTexts(list).contains("音乐"));
	}

	@Test
	public void chooseLevelAndSubjectsThenSeeCourses() {
		HomeWorkSettingActivity settings = launch(HomeWorkSettingActivity.class, new Intent());
		settings.findViewById(R.id.level).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pic_grid) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		AdapterView<?> grid = (AdapterView<?>) dialog.findViewById(R.id.pic_grid);
		((CheckBox) row(grid, 0).findViewById(R.id.row_check)).setChecked(true);
		dialog.findViewById(R.id.level_confirm_button).performClick();
		assertEquals("小班", ((TextView) settings.findViewById(R.id.level_text)).getText().toString());

		SubjectSelectActivity subjects = launch(SubjectSelectActivity.class, new Intent());
		waitFor(() -> adapter((ListView) subjects.findViewById(R.id.listview)).getCount() == 3);
		// Select-all over the three subjects, saved on back as their ids joined by commas.
		subjects.findViewById(R.id.all_checkbox).performClick();
		subjects.onBackPressed();
		assertEquals("1,2,3", SpHelper.getInstance().getCommentSubject());
		// backing out before the list has shown keeps the saved choice
		Robolectric.buildActivity(SubjectSelectActivity.class, new Intent()).create().get().onBackPressed();
		assertEquals("1,2,3", SpHelper.getInstance().getCommentSubject());

		ActivityController<SyncCoursesActivity> screen = Robolectric.buildActivity(SyncCoursesActivity.class, new Intent()).setup();
		SyncCoursesActivity courses = screen.get();
		AdapterView<?> icons = (AdapterView<?>) courses.findViewById(R.id.gridview);
		waitFor(() -> adapter(icons).getCount() == 2);
		assertEquals(View.VISIBLE, courses.findViewById(R.id.sync_layout).getVisibility());
		row(icons, 0).findViewById(R.id.course_icon).performClick();
		Intent web = nextStarted(courses);
		assertEquals(TeacherCourseActivity.class.getName(), web.getComponent().getClassName());
		// The course page is opened through the intent's data URI, which ends with the course's
		// html path.
		assertTrue(web.getDataString().endsWith("/course/1.html"));
		TeacherCourseActivity page = launch(TeacherCourseActivity.class, web);
		assertNotNull(page.findViewById(R.id.course_web_view));
		// leaving the screen releases its refresh receiver
		screen.pause().stop().destroy();
		assertTrue(Shadows.shadowOf(courses.getApplication()).getRegisteredReceivers().stream()
				.noneMatch(w -> w.broadcastReceiver.getClass().getSimpleName().equals("CourseRefreshReceiver")));
	}

	@Test
	public void writeClassNoticeWithPhotoAndSeeItListed() throws Exception {
		CreatNoticeActivity a = launch(CreatNoticeActivity.class, open(CreatNoticeActivity.class, "3", "班级通知"));
		((EditText) a.findViewById(R.id.notice_title)).setText("运动会");
		((EditText) a.findViewById(R.id.notice_content_input)).setText("下周一举行亲子运动会");
		pickPhoto(a);
		a.findViewById(R.id.topbar_right_text).performClick();
		waitFor(a::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		JsonObject n = notice("3", "下周一举行亲子运动会");
		assertNotNull(n);
		// The stored upload path is sample-img, then the user id, then the notice's timestamp,
		// then 1.jpg for the first photo.
		assertNotNull(server.object("sample-img/" + App.loginUser.getUserId() + "/"
				+ n.get("timestamp").getAsString() + "/1.jpg"));

		NoticeListActivity list = launch(NoticeListActivity.class, open(NoticeListActivity.class, "3", "班级通知"));
		waitFor(() -> listTexts(pullList(list)).contains("运动会"));
	}

	@Test
	public void sendFeedbackWithPhoto() throws Exception {
		FeedbackActivity a = launch(FeedbackActivity.class, new Intent());
		((EditText) a.findViewById(R.id.notice_content_input)).setText("希望增加午睡照片");
		pickPhoto(a);
		a.findViewById(R.id.feedback_submit).performClick();
		waitFor(a::isFinishing);
		// Feedback is stored as a notice of type 5.
		assertNotNull(notice("5", "希望增加午睡照片"));
	}

	@Test
	public void tooShortNoticeIsRefused() {
		FeedbackActivity a = launch(FeedbackActivity.class, new Intent());
		((EditText) a.findViewById(R.id.notice_content_input)).setText("好");
		a.findViewById(R.id.feedback_submit).performClick();
		// A single character fails the 4 to 1000 length rule shown in the toast, and the screen
		// stays open.
		assertEquals("内容长度有误:4-1000位", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void classAlbumPhotoPostIsBrowsed() throws Exception {
		MyCreatNoticeActivity post = launch(MyCreatNoticeActivity.class, open(MyCreatNoticeActivity.class, "10", "班级相册"));
		((EditText) post.findViewById(R.id.notice_content_input)).setText("今天的手工课");
		pickPhoto(post);
		post.findViewById(R.id.topbar_right_text).performClick();
		waitFor(post::isFinishing);
		// After the post, the shared Statics.multiPhotoList must hold no items.
		assertEquals(0, Statics.multiPhotoList.size());

		ClassPhotosListActivity album = launch(ClassPhotosListActivity.class, open(ClassPhotosListActivity.class, "10", "班级相册"));
		// The album list is polled until the new post's text appears.
		waitFor(() -> listTexts(pullList(album)).contains("今天的手工课"));
	}
}
