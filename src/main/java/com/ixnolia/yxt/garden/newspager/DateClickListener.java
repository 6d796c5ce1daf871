/*
 * Opens the date picker when the recipe date row is tapped; request code 7 pairs with the result
 * code 7 that the picker sets before it closes.
 */
package com.ixnolia.yxt.garden.newspager;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.R;

class DateClickListener implements View.OnClickListener {
	final TodayRecipeActivity activity;

	DateClickListener(TodayRecipeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.recipe_date_layout:
			Intent intent = new Intent(this.activity, TimeActivity.class);
			this.activity.startActivityForResult(intent, 7);
		}
	}
}
