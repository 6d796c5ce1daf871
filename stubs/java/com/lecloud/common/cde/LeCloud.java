package com.lecloud.common.cde;

import android.content.Context;

/**
 * Stand-in for the LeCloud CDE engine's entry point (native P2P/proxy engine, not available):
 * init starts one CDEHelper for the process, destory stops it.
 */
public class LeCloud {
    private static CDEHelper sHelper;

    public static synchronized void init(Context context) {
        if (sHelper == null) {
            sHelper = new CDEHelper(context.getApplicationContext());
        }
        sHelper.start();
    }

    public static synchronized void destory() {
        if (sHelper != null) {
            sHelper.stop();
            sHelper = null;
        }
    }

    public static synchronized CDEHelper getCDEHelper() {
        return sHelper;
    }
}
