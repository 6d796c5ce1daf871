/*
 * Forwards a click on its view to the resources fragment's refresh method and does nothing else.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.view.View;

 class ResourcesRefreshClickListener implements View.OnClickListener {
	final ResourcesFragment resourcesFragment;

	ResourcesRefreshClickListener(ResourcesFragment paramResourcesFragment) {
		this.resourcesFragment = paramResourcesFragment;
	}

	public void onClick(View paramView) {

		this.resourcesFragment.refresh();
	}
}
