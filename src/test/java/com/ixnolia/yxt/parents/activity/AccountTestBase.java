package com.ixnolia.yxt.parents.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.AppTestBase;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Helpers shared by the account tests: a fresh parent per test, typing, clicking, server rows. */
abstract class AccountTestBase extends AppTestBase {
	/**
	 * Shared across all tests in the JVM and incremented on every call.
	 */
	private static int seq;

	/** A phone number no other test uses. */
	static String freshPhone() {
		// 137 plus 4 clock digits plus a 4-digit counter makes 11 digits. From seq 10000 on, %04d
		// prints 5 digits and the number grows to 12.
		return String.format("137%04d%04d", (System.nanoTime() / 1000) % 10000, ++seq);
	}

	/** Registers a parent with a baby in class 100001 through the app's own call, then logs in. */
	static String newParent() {
		String phone = freshPhone();
		ServerFeedBack fb = ServerHelper.getInstance().parentRegister(phone, "新家长", PASSWORD, "icon", "妈妈",
				"小宝", "2014-01-02", "", "2", "100001");
		// On failure, the server's message becomes the assertion text.
		assertEquals(fb.getMsg(), 1, fb.getStatus());
		loginAs(phone, PASSWORD);
		return phone;
	}

	static Intent intent(Class<? extends Activity> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** Runs the looper until the activity starts another one, and returns that intent. */
	static Intent waitNext(Activity a) {
		Intent[] next = new Intent[1];
		// nextStarted returns null until the activity has started another one.
		idleUntil(() -> (next[0] = nextStarted(a)) != null);
		return next[0];
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void clickRight(Activity a) {
		click(a, R.id.topbar_right_text);
	}

	static void clickInPopup(int id) {
		// The most recent popup shown anywhere in the application.
		PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		p.getContentView().findViewById(id).performClick();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a toast with this text. */
	static void waitToast(String text) {
		// The toast may follow background work, so this polls rather than reading once.
		idleUntil(() -> text.equals(toast()));
	}

	static JsonObject row(String table, String key, Object value) {
		for (JsonElement e : server.data().getAsJsonArray(table)) {
			JsonObject o = e.getAsJsonObject();
			// Compares string forms, so a numeric column matches a number or a string value.
			// Returns the first match, or null if none.
			if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value)))
				return o;
		}
		return null;
	}

	static File picture() throws Exception {
		File f = File.createTempFile("pic", ".jpg");
		try (FileOutputStream out = new FileOutputStream(f)) {
			// A blank 8 x 8 image, enough for a real JPEG file.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}
}
