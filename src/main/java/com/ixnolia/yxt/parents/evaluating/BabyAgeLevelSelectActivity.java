/*
 * Shows three age-level choices and gives each its own listener, which opens
 * ChildAssessmentActivity with level "1", "2" or "3"; the screen title is a fixed Chinese string
 * rather than a resource.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.os.Bundle;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;

public class BabyAgeLevelSelectActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.babyagelevelselect);
		showTitle("幼儿评测");
		findViewById(R.id.level_small).setOnClickListener(
				new AgeLevel1ClickListener(this));
		findViewById(R.id.level_middle).setOnClickListener(
				new AgeLevel2ClickListener(this));
		findViewById(R.id.level_big).setOnClickListener(
				new AgeLevel3ClickListener(this));
	}
}
