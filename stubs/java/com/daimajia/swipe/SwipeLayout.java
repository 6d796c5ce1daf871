package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidSwipeLayout (com.daimajia.swipe, served only as an aar): a frame whose last
 * child is the surface and whose first child is the bottom view. A horizontal swipe toward the
 * drag edge opens it (the surface slides aside to show the bottom view); the other way, or close(),
 * closes it. Listeners hear the same events as with the library.
 */
public class SwipeLayout extends FrameLayout {

	public enum DragEdge {
		Left, Right, Top, Bottom
	}

	public enum ShowMode {
		LayDown, PullOut
	}

	public interface SwipeListener {
		void onStartOpen(SwipeLayout layout);

		void onOpen(SwipeLayout layout);

		void onStartClose(SwipeLayout layout);

		void onClose(SwipeLayout layout);

		void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

		void onHandRelease(SwipeLayout layout, float xvel, float yvel);
	}

	private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
	private DragEdge dragEdge = DragEdge.Right;
	private ShowMode showMode = ShowMode.PullOut;
	private boolean open;
	private float downX;
	private final int touchSlop;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setDragEdge(DragEdge dragEdge) {
		this.dragEdge = dragEdge;
	}

	public void setShowMode(ShowMode mode) {
		this.showMode = mode;
	}

	public void addSwipeListener(SwipeListener listener) {
		listeners.add(listener);
	}

	public boolean isOpen() {
		return open;
	}

	private View surface() {
		return getChildAt(getChildCount() - 1);
	}

	private View bottom() {
		return getChildCount() > 1 ? getChildAt(0) : null;
	}

	public void open() {
		if (open || bottom() == null) {
			return;
		}
		for (SwipeListener l : listeners) {
			l.onStartOpen(this);
		}
		int width = bottom().getWidth();
		// Top and Bottom edges fall through to the Right case here, so the surface always moves
		// sideways, whereas the library drags vertically for those edges.
		int offset = dragEdge == DragEdge.Left ? width : -width;
		surface().setTranslationX(offset);
		if (showMode == ShowMode.PullOut) {
			bottom().setTranslationX(0);
		}
		open = true;
		for (SwipeListener l : listeners) {
			// onUpdate fires once with the final offset, whereas the library reports offsets
			// continuously while the surface moves.
			l.onUpdate(this, offset, 0);
			l.onOpen(this);
		}
	}

	public void close() {
		if (!open) {
			return;
		}
		for (SwipeListener l : listeners) {
			l.onStartClose(this);
		}
		surface().setTranslationX(0);
		open = false;
		for (SwipeListener l : listeners) {
			l.onUpdate(this, 0, 0);
			l.onClose(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			return Math.abs(ev.getX() - downX) > touchSlop;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			return true;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			for (SwipeListener l : listeners) {
				// dx is the distance moved since the down event, not the release velocity the
				// library reports.
				l.onHandRelease(this, dx, 0);
			}
			boolean towardEdge = dragEdge == DragEdge.Left ? dx > touchSlop : dx < -touchSlop;
			if (towardEdge) {
				open();
			} else if (Math.abs(dx) > touchSlop) {
				close();
			}
		}
		return true;
	}
}
