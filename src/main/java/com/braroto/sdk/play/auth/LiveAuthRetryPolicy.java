package com.braroto.sdk.play.auth;

import android.util.Log;

import com.android.levolley.ac;
import com.android.levolley.q;
import com.android.levolley.z;

class LiveAuthRetryPolicy implements z {

    @Override
    public int getCurrentTimeout() {
        return 5000;
    }

    @Override
    public int getCurrentRetryCount() {
        return LiveAuthRequest.retryCount;
    }

    @Override
    public void retry(q<?> request, ac error) throws ac {
        if (LiveAuthRequest.retryCount >= LiveAuthRequest.fallbackHosts.length) {
            throw error;
        }
        String url = LiveAuthRequest.fallbackHosts[LiveAuthRequest.retryCount] + LiveAuthRequest.lastAuthParams;

        request.setUrl(url);
        Log.w("LiveAuth", "[LiveAuth] retry retryCount:" + LiveAuthRequest.retryCount+"======URL:"+url);
        LiveAuthRequest.retryCount++;
    }


}
