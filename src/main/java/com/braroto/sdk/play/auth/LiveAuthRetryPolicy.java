/*
 * Retries a failed live-auth request once per fallback host, in order, appending the saved query
 * to each host, with a fixed 5000 ms timeout.
 */
package com.braroto.sdk.play.auth;

import android.util.Log;

import com.android.levolley.Request;
import com.android.levolley.RetryPolicy;
import com.android.levolley.VolleyError;

class LiveAuthRetryPolicy implements RetryPolicy {

    @Override
    public int getCurrentTimeout() {
        return 5000;
    }

    @Override
    public int getCurrentRetryCount() {
        return LiveAuthRequest.retryCount;
    }

    @Override
    public void retry(Request<?> request, VolleyError error) throws VolleyError {
        // With two hosts, counts 0 and 1 each retry and the third failure rethrows.
        if (LiveAuthRequest.retryCount >= LiveAuthRequest.fallbackHosts.length) {
            throw error;
        }
        String url = LiveAuthRequest.fallbackHosts[LiveAuthRequest.retryCount] + LiveAuthRequest.lastAuthParams;

        request.setUrl(url);
        Log.w("LiveAuth", "[LiveAuth] retry retryCount:" + LiveAuthRequest.retryCount+"======URL:"+url);
        LiveAuthRequest.retryCount++;
    }


}
