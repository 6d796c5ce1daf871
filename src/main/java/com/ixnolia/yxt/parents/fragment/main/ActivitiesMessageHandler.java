/*
 * Handles two message codes for the activities fragment on the handler's thread. Code 7 reloads
 * the baby list and re-judges the no-class warning. Code 8 runs makesureToDelete and stores "isSJ"
 * as true in the cache. Any other code is ignored.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.os.Handler;
import android.os.Message;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.utils.CacheUtils;

class ActivitiesMessageHandler extends Handler 
{
	final ActivitiesFragment activitiesFragment;

	ActivitiesMessageHandler(ActivitiesFragment paramActivitiesFragment) {
		this.activitiesFragment = paramActivitiesFragment;
	}
	public void handleMessage(Message paramMessage){
		switch(paramMessage.what){
		case 7:
			// The list is re-read from the login user before the warning is judged, so the check
			// uses the current list for the baby at Statics.currentBabyIndex.
			this.activitiesFragment.babyList = App.loginUser.getBabyList();
			this.activitiesFragment.judgeNoClassWarning(Statics.currentBabyIndex);
			break;
		case 8:
			activitiesFragment.makesureToDelete();
			CacheUtils.setBoolean(activitiesFragment.getActivity(), "isSJ", true);
			break;
		default:
			break;
		}	}
}
