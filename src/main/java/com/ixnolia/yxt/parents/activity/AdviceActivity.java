/*
 * Shows an assessment level and advice passed in the intent extras, titled with the exam name, and
 * returns result code 256 on back.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;

public class AdviceActivity extends BaseActivity {
	TextView levelText;
	TextView adviceText;
	String examName = "";

	@Override
	public void onBackPressed() {
		// The result is set before calling super so the caller receives 256.
		setResult(256);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advice);
		showTitle("评测建议");
		levelText = (TextView) findViewById(R.id.tv_advice_level);
		adviceText = (TextView) findViewById(R.id.tv_advice);
		Bundle b = getIntent().getExtras();
		// Level and advice are read only when examName is present; otherwise the default title
		// stays.
		if (b != null && b.containsKey("examName")) {
			examName = b.getString("examName");
			showTitle(examName + getString(R.string.Depend_Development)
					+ "建议");
			if (b.containsKey("level")) {
				levelText.setText(b.getString("level"));
			}
			if (b.containsKey("advice")) {
				adviceText.setText(b.getString("advice"));
			}
		}
	}

}
