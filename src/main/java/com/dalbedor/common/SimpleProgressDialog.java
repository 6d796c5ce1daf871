/*
 * Loading dialog in the LoadingDialog style that shows layout_loading_dialog with a message. The
 * constructor sets the message and the cancel behavior, and SetContentText changes the text later.
 */
package com.dalbedor.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.comproject.R;

/**
 * 加载中对话框：转圈加文字
 */
public class SimpleProgressDialog extends Dialog {

	private final TextView contentText;

	public SimpleProgressDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside, CharSequence message, Object tag) {
		super(context, R.style.LoadingDialog);
		setContentView(R.layout.layout_loading_dialog);
		// The layout must contain loading_text, or the setText calls fail.
		contentText = (TextView) findViewById(R.id.loading_text);
		contentText.setText(message);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	public void SetContentText(String text) {
		contentText.setText(text);
	}
}
