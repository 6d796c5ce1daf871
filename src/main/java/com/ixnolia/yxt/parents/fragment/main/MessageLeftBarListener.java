/*
 * Opens the sliding menu of the host MainActivity when the left top-bar button is tapped and the
 * menu is not already showing; the cast is unchecked, so the host must be a MainActivity.
 */
package com.ixnolia.yxt.parents.fragment.main;

import com.dalbedor.common.TopCtrlBar.ILBarClickCallBack;
import com.ixnolia.yxt.parents.activity.MainActivity;

class MessageLeftBarListener implements ILBarClickCallBack {
    final MessageFragment fragment;

    MessageLeftBarListener(MessageFragment paramMessageFragment) {
        this.fragment = paramMessageFragment;
    }

    public void onClick() {
    	if (!((MainActivity) this.fragment.getActivity()).getSlidingMenu().isMenuShowing())
    		((MainActivity) this.fragment.getActivity()).getSlidingMenu().showMenu();
    }
}
