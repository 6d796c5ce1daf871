/*
 * Shows a long toast explaining the assessment radar chart each time the view it is attached to is
 * clicked, using the activity as the toast's context.
 */
package com.ixnolia.yxt.parents.evaluating;

import android.view.View;
import android.widget.Toast;

/** 点击后显示测评雷达图的说明信息  */
class ChartTipClickListener implements View.OnClickListener {
	final ChildAssessmentActivity activity;

	ChartTipClickListener(ChildAssessmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(this.activity,"完成测试将自动生成测评雷达图，距离五边形顶点越近，代表该项能力越强。", Toast.LENGTH_LONG).show();
	}
}
