/*
 * Reacts to package-install broadcasts for an AdController. It first calls removeAd, then checks
 * each ad with status 1. An ad matches when its packageName appears in the broadcast data string
 * or is "noPackage"; each match is set to status 2 and its install tracking URLs are sent.
 */
package com.iflytek.voiceads.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.iflytek.voiceads.util.AdLogger;

class PackageAddedReceiver extends BroadcastReceiver {

    final AdController owner;

    PackageAddedReceiver(AdController adController) {
        owner = adController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
                AdLogger.d("Ad_Android_SDK", "有应用被add" + intent.getDataString());
                // removeAd runs on every install broadcast, before any ad is checked and even when
                // none matches.
                owner.removeAd();
            for (AdInfo adInfo : owner.adInfos) {
                // Only status-1 ads are checked, and a match moves to status 2, so each ad sends
                // its install URLs once. The log lines below run for every status-1 ad, whether it
                // matched or not.
                if (adInfo.status == 1) {
                    AdLogger.d("Ad_Android_SDK" , adInfo.packageName);
                    AdLogger.d("Ad_Android_SDK" , intent.getDataString());
                    // Substring test: a data string of "package:com.a.b" matches packageName
                    // "com.a.b" and also a shorter name such as "com.a".
                    if (intent.getDataString().contains(adInfo.packageName)){
                        adInfo.status = 2;
                        owner.sendBackRequest(adInfo.installUrls);
                    } else {
                        if (adInfo.packageName.equals("noPackage")){
                            adInfo.status = 2;
                            owner.sendBackRequest(adInfo.installUrls);
                        }
                    }
                    AdLogger.d("Ad_Android_SDK", "安装监控");
                    AdLogger.log(owner.context, "监控：安装完成", 2);
                }
            }
        }
    }
}
