package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 未读提示：有数目时显示数目，只提醒时显示一个红点，否则隐藏
 */
public class UnReadMsgCountTextView extends TextView {

	private int msgCount;

	private boolean onlyRemind;

	public UnReadMsgCountTextView(Context context) {
		super(context);
	}

	public UnReadMsgCountTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMsgCount(int count) {
		msgCount = count;
		onlyRemind = false;
		setText(count > 99 ? "99+" : String.valueOf(count));
		setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	public void setOnlyRemind(boolean remind) {
		onlyRemind = remind;
		msgCount = 0;
		setText("");
		setVisibility(remind ? View.VISIBLE : View.GONE);
	}

	public boolean hasUnReadRemind() {
		return msgCount > 0 || onlyRemind;
	}
}
