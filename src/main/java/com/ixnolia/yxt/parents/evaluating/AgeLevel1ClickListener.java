/*
 * On click, opens ChildAssessmentActivity with the extra "level" set to "1", which that screen
 * passes on when it loads the baby's exams.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.content.Intent;
import android.view.View;

class AgeLevel1ClickListener implements View.OnClickListener
{
	final BabyAgeLevelSelectActivity activity;

	AgeLevel1ClickListener(BabyAgeLevelSelectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		Intent intent = new Intent(activity, ChildAssessmentActivity.class);
		intent.putExtra("level", "1");
		activity.startActivity(intent);
	}
}
