/*
 * Splash screen that starts two background jobs on creation, one loading start notices and one
 * clearing expired records, and then routes onward. When the mainActivityKey message arrives, a
 * first run opens the guide and clears the first-run flag, and a later run opens the login screen.
 * The splash is finished in both cases. The message is queued again on each resume once jumped is
 * true.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.dalbedor.base.BaseActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.StartNotice;
import com.ixnolia.yxt.parents.helper.SpHelper;

import java.util.ArrayList;
import java.util.List;

public class StartPageActivity extends BaseActivity {
    private final int splashDelay = 2000;
    private final String mainActivityKey = "START_MAIN_ACTIVITY";
    List<StartNotice> adList = new ArrayList<StartNotice>();
    BitmapUtils imageLoader;
    HttpUtils httpUtils;
    ImageView adImageView;
    /**
     * handler is only filled in onCreate, where it becomes a second reference to baseHandler.
     */
    Handler adHandler = new StartPageHandler(this), handler;
    boolean jumped = false;

    private void loadStartNotice() {
        new Thread(new LoadStartNoticeRunnable(this)).start();
    }

    @Override
    protected void handleMessage(Message msg) {
        if (msg.what == mainActivityKey.hashCode()) {
            // The first-run flag is cleared before the guide opens, so the guide is shown once
            // only.
            if (SpHelper.getInstance().IsFristRun()) {
                SpHelper.getInstance().SetFirstRunFlag(false);
                this.startActivity(new Intent(this, GuideFragmentActivity.class));
            } else {
                this.startActivity(new Intent(this, LoginActivity.class));
            }
            // finish() is overridden below to call Superfinish, so the splash is closed through
            // the base class's own finish path.
            this.finish();
        }
        super.handleMessage(msg);
    }

    @Override
    public void finish() {
        Superfinish();
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Other classes can post to this screen through handler, which is the same object as
        // baseHandler.
        handler = baseHandler;
        this.setContentView(R.layout.activity_start);
        adImageView = (ImageView) this.findViewById(R.id.start_image);
        imageLoader = new BitmapUtils(this);
        httpUtils = new HttpUtils();
        loadStartNotice();
        // Clearing expired records runs on its own thread, in parallel with loading the start
        // notice.
        new Thread(new ClearExpiredRecordRunnable(this)).start();
    }

    @Override
    protected void onResume() {
        // Once jumped is set, the next resume routes onward after 1000 ms; before that, resuming
        // does nothing here.
        if (jumped) {
            this.baseHandler.sendEmptyMessageDelayed(mainActivityKey.hashCode(), 1000);
        }
        super.onResume();
    }

}
