/*
 * On click, asks the activity to load questions for its examId as a string, which shows a loading
 * dialog and starts QuestionLoadTask.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.view.View;

class QuestionLoadClickListener implements View.OnClickListener
{
	final AssessmentStartActivity activity;

	QuestionLoadClickListener(AssessmentStartActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.loadQuestions(activity.examId + "");
	}
}
