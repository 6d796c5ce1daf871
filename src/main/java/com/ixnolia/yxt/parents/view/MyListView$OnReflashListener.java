package com.ixnolia.yxt.parents.view;

/**
 * Called when a pull-down refresh is triggered.
 */
public interface MyListView$OnReflashListener
	{
		public void onrReflash();
	}
