/*
 * Top-bar left button handler that acts like the system back key by calling the activity's
 * onBackPressed.
 */
package com.ixnolia.yxt.parents.activity;

import com.dalbedor.base.BaseActivity.ITopBarLeftClick;

class ClassSelectBackListener implements ITopBarLeftClick{

		final ClassSelectActivity activity;
		
		ClassSelectBackListener(final ClassSelectActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick() {
			activity.onBackPressed();
		}
		
	}
