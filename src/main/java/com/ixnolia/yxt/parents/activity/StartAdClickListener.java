/*
 * Handles clicks on the start-page ad using the first entry of adList. Each non-empty link, the
 * Android URL and then the web URL, opens with an ACTION_VIEW intent. The pending
 * START_MAIN_ACTIVITY message is then removed and jumped is set.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class StartAdClickListener implements View.OnClickListener{
	
final StartPageHandler handler;
	
	StartAdClickListener(StartPageHandler handler) {
		this.handler=handler;
	}

	public void onClick(View v) {
		if (!handler.activity. adList.get(0)
				.getandroidurl().equals("")) {
			Intent urlIntent = new Intent();
			urlIntent.setAction("android.intent.action.VIEW");
			urlIntent.setData(Uri.parse(handler.activity. adList
					.get(0).getandroidurl()));
			handler.activity.startActivity(urlIntent);
			handler.activity.handler.removeMessages("START_MAIN_ACTIVITY".hashCode());
			handler.activity.jumped = true;
		}
		// The two checks are independent, so when both links are non-empty two VIEW intents start,
		// the web one last.
		if (!handler.activity. adList.get(0)
				.getweburl().equals("")) {
			Intent urlIntent = new Intent();
			urlIntent.setAction("android.intent.action.VIEW");
			urlIntent.setData(Uri.parse(handler.activity. adList
					.get(0).getweburl()));
			handler.activity.startActivity(urlIntent);
			handler.activity.handler.removeMessages("START_MAIN_ACTIVITY".hashCode());
			handler.activity.jumped = true;
		}
	}

}
