/*
 * Lists the articles of one class circle in a pull-to-refresh list and pages through them with a
 * cursor. Pull gestures go to EduCircleMsgRefreshListener, which sets one of two busy flags and
 * starts an EduCircleMsgLoadTask on a new thread. That task fills msgList and sends handler codes
 * built from string hash codes. handleMessage turns those codes into adapter updates or toasts,
 * and onDismissed clears the busy flags when loading ends.
 */
package com.ixnolia.yxt.parents.activity.educircle;

import android.os.Bundle;
import android.os.Message;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.NewEduCircleMsgListAdapter;
import com.ixnolia.yxt.parents.entity.NewEduCircleMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级圈列表,上方是分类的title,下方是文章的列表
 * 
 * 
 */
public class EduCircleMsgListActivity extends BaseActivity {

	PullToRefreshListView listView;

	NewEduCircleMsgListAdapter adapter;

	String circleId = "";

	final String defaultPage = "0";

	/**
	 * Sent as the page argument: "0" requests the first page; any other value is the id of the
	 * last loaded message.
	 */
	String pageCursor = defaultPage;

	private final String refreshCommand = "CMD_REFRESH_LISTVIEW";

	private final String noMoreCommand = "MSG_HAVE_NO_MORE_NOTICE";

	/**
	 * At most one of the two flags is set at a time, because the listener starts no new load while
	 * either one is true.
	 */
	boolean pullDownLoading = false;

	boolean pullUpLoading = false;

	List<NewEduCircleMsg> msgList = new ArrayList<NewEduCircleMsg>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edu_circle_item);

		if (getIntent().hasExtra("title")) {
			showTitle(getIntent().getStringExtra("title"));
		}

		if (getIntent().hasExtra("id")) {
			circleId = getIntent().getStringExtra("id");
		}

		listView = (PullToRefreshListView) findViewById(R.id.listview);

		adapter = new NewEduCircleMsgListAdapter(this,
				getIntent().getStringExtra("title"));

		listView.setAdapter(adapter);
		listView.setMode(Mode.BOTH);

		listView.setOnRefreshListener(new EduCircleMsgRefreshListener(this));

		if (!"".equals(circleId)) {
			// Starting the refresh animation through the handler after 300 ms makes the
			// pull-to-refresh library call the pull-down listener, which sends the first request.
			// An empty circle id never loads anything.
			baseHandler.sendEmptyMessageDelayed(refreshCommand.hashCode(), 300);
		}

	}

	@Override
	protected void onDismissed() {
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}

		// An ended pull-down resets the cursor to the first page. A pull-up keeps its cursor.
		if (pullDownLoading) {
			pullDownLoading = false;
			pageCursor = defaultPage;
		}

		pullUpLoading = false;

	}

	final void loadMessages(final String circleId, final String page) {
		new Thread(new EduCircleMsgLoadTask(EduCircleMsgListActivity.this,
				circleId, page)).start();
	}

	/**
	 * 上拉刷新，下拉刷新过滤数据. 当handler不等于0的时候请求的数据是上拉的数据
	 */
	final String lastMsgId() {
		// Returns "0" when the list is empty, so a pull-up on an empty list requests the first
		// page.
		return msgList.size() > 0 ? msgList.get(msgList.size() - 1).getId()
				: "0";
	}

	/**
	 * 刷新列表的命令
	 */
	@Override
	protected void handleMessage(Message msg) {
		// Message codes are hashCode values of fixed strings, and they must match the strings the
		// load task sends.
		if (msg.what == "LOADING_SUCCESE".hashCode()) {
			adapter.setDataList(msgList);

		} else if (msg.what == "LOADING_FAIL".hashCode()
				|| msg.what == "LOADING_EXCEPTION".hashCode()) {
			if (msg.obj != null) {
				ToastUtils.show(this, msg.obj.toString());
			}
		} else if (msg.what == refreshCommand.hashCode()) {
			listView.setRefreshing();
		} else if (msg.what == noMoreCommand.hashCode()) {
			ToastUtils.show(this,"没有更多数据");
		}
	}
}
