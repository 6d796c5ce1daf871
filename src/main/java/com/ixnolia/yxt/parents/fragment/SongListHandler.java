package com.ixnolia.yxt.parents.fragment;

import android.os.Handler;
import android.os.Message;

import com.dalbedor.utils.ToastUtils;

class SongListHandler extends Handler {

	SongListHandler(SongFactoryFragment fragment) {
		this.fragment = fragment;
	}

	final SongFactoryFragment fragment;

	@Override
	public void handleMessage(Message msg) {
		// Message codes are the hashCode() values of the same strings that the loaders send, so
		// both sides must keep the strings identical.
		if (msg.what == "LOADING_SUCCESE".hashCode()) {
			// A successful pull-down replaced the list with the first page, so paging restarts at 1.
			if (fragment.isPullDown) {
				fragment.page = 1;
			}
			fragment.adapter.setDataList(fragment.videoList);
			fragment.adapter.notifyDataSetChanged();
		} else if (msg.what == "LOADING_FAIL".hashCode() || msg.what == "LOADING_EXCEPTION".hashCode()) {
			// 异常信息可能为空
			if (msg.obj != null) {
				ToastUtils.show(fragment.getActivity(), msg.obj.toString());
			}
		} else if (msg.what == "LOADING_FINISH".hashCode()) {
			if (fragment.listView.isRefreshing()) {
				fragment.listView.onRefreshComplete();
			}
			// Ending a pull-down clears its flag; paging is reset only when the pull-down succeeded.
			if (fragment.isPullDown) {
				fragment.isPullDown = false;
			}
			// Both in-flight flags are cleared here, because every load ends with LOADING_FINISH.
			fragment.isLoadingMore = false;
		} else if (msg.what == "CMD_REFRESH_LISTVIEW".hashCode()) {
			fragment.listView.setRefreshing();
		} else if (msg.what == "MSG_HAVE_NO_MORE_NOTICE".hashCode()) {
			ToastUtils.show(fragment.getActivity(), "没有更多数据");
		}
		super.handleMessage(msg);
	}
}
