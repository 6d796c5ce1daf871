/*
 * On click, deletes stored push messages of type 13, hides the apk download unread marker,
 * refreshes the fragment's unread state and opens the apk download screen.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.activity.apkdownload.ApkDownLoadActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;

class ResourcesApkDownloadClickListener implements View.OnClickListener {
	final ResourcesFragment resourcesFragment;

	ResourcesApkDownloadClickListener(ResourcesFragment paramResourcesFragment) {
		this.resourcesFragment = paramResourcesFragment;
	}

	public void onClick(View paramView) {
		JPushMsgDao.getInstance().deleteAll(13);
		// 8 is View.GONE, so the marker is removed from the layout as well as hidden.
		this.resourcesFragment.apkDownloadUnreadView.setVisibility(8);
		this.resourcesFragment.refreshUnreadState();
		this.resourcesFragment.startActivity(new Intent(this.resourcesFragment.getActivity(), ApkDownLoadActivity.class));
	}
}
