/*
 * Shows the synced courses as a grid and switches to an empty layout when there are none. It
 * starts with whatever Statics.courseList already holds, then loads courses for the saved grade
 * and subjects on a background thread. It loads again when a "BROCAST_REFRESH_COURSE" broadcast
 * reaches CourseRefreshReceiver. The receiver is registered in onCreate and unregistered in
 * onDestroy, so those two calls must stay paired.
 */
package com.ixnolia.yxt.parents.activity.homework;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.adapter.CourseAdapter;
import com.ixnolia.yxt.parents.helper.SpHelper;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

/**
 * 同步课堂，通过设置年级信息和科目信息进行课程同步，课程列表是课程信息
 * 
 * 
 */
public class SyncCoursesActivity extends BaseActivity {

	Button selectButton;

	NoScroolGridView courseGrid;

	CourseAdapter adapter;

	private RelativeLayout emptyLayout, contentLayout;

	/**
	 * Holds this activity so that the refresh broadcast can reach it. It is registered only for
	 * this activity's lifetime.
	 */
	BroadcastReceiver refreshReceiver = new CourseRefreshReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sync_courses);

		showTitle("同步课堂");
		showRightText("选课");
		setRightClickListener(new SyncCoursesBackListener(this));

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		contentLayout = (RelativeLayout) findViewById(R.id.sync_layout);

		selectButton = (Button) findViewById(R.id.button);
		selectButton
				.setOnClickListener(new SyncCoursesButtonClickListener(this));

		courseGrid = (NoScroolGridView) findViewById(R.id.gridview);
		adapter = new CourseAdapter(this);
		courseGrid.setAdapter(adapter);
		
		// Shows the shared cached list at once, before any reload finishes.
		adapter.setDataList(Statics.courseList);
		adapter.notifyDataSetChanged();

		registerReceiver(refreshReceiver, new IntentFilter(
				"BROCAST_REFRESH_COURSE"));

		/**
		 * 加载课程信息
		 */
		refreshCourseList();
	}

	@Override
	protected void handleMessage(Message msg) {
		// On success the grid rereads the shared Statics.courseList, not anything carried in the
		// message, and the layout shown depends on whether that list is empty.
		if (msg.what == "LOADING_SUCCESE".hashCode()) {

			adapter.setDataList(Statics.courseList);
			adapter.notifyDataSetChanged();

			if (adapter.getCount() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);

				contentLayout.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);

				contentLayout.setVisibility(View.VISIBLE);
			}

		} else if (msg.what == "LOADING_FAIL".hashCode()
				|| msg.what == "LOADING_EXCEPTION".hashCode()) {
			ToastUtils.show(this, msg.obj.toString());
		}
	}

	public void refreshCourseList() {
		// Unless both a grade and subjects are saved, no request is made and the layouts only
		// reflect the cached list.
		if ("".equals(SpHelper.getInstance().getMaterialLevel())
				|| "".equals(SpHelper.getInstance().getCommentSubject())) {

			if (Statics.courseList.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}

		} else {
			// Both values are passed exactly as SpHelper returns them: the grade id and the
			// subject id string.
			loadCourses(SpHelper.getInstance().getMaterialLevel(), SpHelper
					.getInstance().getCommentSubject());
		}
	}

	/**
	 * 加载课程列表
	 * 
	 * @param levelId
	 *            课程年级id
	 * @param subjects
	 *            课程学科id
	 */
	private void loadCourses(String levelId, String subjects) {
		ShowTimeOutLoading(getString(R.string.message_net_loading), 20, false,
				false);

		new Thread(new CourseLoadTask(SyncCoursesActivity.this, levelId,
				subjects)).start();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate, so the receiver does not outlive the activity.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

}
