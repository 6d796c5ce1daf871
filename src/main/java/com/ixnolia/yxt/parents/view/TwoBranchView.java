package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 左右两个选项的切换条，点中一边时通知宿主（实现twoBranchInterface的Context）
 */
public class TwoBranchView extends LinearLayout implements View.OnClickListener {
	private final TextView leftView;
	private final TextView rightView;
	private boolean leftSelected = true;

	public TwoBranchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		leftView = addBranch(context, "下载中");
		rightView = addBranch(context, "已下载");
		select(true);
	}

	private TextView addBranch(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 16, 0, 16);
		view.setOnClickListener(this);
		addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return view;
	}

	private void select(boolean left) {
		leftSelected = left;
		leftView.setBackgroundColor(left ? 0xFF3CB371 : Color.WHITE);
		leftView.setTextColor(left ? Color.WHITE : 0xFF333333);
		rightView.setBackgroundColor(left ? Color.WHITE : 0xFF3CB371);
		rightView.setTextColor(left ? 0xFF333333 : Color.WHITE);
	}

	public boolean isLeftSelected() {
		return leftSelected;
	}

	@Override
	public void onClick(View v) {
		select(v == leftView);
		if (getContext() instanceof twoBranchInterface) {
			if (leftSelected) {
				((twoBranchInterface) getContext()).onLeftBtnClick();
			} else {
				((twoBranchInterface) getContext()).onRightBtnClick();
			}
		}
	}

	public interface twoBranchInterface {
		void onLeftBtnClick();

		void onRightBtnClick();
	}
}
