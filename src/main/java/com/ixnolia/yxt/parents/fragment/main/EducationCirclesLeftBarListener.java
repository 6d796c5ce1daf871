/*
 * Handles the left top-bar button for the education-circle fragment: inside MainActivity it opens
 * the sliding menu if it is not already showing, and in any other host activity it finishes that
 * activity.
 */
package com.ixnolia.yxt.parents.fragment.main;

import com.dalbedor.common.TopCtrlBar.ILBarClickCallBack;
import com.ixnolia.yxt.parents.activity.MainActivity;

class EducationCirclesLeftBarListener implements ILBarClickCallBack {
	final EducationCirclesFragment fragment;

	EducationCirclesLeftBarListener(EducationCirclesFragment paramEducationCirclesFragment) {
		this.fragment = paramEducationCirclesFragment;
	}

	public void onClick() {
		if (this.fragment.getActivity() instanceof MainActivity) {
			if (!((MainActivity) this.fragment.getActivity())
					.getSlidingMenu().isMenuShowing())
				((MainActivity) this.fragment.getActivity())
						.getSlidingMenu().showMenu();
		} else {
			this.fragment.getActivity().finish();
		}

	}
}
