/*
 * Bridges an AdRequester answer to an AdDataLoader. On success it decodes the bytes as UTF-8 JSON,
 * stores the three URL arrays on the loader, then calls the loader's listener. Bad JSON is turned
 * into onError(-1).
 */
package com.iflytek.voiceads.controller;

import com.iflytek.voiceads.request.RequestListener;
import com.iflytek.voiceads.util.AdLogger;

import org.json.JSONObject;

/**
 * Parses the ad JSON into the loader's click, show and install URL arrays, then tells the loader's
 * listener.
 */
class DataLoaderRequestListener implements RequestListener {

    final AdDataLoader loader;

    DataLoaderRequestListener(AdDataLoader adDataLoader) {
        loader = adDataLoader;
    }

    @Override
    public void onSuccess(byte[] data) {
        JSONObject ad;
        try {
            ad = new JSONObject(new String(data, "UTF-8"));
        } catch (Exception e) {
            AdLogger.warn("Ad_Android_SDK", "invalid ad data");
            // Routing through onError gives bad data the same logging and onAdFailed path as a
            // failed request, with -1 as the code.
            onError(-1);
            return;
        }
        // The arrays are set before onAdLoaded so that a listener reading them, as AdController's
        // does, sees this ad's URLs. A missing key stores null.
        loader.setClickUrls(ad.optJSONArray("click"));
        loader.setShowUrls(ad.optJSONArray("show"));
        loader.setInstallUrls(ad.optJSONArray("install"));
        if (loader.listener != null) {
            loader.listener.onAdLoaded(ad);
        }
    }

    @Override
    public void onError(int errorCode) {
        AdLogger.warn("Ad_Android_SDK", "ad request failed: " + errorCode);
        if (loader.listener != null) {
            loader.listener.onAdFailed(errorCode);
        }
    }
}
