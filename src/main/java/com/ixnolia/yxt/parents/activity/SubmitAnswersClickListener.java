/*
 * Submit handler for the quiz that joins the ids of every selected option across all questions
 * into a comma-separated string and submits it for the current baby and exam.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;

class SubmitAnswersClickListener implements View.OnClickListener {
	final QuestActivity activity;

	SubmitAnswersClickListener(QuestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String answers = "";
		for (int i = 0; i < activity.questList.size(); i++) {
			for (int j = 0; j < activity.questList.get(i).getOptionList().size(); j++) {
				if (activity.questList.get(i).getOptionList().get(j).isSelected()) {
					answers += activity.questList.get(i).getOptionList().get(j).getId() + ",";
				}
			}
		}
		// With nothing selected the string stays empty, so a toast asks the user to answer first
		// and nothing is sent.
		if ("".equals(answers)) {
			ToastUtils.show(activity, "您的答题数为0,请先答题");
		} else {
			// Drops the trailing comma; "3,7," becomes "3,7".
			answers = answers.substring(0, answers.length()-1);
			activity.submitAnswers(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getBabyId()+"", activity.examId + "", answers);
		}
	}
}
