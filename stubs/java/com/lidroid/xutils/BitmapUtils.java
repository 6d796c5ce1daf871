package com.lidroid.xutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for xUtils 2's BitmapUtils: shows a remote image in an ImageView through
 * Universal Image Loader.
 */
public class BitmapUtils {

    public BitmapUtils(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public <T extends View> void display(T container, String uri) {
        // Views that are not an ImageView are left as they are, unlike xUtils, which sets the
        // image as their background.
        if (container instanceof ImageView) {
            ImageLoader.getInstance().displayImage(uri, (ImageView) container);
        }
    }
}
