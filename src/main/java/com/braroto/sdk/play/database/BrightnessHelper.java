/*
 * Reads and sets the current window's brightness on a 0..255 scale, while the window itself stores
 * it as 0.0..1.0.
 */
package com.braroto.sdk.play.database;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness of a window, 0..255; a window without its own value reports the system
 * setting.
 */
public class BrightnessHelper {

    public static int getBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        // A negative value means the window has no setting of its own; the system value is used
        // instead, or 128 if it cannot be read.
        if (value >= 0) {
            return (int) (value * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    public static void setBrightness(Activity activity, int value) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Clamped to 1..255 before scaling: 300 gives 1.0, and 0 gives 1/255 rather than 0.
        params.screenBrightness = Math.max(1, Math.min(value, 255)) / 255f;
        activity.getWindow().setAttributes(params);
    }
}
