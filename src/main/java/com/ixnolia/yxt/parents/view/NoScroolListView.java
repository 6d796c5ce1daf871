/*
 * ListView measured with an AT_MOST height bound far larger than any screen, so it takes the full
 * height of all its items and does not scroll itself; the width spec passes through unchanged.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScroolListView extends ListView {

	public NoScroolListView(Context context) {
		super(context);

	}

	public NoScroolListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScroolListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(
				536870911, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
