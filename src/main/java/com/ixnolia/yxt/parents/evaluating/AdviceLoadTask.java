/*
 * Runs off the UI thread to fetch advice for a baby and an exam, then stores the first result's
 * level and advice on the activity. It reports back through the activity's baseHandler with the
 * GET_ADVICE, LOADING_FAIL or LOADING_EXCEPTION message code.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.os.Message;

import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class AdviceLoadTask implements Runnable
{
	final AssessmentStartActivity activity;
	private final String babyId;
	private final String examId;

	AdviceLoadTask(AssessmentStartActivity activity, String babyId, String examId)
	{
		this.activity = activity;
		this.babyId = babyId;
		this.examId = examId;
	}

	@Override
	public void run()
	{
		try
		{
			ServerFeedBack sfb = OSSHelper.getInstance().listAdvice(babyId, examId);
			if (sfb.getStatus() == 1)
			{
				try
				{
					// Only element 0 of the data array is used. An empty array or a missing key is
					// caught here, and the success message is still sent with level and advice
					// left unchanged.
					JsonObject jo = sfb.getData().getAsJsonArray().get(0).getAsJsonObject();
					activity.level = jo.get("level").getAsString();
					activity.advice = jo.get("advice").getAsString();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				activity.baseHandler.sendEmptyMessage(activity.adviceTag.hashCode());
			} else
			{
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = sfb.getMsg();
				activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e)
		{
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			msg.obj = e;
			activity.baseHandler.sendMessage(msg);
		} finally
		{
			// The finally block runs on success and on failure alike, so the loading dialog
			// started by requestAdvice is dismissed either way.
			activity.DismisLoading();
		}
	}
}
