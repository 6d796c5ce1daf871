/*
 * On click, asks the activity to fetch advice for the baby at Statics.currentBabyIndex in
 * App.loginUser's baby list and for the activity's penId, with both values passed as strings.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.view.View;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;

class AdviceLoadClickListener implements View.OnClickListener
{
	final AssessmentStartActivity activity;

	AdviceLoadClickListener(AssessmentStartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.requestAdvice(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getBabyId() + "", activity.penId + "");
	}
}
