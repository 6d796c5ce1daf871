package com.ixnolia.yxt.parents.fragment.main;

import android.support.v4.view.ViewPager;

/**
 * 切换宝贝卡片即切换当前宝贝
 */
class BabyPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final ActivitiesFragment fragment;

	BabyPageChangeListener(ActivitiesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.onBabySelected(position);
	}
}
