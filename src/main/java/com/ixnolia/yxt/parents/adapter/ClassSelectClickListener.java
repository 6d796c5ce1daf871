/*
 * Reports a tap on a class row by position to the adapter's context, only when that context
 * implements classSelectInterface; otherwise the tap does nothing.
 */
package com.ixnolia.yxt.parents.adapter;

import android.view.View;

class ClassSelectClickListener implements View.OnClickListener {
	final ClassSelectAdapter adapter;
	private final int position;

	ClassSelectClickListener(ClassSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.context instanceof ClassSelectAdapter.classSelectInterface) {
			((ClassSelectAdapter.classSelectInterface) adapter.context).onSelectClass(position);
		}
	}
}
