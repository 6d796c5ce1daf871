/*
 * Previous-button handler of the quiz screen that moves currentIndex back, clamped at
 * initialIndex, and resets the next button to fit the new position.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.ixnolia.yxt.parents.R;

class PrevQuestClickListener implements View.OnClickListener {
	final QuestActivity activity;

	PrevQuestClickListener(QuestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex--;
		// Stepping below initialIndex undoes the decrement and changes nothing else.
		if (activity.currentIndex < activity.initialIndex) {
			activity.currentIndex = activity.initialIndex;
		} else {
			if (activity.currentIndex == activity.initialIndex) {
				// Landing exactly on initialIndex hides the previous button.
				activity.prevButton.setVisibility(View.GONE);
			}
			activity.scheduleTimeout(activity.currentIndex);
			// Only at questCount does the button keep submitting; anywhere else it goes back to
			// plain next with nextListener.
			if (activity.currentIndex == activity.questCount) {
				activity.nextButton.setText(activity.getString(R.string.tip16));
				activity.nextButton.setOnClickListener(activity.submitListener);
			} else {
				activity.nextButton.setText(activity.getString(R.string.tip58));
				activity.nextButton.setOnClickListener(activity.nextListener);
			}
		}
	}
}
