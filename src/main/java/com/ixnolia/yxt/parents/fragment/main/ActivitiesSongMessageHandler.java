/*
 * Handles the song load result on the handler's thread. On success it clears stored push messages
 * of type 12, refreshes the unread markers and opens the baby song screen with the fragment's
 * songType. On failure it shows a retry toast.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.activity.BabySongActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;

 class ActivitiesSongMessageHandler extends Handler
{
  ActivitiesSongMessageHandler(ActivitiesFragment paramActivitiesFragment)
  {
    this.activitiesFragment = paramActivitiesFragment;
  }

  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == "LOADING_SUCCESE".hashCode())
    {
      // The records are deleted first, so the following refreshUnreadState runs against the
      // cleared store.
      JPushMsgDao.getInstance().deleteAll(12);
      this.activitiesFragment.refreshUnreadState();
      Intent localIntent = new Intent(this.activitiesFragment.getActivity(), BabySongActivity.class);
      Bundle localBundle = new Bundle();
      localBundle.putString("songType", this.activitiesFragment.songType);
      localIntent.putExtras(localBundle);
      this.activitiesFragment.startActivity(localIntent);
    }
    else if (paramMessage.what == "LOADING_FAIL".hashCode())
    {
      ToastUtils.show(this.activitiesFragment.getActivity(), "获取儿歌信息失败,请重试");
    }
    // Every code, handled or not, is also passed on to the base Handler.
    super.handleMessage(paramMessage);
  }

  final ActivitiesFragment activitiesFragment;
}
