/*
 * xUtils callback that logs the activity's pageNum and the response body, then hands the body to
 * ClassNotificationActivity.parseMoreNotices; onFailure is empty, so a failed request changes
 * nothing through this callback.
 */
package com.ixnolia.yxt.parents;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ListLoadCallback extends RequestCallBack<String> {
    final ClassNotificationActivity activity;

    ListLoadCallback(ClassNotificationActivity activity0) {
        activity = activity0;
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo) {
        Log.e("TAG", "联网请求成功"+activity.pageNum);
        Log.e("LWSJ", "联网数据" + responseinfo.result.toString());

        activity.parseMoreNotices(responseinfo.result.toString());
    }
}
