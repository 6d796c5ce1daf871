/*
 * VideoView used for a notice row's video, measured to fill the space its parent offers.
 */
package com.ixnolia.yxt.parents.ceping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
	public MyVideoView(Context context) {
		super(context);
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyVideoView(Context context,
                       AttributeSet attrs,
                       int defStyle) {
		super(context,
				attrs,
				defStyle);
	}

	/**
	 * Unlike VideoView, which fits its size to the video's aspect ratio, this takes the spec size
	 * under AT_MOST or EXACTLY and keeps the current width or height only when the spec is
	 * UNSPECIFIED.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		// 替换屏幕默认大小
		int width = getDefaultSize(getWidth(),
				widthMeasureSpec);
		int height = getDefaultSize(getHeight(),
				heightMeasureSpec);
		setMeasuredDimension(width,
				height);
	}
}
