// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.AdService): puts a banner AdView into the
// container and loads it.
package com.baidu.mobads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdService {
	public AdService(Activity activity, ViewGroup container, ViewGroup.LayoutParams params,
			AdViewListener listener, AdSize size, String placeId) {
		AdView adView = new AdView(activity, placeId, listener);
		container.addView(adView, params);
		adView.load();
	}
}
