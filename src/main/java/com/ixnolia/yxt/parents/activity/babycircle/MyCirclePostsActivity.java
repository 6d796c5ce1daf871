/*
 * Hosts the post list fragment and refreshes it in two cases: when a started screen returns result
 * code 512, and when the refresh-my-post broadcast arrives. The receiver is registered in onCreate
 * and unregistered in onDestroy, so broadcast refreshes reach the fragment only while this
 * activity exists.
 */
package com.ixnolia.yxt.parents.activity.babycircle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixnolia.yxt.parents.Constants;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.fragment.main.EducationCirclesFragment;

/**
 * 我的帖子: 承载帖子列表(只列自己的帖子);发帖(结果码512)或删帖(广播)后刷新
 */
public class MyCirclePostsActivity extends FragmentActivity {

	private EducationCirclesFragment fragment;

	private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Both refresh paths call refreshPost with the same argument, 300.
			fragment.refreshPost(300);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_circle_posts);
		// After recreation the fragment manager has already restored the fragment, so a new one is
		// added only when none is found, which avoids two stacked lists.
		fragment = (EducationCirclesFragment) getSupportFragmentManager().findFragmentById(R.id.my_post_container);
		if (fragment == null) {
			fragment = new EducationCirclesFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.my_post_container, fragment).commit();
		}
		registerReceiver(refreshReceiver, new IntentFilter(Constants.Brocast.BROCAST_REFRESH_MY_POST));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 512) {
			fragment.refreshPost(300);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in onCreate; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
}
