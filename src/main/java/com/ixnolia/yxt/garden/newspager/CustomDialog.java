/*
 * Dialog in the LoadingDialog style that inflates the loading layout and shows the message given
 * at construction. A tap outside does not dismiss it.
 */
package com.ixnolia.yxt.garden.newspager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

/**
 * Loading dialog: a spinner with one line of text.
 */
public class CustomDialog extends Dialog {

	/**
	 * Held until onCreate, which writes it into the text view once the layout exists.
	 */
	private final String message;

	public CustomDialog(Context context, String message) {
		super(context, R.style.LoadingDialog);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_loading_dialog);
		((TextView) findViewById(R.id.loading_text)).setText(message);
		setCanceledOnTouchOutside(false);
	}
}
