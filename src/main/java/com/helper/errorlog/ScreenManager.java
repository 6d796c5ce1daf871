package com.helper.errorlog;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities, so that a crash can close them all before the process ends.
 */
public class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();
    /**
     * Both methods guard it with this object's lock.
     */
    private final Stack<Activity> activities = new Stack<Activity>();

    public static ScreenManager getScreenManager() {
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        activities.push(activity);
    }

    /**
     * Finishes every activity pushed and empties the stack.
     */
    public synchronized void popAllActivity() {
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            // Null entries are skipped, and activities already finishing are not finished twice.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
