package com.ixnolia.yxt.parents.view;

import android.view.MotionEvent;
import android.view.View;

class MyListViewTouchListener implements View.OnTouchListener {

	final MyListView this$0;

	MyListViewTouchListener(final MyListView myListView) {
		this.this$0 = myListView;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Pull tracking starts only while footerHeight is zero.
			if (this.this$0.footerHeight == 0) {
				this.this$0.isRecording = true;
				this.this$0.startY = (int) event.getY();
			}
			this.this$0.handleTouch(event);

			break;

		case MotionEvent.ACTION_UP:
			// Releasing in state 2 moves to state 3 and triggers refresh; releasing in state 1
			// cancels back to state 0, and in state 0 ends the recording.
			if (this.this$0.refreshState == 2) {
				this.this$0.refreshState = 3;
				this.this$0.reflashViewByState();
				this.this$0.mListener.onrReflash();
			} else if (this.this$0.refreshState <= 1) {
				this.this$0.refreshState = 0;
				this.this$0.isRecording = false;
				this.this$0.reflashViewByState();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// A row that took the DOWN leaves the first MOVE here to start the pull.
			if (!this.this$0.isRecording && this.this$0.footerHeight == 0) {
				this.this$0.isRecording = true;
				this.this$0.startY = (int) event.getY();
			}
			this.this$0.handleTouch(event);
			break;
		default:
			break;
		}
		// Returning false leaves the event to the list's normal scrolling.
		return false;
	}
}
