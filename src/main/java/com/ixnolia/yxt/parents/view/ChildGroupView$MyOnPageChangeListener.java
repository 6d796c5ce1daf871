package com.ixnolia.yxt.parents.view;

import android.support.v4.view.ViewPager;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.MainActivity;

/**
 * Keeps the global current-baby index, the activity, the no-class warning and the dots in step
 * with the selected page.
 */
public class ChildGroupView$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final ChildGroupView childGroupView;

	public ChildGroupView$MyOnPageChangeListener(ChildGroupView childGroupView) {
		this.childGroupView = childGroupView;
	}
		
        @Override
        public void onPageSelected(int index) {
        	
        	// Stored before notifying the activity, which may read it.
        	Statics.currentBabyIndex = index;
        	MainActivity activity = (MainActivity) childGroupView.getContext();
        	activity.currentBabyChange();
        	
        	childGroupView.judgeNoClassWarning(index);
        	
        	// Only the neighbours are greyed. A page jump of more than one step would leave the
        	// old dot white.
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
