/*
 * Handles the top bar submit on NameEditActivity once checkInput() passes. When editType is
 * "babyName", the name is returned to the caller under the key "name" with result code 256 and the
 * screen finishes. Otherwise submitName() sends it to the server.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalbedor.base.BaseActivity.ITopBarRightClick;

class NameEditTopBarRightClick implements ITopBarRightClick {
	final NameEditActivity	activity;

	NameEditTopBarRightClick (NameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick () {
		if (activity.checkInput()) {
			String name = activity.nameEdit.getText().toString();
			// Checking for null first means an unset editType takes the submitName path rather
			// than throwing.
			if (null != (activity.editType) && activity.editType.equals("babyName")) {
				// 如果修改名字是宝宝的，就把他setResult返回过去，
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("name", name);
				intent.putExtras(bundle);
				activity.setResult(256, intent);
				activity.finish();

			} else {
				activity.submitName(name);
			}
		}
	}
}
