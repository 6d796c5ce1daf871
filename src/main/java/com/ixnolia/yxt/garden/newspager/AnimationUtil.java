package com.ixnolia.yxt.garden.newspager;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for a view that is shown or hidden in place.
 */
public class AnimationUtil {

	private static final long DURATION = 300;

	/**
	 * Slides a view in from one view-height below to its own place.
	 */
	public static TranslateAnimation moveToViewLocation() {
		// Y goes from 1.0 to 0 of the view's own height. Without fillAfter the view ends where its
		// layout puts it.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(DURATION);
		return animation;
	}

	/**
	 * Slides a view from its place down by its own height.
	 */
	public static TranslateAnimation moveToViewBottom() {
		// Without fillAfter the view jumps back when this ends, so callers hide it then.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		animation.setDuration(DURATION);
		return animation;
	}
}
