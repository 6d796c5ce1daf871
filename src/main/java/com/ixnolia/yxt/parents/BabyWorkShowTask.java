package com.ixnolia.yxt.parents;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.ixnolia.yxt.parents.activity.BabyWorkShowActivity;

/**
 * Handles a push meant for BabyWorkShowActivity. doInBackground checks the app state, and
 * onPostExecute acts on it on the UI thread.
 */
class BabyWorkShowTask extends AsyncTask {
	final JPushReceiver receiver;
	private final Context context;
	boolean activityInFront, appAlive, inBackground;

	BabyWorkShowTask(JPushReceiver jpushreceiver, Context context1)  {
		activityInFront = false;
		appAlive = false;
		inBackground = false;
		receiver = jpushreceiver;
		context = context1;
	}

	/**
	 * Records whether the app is in the background and whether the target activity is in front.
	 * The return value is always null.
	 */
	protected String checkState(String strings[])  {
		if(Statics.isAppAlive())
		{
			appAlive = true;
			if(Statics.isAppInBackground())
			{
				inBackground = true;
				if(Statics.isActivityInFront("BabyWorkShowActivity"))
					activityInFront = true;
			} else
			if(Statics.isActivityInFront("BabyWorkShowActivity"))
			{
				activityInFront = true;
			}
		}
		return null;
	}

	/**
	 * Decides whether to bring the app forward or open the target activity, based on the flags set
	 * in checkState.
	 */
	protected void handleResult(String s) {
		if(appAlive) {
			if(inBackground) {
				if(activityInFront)
					Statics.backToFrontDesk();
				else{
					Intent intent = new Intent(context, BabyWorkShowActivity.class);
					// These are the FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP flags,
					// which are needed to start an activity from a receiver context.
					intent.setFlags(0x14000000);
					context.startActivity(intent);
				}
			} else
			if(!activityInFront){
				Intent intent1 = new Intent(context, BabyWorkShowActivity.class);
				intent1.setFlags(0x14000000);
				context.startActivity(intent1);
			}
		} else {
			Statics.backToFrontDesk();
		}
	}

	@Override
	protected Object doInBackground(Object aobj[])  {
        return checkState((String[]) aobj);
	}

	@Override
	protected void onPostExecute(Object s) {
		handleResult((String) s);
	}
}
