package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.ixnolia.yxt.parents.R;

/**
 * First-run guide: four swipeable pages, the last one holding the login button.
 */
public class GuideFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        this.setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) this.findViewById(R.id.guide_pager);
        // The pages are support fragments, so the support FragmentManager is passed.
        pager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
    }

}
