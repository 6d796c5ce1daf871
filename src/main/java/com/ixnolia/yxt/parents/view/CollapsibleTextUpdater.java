package com.ixnolia.yxt.parents.view;

import android.view.View;

class CollapsibleTextUpdater implements Runnable {

	final CollapsibleTextView this$0;

	CollapsibleTextUpdater(final CollapsibleTextView collapsibleTextView) {
		this.this$0 = collapsibleTextView;
	}

	@Override
	public void run() {
		// State 2 shows every line with the spread label, state 1 clamps to three lines with the
		// shrink label; any other state changes nothing.
		if (this.this$0.state == 2) {			
			this.this$0.contentView.setMaxLines(Integer.MAX_VALUE);
			this.this$0.toggleView.setVisibility(View.VISIBLE); 
			this.this$0.toggleView.setText(this.this$0.spreadText);
		} else if (this.this$0.state == 1) {
			this.this$0.contentView.setMaxLines(3);
			this.this$0.toggleView.setVisibility(View.VISIBLE);
			this.this$0.toggleView.setText(this.this$0.shrinkText);
		}
	}
}
