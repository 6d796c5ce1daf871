/*
 * Shows a long toast explaining where a class code comes from. The stored activity serves only as
 * the toast's context.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;
import android.widget.Toast;

/**
 * @Title:查看班级码提示信息的点击监听
 * @Description:只包含点击事件，即提示班级码获取是从哪里获得的。
 */
class ClassCodeHintClickListener implements View.OnClickListener {

	final JoinClassActivity activity;
	
	ClassCodeHintClickListener(JoinClassActivity joinClassActivity) {
		this.activity = joinClassActivity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(this.activity,
				"已开通服务的班级有一个班级码。不知道班级码？快去问老师吧！",
				Toast.LENGTH_LONG).show();
	}
	
}
