/*
 * Feeds the baby pager on ActivitiesFragment. The page count comes from the fragment's babyCount.
 * Each page is inflated from the fragment's babyList with the name, class name and head image, and
 * a tap on the image opens that baby's editor. Pages are plain Views that are added to and removed
 * from the ViewPager directly and matched back by identity.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;

class BabyPagerAdapter extends PagerAdapter {
	final ActivitiesFragment fragment;

	BabyPagerAdapter(ActivitiesFragment paramActivitiesFragment) {
		this.fragment = paramActivitiesFragment;
	}

	public void destroyItem(ViewGroup paramViewGroup, int paramInt,
			Object paramObject) {
		((ViewPager) paramViewGroup).removeView((View) paramObject);
	}

	/**
	 * The count and the list are read separately; instantiateItem guards against positions past
	 * babyList's size.
	 */
	public int getCount() {
		return this.fragment.babyCount;
	}

	public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		View localView = null;
		// When babyCount exceeds the list, for example a count of 3 with 2 babies, position 2 gets
		// no view and null is returned.
		if (this.fragment.babyList.size() > paramInt) {
			localView = View.inflate(this.fragment.getActivity(),
					R.layout.baby_data_info_item, null);
			RoundedImageView localRoundedImageView = (RoundedImageView) localView
					.findViewById(R.id.head);
			TextView localTextView1 = (TextView) localView
					.findViewById(R.id.babyName);
			TextView localTextView2 = (TextView) localView
					.findViewById(R.id.className);
			localTextView1.setText(this.fragment.babyList.get(paramInt).getBabyName());
			localTextView2.setText(this.fragment.babyList.get(paramInt).getClassName());
			ImageLoader.getInstance().displayImage(this.fragment.babyList.get(paramInt).getIcon(),
					localRoundedImageView, App.getBabyImageOptions());
			// The listener captures this page's position, so the editor opens for the baby shown
			// on the tapped head.
			localRoundedImageView.setOnClickListener(new BabyEditClickListener(
					this, paramInt));
			((ViewPager) paramViewGroup).addView(localView);
		}
		return localView;
	}

	public boolean isViewFromObject(View paramView, Object paramObject) {
		if (paramView == paramObject) {
			return true;
		}
		return false;
	}
}
