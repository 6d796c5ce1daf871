/*
 * Reuses the composer's photo handling and upload flow, but with its own layout and a dedicated
 * submit button in place of the top-bar action. It sends a CreateFeedbackTask with the current
 * baby's class and the feedback string as the title.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;

/**
 * Feedback to the kindergarten: text and photos, sent as a notice of type "5" (parents'
 * feedback).
 */
public class FeedbackActivity extends CreatNoticeActivity {

	@Override
	int layoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	void initListeners() {
		showTitle(getString(R.string.feedback));
		photoGrid.setOnItemClickListener(new FeedbackItemClickListener(this));
		findViewById(R.id.feedback_submit).setOnClickListener(new FeedbackRightClickListener(this));
	}

	@Override
	void submit() {
		new Thread(new CreateFeedbackTask(this, currentBaby(true), currentBaby(false), App.loginUser.getKinderId(),
				"5", getString(R.string.feedback), contentEdit.getText().toString(),
				String.valueOf(uploadTimestamp))).start();
	}
}
