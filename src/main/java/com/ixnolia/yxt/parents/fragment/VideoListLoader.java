/*
 * Fetches one page of videos for a category on a worker thread and hands the outcome to the
 * fragment's handler. Page one replaces the whole list, while later pages are appended and advance
 * the fragment's page counter; an empty later page only triggers a no-more-data notice.
 */
package com.ixnolia.yxt.parents.fragment;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.LeVideo;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

class VideoListLoader implements Runnable {
	private final String type;
	private final int page;
	final SongFactoryFragment fragment;

	VideoListLoader(SongFactoryFragment fragment, String type, int page) {
		this.fragment = fragment;
		this.type = type;
		this.page = page;
	}

	public void run() {
		try {
			ServerFeedBack ret = ServerHelper.getInstance().getVideoListByType(type, page + "");
			if (ret.getStatus() == 1) {
				if (page == 1) {
					fragment.videoList = FeedBackAnalyzeHelper.getInstance().getVideoListByTypeAnalyz(ret);
					fragment.handler.sendEmptyMessage("LOADING_SUCCESE".hashCode());

				} else {
					final List<LeVideo> resultList = FeedBackAnalyzeHelper.getInstance().getVideoListByTypeAnalyz(ret);
					if (resultList.size() == 0) { // 说明没有更多数据了
						fragment.handler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());
					} else {
						fragment.page++;
						// The append is posted to the same handler just before the success
						// message, so it runs on the UI thread and finishes before the adapter is
						// given the list.
						fragment.handler.post(new Runnable() {
							@Override
							public void run() {
								fragment.videoList.addAll(resultList);
							}
						});
						fragment.handler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
					}
				}
			} else {
				Message message = new Message();
				message.what = "LOADING_FAIL".hashCode();
				message.obj = ret.getMsg();
				fragment.handler.sendMessage(message);
			}
		} catch (Exception e) {
			Message message = new Message();
			message.what = "LOADING_EXCEPTION".hashCode();
			message.obj = e.getMessage();
			fragment.handler.sendMessage(message);
		} finally {
			// Sent on every path and after any result message, so the refresh animation stops and
			// both loading flags clear even when the request fails.
			fragment.handler.sendEmptyMessage("LOADING_FINISH".hashCode());
		}
	}
}
