/*
 * Opens the main activity's sliding menu when the top bar callback fires, and does nothing if the
 * menu is already showing.
 */
package com.ixnolia.yxt.parents.fragment.main;

import com.dalbedor.common.TopCtrlBar;
import com.ixnolia.yxt.parents.activity.MainActivity;

class ResourcesSlidingMenuClickCallback implements TopCtrlBar.ILBarClickCallBack {
	final ResourcesFragment resourcesFragment;

	ResourcesSlidingMenuClickCallback(ResourcesFragment paramResourcesFragment) {
		this.resourcesFragment = paramResourcesFragment;
	}

	public void onClick() {
		// The fragment's activity must be a MainActivity here, or the cast throws.
		if (!((MainActivity) this.resourcesFragment.getActivity()).getSlidingMenu().isMenuShowing()) {
			((MainActivity) this.resourcesFragment.getActivity()).getSlidingMenu().showMenu();
		}
	}
}
