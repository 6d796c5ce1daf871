package com.ixnolia.yxt.parents.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;

/**
 * Shows the new version's details; confirming asks the host (an upgradeInterface) to upgrade.
 */
public class UpgradeRemindDialog extends Dialog implements View.OnClickListener {

	private final Context context;

	public UpgradeRemindDialog(Context context, String message) {

		super(context, R.style.Dialog);
		this.context = context;

		this.setContentView(R.layout.dialog_upgrade_remind);

		((TextView) findViewById(R.id.upgrade_remind_message)).setText(message);
		findViewById(R.id.upgrade_remind_confirm).setOnClickListener(this);
		findViewById(R.id.upgrade_remind_cancel).setOnClickListener(this);

		this.setCancelable(true);
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.upgrade_remind_confirm) {
			((upgradeInterface) context).onUpgrade();
		}
	}

	public interface upgradeInterface {
		void onUpgrade();
	}
}
