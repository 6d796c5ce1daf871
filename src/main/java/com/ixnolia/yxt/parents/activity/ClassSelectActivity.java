/*
 * Lists the logged-in user's classes for selection and finishes with result code 257 when the user
 * goes back.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.ClassSelectAdapter;

public class ClassSelectActivity extends BaseActivity {
	ListView classListView;
	ClassSelectAdapter  classAdapter;
	
	@Override
	public void onBackPressed() {
		// The result is set before finishing so the caller receives 257.
		this.setResult(257);
		this.finish();
		super.onBackPressed();
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_select);
		showTitle("选择班级");

		// The title bar's left button uses its own listener rather than this back handling.
		this.setLeftClickListener(new ClassSelectBackListener(this));

		classListView = (ListView)findViewById(R.id.notice_listview);
		classAdapter = new ClassSelectAdapter(this);
		classListView.setAdapter(classAdapter);
		
		// The list is filled once, from App.loginUser.
		classAdapter.setDataList(App.loginUser.getClassList());
		classAdapter.notifyDataSetChanged();
	}
	
	
}
