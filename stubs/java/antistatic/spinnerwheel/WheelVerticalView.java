package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for android-spinnerwheel's WheelVerticalView (antistatic.spinnerwheel): the vertical
 * wheel used in layouts.
 */
public class WheelVerticalView extends AbstractWheel {
	public WheelVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
