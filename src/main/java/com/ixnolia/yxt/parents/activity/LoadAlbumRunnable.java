/*
 * Loads one page of album entries for a baby on a worker thread and hands the result to
 * BabyGalleryActivity. Page 1 replaces activity.galleries, and later pages are appended and
 * advance activity.page only when non-empty. Results and errors go to baseHandler as hashed
 * message codes, and LOADING_DISMISS plus DismisLoading always follow.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.BabyGallery;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

class LoadAlbumRunnable implements Runnable {
	private final String searchType, searchKey, babyId;
	private final int pageIndex;
final BabyGalleryActivity activity;


	LoadAlbumRunnable(BabyGalleryActivity activity,String searchKey, String babyId, String searchType, int pageIndex) {
		this.activity=activity;
		this.searchKey = searchKey;
		this.babyId = babyId;
		this.searchType = searchType;
		this.pageIndex = pageIndex;
	}

	@Override
	public void run() {
		try {
			ServerFeedBack serverFeedBack;
			serverFeedBack = ServerHelper.getInstance().getAlbum(
					searchKey, babyId, searchType,
					pageIndex + "");
			if (serverFeedBack.getStatus() == 1) {
				// The first page replaces the list reference directly on this worker thread rather
				// than posting it.
				if (pageIndex == 1) {
					activity.galleries = FeedBackAnalyzeHelper
							.getInstance()
							.getAlbumAnalyz(serverFeedBack);
					activity.baseHandler
							.sendEmptyMessage("LOADING_SUCCESE".hashCode());
				} else {
					final List<BabyGallery> gallerys = FeedBackAnalyzeHelper
							.getInstance()
							.getAlbumAnalyz(serverFeedBack);
					// An empty later page reports MSG_HAVE_NO_MORE_NOTICE and leaves activity.page
					// unchanged, so the next pull-up asks for the same index again.
					if (gallerys.size() == 0) {
						activity.baseHandler
								.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());
					} else {
						activity.page += 1;
						// The append is posted ahead of LOADING_SUCCESE on the same handler queue,
						// so the list already holds the new items when success is handled. For
						// example, page 1 plus a 10-item page 2 sets page to 2.
						activity.baseHandler.post(new Runnable() {
							@Override
							public void run() {
								activity.galleries.addAll(gallerys);
							}
						});
						activity.baseHandler
								.sendEmptyMessage("LOADING_SUCCESE".hashCode());
					}
				}
			} else {
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = serverFeedBack.getMsg();
				activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			// Unlike the failure branch, obj here is the exception's message string, which can be
			// null.
			msg.obj = e.getMessage();
			activity.baseHandler.sendMessage(msg);
		} finally {
			activity.baseHandler
					.sendEmptyMessage("LOADING_DISMISS".hashCode());
			activity.DismisLoading();
		}
	}

}
