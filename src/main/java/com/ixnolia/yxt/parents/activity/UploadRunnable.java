/*
 * Publishes a notice for the currently selected baby, first uploading any selected image through
 * OSSHelper. The notice is submitted only when no image is chosen or its upload succeeded.
 * Otherwise a failure message is sent and the loading view is dismissed. The activity's
 * lastTimestamp ties the image path to the submitted notice.
 */
package com.ixnolia.yxt.parents.activity;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.helper.OSSHelper;

class UploadRunnable implements Runnable {
    final UploadClickListener listener;

    UploadRunnable(UploadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Stored on the activity before uploading so one value names the image path and is passed
        // to publishNotice.
        listener.activity.lastTimestamp = System.currentTimeMillis();
        boolean uploadResult = false;
        if (listener.activity.selectedImage != null) {
            // The object key is babypic/babyId/timestamp/1.jpg; babyId 42 with timestamp 12345
            // gives babypic/42/12345/1.jpg.
            uploadResult = OSSHelper.getInstance().ossUpLoadFile(App.loginUser.getUserId() + "",
                    "xionghaizi-img",
                    "http://203.0.113.10:80/oss/front/getSTS.action?type=1",
                    listener.activity, listener.activity.selectedImage.getPath(),
                    String.format("babypic/%s/%s/1.jpg", App.loginUser.getBabyList()
                                    .get(Statics.currentBabyIndex).getBabyId() + "",
                            listener.activity.lastTimestamp + ""));
        }
        if (listener.activity.selectedImage == null
                || (listener.activity.selectedImage != null && uploadResult)) {
            // 发起服务器提交即可
            this.listener.activity.publishNotice(
                    App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId() + "",
                    App.loginUser.getBabyList().get(Statics.currentBabyIndex).getBabyId() + "",
                    App.loginUser.getKinderId(), "9", App.loginUser.getUserName(),
                    listener.activity.contentInput.getText().toString(),
                    listener.activity.lastTimestamp + "");
        } else {
            // The message code is the hashCode of "LOADING_FAIL", so the handler must compare
            // against that same hash.
            listener.activity.baseHandler.sendEmptyMessage("LOADING_FAIL".hashCode());
            listener.activity.DismisLoading();
        }
    }
}
