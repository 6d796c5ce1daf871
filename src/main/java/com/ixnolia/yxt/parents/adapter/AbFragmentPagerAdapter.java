/*
 * Pager adapter that serves fragments from a list given at construction, with a page count equal
 * to that list's size.
 */
package com.ixnolia.yxt.parents.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragment翻页
 */
public class AbFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments = null;
    public AbFragmentPagerAdapter(FragmentManager fm,  ArrayList<Fragment> fragmentList) {
        super(fm);
        // The list is stored as passed and not copied, so later changes the caller makes to it
        // also change getCount.
        fragments=fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
            // A position past the end falls back to the first fragment: with 3 fragments, position
            // 5 returns fragments.get(0).
            return position < fragments.size() ?  fragments.get(position) : fragments.get(0);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    
 
    
}
