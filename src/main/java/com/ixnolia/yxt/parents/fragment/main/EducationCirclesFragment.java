package com.ixnolia.yxt.parents.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbedor.base.BaseFragment;
import com.dalbedor.common.TopCtrlBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.adapter.EducationCircleAdapter;
import com.ixnolia.yxt.parents.entity.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表: 在主界面里是所有帖子(类型4),在"我的帖子"里是自己的帖子。下拉刷新第一页,上拉加载下一页;
 * 右上角发帖。
 */
public class EducationCirclesFragment extends BaseFragment {

	EducationCircleAdapter adapter;
	List<Notice> notices = new ArrayList<Notice>();
	PullToRefreshListView listView;
	boolean pullDownLoading = false;
	boolean pullUpLoading = false;
	int pageNum = 1;
	Handler handler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_education_circles, container, false);
		handler = new EducationCirclesHandler(this);
		TopCtrlBar topBar = (TopCtrlBar) view.findViewById(R.id.topCtrlBar);
		// The title depends on the host. Inside MainActivity it shows all posts; elsewhere it
		// shows the user's own posts.
		topBar.SetTitle(getString(getActivity() instanceof MainActivity ? R.string.circle_title
				: R.string.my_post_title));
		topBar.SetRText(getString(R.string.circle_post_new));
		topBar.setLBarClickCallBack(new EducationCirclesLeftBarListener(this));
		topBar.setRBarClickCallBack(new EducationCirclesRightBarListener(this));

		adapter = new EducationCircleAdapter(getActivity());
		listView = (PullToRefreshListView) view.findViewById(R.id.circle_list);
		listView.setAdapter(adapter);
		// BOTH turns on pull-down to refresh the first page and pull-up to load the next page.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new EducationCirclesRefreshListener(this));
		// The first page is not loaded directly. It is loaded through the handler 300 ms after the
		// view is created.
		refreshPost(300);
		return view;
	}

	void loadNotices(String classId, String kinderId, String noticeType, int page) {
		new Thread(new EducationCirclesNoticesTask(this, classId, kinderId, noticeType, page)).start();
	}

	void loadMyNotice(int page) {
		new Thread(new EducationCirclesMyNoticesTask(this, page)).start();
	}

	/**
	 * 延时刷新列表(下拉刷新第一页)
	 */
	public void refreshPost(int delayMs) {
		// The message code is the string's hashCode. The handler has to compare against the same
		// expression, not a separate constant.
		handler.sendEmptyMessageDelayed("CMD_REFRESH_LISTVIEW".hashCode(), delayMs);
	}
}
