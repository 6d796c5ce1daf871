/*
 * Click handler that opens the edit screen for the child at a fixed pager position and waits for
 * its result under request code 256.
 */
package com.ixnolia.yxt.parents.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnolia.yxt.parents.activity.BabyDataEditActivity;
import com.ixnolia.yxt.parents.activity.MainActivity;

import java.io.Serializable;

class BabyEditClickListener implements View.OnClickListener {

	private final int position;
	final ChildPagerAdapter this$1;

	BabyEditClickListener(final ChildPagerAdapter itemAdapter,
			final int position) {
		this.this$1 = itemAdapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(this.this$1.owner.getContext(),
				BabyDataEditActivity.class);
		final Bundle bundle = new Bundle();
		// The element must be Serializable and the owner's context a MainActivity, or the click
		// throws ClassCastException.
		bundle.putSerializable(
				"baby",
				(Serializable) this.this$1.babies
						.get(this.position));
		intent.putExtras(bundle);
		((MainActivity) this.this$1.owner.getContext())
				.startActivityForResult(intent, 256);
	}
}
