/*
 * Reads the song type from the server's video-type response on a background thread and stores it
 * in the fragment's songType. It then hides the main activity's loading indicator and tells
 * songHandler whether a type is available.
 */
package com.ixnolia.yxt.parents.fragment.main;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class ActivitiesSongLoader implements Runnable {
  ActivitiesSongLoader(ActivitiesFragment paramActivitiesFragment)
  {
    this.activitiesFragment = paramActivitiesFragment;
  }

  /**
   * Like the Resources loader, this only reads the song types; ActivitiesSongMessageHandler opens
   * the song screen on the main thread.
   */
  public void run()
  {
    try
    {
      ServerFeedBack localServerFeedBack = ServerHelper.getInstance().getVideoType();
      // A non-1 status, an empty data array or a first entry without "types" all leave songType as
      // it was.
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
    }
    catch (Exception localException)
    {
      // The exception is only printed; the finally block still reports an outcome.
      localException.printStackTrace();
    }
    finally
    {
      ((MainActivity)this.activitiesFragment.getActivity()).DismisLoading();
      // The outcome depends on songType alone. An empty string sends LOADING_FAIL. Any other
      // value, including one stored by an earlier run, sends LOADING_SUCCESE.
      if ("".equals(this.activitiesFragment.songType))
        this.activitiesFragment.songHandler.sendEmptyMessage("LOADING_FAIL".hashCode());
      else
        this.activitiesFragment.songHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
    }
  }

  final ActivitiesFragment activitiesFragment;
}
