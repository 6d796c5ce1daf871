/*
 * Shows the homework items of a notice whose ids arrive in the intent extra "homeworkIds".
 * onCreate sets up an empty list and starts a HomeWorkDetailLoadTask on a new thread behind a
 * loading indicator. The task stores the parsed items in notice, and onInitViews copies them into
 * the adapter.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.os.Bundle;
import android.widget.ListView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.HomeWorkSelectedAdapter;
import com.ixnolia.yxt.parents.entity.HomeWorkNotice;

/**
 * 作业通知的详细信息界面，包括作业通知的科目年级和若干条(作业内容和班级)列表
 * 
 */
public class HomeWorkDetailActivity extends BaseActivity {

	ListView listView;

	HomeWorkSelectedAdapter adapter;

	String homeworkIds = "";

	/**
	 * Shared with the load task, which replaces its homework list from the background thread.
	 */
	HomeWorkNotice notice = new HomeWorkNotice();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_homework_detail);

		showTitle("课程通知详情");

		listView = (ListView) findViewById(R.id.listview);

		adapter = new HomeWorkSelectedAdapter(this);

		listView.setAdapter(adapter);

		// Without this extra no request is made and the list stays empty.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("homeworkIds")) {

			homeworkIds = getIntent().getExtras().getString("homeworkIds");

			loadHomework(homeworkIds);
		}

	}

	/**
	 * 发送加载作业通知的请求
	 */
	private void loadHomework(String ids) {
		ShowTimeOutLoading(getString(R.string.message_net_loading), 20, false,
				false);
		new Thread(new HomeWorkDetailLoadTask(HomeWorkDetailActivity.this, ids))
				.start();
	}

	@Override
	protected void onInitViews() {
		/**
		 * 加载数据到适配器
		 */
		adapter.setDataList(notice.getHomeworkList());
		// Without this notify the ListView keeps showing the old rows.
		adapter.notifyDataSetChanged();

		super.onInitViews();
	}

}
