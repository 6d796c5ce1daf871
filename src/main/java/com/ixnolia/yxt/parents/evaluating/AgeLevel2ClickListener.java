/*
 * On click, opens ChildAssessmentActivity with the extra "level" set to "2", which that screen
 * uses when requesting the baby's exams.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.content.Intent;
import android.view.View;

class AgeLevel2ClickListener implements View.OnClickListener
{
	final BabyAgeLevelSelectActivity activity;

	AgeLevel2ClickListener(BabyAgeLevelSelectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		Intent intent = new Intent(activity, ChildAssessmentActivity.class);
		intent.putExtra("level", "2");
		activity.startActivity(intent);
	}
}
