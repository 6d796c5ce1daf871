package cn.trinea.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Stand-in for trinea's HorizontalListView (not served): a horizontally scrolling container.
 * The app only subclasses it (MyHorizontalListView) and calls no member of its own.
 */
public class HorizontalListView extends HorizontalScrollView {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
