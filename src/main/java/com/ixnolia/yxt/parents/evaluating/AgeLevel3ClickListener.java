/*
 * On click, opens ChildAssessmentActivity with the extra "level" set to "3", which that screen
 * uses when requesting the baby's exams.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.content.Intent;
import android.view.View;

class AgeLevel3ClickListener implements View.OnClickListener
{
	final BabyAgeLevelSelectActivity activity;

	AgeLevel3ClickListener(BabyAgeLevelSelectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		Intent intent = new Intent(activity, ChildAssessmentActivity.class);
		intent.putExtra("level", "3");
		activity.startActivity(intent);
	}
}
