/*
 * Inflates child_item_layout and attaches it as this layout's own content; both constructors take
 * this one path, the short form passing a null attribute set.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * <strong>孩子事件item</strong>
 * 
 */
public class ChildItemView extends LinearLayout {

	public ChildItemView(Context context) {
		this(context, null);
	}

	public ChildItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final LayoutInflater inflater = LayoutInflater
				.from(getContext());
		inflater
				.inflate(com.ixnolia.yxt.parents.R.layout.child_item_layout, this, true);
	}
}
