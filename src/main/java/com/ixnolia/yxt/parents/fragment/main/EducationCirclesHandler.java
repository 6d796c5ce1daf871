/*
 * Applies the results of the education-circle notice tasks on the handler's thread. It hands the
 * fragment's current notices to the adapter and shows toasts for failures and for the no-more-data
 * case. On each finished load it ends the pull-to-refresh animation and clears the pull flags that
 * the refresh listener sets. Message codes are the hashCode of fixed strings, matching what the
 * tasks send.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.os.Handler;
import android.os.Message;

import com.dalbedor.utils.ToastUtils;

class EducationCirclesHandler extends Handler {
	final EducationCirclesFragment fragment;
	EducationCirclesHandler(EducationCirclesFragment paramEducationCirclesFragment) {
		this.fragment = paramEducationCirclesFragment;
	}

	public void handleMessage(Message paramMessage) {
		if (paramMessage.what == ("LOADING_SUCCESE").hashCode()) {
			this.fragment.adapter.setDataList(this.fragment.notices);
			this.fragment.adapter.notifyDataSetChanged();
		} else if (paramMessage.what == ("LOADING_FAIL").hashCode()) {
                ToastUtils.show(this.fragment.getActivity(),
                        paramMessage.obj.toString());
		} else if (paramMessage.what == ("LOADING_EXCEPTION").hashCode()) {
                // String.valueOf is used because the exception message may be null; it then shows
                // as the text null.
                ToastUtils.show(this.fragment.getActivity(),
                        String.valueOf(paramMessage.obj));
		} else if (paramMessage.what == ("LOADING_FINISH").hashCode()) {
			if (this.fragment.listView.isRefreshing())
				this.fragment.listView.onRefreshComplete();

			// Only a pull-down resets pageNum to 1; a pull-up load leaves paging to the task,
			// which bumps pageNum when it gets a non-empty page.
			if (this.fragment.pullDownLoading) {
				this.fragment.pullDownLoading = false;
				this.fragment.pageNum = 1;
			}

			this.fragment.pullUpLoading = false;

		} else if (paramMessage.what == ("CMD_REFRESH_LISTVIEW").hashCode()) {
			this.fragment.listView.setRefreshing();

		} else if (paramMessage.what == ("MSG_HAVE_NO_MORE_NOTICE").hashCode()) {
			ToastUtils.show(this.fragment.getActivity(), "没有更多数据");
		}
		super.handleMessage(paramMessage);
	}
}
