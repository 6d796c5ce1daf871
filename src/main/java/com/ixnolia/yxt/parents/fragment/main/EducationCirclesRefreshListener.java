/*
 * Starts notice loads for the pull-to-refresh list: pulling down reloads page 1, and pulling up
 * asks for the page after pageNum. A pull is ignored while either pull flag is set, so only one
 * load runs at a time; the handler clears the flags on LOADING_FINISH. Inside MainActivity the
 * public feed is loaded, and in any other host the user's own notices.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixnolia.yxt.parents.activity.MainActivity;

class EducationCirclesRefreshListener implements OnRefreshListener2<ListView> {
	final EducationCirclesFragment fragment;

	EducationCirclesRefreshListener(EducationCirclesFragment paramEducationCirclesFragment) {
		this.fragment = paramEducationCirclesFragment;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		if ((!this.fragment.pullUpLoading) && (!this.fragment.pullDownLoading)) {
			this.fragment.pullDownLoading = true;

			if (this.fragment.getActivity() instanceof MainActivity) {
				this.fragment.loadNotices("", "", "4", 1);
			} else {
				this.fragment.loadMyNotice(1);
			}
		}
	}

	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> paramPullToRefreshBase) {
		if ((!this.fragment.pullUpLoading) && (!this.fragment.pullDownLoading)) {
			this.fragment.pullUpLoading = true;

			if (this.fragment.getActivity() instanceof MainActivity) {
				// With pageNum at 2, a pull-up requests page 3; pageNum itself moves only when the
				// task gets a non-empty page.
				this.fragment.loadNotices("", "", "4", this.fragment.pageNum + 1);
			} else {
				this.fragment.loadMyNotice(this.fragment.pageNum + 1);
			}
		}
	}
}
