/*
 * Walks the start page's timed flow on Robolectric's paused main looper. An ad image loads in the
 * background, and after a delay the guide follows on the first run, or the login screen on later
 * runs. Time moves only through idleFor, which advances the looper clock, so the three-second
 * waits are exact. shownAd blocks until the ad is really drawn before a test goes on.
 */
package com.ixnolia.yxt.parents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ixnolia.yxt.parents.AppTestBase;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.helper.SpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start page: ad from public/startup, then the guide on the first run or login later. */
public class StartPageActivityTest extends AppTestBase {

	private static void idleFor(long millis) {
		// Runs every main-looper task due within the given span, moving the looper clock forward
		// by that much.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static ImageView shownAd(StartPageActivity start) {
		ImageView ad = (ImageView) start.findViewById(R.id.start_image);
		// Returns only once the image is both visible and holding a drawable.
		idleUntil(() -> ad.getVisibility() == View.VISIBLE && ad.getDrawable() != null);
		return ad;
	}

	@Test
	public void firstStartShowsAdThenGuideThenLogin() {
		StartPageActivity start = launch(StartPageActivity.class, new Intent());
		shownAd(start);
		// No jump happens while the ad is up.
		assertNull(nextStarted(start));

		// After three seconds of looper time the guide is started and the start page finishes.
		idleFor(3000);
		Intent guide = nextStarted(start);
		assertEquals(GuideFragmentActivity.class.getName(), guide.getComponent().getClassName());
		assertTrue(start.isFinishing());
		// The jump clears the first-run flag, so the next start skips the guide.
		assertFalse(SpHelper.getInstance().IsFristRun());

		GuideFragmentActivity guideActivity = launch(GuideFragmentActivity.class, guide);
		((ViewPager) guideActivity.findViewById(R.id.guide_pager)).setCurrentItem(3);
		// The login button sits on page 3 and exists only once the pager has built that page.
		idleUntil(() -> guideActivity.findViewById(R.id.loginbtn) != null);
		guideActivity.findViewById(R.id.loginbtn).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(guideActivity).getComponent().getClassName());
		assertTrue(guideActivity.isFinishing());
	}

	/** A tapped ad opens its link and holds the jump; back on the start page a later run goes to login. */
	@Test
	public void laterStartTappedAdOpensLinkThenLogin() {
		// Marks the first run as done, so this start leads to login instead of the guide.
		SpHelper.getInstance().SetFirstRunFlag(false);
		ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class).setup();
		StartPageActivity start = controller.get();
		shownAd(start).performClick();

		Intent link = nextStarted(start);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(link.getDataString(), link.getDataString().endsWith("/ads/1.html"));
		idleFor(3000);
		// While the link is open, three seconds pass without a jump.
		assertNull(nextStarted(start));

		// Pausing and resuming, as when returning from the link, leads to the login jump within
		// one second of looper time.
		controller.pause().resume();
		idleFor(1000);
		assertEquals(LoginActivity.class.getName(), nextStarted(start).getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
