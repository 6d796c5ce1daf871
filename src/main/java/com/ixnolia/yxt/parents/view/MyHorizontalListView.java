/*
 * Horizontal list that, on every touch event, asks itself and its parents not to intercept before
 * dispatching, so horizontal drags stay with this list inside scrolling or paging parents.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.trinea.android.common.view.HorizontalListView;

public class MyHorizontalListView extends HorizontalListView
{

	public MyHorizontalListView(Context context)
	{
		this(context, null);
	}

	public MyHorizontalListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		this.requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}
}
