package com.ixnolia.yxt.parents.view;

/**
 * Called when more items should be loaded at the footer.
 */
public interface MyListView$OnReflashMoreListener
	{
		public void onReflashMore();
	}
