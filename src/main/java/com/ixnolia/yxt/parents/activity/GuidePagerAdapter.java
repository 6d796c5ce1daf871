/*
 * Supplies the guide pager's pages by position, creating a new fragment whenever
 * FragmentPagerAdapter asks for a page it has not yet added.
 */
package com.ixnolia.yxt.parents.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnolia.yxt.parents.fragment.guide.GuideAFragment;
import com.ixnolia.yxt.parents.fragment.guide.GuideBFragment;
import com.ixnolia.yxt.parents.fragment.guide.GuideCFragment;
import com.ixnolia.yxt.parents.fragment.guide.GuideDFragment;

/**
 * The four guide pages in order.
 */
class GuidePagerAdapter extends FragmentPagerAdapter {

    GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
        case 0:
            return new GuideAFragment();
        case 1:
            return new GuideBFragment();
        case 2:
            return new GuideCFragment();
        // Any position from 3 up gets the last page; getCount keeps positions within 0-3.
        default:
            return new GuideDFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the number of pages getItem returns.
        return 4;
    }
}
