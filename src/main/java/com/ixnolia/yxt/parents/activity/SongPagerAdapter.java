/*
 * Pager adapter with one SongFactoryFragment page for each entry in activity.songTypes, each page
 * titled by that entry.
 */
package com.ixnolia.yxt.parents.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnolia.yxt.parents.fragment.SongFactoryFragment;

class SongPagerAdapter extends FragmentPagerAdapter {
	final BabySongActivity activity;
	
	public SongPagerAdapter(BabySongActivity activity,FragmentManager fm) {
		super(fm);
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return activity.songTypes.length;
	}

	@Override
	public Fragment getItem(int position) {
		// getCount equals the array length, so position is always below it and the modulo leaves
		// it unchanged; for example, position 2 of 3 types gives index 2.
		return SongFactoryFragment
				.newInstance(activity.songTypes[position % activity.songTypes.length]);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.songTypes[position % activity.songTypes.length];
	}
}
