/*
 * Drives the app's ServerHelper, FeedBackAnalyzeHelper and OSSHelper singletons directly, with no
 * screens, against the test server that AppTestBase provides. getUserInfo, createNotice and
 * listNotices run under the session that login sets up, so the tests using them call loginAs
 * first; the wrong-password and upload tests do not. Each reply is a ServerFeedBack whose status
 * these tests expect to be 1 on success and 0 on refusal. FeedBackAnalyzeHelper turns those
 * replies into User and Notice entities.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.entity.User;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.OSSHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** [server] The app's own ServerHelper and OSSHelper calls against the stand-in server. */
public class ServerCallsTest extends AppTestBase {

	@Test
	public void loginThenUserInfoParsesUserWithBabiesAndClasses() {
		loginAs(PHONE, PASSWORD);
		User user = FeedBackAnalyzeHelper.getInstance().loginAnalyz(ServerHelper.getInstance().getUserInfo());
		assertEquals("李妈妈", user.getUserName());
		assertEquals("李小宝", user.getBabyList().get(0).getBabyName());
		assertEquals(101L, user.getBabyList().get(0).getClassId());
		assertTrue(user.getClassList().size() > 0);
	}

	@Test
	public void wrongPasswordIsRefused() {
		ServerFeedBack result = ServerHelper.getInstance().appLogin(PHONE, "wrong", "2");
		assertEquals(0, result.getStatus());
	}

	@Test
	public void createdNoticeIsListedForItsClass() {
		loginAs(PHONE, PASSWORD);
		// The nanoTime suffix keeps the title unique across runs, so the first listed notice can
		// only match if this test just created it.
		String title = "通知" + System.nanoTime();
		ServerFeedBack created = ServerHelper.getInstance().createNotice("101", "1", "1", "3", title, "内容",
				String.valueOf(System.currentTimeMillis()));
		assertEquals(1, created.getStatus());
		List<Notice> notices = FeedBackAnalyzeHelper.getInstance()
				.listNoticeAnalyz(ServerHelper.getInstance().listNotices("101", "1", "3", "1"));
		// Index 0 is expected to be the newest notice of class 101.
		assertEquals(title, notices.get(0).getTitle());
		List<Notice> other = FeedBackAnalyzeHelper.getInstance()
				.listNoticeAnalyz(ServerHelper.getInstance().listNotices("102", "1", "3", "1"));
		// An empty list for class 102 also passes; the loop only checks that the new title never
		// shows up in another class.
		for (Notice n : other) {
			assertTrue(!title.equals(n.getTitle()));
		}
	}

	@Test
	public void uploadedFileIsServedBack() throws Exception {
		File file = File.createTempFile("upload", ".jpg");
		byte[] bytes = { 1, 2, 3, 4, 5 };
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
		boolean ok = OSSHelper.getInstance().ossUpLoadFile("2", "sample-img",
				"http://203.0.113.10:80/oss/front/getSTS.action?type=1", null, file.getPath(), "test/upload.jpg");
		assertTrue(ok);
		// The stored key is the bucket name joined to the object path with a slash.
		assertArrayEquals(bytes, server.object("sample-img/test/upload.jpg"));
	}
}
