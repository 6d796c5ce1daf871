/*
 * Popup that spans the full width, wraps its content's height and shows at the bottom of the
 * parent's window.
 */
package com.dalbedor.common;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从底部弹出的窗口
 */
public class BtmPopWindow extends PopupWindow {

	public BtmPopWindow(View contentView) {
		// The last argument makes the popup focusable, so it receives key events such as Back.
		super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Half-transparent black (alpha 0x80); together with outside touch enabled, a tap outside
		// dismisses the popup.
		setBackgroundDrawable(new ColorDrawable(0x80000000));
		setOutsideTouchable(true);
	}

	/** 在parent所在窗口的底部显示 */
	public void Show(View parent) {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
}
