/*
 * Shows notices of one type in a list that can be pulled at either end, with paging done by
 * NoticeLoadTask on worker threads. The "noticeType" extra picks the adapter: "12" binds
 * NewEduCircleMsgListAdapter to msgList, and anything else binds NoticeAdapter to noticeList.
 * pageNo and the two pull flags are shared with the refresh listener and the loader. onDismissed
 * closes each load by stopping the spinner and clearing them. Leaving the screen hands the loaded
 * notices to ClassPhotosListActivity.markRead.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.widget.BaseAdapter;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.NewEduCircleMsgListAdapter;
import com.ixnolia.yxt.parents.adapter.NoticeAdapter;
import com.ixnolia.yxt.parents.entity.NewEduCircleMsg;
import com.ixnolia.yxt.parents.entity.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices of one type, read through listNotices_v2; otherwise as NoticeListActivity.
 */
public class NoticeListActivitys extends BaseActivity {
	PullToRefreshListView refreshListView;
	String noticeType = "";
	List<Notice> noticeList = new ArrayList<Notice>();
	List<NewEduCircleMsg> msgList = new ArrayList<NewEduCircleMsg>();
	/**
	 * The page to request next. It goes back to 1 when a pull-down load ends.
	 */
	int pageNo = 1;
	boolean pullingUp = false;
	boolean pullingDown = false;
	BaseAdapter noticeAdapter;
	BroadcastReceiver readStatusReceiver = new NoticeListsReceiver(this);

	void loadNotices(String classId, String kinderId, String noticeType, int page) {
		new Thread(new NoticeLoadTask(this, classId, kinderId, noticeType, page)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_list);
		noticeType = getIntent().getStringExtra("noticeType");
		showTitle(getIntent().getStringExtra("title"));
		refreshListView = (PullToRefreshListView) findViewById(R.id.notice_listview);
		// A missing "noticeType" extra makes this equals call throw.
		if (noticeType.equals("12"))
			noticeAdapter = new NewEduCircleMsgListAdapter(this, "系统通知");
		else
			noticeAdapter = new NoticeAdapter(this);
		refreshListView.setAdapter(noticeAdapter);
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new NoticeListsRefreshListener(this));
		registerReceiver(readStatusReceiver, new IntentFilter("REFRESH_NOTICE_READ_STATUS"));
		// Ids are hashes of the message names and must match handleMessage exactly. After 300 ms
		// the list is set to refreshing, which behaves like a first pull-down.
		baseHandler.sendEmptyMessageDelayed("CMD_REFRESH_LISTVIEW".hashCode(), 300);
	}

	@Override
	protected void onInitViews() {
		// Uses the same "12" test as onCreate, so each cast matches the adapter created there.
		if (noticeType.equals("12"))
			((NewEduCircleMsgListAdapter) noticeAdapter).setDataList(msgList);
		else
			((NoticeAdapter) noticeAdapter).setDataList(noticeList);
		noticeAdapter.notifyDataSetChanged();
	}

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what == "CMD_REFRESH_LISTVIEW".hashCode()) {
			refreshListView.setRefreshing();
		} else if (msg.what == "MSG_HAVE_NO_MORE_NOTICE".hashCode()) {
			ToastUtils.show(this, "没有更多数据");
		}
	}

	@Override
	protected void onDismissed() {
		refreshListView.onRefreshComplete();
		// the task counts pages only from page 2 on, so a reload starts the count again
		if (pullingDown)
			pageNo = 1;
		pullingUp = false;
		pullingDown = false;
	}

	@Override
	protected void onDestroy() {
		ClassPhotosListActivity.markRead(noticeType, noticeList);
		unregisterReceiver(readStatusReceiver);
		super.onDestroy();
	}
}
