/*
 * Fetches an exam's questions on a worker thread into the shared Statics.questList. It posts
 * LOADING_SUCCESE when any questions arrive, or LOADING_EXCEPTION with the exception on failure.
 * The loading dialog is dismissed either way.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.os.Message;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class QuestionLoadTask implements Runnable
{
	final AssessmentStartActivity activity;
	private final String examId;

	QuestionLoadTask(AssessmentStartActivity activity, String examId)
	{
		this.activity = activity;
		this.examId = examId;
	}

	@Override
	public void run()
	{
		try
		{
			Statics.questList = OSSHelper.getInstance().listQuestions(examId);

			// An empty result sends no message at all, so the screen only loses its loading
			// dialog.
			if (Statics.questList.size() > 0)
			{
				activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			}
		} catch (Exception e)
		{
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally
		{
			activity.DismisLoading();
		}
	}
}
