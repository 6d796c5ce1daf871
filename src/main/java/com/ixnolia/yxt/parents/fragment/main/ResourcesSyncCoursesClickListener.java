/*
 * On click, deletes stored push messages of type 5, hides the sync courses unread marker,
 * refreshes the fragment's unread state and then opens the sync courses screen.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.activity.homework.SyncCoursesActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;

/**
 * 同步课程点击
 * 
 */
class ResourcesSyncCoursesClickListener implements View.OnClickListener {
	final ResourcesFragment resourcesFragment;

	ResourcesSyncCoursesClickListener(ResourcesFragment paramResourcesFragment) {
		this.resourcesFragment = paramResourcesFragment;
	}

	public void onClick(View paramView) {   
		   //删除消息记录并且显示为已读
		   JPushMsgDao.getInstance().deleteAll(5);
		// 8 is View.GONE; the marker is hidden here directly, in addition to the refresh that
		// follows.
		this.resourcesFragment.syncCoursesUnreadView.setVisibility(8) ;
		this.resourcesFragment.refreshUnreadState();
		
		this.resourcesFragment
		   .startActivity(new Intent(this.resourcesFragment.getActivity(), SyncCoursesActivity.class));
	}
}
