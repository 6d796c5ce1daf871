/*
 * Edits a name: the field starts with the "name" extra, the title-bar save action goes through
 * NameEditTopBarRightClick, and NameEditSubmitTask sends the trimmed name on a worker thread.
 * onInitViews broadcasts a user-info refresh and closes the screen.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;

/**
 * 修改名字：家长昵称提交服务器；type为babyName时把宝贝名字返回上一页
 */
public class NameEditActivity extends BaseActivity {
	EditText nameEdit;
	/**
	 * Holds the "type" extra as given. It is null when the caller sends none, as
	 * PersonalInfoActivity does.
	 */
	String editType;

	/**
	 * The trimmed length must be 2 to 15 inclusive. For example " a " trims to one character and
	 * is rejected with a toast, and focus returns to the field.
	 */
	final boolean checkInput() {
		String name = nameEdit.getText().toString().trim();
		if (name.length() < 2 || name.length() > 15) {
			ToastUtils.show(this, R.string.remind_input_nickname);
			nameEdit.requestFocus();
			return false;
		}
		return true;
	}

	final void submitName(String name) {
		ShowTimeOutLoading(getString(R.string.loading_tip), 20, false, false);
		new Thread(new NameEditSubmitTask(this, name.trim())).start();
	}

	@Override
	protected void onInitViews() {
		BroadCastHelper.getInstance().brocastRefreshUserInfo();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_name_edit);
		showTitle(getString(R.string.modify_name));
		showRightText(getString(R.string.save));
		setRightClickListener(new NameEditTopBarRightClick(this));
		nameEdit = (EditText) findViewById(R.id.name_edit);
		findViewById(R.id.name_edit_clear).setOnClickListener(new NameEditClearClickListener(this));
		editType = getIntent().getStringExtra("type");
		nameEdit.setText(getIntent().getStringExtra("name"));
	}
}
