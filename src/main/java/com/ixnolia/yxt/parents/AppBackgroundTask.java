/*
 * Checks app state on a worker thread, then on the UI thread calls Statics.backToFrontDesk unless
 * the app is alive and in the foreground.
 */
package com.ixnolia.yxt.parents;

import android.os.AsyncTask;

class AppBackgroundTask extends AsyncTask {
	final JPushReceiver receiver;
	boolean appAlive, inBackground;

	AppBackgroundTask(JPushReceiver jpushreceiver)  {
		appAlive = false;
		inBackground = false;
		receiver = jpushreceiver;
	}

	protected String checkState(String strings[])  {
		appAlive = Statics.isAppAlive();
		// inBackground is only set for a live app, so a dead app always takes handleResult's else
		// branch.
		if(Statics.isAppAlive() && Statics.isAppInBackground())
		{
			inBackground = true;
		}
		return null;
	}

	protected void handleResult(String s) {
		if(appAlive)
		{
			if(inBackground)
				Statics.backToFrontDesk();
		} else
		{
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
