package com.ixnolia.yxt.parents;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnolia.yxt.parents.activity.StartPageActivity;
import com.ixnolia.yxt.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app (README, "Start the app"): the stand-in server in-process unless yxt.server names
 * a running one, then the launcher activity and each screen it opens in turn; for each screen its
 * visible texts are printed and a PNG is written to target/screens/. On the guide it goes to the last
 * page and taps login; on the login form it signs in as the seed parent (yxt.phone, yxt.password). Run by the Maven profile
 * `start`, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		if (System.getProperty("yxt.server") == null) {
			int port = new StubServer().start(0);
			System.setProperty("yxt.server", "127.0.0.1:" + port);
		}
		System.out.println("server: " + System.getProperty("yxt.server"));
		File dir = new File("target/screens");
		dir.mkdirs();
		Intent intent = new Intent(App.mContext, StartPageActivity.class);
		// At most six screens. Class.forName needs a component class name, so the loop ends once a
		// screen starts nothing.
		for (int screen = 1; screen <= 6 && intent != null; screen++) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			act(activity);
			Intent next = null;
			// Waits up to 8 s per screen. Each round moves the main looper 50 ms and sleeps 20 ms
			// of real time so replies from worker threads can post back.
			long end = System.currentTimeMillis() + 8000;
			while (next == null && System.currentTimeMillis() < end) {
				ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
				Thread.sleep(20);
				next = Shadows.shadowOf(activity).getNextStartedActivity();
			}
			// Runs what the last round posted, so the texts and the picture show the settled
			// screen.
			ShadowLooper.idleMainLooper();
			View root = activity.getWindow().getDecorView();
			List<String> texts = new ArrayList<String>();
			collectTexts(root, texts);
			System.out.println("screen " + screen + ": " + type.getSimpleName() + " " + texts);
			// Bitmap.createBitmap rejects a width or height of 0, so a view that was never laid
			// out still gets a 1 by 1 picture.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
			FileOutputStream out = new FileOutputStream(png);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			System.out.println("  -> " + png);
			// An intent without a component cannot be launched here and ends the run.
			intent = next != null && next.getComponent() != null ? next : null;
		}
	}

	/** What a user does on a screen that waits for them: the guide's last page, the login form. */
	private static void act(Activity activity) {
		// Lets tasks posted during setup run before the views are looked up.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		android.support.v4.view.ViewPager guide = (android.support.v4.view.ViewPager) activity.findViewById(R.id.guide_pager);
		if (guide != null) {
			// The last page is the adapter count minus one; the login button is tapped only after
			// the pager has settled there.
			guide.setCurrentItem(guide.getAdapter().getCount() - 1);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			activity.findViewById(R.id.loginbtn).performClick();
		}
		// The login form is recognised by its phone field. The defaults are the seed parent of
		// AppTestBase.
		if (activity.findViewById(R.id.lg_phone_edit) != null) {
			((TextView) activity.findViewById(R.id.lg_phone_edit)).setText(System.getProperty("yxt.phone", "13900000001"));
			((TextView) activity.findViewById(R.id.lg_password_edit)).setText(System.getProperty("yxt.password", "123456"));
			activity.findViewById(R.id.lg_layout).performClick();
		}
	}

	private static void collectTexts(View view, List<String> texts) {
		// Hidden views are skipped together with all their children, whether INVISIBLE or GONE.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
