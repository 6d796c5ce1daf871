/*
 * Single screen that puts one text from the launch extras into a text view.
 */
package com.ixnolia.yxt.parents.activity.levideo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

/**
 * Shows the player log handed over under "logInfo".
 */
public class LogInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_log_info);
		((TextView) findViewById(R.id.tv_log_info)).setText(getIntent().getExtras().getString("logInfo"));
	}
}
