/*
 * Turns pull-to-refresh gestures on the class list into paged notice loads for the current baby's
 * class. Pulling down requests page 1 and sets resetPage; pulling up requests page + 1 and sets
 * loading. If either flag is set, both gestures return at once, so the activity has to clear these
 * flags before another refresh can start.
 */
package com.ixnolia.yxt.parents.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;

class ClassPhotosRefreshListener implements OnRefreshListener2<ListView>{
		
		final ClassPhotosListActivity activity;
		
		ClassPhotosRefreshListener(final ClassPhotosListActivity activity){
			this.activity = activity;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			// Ignores the gesture while a load is already in progress.
			if(activity.loading || activity.resetPage)
				return;
			
			activity.resetPage = true;
			// Types 1, 10 and 12 need at least one baby. Statics.currentBabyIndex picks whose
			// class is queried.
			if ((activity.noticeType.equals("1") || activity.noticeType.equals("10") || activity.noticeType.equals("12")) && App.loginUser.getBabyList().size() > 0)
				activity.loadNotices(
						String.valueOf(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId()), 
						App.loginUser.getKinderId(), 
						activity.noticeType, 
						1);
			else if (activity.noticeType.equals("3") || activity.noticeType.equals("11"))
			{
				// Types 3 and 11 query the same class, but only when the baby list is non-empty.
				// Any other type starts no load.
				if (App.loginUser.getBabyList().size() > 0)
				{
					String value = String.valueOf(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId());
					activity.loadNotices(value,App.loginUser.getKinderId(),activity.noticeType,1);
				}
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			if(activity.loading || activity.resetPage)
				return;
			
			activity.loading = true;
			if ((activity.noticeType.equals("1") || activity.noticeType.equals("10") || activity.noticeType.equals("12")) && App.loginUser.getBabyList().size() > 0)
			{					
				// Asks for the page after the last one loaded: page 2 leads to a request for 3.
				// The task advances activity.page only when rows come back.
				activity.loadNotices(
						String.valueOf(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId()), 
						App.loginUser.getKinderId(), 
						activity.noticeType,
						activity.page + 1);
			}
			else if (activity.noticeType.equals("3") || activity.noticeType.equals("11"))
			{
				if (App.loginUser.getBabyList().size() > 0)
				{
					String value = String.valueOf(App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId());
					activity.loadNotices(value,App.loginUser.getKinderId(),activity.noticeType,activity.page + 1);
				}
			}
		}
		
	}
