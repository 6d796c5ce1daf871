/*
 * Holds the click, show and install tracking URL lists and an event listener for ad data. It
 * starts a type-0 AdRequester for a given URL, with results going to a DataLoaderRequestListener
 * built around this loader.
 */
package com.iflytek.voiceads.controller;

import android.content.Context;

import com.iflytek.voiceads.listener.AdEventListener;
import com.iflytek.voiceads.request.AdRequester;
import com.iflytek.voiceads.request.RequestListener;

import org.json.JSONArray;
import org.json.JSONException;

public class AdDataLoader {
    JSONArray clickUrls;
    Context context;
    AdEventListener listener;
    JSONArray showUrls;
    /**
     * Created with the loader, so every requestAd call reports to this same listener.
     */
    RequestListener requestListener = new DataLoaderRequestListener(this);
    JSONArray installUrls;
    
    public AdDataLoader(Context context1) {
        context = context1;
    }

    /**
     * Appends two entries to jsonarray1: the first element of jsonarray as a string followed by s,
     * then the second element unchanged. It returns false without appending when jsonarray has
     * fewer than two elements or an element cannot be read. Example: ["a", 5] with s "x" appends
     * "ax" and 5.
     */
    final boolean appendPair(JSONArray jsonarray, JSONArray jsonarray1, String s) {

        try {
            if (jsonarray.length() >= 2) {
                jsonarray1.put((new StringBuilder(String.valueOf(jsonarray.get(0)))).append(s).toString());
                jsonarray1.put(jsonarray.get(1));
                return true;
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        return false;
    }

    public void setListener(AdEventListener adEventListener) {
        listener = adEventListener;
    }

    /**
     * Builds a new AdRequester for each call and starts it with the shared requestListener.
     */
    public void requestAd(String url) {
        final AdRequester requester = new AdRequester();
        requester.setRequestType(0);
        requester.setRequest(url, null, null);
        requester.start(requestListener);
    }

    public void setClickUrls(JSONArray clicks) {
        clickUrls = clicks;
    }

    public void setShowUrls(JSONArray shows) {
        showUrls = shows;
    }
    
    public void setInstallUrls(JSONArray installs) {
        installUrls = installs;
    }

}
