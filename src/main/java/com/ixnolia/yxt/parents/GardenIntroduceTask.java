package com.ixnolia.yxt.parents;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.ixnolia.yxt.parents.activity.GardenIntroduceActivity;

/**
 * Same flow as BabyWorkShowTask, but for GardenIntroduceActivity.
 */
class GardenIntroduceTask extends AsyncTask {
	final JPushReceiver receiver;
	private final Context context;
	boolean activityInFront, appAlive, inBackground;

	GardenIntroduceTask(JPushReceiver jpushreceiver, Context context1)  {
		activityInFront = false;
		appAlive = false;
		inBackground = false;
		receiver = jpushreceiver;
		context = context1;
	}

	/**
	 * Records the background state and whether GardenIntroduceActivity is in front. Always returns
	 * null.
	 */
	protected String checkState(String strings[])  {
		if(Statics.isAppAlive())
		{
			appAlive = true;
			if(Statics.isAppInBackground())
			{
				inBackground = true;
				if(Statics.isActivityInFront("GardenIntroduceActivity"))
					activityInFront = true;
			} else
			if(Statics.isActivityInFront("GardenIntroduceActivity"))
			{
				activityInFront = true;
			}
		}
		return null;
	}

	protected void handleResult(String s) {
		if(appAlive) {
			if(inBackground) {
				if(activityInFront)
					Statics.backToFrontDesk();
				else{
					Intent intent = new Intent(context, GardenIntroduceActivity.class);
					// NEW_TASK plus CLEAR_TOP, because the context here is not an activity.
					intent.setFlags(0x14000000);
					context.startActivity(intent);
				}
			} else
			if(!activityInFront){
				Intent intent1 = new Intent(context, GardenIntroduceActivity.class);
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
