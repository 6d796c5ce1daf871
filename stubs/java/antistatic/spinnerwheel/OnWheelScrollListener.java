package antistatic.spinnerwheel;

/**
 * Stand-in for android-spinnerwheel's OnWheelScrollListener (antistatic.spinnerwheel): told when a
 * wheel starts and stops being dragged.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(AbstractWheel wheel);

	void onScrollingFinished(AbstractWheel wheel);
}
