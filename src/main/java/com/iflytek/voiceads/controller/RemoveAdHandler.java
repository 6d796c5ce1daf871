/*
 * Handler bound to a given Looper that calls the owner's removeAd when it receives message 0,
 * logging on success; other message codes are ignored.
 */
package com.iflytek.voiceads.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.voiceads.util.AdLogger;

class RemoveAdHandler extends Handler {

    final AdController owner;

    RemoveAdHandler(AdController adController, Looper looper) {
        super(looper);
        owner = adController;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            try {
                owner.removeAd();
                AdLogger.d("Ad_Android_SDK", "移除广播 end");
            } catch (Exception localException) {
                ;
            }
        }
    }
}
