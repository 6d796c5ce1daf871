/*
 * Opens the baby data editor for the baby at a fixed pager position, passing that baby as a
 * Serializable extra and asking for a result with request code 0x100 (256), which comes back to
 * the fragment's onActivityResult.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnolia.yxt.parents.activity.BabyDataEditActivity;

import java.io.Serializable;

class BabyEditClickListener implements View.OnClickListener {

	private final int position;
	final BabyPagerAdapter adapter;

	BabyEditClickListener(BabyPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.fragment.getActivity(),
				BabyDataEditActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("baby", (Serializable) adapter.fragment.babyList.get(position));
		i.putExtras(bundle);
		adapter.fragment.startActivityForResult(i, 0x100);
	}

}
