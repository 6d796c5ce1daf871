package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.activity.BabySongActivity;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class ActivitiesSongLoader implements Runnable {
  ActivitiesSongLoader(ActivitiesFragment paramActivitiesFragment)
  {
    this.activitiesFragment = paramActivitiesFragment;
  }

  /**
   * Unlike the Resources loader, this starts BabySongActivity from the worker thread itself, and
   * then the finally block may send LOADING_SUCCESE, which ActivitiesSongMessageHandler also
   * handles by starting the same screen.
   */
  public void run()
  {
    try
    {
      ServerFeedBack localServerFeedBack = ServerHelper.getInstance().getVideoType();
      if (localServerFeedBack.getStatus() != 1)
      {
      }
      else
      {
        JsonArray localJsonArray = localServerFeedBack.getData().getAsJsonArray();
        if (localJsonArray.size() <= 0)
        {
        }
        else
        {
          JsonObject localJsonObject = localJsonArray.get(0).getAsJsonObject();
          if (localJsonObject.has("types"))
            this.activitiesFragment.songType = localJsonObject.get("types").getAsString();
        }
      }
      // Runs even when the request failed or "types" was missing, so unread type 12 records are
      // cleared regardless.
      JPushMsgDao.getInstance().deleteAll(12);
      this.activitiesFragment.refreshUnreadState();
      Intent localIntent = new Intent(this.activitiesFragment.getActivity(), BabySongActivity.class);
      Bundle localBundle = new Bundle();
      localBundle.putString("songType", this.activitiesFragment.songType);
      localIntent.putExtras(localBundle);
      this.activitiesFragment.startActivity(localIntent);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally
    {
      ((MainActivity)this.activitiesFragment.getActivity()).DismisLoading();
      // Empty songType is the only failure signal; an exception thrown after songType was set
      // still reports success.
      if ("".equals(this.activitiesFragment.songType))
        this.activitiesFragment.loadHandler.sendEmptyMessage("LOADING_FAIL".hashCode());
      else
        this.activitiesFragment.loadHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
    }
  }

  final ActivitiesFragment activitiesFragment;
}
