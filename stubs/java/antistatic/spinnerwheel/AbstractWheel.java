package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-spinnerwheel's AbstractWheel (antistatic.spinnerwheel): a vertical wheel that
 * shows the current item between its neighbours; a drag moves it one item per row height and tells
 * the scrolling listeners when the drag starts and ends.
 */
public abstract class AbstractWheel extends LinearLayout {
	private AbstractWheelTextAdapter viewAdapter;
	private int currentItem;
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private float lastY;

	public AbstractWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public AbstractWheelTextAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		viewAdapter = adapter;
		setCurrentItem(currentItem);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Sets the current item, kept inside the adapter's range, and redraws the visible rows. */
	public void setCurrentItem(int index) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		// Out-of-range indices are clamped here; the library ignores them on a non-cyclic wheel.
		currentItem = Math.max(0, Math.min(index, count - 1));
		removeAllViews();
		for (int i = currentItem - 1; i <= currentItem + 1 && count > 0; i++) {
			// a row past either end keeps its place but shows nothing
			boolean valid = i >= 0 && i < count;
			View row = viewAdapter.getItem(valid ? i : currentItem, null, this);
			row.setVisibility(valid ? VISIBLE : INVISIBLE);
			row.setAlpha(i == currentItem ? 1f : 0.4f);
			addView(row);
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int rowHeight = getChildCount() > 0 ? Math.max(1, getChildAt(0).getHeight()) : 1;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			for (OnWheelScrollListener l : scrollingListeners)
				l.onScrollingStarted(this);
			return true;
		case MotionEvent.ACTION_MOVE:
			int steps = (int) ((lastY - event.getY()) / rowHeight);
			if (steps != 0) {
				lastY -= steps * rowHeight;
				setCurrentItem(currentItem + steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (OnWheelScrollListener l : scrollingListeners)
				l.onScrollingFinished(this);
			return true;
		}
		return super.onTouchEvent(event);
	}
}
