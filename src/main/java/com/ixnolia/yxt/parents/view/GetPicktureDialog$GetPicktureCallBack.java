package com.ixnolia.yxt.parents.view;

/**
 * One method for each source the dialog offers.
 */
public interface GetPicktureDialog$GetPicktureCallBack{
		public void onGallary();
		public void onPhotograph();
	}
