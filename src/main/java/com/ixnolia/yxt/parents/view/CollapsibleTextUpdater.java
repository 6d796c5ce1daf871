package com.ixnolia.yxt.parents.view;

import android.view.View;

class CollapsibleTextUpdater implements Runnable {

	final CollapsibleTextView view;

	CollapsibleTextUpdater(final CollapsibleTextView collapsibleTextView) {
		this.view = collapsibleTextView;
	}

	@Override
	public void run() {
		// State 2 shows every line with the shrink label, state 1 clamps to three lines with the
		// spread label; any other state changes nothing.
		if (this.view.state == 2) {			
			this.view.contentView.setMaxLines(Integer.MAX_VALUE);
			this.view.toggleView.setVisibility(View.VISIBLE); 
			this.view.toggleView.setText(this.view.shrinkText);
		} else if (this.view.state == 1) {
			this.view.contentView.setMaxLines(3);
			this.view.toggleView.setVisibility(View.VISIBLE);
			this.view.toggleView.setText(this.view.spreadText);
		}
	}
}
