package com.ixnolia.yxt.parents.view;

import android.view.MotionEvent;
import android.view.View;

class MyListViewTouchListener implements View.OnTouchListener {

	final MyListView listView;

	MyListViewTouchListener(final MyListView myListView) {
		this.listView = myListView;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Pull tracking starts only while the list shows its top (firstVisibleItem is zero).
			if (this.listView.firstVisibleItem == 0) {
				this.listView.isRecording = true;
				this.listView.startY = (int) event.getY();
			}
			this.listView.handleTouch(event);

			break;

		case MotionEvent.ACTION_UP:
			// Releasing in state 2 moves to state 3 and triggers refresh; releasing in state 1
			// cancels back to state 0, and in state 0 ends the recording.
			if (this.listView.refreshState == 2) {
				this.listView.refreshState = 3;
				this.listView.reflashViewByState();
				this.listView.mListener.onrReflash();
			} else if (this.listView.refreshState <= 1) {
				this.listView.refreshState = 0;
				this.listView.isRecording = false;
				this.listView.reflashViewByState();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// A row that took the DOWN leaves the first MOVE here to start the pull.
			if (!this.listView.isRecording && this.listView.firstVisibleItem == 0) {
				this.listView.isRecording = true;
				this.listView.startY = (int) event.getY();
			}
			this.listView.handleTouch(event);
			break;
		default:
			break;
		}
		// Returning false leaves the event to the list's normal scrolling.
		return false;
	}
}
