/*
 * Next-button handler of the quiz screen that moves currentIndex forward, clamped at questCount.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.ixnolia.yxt.parents.R;

class NextQuestClickListener implements View.OnClickListener {
	final QuestActivity activity;

	NextQuestClickListener(QuestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex++;
		// Stepping past questCount undoes the increment and changes nothing else.
		if (activity.currentIndex > activity.questCount) {
			activity.currentIndex = activity.questCount;
		} else {
			// Reaching questCount turns the button into submit; with questCount 5, moving from 4
			// to 5 swaps in submitListener.
			if (activity.currentIndex == activity.questCount) {
				activity.nextButton.setText(activity.getString(R.string.tip118));
				activity.nextButton.setOnClickListener(activity.submitListener);
			}
			// Any valid forward step shows the previous button and schedules the timeout for the
			// new index.
			activity.prevButton.setVisibility(View.VISIBLE);
			activity.scheduleTimeout(activity.currentIndex);
		}
	}
}
