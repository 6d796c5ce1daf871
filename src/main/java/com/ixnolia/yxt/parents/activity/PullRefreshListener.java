/*
 * Pull-to-refresh listener for the notice list. Pull-down reloads page 1 and pull-up asks for the
 * page after activity.page. The activity's loading and resetPage flags act as a shared guard, so
 * only one request starts while either flag is set. Neither flag is cleared in this listener.
 */
package com.ixnolia.yxt.parents.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final BabyWorkShowActivitys activity;

    PullRefreshListener(BabyWorkShowActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // If a load or reset is already in progress, the pull is ignored so that requests never
        // overlap.
        if (activity.loading || activity.resetPage) {
            return;
        }
        activity.resetPage = true;
        // The class id comes from the logged-in user's baby at Statics.currentBabyIndex and is
        // turned into a string by appending "".
        activity.loadNotices(
                App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId() + "", 1);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.loading || activity.resetPage) {
            return;
        }
        // Only the loading flag is set for a pull-up; resetPage stays false.
        activity.loading = true;
        activity.loadNotices(
                App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId() + "",
                activity.page + 1);
    }
}
