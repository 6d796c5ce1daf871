/*
 * Shows one category's videos in a pull-to-refresh list that can be pulled down to reload page one
 * or pulled up to load the next page. Each load runs VideoListLoader on a new thread, which writes
 * videoList and page and reports to SongListHandler on the UI thread. That handler updates the
 * adapter and clears the isPullDown and isLoadingMore flags, which SongRefreshListener checks so
 * that only one load runs at a time.
 */
package com.ixnolia.yxt.parents.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.BabySongAdapter;
import com.ixnolia.yxt.parents.entity.LeVideo;

import java.util.ArrayList;
import java.util.List;

public final class SongFactoryFragment extends Fragment {

	private View rootView;

	public SongFactoryFragment() {

	}

	PullToRefreshListView listView;
	BabySongAdapter adapter;
	Handler handler;
	String category = "";
	List<LeVideo> videoList = new ArrayList<LeVideo>();

	private void initView(View rooView) {
		handler = new SongListHandler(this);

		listView = (PullToRefreshListView) rooView.findViewById(R.id.pull_refresh_list);
		adapter = new BabySongAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new SongRefreshListener(this));
		// The first load is started 300 ms after setup by a message that makes the handler put the
		// list into its refreshing state.
		handler.sendEmptyMessageDelayed(cmdRefreshListView.hashCode(), 300);

	}

	void loadVideos(String category, int page) {
		new Thread(new VideoListLoader(this, category, page)).start();
	}

	public static SongFactoryFragment newInstance(String category) {
		SongFactoryFragment fragment = new SongFactoryFragment();
		fragment.category = category;
		return fragment;
	}

	public List<LeVideo> getVideoList() {
		return videoList;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// newInstance sets the category as a plain field, so after the fragment is recreated the
		// category is restored only from the key written in onSaveInstanceState.
		if (savedInstanceState != null && savedInstanceState.containsKey("中文")) {
			category = savedInstanceState.getString("中文");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept and reused; it is removed from any earlier parent because a
		// view that still has a parent cannot be added to a new container.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_child_song, null);
			initView(rootView);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		if (adapter != null && adapter.newVideoHasRead) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("中文", category);
	}

	/** 刷新命令 */
	private final String cmdRefreshListView = "CMD_REFRESH_LISTVIEW";
	/** 没有更多数据提示 */
	private final String msgHaveNoMoreNotice = "MSG_HAVE_NO_MORE_NOTICE";

	/** 加载成功 */
	private final String loadingSuccess = "LOADING_SUCCESE";

	/** 加载失败 */
	private final String loadingFail = "LOADING_FAIL";

	/** 加载异常 */
	private final String loadingException = "LOADING_EXCEPTION";

	/** 加载结束 */
	private final String loadingFinish = "LOADING_FINISH";
	/** 是否正在下拉刷新 */
	boolean isPullDown = false;
	boolean isLoadingMore = false;

	/** 首次加载的页码 */
	private final int initialPage = 1;
	/** listview显示的页码 */
	int page = initialPage;

}
