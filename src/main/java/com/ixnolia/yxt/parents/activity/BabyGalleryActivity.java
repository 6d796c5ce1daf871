/*
 * Shows a child's photo album in a pull-to-refresh list that can be pulled at either end. Loading
 * runs on a new thread through LoadAlbumRunnable, and results come back as handler messages whose
 * codes are hash codes of fixed strings. A success message hands the galleries list to the
 * adapter. The page, resetPage and loading fields are read and set around each load, and
 * onDismissed ends a running refresh, returns page to startPage when resetPage is set, and clears
 * loading.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.os.Message;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.BabyGalleryAdapter;
import com.ixnolia.yxt.parents.entity.BabyGallery;

import java.util.ArrayList;
import java.util.List;

/**
 * 孩子相册
 */
public class BabyGalleryActivity extends BaseActivity {
	private final String refreshCmd = "CMD_REFRESH_LISTVIEW";
	private final String noMoreNoticeCmd = "MSG_HAVE_NO_MORE_NOTICE";
	PullToRefreshListView refreshListView;
	BabyGalleryAdapter galleryAdapter;

	// list
	boolean resetPage = false;
	boolean loading = false;
	private final int startPage = 1;
	int page = 1;
	List<BabyGallery> galleries = new ArrayList<BabyGallery>();

	// 加载宝贝相册
	final void loadGalleries(String memberType, String memberID,
			String photoType, int loadPage) {
		// Each call starts a new thread with no queueing, so two calls run two loads at once.
		new Thread(new LoadAlbumRunnable(this, memberType, memberID, photoType,
				loadPage)).start();
	}

	@Override
	protected void handleMessage(Message msg) {

		// A message matches only when its what equals the hashCode of this exact string, so a
		// sender must use the same spelling.
		if (msg.what == "LOADING_SUCCESE".hashCode()) {
			galleryAdapter.setDataList(galleries);
			galleryAdapter.notifyDataSetChanged();
		} else if (msg.what == "LOADING_FAIL".hashCode()
				|| msg.what == "LOADING_EXCEPTION".hashCode()) {
			// An exception without a message gives a null obj, which shows no toast.
			if (msg.obj != null) {
				ToastUtils.show(this, msg.obj.toString());
			}
		} else if (msg.what == refreshCmd.hashCode()) {
			// Putting the list into its refreshing state is reported by the pull-to-refresh
			// library to the GalleryRefreshListener set in onCreate, so the start-up message takes
			// the same path as a user pull.
			refreshListView.setRefreshing();
		} else if (msg.what == noMoreNoticeCmd.hashCode()) {
			ToastUtils.show(BabyGalleryActivity.this, "没有更多数据");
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.babies_list);
		showTitle("宝贝相册");
		refreshListView = (PullToRefreshListView) findViewById(R.id.refresh_listview);
		galleryAdapter = new BabyGalleryAdapter(BabyGalleryActivity.this);
		refreshListView.setAdapter(galleryAdapter);
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new GalleryRefreshListener(this));
		// Posted after the refresh listener is attached, so the refresh the handler starts reaches
		// it.
		baseHandler.sendEmptyMessageDelayed(refreshCmd.hashCode(), 300);
	}
}
