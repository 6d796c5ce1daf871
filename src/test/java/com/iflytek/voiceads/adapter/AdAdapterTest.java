/*
 * Runs BannerAdapter and InterstitialAdapter for each of the target ids "12", "34" and "35", each
 * built from a JSON config with target_id, target_appid and target_adid. The test sets the
 * activity, and for banners a container, directly on the adapter's fields before asking it to
 * show. It idles the main looper so posted work runs, then compares the AdapterListener callbacks,
 * in order, against an expected list.
 */
package com.iflytek.voiceads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdAdapterTest {

	/**
	 * Records each callback's name in call order, so a whole sequence can be checked as one string
	 * such as "[ready, show, click]".
	 */
	static class Events implements AdapterListener {
		final List<String> got = new ArrayList<String>();

		public void click() { got.add("click"); }
		public void error() { got.add("error"); }
		public void readyToShow() { got.add("ready"); }
		public void show() { got.add("show"); }
		public void close() { got.add("close"); }
	}

	/**
	 * The three ids become target_id, target_appid and target_adid, the keys the adapters are
	 * built from.
	 */
	private static JSONObject config(String id, String appId, String adId) throws Exception {
		return new JSONObject().put("target_id", id).put("target_appid", appId).put("target_adid", adId);
	}

	@Test
	public void bannerOfEachNetworkShowsAndReportsItsEvents() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		for (String id : new String[] { "12", "34", "35" }) {
			Events events = new Events();
			BannerAdapter adapter = new BannerAdapter(events, config(id, "app1", "slot1"));
			adapter.mactivity = activity;
			adapter.bannerContainer = new RelativeLayout(activity);
			adapter.showBanner();
			ShadowLooper.idleMainLooper();
			// The id is the assertion message, so a failure names the target whose banner did not
			// add exactly one view.
			assertEquals(id, 1, adapter.bannerContainer.getChildCount());
			// Clicking the one added view is expected to add "click" after "ready" and "show".
			adapter.bannerContainer.getChildAt(0).performClick();
			assertEquals(id, "[ready, show, click]", events.got.toString());
		}
	}

	@Test
	public void bannerWithoutAdIdReportsAnError() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Baidu and Google take their slot from target_adid, GDT needs both ids
		for (String id : new String[] { "12", "34", "35" }) {
			Events events = new Events();
			// Same setup as the banner test but with an empty target_adid.
			BannerAdapter adapter = new BannerAdapter(events, config(id, "app1", ""));
			adapter.mactivity = activity;
			adapter.bannerContainer = new RelativeLayout(activity);
			adapter.showBanner();
			ShadowLooper.idleMainLooper();
			// Only "error" is expected, with no "ready" or "show" before it.
			assertEquals(id, "[error]", events.got.toString());
		}
	}

	@Test
	public void interstitialOfEachNetworkLoadsShowsAndCloses() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		for (String id : new String[] { "12", "34", "35" }) {
			Events events = new Events();
			InterstitialAdapter adapter = new InterstitialAdapter(events, config(id, "app1", "slot1"));
			adapter.mactivity = activity;
			adapter.showInterstitial();
			ShadowLooper.idleMainLooper();
			assertEquals(id, "[ready, show]", events.got.toString());
			// Each round shows a single dialog, so the latest one belongs to this round's adapter.
			Dialog shown = ShadowDialog.getLatestDialog();
			assertTrue(id, shown.isShowing());
			((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0).performClick();
			// The click on the content's first child is expected to report "click", and dismissing
			// the dialog to report "close".
			shown.dismiss();
			ShadowLooper.idleMainLooper();
			assertEquals(id, "[ready, show, click, close]", events.got.toString());
			adapter.destory();
		}
	}
}
