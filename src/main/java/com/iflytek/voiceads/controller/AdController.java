package com.iflytek.voiceads.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.voiceads.listener.AdEventListener;
import com.iflytek.voiceads.request.AdRequester;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests ads for an activity, keeps them as AdInfo records, reports their show, click and install
 * tracking URLs, and asks the user before a clicked ad's app is downloaded.
 */
public class AdController {

    /**
     * A download put off until the user answers the open dialog.
     */
    interface PendingCallback {
        void startDownload();

        void cancel();
    }

    /** How long after a click an install still counts for the ad. */
    static final long INSTALL_WATCH_MS = 30 * 60 * 1000L;

    /**
     * static, so one pending download is shared by all controllers.
     */
    static PendingCallback pendingCallback;
    Context appContext;
    Context context;
    final List<AdInfo> adInfos = new ArrayList<AdInfo>();
    private final AdDataLoader loader;
    private final Handler removeAdHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PackageAddedReceiver packageAddedReceiver;
    private AdEventListener listener;
    private String requestUrl;

    public AdController(Activity activity) {
        // appContext holds the Activity itself, which the dialog in onAdClicked needs. context
        // holds the application context, which is used for the receiver and the loader.
        appContext = activity;
        context = activity.getApplicationContext();
        removeAdHandler = new RemoveAdHandler(this, Looper.getMainLooper());
        loader = new AdDataLoader(context);
        loader.setListener(new AdEventListener() {
            @Override
            public void onAdLoaded(JSONObject ad) {
                AdInfo adInfo = new AdInfo(AdController.this);
                adInfo.name = ad.optString("name");
                adInfo.url = ad.optString("url");
                // When the package key is absent, "noPackage" is stored.
                adInfo.packageName = ad.optString("package", "noPackage");
                // The parser sets these arrays on the loader before it calls onAdLoaded, so here
                // they belong to this answer.
                adInfo.clickUrls = loader.clickUrls;
                adInfo.showUrls = loader.showUrls;
                adInfo.installUrls = loader.installUrls;
                // Ads are appended in load order, and the index given to onAdShown and onAdClicked
                // counts in this order.
                adInfos.add(adInfo);
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                // requestUrl is the URL of the latest requestAd call. The runnable runs on the
                // main thread.
                mainHandler.post(new ShowDownloadRunnable(AdController.this, requestUrl));
                if (listener != null) {
                    listener.onAdFailed(errorCode);
                }
            }
        });
    }

    public void setListener(AdEventListener adEventListener) {
        listener = adEventListener;
    }

    /**
     * Loads the ad at url; the listener hears the result. Asks whether to retry when it fails.
     */
    public void requestAd(String url) {
        requestUrl = url;
        loader.requestAd(url);
    }

    /**
     * Reports that the index-th loaded ad was shown.
     */
    public void onAdShown(int index) {
        // index must be below adInfos.size(), or get throws IndexOutOfBoundsException.
        sendBackRequest(adInfos.get(index).showUrls);
    }

    /**
     * Reports the click on the index-th loaded ad and offers to download its app; an install of
     * that app within INSTALL_WATCH_MS is reported too.
     */
    public void onAdClicked(int index) {
        AdInfo adInfo = adInfos.get(index);
        sendBackRequest(adInfo.clickUrls);
        adInfo.status = 1;
        // The receiver is registered once and kept until removeAd. Later clicks reuse it.
        if (packageAddedReceiver == null) {
            packageAddedReceiver = new PackageAddedReceiver(this);
            IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            // PACKAGE_ADDED intents carry a package: URI, so without this scheme the filter would
            // match none of them.
            filter.addDataScheme("package");
            context.registerReceiver(packageAddedReceiver, filter);
        }
        // Each click restarts the window: the old timer is dropped, and a new one fires after 30 *
        // 60 * 1000 = 1,800,000 ms, i.e. 30 minutes.
        removeAdHandler.removeMessages(0);
        removeAdHandler.sendEmptyMessageDelayed(0, INSTALL_WATCH_MS);
        // The cast holds because the constructor stores an Activity in appContext.
        mainHandler.post(new PromptDownloadRunnable((Activity) appContext, adInfo.url));
    }

    /**
     * Stops listening for installs.
     */
    void removeAd() {
        if (packageAddedReceiver != null) {
            context.unregisterReceiver(packageAddedReceiver);
            // Nulled so that a second call does not unregister again and the next click registers
            // anew.
            packageAddedReceiver = null;
        }
    }

    /**
     * Calls each tracking URL once; the answers are not read.
     */
    void sendBackRequest(JSONArray urls) {
        // A null array, from a key absent in the ad JSON, sends nothing.
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.length(); i++) {
            String url = urls.optString(i);
            // Empty entries are skipped.
            if (url.length() > 0) {
                AdRequester requester = new AdRequester();
                // 0 is AdRequester.TYPE_GET. With a null listener the answer is never delivered.
                requester.setRequestType(0);
                requester.setRequest(url, null, null);
                requester.start(null);
            }
        }
    }

    /**
     * The dialog needs an Activity context to show.
     */
    static void showChoiceDialog(Context ctx, ChoiceCallback callback) {
        new AlertDialog.Builder(ctx).setTitle("提示").setMessage("是否继续？")
                .setPositiveButton("确定", new OkClickListener(callback))
                .setNegativeButton("取消", new CancelClickListener()).show();
    }

    static void showPromptDialog(Context ctx, PromptCallback callback) {
        ConfirmDialogListener buttons = new ConfirmDialogListener(callback);
        new AlertDialog.Builder(ctx).setTitle("提示").setMessage("是否继续？")
                .setPositiveButton("确定", buttons).setNegativeButton("取消", buttons).show();
    }
}
