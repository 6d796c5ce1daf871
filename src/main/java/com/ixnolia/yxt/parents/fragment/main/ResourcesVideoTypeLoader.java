/*
 * Fetches the video type on a background thread and stores the first entry's "types" string in the
 * fragment's songType. It then dismisses the main activity's loading indicator and sends
 * LOADING_SUCCESE or LOADING_FAIL to loadHandler, judged only from songType: an empty string fails
 * and any other value succeeds.
 */
package com.ixnolia.yxt.parents.fragment.main;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

/**
 * 获取使用哪个视频藏宝阁
 * 
 */
class ResourcesVideoTypeLoader implements Runnable {
	final ResourcesFragment resourcesFragment;

	ResourcesVideoTypeLoader(ResourcesFragment paramResourcesFragment) {
		this.resourcesFragment = paramResourcesFragment;

	}

	public void run() {
		try {

			ServerFeedBack localServerFeedBack = ServerHelper.getInstance().getVideoType();

			// A non-1 status, an empty data array or a missing "types" key leave songType as it
			// was.
			if (localServerFeedBack.getStatus() != 1) {

			} else

			{
				JsonArray localJsonArray = localServerFeedBack.getData().getAsJsonArray();
				if (localJsonArray.size() <= 0) {

				} else {
					// Only the first element of the data array is read; any later elements are
					// ignored.
					JsonObject localJsonObject = localJsonArray.get(0).getAsJsonObject();
					if (localJsonObject.has("types")) {
						this.resourcesFragment.songType = localJsonObject.get("types").getAsString();
					}
				}
			}

		} catch (Exception localException) {
			// The exception is only printed; the finally block still dismisses the loading
			// indicator and reports an outcome.
			localException.printStackTrace();

		} finally {
			((MainActivity) this.resourcesFragment.getActivity()).DismisLoading();
			if ("".equals(this.resourcesFragment.songType)) {
				this.resourcesFragment.loadHandler.sendEmptyMessage("LOADING_FAIL".hashCode());
			} else {
				this.resourcesFragment.loadHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
			}
		}
	}
}
