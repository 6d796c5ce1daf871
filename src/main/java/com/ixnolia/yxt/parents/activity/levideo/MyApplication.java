/*
 * Application subclass whose onCreate adds nothing to the framework's default.
 */
package com.ixnolia.yxt.parents.activity.levideo;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
