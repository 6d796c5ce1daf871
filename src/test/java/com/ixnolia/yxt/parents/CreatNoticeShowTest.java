/*
 * Sends a class notice with two photos from start to finish. The first class is chosen in
 * ClassSelectActivity, whose result 257 is fed back, and two generated JPEGs arrive as an album
 * result 256. The content is typed and sent, and the test waits for the screen to finish. Last,
 * the server is queried for exactly one notice with that content carrying both pictures. Native
 * graphics mode is used because real JPEG files are encoded and decoded.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixnolia.yxt.parents.activity.ClassSelectActivity;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.parents.show.CreatNoticeActivityshow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Send a notice with photos to chosen classes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreatNoticeShowTest extends AppTestBase {

	@Test
	public void sendNoticeWithPhotosToChosenClass() throws Exception {
		loginAs(PHONE, PASSWORD);
		Intent open = new Intent(App.mContext, CreatNoticeActivityshow.class)
				.putExtra("noticeType", "3").putExtra("title", "班级通知");
		CreatNoticeActivityshow activity = Robolectric.buildActivity(CreatNoticeActivityshow.class, open).setup().get();
		ShadowActivity shadow = shadowOf(activity);

		// choose the class: tick the first row, go back
		activity.findViewById(R.id.select_class_button).performClick();
		// The class chooser is started for a result; its intent is taken from the shadow and the
		// chooser is built by hand.
		Intent select = shadow.getNextStartedActivityForResult().intent;
		ClassSelectActivity classes = Robolectric.buildActivity(ClassSelectActivity.class, select).setup().get();
		ListView list = (ListView) classes.findViewById(R.id.notice_listview);
		list.getAdapter().getView(0, null, list).findViewById(R.id.class_select_row).performClick();
		// Ticking a row changes the shared App.loginUser class list, which the notice screen reads
		// once the result comes back.
		assertTrue(App.loginUser.getClassList().get(0).isSelected());
		classes.onBackPressed();
		assertEquals(257, shadowOf(classes).getResultCode());
		shadow.receiveResult(select, 257, null);
		// One chosen class gives one entry in the class container.
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.class_container)).getChildCount());

		// two photos from the album picker
		ArrayList<ImageItem> photos = new ArrayList<ImageItem>();
		for (int i = 0; i < 2; i++) {
			ImageItem item = new ImageItem();
			item.imageId = "p" + i;
			// 120×120 noisy JPEGs written by PicturePickTest.jpeg, which also decodes each once on
			// the test thread.
			item.sourcePath = PicturePickTest.jpeg(new File(activity.getCacheDir(), "p" + i + ".jpg"), 120, 120).getPath();
			photos.add(item);
		}
		activity.onGallary();
		Intent album = shadow.getNextStartedActivityForResult().intent;
		shadow.receiveResult(album, 256, new Intent().putExtra("EXTRA_IMAGE_LIST", photos));
		// The photos from the result are stored in the static Statics.multiPhotoList, which the
		// send step reads.
		assertEquals(2, Statics.multiPhotoList.size());

		((EditText) activity.findViewById(R.id.notice_content_input)).setText("明天带画笔来");
		activity.findViewById(R.id.topbar_right_text).performClick();
		// Every poll advances the main looper's clock by 200 ms so that upload and send callbacks
		// run before the next check.
		idleUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); return activity.isFinishing(); });
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

		String classId = App.loginUser.getClassList().get(0).getClassId() + "";
		List<Notice> notices = FeedBackAnalyzeHelper.getInstance()
				.listNoticeAnalyz(ServerHelper.getInstance().listBabyShow(classId, "1"));
		int sent = 0;
		for (Notice n : notices)
			if ("明天带画笔来".equals(n.getContent())) {
				sent++;
				assertEquals(2, n.getPicurl().size());
			}
		// Both photos must go out in one notice, not one notice per photo.
		assertEquals("one notice for two photos", 1, sent);
	}
}
