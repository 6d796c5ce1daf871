/*
 * Lists notices of one type, chosen by the noticeType extra, in a pull-to-refresh list whose
 * adapter depends on that type: "11" and "12" get their own adapters, and any other value gets
 * ActivitiesAdapter. Loading runs on a new thread through NoticeListLoadTask. A success message
 * hands notices, or eduCircleMsgs for type "12", to that adapter. A broadcast receiver for
 * read-status changes is registered for the activity's lifetime, and on destroy the notices are
 * passed to markRead.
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
import com.ixnolia.yxt.parents.adapter.ActivitiesAdapter;
import com.ixnolia.yxt.parents.adapter.HomeWorkNoticeAdapter;
import com.ixnolia.yxt.parents.adapter.NewEduCircleMsgListAdapter;
import com.ixnolia.yxt.parents.datamanager.entity.ReadedMsg;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.ixnolia.yxt.parents.entity.NewEduCircleMsg;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassPhotosListActivity extends BaseActivity {
	PullToRefreshListView refreshListView;

	// 参数
	String noticeType = "1"; // 通知类型
	String title = "";
	BaseAdapter listAdapter;

	// list
	private final String refreshCmd = "CMD_REFRESH_LISTVIEW";
	private final String noMoreNoticeCmd = "MSG_HAVE_NO_MORE_NOTICE";
	boolean resetPage = false;
	boolean loading = false;
	private final int startPage = 1;
	int page = 1;
	List<Notice> notices = new ArrayList<Notice>();
	List<NewEduCircleMsg> eduCircleMsgs = new ArrayList<NewEduCircleMsg>();

	// 加载班级空间通知
	final void loadNotices(String noticeType, String pageSize, String pageIndex, int loadPage) {
		// pageSize and pageIndex go to the task as strings, alongside the integer loadPage.
		new Thread(new NoticeListLoadTask(this, noticeType, pageSize, pageIndex,loadPage))
				.start();
	}

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what == "LOADING_SUCCESE".hashCode()) {
			// The cast must match the adapter built in onCreate for the same noticeType; both use
			// the same three-way split.
			if (noticeType.equals("12"))
				((NewEduCircleMsgListAdapter) listAdapter)
						.setDataList(eduCircleMsgs);
			else if (noticeType.equals("11"))
				((HomeWorkNoticeAdapter) listAdapter).setDataList(notices);
			else
				((ActivitiesAdapter) listAdapter).setNoticeList(notices);
			listAdapter.notifyDataSetChanged();
		} else if (msg.what == "LOADING_FAIL".hashCode()
				|| msg.what == "LOADING_EXCEPTION".hashCode()) {
			// String.valueOf turns a null obj into the text "null" rather than throwing.
			ToastUtils.show(this, String.valueOf(msg.obj));
		} else if (msg.what == refreshCmd.hashCode()) {
			refreshListView.setRefreshing();
		} else if (msg.what == noMoreNoticeCmd.hashCode()) {
			ToastUtils.show(this, "没有更多数据");
		}
	}

	@Override
	protected void onDismissed() {
		if (refreshListView.isRefreshing()) {
			refreshListView.onRefreshComplete();
		}
		if (resetPage) {
			resetPage = false;
			page = startPage;
		}
		loading = false;
	}

	// 刷新通知已读状态
	BroadcastReceiver readStatusReceiver = new ReadStatusReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photos_list);
		
		// Registered before the extras check, so even after the early return below there is a
		// receiver for onDestroy to unregister.
		registerReceiver(readStatusReceiver, new IntentFilter(
				"REFRESH_NOTICE_READ_STATUS"));
		
		Bundle bundle = this.getIntent().getExtras();
		// Without a noticeType extra, creation stops here and no list, adapter or first load is
		// set up. The title is shown only when a title extra is also present.
		if(bundle != null && bundle.containsKey("noticeType")) {
			noticeType=bundle.getString("noticeType");
			if(bundle != null && bundle.containsKey("title")) {
				title = bundle.getString("title");
				showTitle(title);
			}
			
		} else
			return;

		refreshListView = (PullToRefreshListView) findViewById(R.id.notice_listview);
		refreshListView = (PullToRefreshListView) findViewById(R.id.notice_listview);
		// For example, "11" gives HomeWorkNoticeAdapter, "12" gives NewEduCircleMsgListAdapter,
		// and "1" gives ActivitiesAdapter.
		if (noticeType.equals("11"))
			listAdapter = new HomeWorkNoticeAdapter(this);
		else if (noticeType.equals("12"))
			listAdapter = new NewEduCircleMsgListAdapter(this, "系统通知");
		else
			listAdapter = new ActivitiesAdapter(this);
		refreshListView.setAdapter(listAdapter);

		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new ClassPhotosRefreshListener(this));
		baseHandler.sendEmptyMessageDelayed(refreshCmd.hashCode(), 300);
	}
	
	@Override
	protected void onDestroy() {
		// Marks whatever notices holds at this point.
		markRead(noticeType, notices);
		unregisterReceiver(readStatusReceiver);

		super.onDestroy();
	}

	/** The listed notices are saved as read, their type's push records deleted, and the main screen recounts its badges. */
	static void markRead(String noticeType, List<Notice> notices) {
		// type ends as the last parsed notice's type. For "12" or an empty list it stays 0, so the
		// push deletion and badge refresh below use 0. If parsing fails partway, for example on
		// the third notice's id, type keeps the second notice's value.
		int type = 0;
		try {
			if (noticeType.equals("12") == false) {
				for (int i = 0; i < notices.size(); i++) {
					long id = Long.parseLong(notices.get(i).getNoticeId());
					type = Integer.parseInt(notices.get(i).getType());
					long time = Long.parseLong(notices.get(i).getTimestamp());
					ReadedMsgDao.getInstance().save(new ReadedMsg(id, type, time));
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// Runs after the try block, even when parsing failed.
		JPushMsgDao.getInstance().deleteAll(type);
		BroadCastHelper.getInstance().refreshUnReadMsgRemind(type);
	}
}
