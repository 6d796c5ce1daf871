/*
 * Click listener that MyBaseAdapter attaches to each row's cover icon, holding that adapter.
 */
package com.ixnolia.yxt.parents.ceping;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final MyBaseAdapter adapter;

	ImageClickListener(MyBaseAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
	}
}
