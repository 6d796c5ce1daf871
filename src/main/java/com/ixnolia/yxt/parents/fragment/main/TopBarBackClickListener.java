/*
 * Back action for a fragment's top bar: inside MainActivity it reveals the sliding menu, anywhere
 * else it closes the host activity.
 */
package com.ixnolia.yxt.parents.fragment.main;

import com.dalbedor.base.BaseFragment;
import com.dalbedor.common.TopCtrlBar;
import com.ixnolia.yxt.parents.activity.MainActivity;

class TopBarBackClickListener implements TopCtrlBar.ILBarClickCallBack
{
	final BaseFragment fragment;
	
	TopBarBackClickListener(BaseFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick()
	{
		if (fragment.getActivity() instanceof MainActivity)
		{
			// The menu is shown only when it is hidden, so a repeated tap does nothing.
			if (!((MainActivity) fragment.getActivity()).getSlidingMenu()
					.isMenuShowing())
				((MainActivity) fragment.getActivity()).getSlidingMenu().showMenu();
		}
		else
			fragment.getActivity().finish();
	}
}
