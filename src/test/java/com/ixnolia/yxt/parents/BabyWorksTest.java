/*
 * Drives the class-works screens under Robolectric against the test server. It posts a work from
 * the inline box, finds it in the list and on the server, and deletes it through the confirm
 * dialog. It also posts a work with a picture from the issue screen, finds it in the personal
 * list, and checks the baby album's day rows. Each test logs in first and fills classId from the
 * selected baby; serverWorks uses classId to read page 1 straight from the server. Rows are found
 * by content or item type, never by fixed position, because other rows may come first.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.activity.BabyGalleryActivity;
import com.ixnolia.yxt.parents.activity.BabyWorkShowActivity;
import com.ixnolia.yxt.parents.activity.BabyWorkShowActivitys;
import com.ixnolia.yxt.parents.entity.BabyGallery;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Class works: list, post (inline and on the issue screen, with a picture), delete one's own; baby album. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BabyWorksTest extends AppTestBase {
	/**
	 * Class id of the selected baby in string form; set before each test and sent by serverWorks
	 * along with page "1".
	 */
	String classId;

	@Before
	public void login() {
		loginAs(PHONE, PASSWORD);
		// Statics.currentBabyIndex picks the baby, and appending "" turns the numeric id into the
		// string the server call takes.
		classId = App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId() + "";
	}

	List<Notice> serverWorks() throws Exception {
		// Goes around the UI: fetches the raw first page and parses it into Notice objects, so
		// assertions see what the server stored.
		return FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(ServerHelper.getInstance().listBabyShow(classId, "1"));
	}

	static ListAdapter rows(android.app.Activity activity) {
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.notice_listview)).getRefreshableView();
		return list.getAdapter();
	}

	/**
	 * Returns the first position whose item is a Notice with exactly this content, or -1. Rows
	 * whose item is not a Notice are skipped.
	 */
	static int rowOf(ListAdapter adapter, String content) {
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.getItem(i) instanceof Notice && content.equals(((Notice) adapter.getItem(i)).getContent()))
				return i;
		return -1;
	}

	/**
	 * Position of the first BabyGallery item, or -1 while none has loaded; the album test uses it
	 * as its wait condition.
	 */
	static int firstDay(ListAdapter adapter) {
		for (int i = 0; i < adapter.getCount(); i++)
			if (adapter.getItem(i) instanceof BabyGallery)
				return i;
		return -1;
	}

	static int rowOf(List<Notice> notices, String content) {
		for (int i = 0; i < notices.size(); i++)
			if (content.equals(notices.get(i).getContent()))
				return i;
		return -1;
	}

	void settle() {
		// Runs the paused main looper over 500 ms of fake time, so posted and delayed UI messages
		// are handled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void postListAndDeleteOwnWork() throws Exception {
		BabyWorkShowActivity activity = Robolectric.buildActivity(BabyWorkShowActivity.class).setup().get();
		settle();
		((EditText) activity.findViewById(R.id.notice_content)).setText("今天画了太阳");
		settle(); // first page loaded, the list is idle again
		activity.findViewById(R.id.submit_button).performClick();
		// Polls until the new row is in the adapter; each pass first runs the looper for half a
		// second.
		idleUntil(() -> { settle(); return rowOf(rows(activity), "今天画了太阳") >= 0; });
		assertEquals("", ((EditText) activity.findViewById(R.id.notice_content)).getText().toString());
		assertTrue(rowOf(serverWorks(), "今天画了太阳") >= 0);

		ListAdapter adapter = rows(activity);
		int pos = rowOf(adapter, "今天画了太阳");
		// Builds a fresh row for that position with no convertView, so its delete icon comes from
		// this item alone.
		View row = adapter.getView(pos, null, null);
		View delete = row.findViewById(R.id.activity_delete_icon);
		assertEquals(View.VISIBLE, delete.getVisibility());
		// The seed works must include the two contents this helper looks up; otherwise rowOf gives
		// -1 and getView is asked for position -1.
		assertNoPictureOpensFromReusedRow(activity, adapter);
		delete.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "确定"
		idleUntil(() -> { settle(); return rowOf(rows(activity), "今天画了太阳") < 0; });
		assertTrue(rowOf(serverWorks(), "今天画了太阳") < 0);

		// a picture whose upload fails: nothing is posted, the failure shows and the loading view closes
		File gone = PicturePickTest.jpeg(new File(activity.getCacheDir(), "gone.jpg"), 300, 300);
		// The picture is handed to the screen and then deleted from disk, so the later upload has
		// no file to read.
		activity.onGetImg(gone);
		assertTrue(gone.delete());
		((EditText) activity.findViewById(R.id.notice_content)).setText("没传上的画");
		activity.findViewById(R.id.submit_button).performClick();
		idleUntil(() -> { settle(); return "操作失败".equals(ShadowToast.getTextOfLatestToast()); });
		// The latest dialog is the loading view, and it must already be dismissed once the failure
		// toast has appeared.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(rowOf(serverWorks(), "没传上的画") < 0);
	}

	@Test
	public void publishWorkWithPictureThenSeeItInPersonalAlbum() throws Exception {
		WorksIssueActivity issue = Robolectric.buildActivity(WorksIssueActivity.class).setup().get();
		File picture = PicturePickTest.jpeg(new File(issue.getCacheDir(), "work.jpg"), 300, 300);
		issue.onGetImg(picture); // what the picker delivers
		((EditText) issue.findViewById(R.id.contentEdit)).setText("手工作品");
		issue.findViewById(R.id.submitButton).performClick();
		// The test takes the issue screen finishing as the sign that the post is done.
		idleUntil(() -> { settle(); return issue.isFinishing(); });
		List<Notice> works = serverWorks();
		Notice work = works.get(rowOf(works, "手工作品"));
		assertEquals(1, work.getPicurl().size());
		// The big picture URL must contain issue.startTime, which ties the stored file to this
		// screen instance.
		assertTrue(work.getPicurl().get(0).getBigPic().contains(issue.startTime + ""));

		BabyWorkShowActivitys mine = Robolectric.buildActivity(BabyWorkShowActivitys.class).setup().get();
		assertEquals(View.GONE, mine.findViewById(R.id.bar).getVisibility());
		idleUntil(() -> { settle(); return rowOf(rows(mine), "手工作品") >= 0; });
		ListAdapter adapter = rows(mine);
		View row = adapter.getView(rowOf(adapter, "手工作品"), null, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.activity_item_right).getVisibility());
		row.findViewById(R.id.activity_image).performClick();
		Intent viewer = shadowOf(mine).getNextStartedActivity();
		assertEquals(0, viewer.getIntExtra("image_index", -1));
		assertEquals(work.getPicurl().get(0).getBigPic(), viewer.getStringArrayExtra("image_urls")[0]);
		assertNoPictureOpensFromReusedRow(mine, adapter);
	}

	/** A row that showed a work with pictures, reused for one without: tapping its picture area opens nothing. */
	static void assertNoPictureOpensFromReusedRow(android.app.Activity activity, ListAdapter adapter) {
		View row = adapter.getView(rowOf(adapter, "春游的照片"), null, null);
		// The first row view is passed back as convertView, so any click target left over from the
		// work with pictures would start an activity.
		row = adapter.getView(rowOf(adapter, "宝贝的第一幅画"), row, null);
		row.findViewById(R.id.activity_image).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void babyAlbumListsDaysWithAtMostFourThumbnails() throws Exception {
		BabyGalleryActivity activity = Robolectric.buildActivity(BabyGalleryActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.refresh_listview)).getRefreshableView();
		idleUntil(() -> { settle(); return firstDay(list.getAdapter()) >= 0; });
		ListAdapter adapter = list.getAdapter();
		int first = firstDay(adapter);
		BabyGallery day = (BabyGallery) adapter.getItem(first);
		View row = adapter.getView(first, null, list);
		// The day is whatever follows the last '.' in the date string: a date string ending ".15"
		// gives "15", so the label must read "15日".
		String dd = day.getDateStr().substring(day.getDateStr().lastIndexOf('.') + 1);
		assertEquals(dd + "日", ((android.widget.TextView) row.findViewById(R.id.baby_gallery_date)).getText().toString());
		int shown = ((android.widget.GridView) row.findViewById(R.id.baby_gallery_gridview)).getAdapter().getCount();
		// A day with 6 pictures shows 4 cells; a day with 2 pictures shows 2.
		assertEquals(Math.min(4, day.getPicUrls().size()), shown);
	}
}
