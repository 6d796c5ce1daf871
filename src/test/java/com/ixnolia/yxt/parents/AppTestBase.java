package com.ixnolia.yxt.parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;
import com.ixnolia.yxt.server.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Tests of the app: one stand-in server per sandbox on a free loopback port, named by
 * yxt.server before the app builds any URL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/** Seed parent with a baby in class 小一班 (code 100001). */
	protected static final String PHONE = "13900000001";
	protected static final String PASSWORD = "123456";

	protected static StubServer server;
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// one per Robolectric sandbox (each loads its own StubServer and app helpers, which keep the address they start with)
		synchronized (AppTestBase.class) {
			// The null check sits under the class lock so that only one server starts per loaded
			// copy of this class.
			if (server == null) {
				server = new StubServer();
				// Port 0 takes any free loopback port; it is kept so later classes can point
				// yxt.server back at it.
				port = server.start(0);
			}
			// set each time: other tests may point the setting at servers of their own
			System.setProperty("yxt.server", "127.0.0.1:" + port);
		}
	}

	private static boolean graphicsWarm;

	/**
	 * Decodes a picture once on the test thread: Robolectric's native graphics may abort the JVM when
	 * its first decode runs on one of the app's worker threads.
	 */
	@Before
	public void warmGraphics() {
		// The flag is static, so the picture is decoded once per loaded copy of this class, before
		// any test body runs.
		if (!graphicsWarm) {
			graphicsWarm = true;
			java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
			android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
			android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
		}
	}

	/** Logs in through the app's own call and fills App.loginUser as LoginTask does. */
	protected static void loginAs(String phone, String password) {
		// Reads the user type from the current App.loginUser, which must already be set.
		ServerFeedBack result = ServerHelper.getInstance().appLogin(phone, password, App.loginUser.getUserType());
		// Status 1 means success; on any other status the server's message becomes the failure
		// text.
		assertEquals(result.getMsg(), 1, result.getStatus());
		App.loginUser = FeedBackAnalyzeHelper.getInstance().loginAnalyz(result);
		App.loginUser.setPhoneNum(Long.parseLong(phone));
		App.loginUser.setPassword(password);
		// Tests read the baby list at this index, so it is reset to the first baby.
		Statics.currentBabyIndex = 0;
	}

	/** Runs the main looper, its clock moving with real time, until the condition holds or 10 s pass. */
	protected static void idleUntil(BooleanSupplier condition) {
		// A 10 s limit. A condition that already holds returns without moving the clock.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("condition not met in time");
			}
			// Moves the looper 20 ms and sleeps 20 ms of real time, so worker threads can post
			// their results.
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Runs whatever the last round posted before the caller goes on.
		ShadowLooper.idleMainLooper();
	}

	/** The next activity the given one started, or null. */
	protected static Intent nextStarted(Activity activity) {
		// Each call removes the intent it returns, so a second call gives the next one or null.
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static boolean onMain() {
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
