/*
 * Shows the logged-in parent's babies as swipeable pages in a ViewPager, with one dot per baby
 * below it and a warning row when the current baby has no class. The constructor inflates the
 * layout, wires the add-baby, invite-parent and join-class buttons, then calls InitViewGroup.
 * InitViewGroup can be called again to rebuild the pager from App.loginUser and, for a non-empty
 * list, the dots. On each page change the listener stores the index in Statics.currentBabyIndex,
 * tells MainActivity, refreshes the warning and moves the white dot. During touches, each
 * ViewGroup child of the sliding menu is asked not to intercept, so swipes reach the pager.
 */
package com.ixnolia.yxt.parents.view;


import com.ixnolia.yxt.parents.Statics;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.entity.Baby;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * <strong>孩子管理</strong>
 * 
 */
public class ChildGroupView extends LinearLayout {
	private ViewPager viewPager;
	private ViewGroup pointContainer;
	ImageView[] pointViews;
	List<Baby> babyList = new ArrayList<Baby>();
	/**
	 * Starts at 1 but is overwritten with the list size by InitViewGroup; the page listener uses
	 * it as the upper bound when greying the next dot.
	 */
	int babyCount = 1;
	LinearLayout noClassWarning;
	Button addClassButton;

	public ChildGroupView(Context context) {
		this(context, null);
	}

	public ChildGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final LayoutInflater inflater = LayoutInflater
				.from(getContext());
		inflater
				.inflate(com.ixnolia.yxt.parents.R.layout.child_group_layout, this, true);
		findViewById(com.ixnolia.yxt.parents.R.id.add_baby_button)
				.setOnClickListener(new AddBabyClickListener(this));
		findViewById(com.ixnolia.yxt.parents.R.id.invite_parent_button)
				.setOnClickListener(new InviteParentClickListener(this));
		noClassWarning=(LinearLayout) findViewById(R.id.no_class_warning);
		addClassButton=(Button) findViewById(R.id.add_class_button);
		addClassButton.setOnClickListener(new JoinClassClickListener(this));
		InitViewGroup();
	}

	public void InitViewGroup() {
		babyList = App.loginUser.getBabyList();
		// Must follow the list assignment so the warning reflects the first baby of the new list; a
		// parent whose last baby was unbound has none to judge.
		if (babyList.size() > 0) judgeNoClassWarning(0);
		babyCount = babyList.size();
		viewPager = (ViewPager) findViewById(com.ixnolia.yxt.parents.R.id.view_pager);
		pointContainer = (ViewGroup) findViewById(com.ixnolia.yxt.parents.R.id.point_container);
		viewPager.setAdapter(new ChildPagerAdapter(this));
		// A limit one above the baby count keeps every page alive once created, so swiping back
		// does not rebuild a page.
		viewPager.setOffscreenPageLimit(babyList.size()+1);
		viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.six_dp));
		viewPager.setOnPageChangeListener(new ChildGroupView.MyOnPageChangeListener(this));

		if (babyList.size() > 0) {

			pointContainer.removeAllViews();
			pointViews = null;
			pointViews = new ImageView[babyList.size()];
			for (int i = 0; i < babyCount; i++) {
				ImageView imageView = new ImageView(getContext());
				// Each dot is sized in raw pixels, 18 wide by 11 high, not in dp.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(18, 11);
				imageView.setLayoutParams(lp);
				imageView.setPadding(0, 0, 0, 0);
				// The pager starts on page 0, so only the first dot starts white.
				if (i == 0) {
					imageView.setBackgroundResource(com.ixnolia.yxt.parents.R.drawable.white_point);
				} else {
					imageView.setBackgroundResource(com.ixnolia.yxt.parents.R.drawable.grey_point);
				}
				pointViews[i] = imageView;
				pointContainer.addView(pointViews[i]);
			}
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The host must be MainActivity, since the cast fails for any other context; this runs for
		// every event, before the normal dispatch.
		MainActivity activity = (MainActivity) getContext();
		SlidingMenu menu = activity.getSlidingMenu();
		for(int i=0;i<menu.getChildCount();i++){
			if(menu.getChildAt(i) instanceof ViewGroup) {
				((ViewGroup)menu.getChildAt(i)).requestDisallowInterceptTouchEvent(true);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public void judgeNoClassWarning(int index) {
		// A class id of 0 counts as no class and shows the warning; index must lie within
		// babyList.
		if(babyList.get(index).getClassId()==0L)noClassWarning.setVisibility(View.VISIBLE);else noClassWarning.setVisibility(View.GONE);
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final ChildGroupView childGroupView;

		public MyOnPageChangeListener(ChildGroupView childGroupView) {
			this.childGroupView = childGroupView;
		}
		
	        @Override
	        public void onPageSelected(int index) {
        	
	        	Statics.currentBabyIndex = index;
	        	MainActivity activity = (MainActivity) childGroupView.getContext();
	        	activity.currentBabyChange();
        	
	        	childGroupView.judgeNoClassWarning(index);
        	
	        	// Only the two neighbours are reset to grey, which covers a one-page swipe: going
	        	// from page 1 to page 2 whitens dot 2 and greys dots 1 and 3, where they exist.
	        	childGroupView.pointViews[index].setBackgroundResource(com.ixnolia.yxt.parents.R.drawable.white_point);
	        	if(index-1>=0)childGroupView.pointViews[index-1].setBackgroundResource(com.ixnolia.yxt.parents.R.drawable.grey_point);
	        	if(index+1<childGroupView.babyCount)childGroupView.pointViews[index+1].setBackgroundResource(com.ixnolia.yxt.parents.R.drawable.grey_point);
	        }

			@Override
			public void onPageScrollStateChanged(int arg0) {
			
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			
			}
        
	    }
}
