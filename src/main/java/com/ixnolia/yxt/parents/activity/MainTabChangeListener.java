/*
 * Listens for tab changes in MainActivity, but onTabChanged has an empty body, so switching tabs
 * does no extra work here.
 */
package com.ixnolia.yxt.parents.activity;

import android.widget.TabHost;

/**
 * @Title:主界面tab变化的监听器
 */
class MainTabChangeListener implements TabHost.OnTabChangeListener {
	
	final MainActivity activity;
	
	MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
	}

}
