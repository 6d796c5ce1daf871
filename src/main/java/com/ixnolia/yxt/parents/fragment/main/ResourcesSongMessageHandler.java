/*
 * Handles the resources fragment's song-type result on the handler's thread. Success clears push
 * messages of type 12, hides the song unread marker, refreshes unread state and opens the baby
 * song screen with songType. LOADING_FAIL shows a retry toast, and every code goes on to the base
 * Handler.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.activity.BabySongActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;

 class ResourcesSongMessageHandler extends Handler 
{
  final ResourcesFragment resourcesFragment;

  ResourcesSongMessageHandler(ResourcesFragment paramResourcesFragment)
  {
    this.resourcesFragment = paramResourcesFragment;
  }

  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == "LOADING_SUCCESE".hashCode())
    {
		// 删除消息记录并显示为已读
		JPushMsgDao.getInstance().deleteAll(12);
		// 8 is View.GONE, so the marker takes no layout space.
		resourcesFragment.songUnreadView.setVisibility(8);
		resourcesFragment.refreshUnreadState();
		
      Intent localIntent = new Intent(resourcesFragment.getActivity(), BabySongActivity.class);
      Bundle localBundle = new Bundle();
      // songType is read from the fragment when the message is handled, so the screen gets
      // whatever value was last stored there.
      localBundle.putString("songType", this.resourcesFragment.songType);
      localIntent.putExtras(localBundle);
      this.resourcesFragment.startActivity(localIntent);
    }
    else if (paramMessage.what == "LOADING_FAIL".hashCode())
    {
      ToastUtils.show(this.resourcesFragment.getActivity(), "获取儿歌信息失败,请重试");
    }
    super.handleMessage(paramMessage);
  }
}
