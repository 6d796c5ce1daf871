/*
 * Click listener on a picture-grid cell that opens DtActivity with the picture URLs of the cell's
 * notice.
 */
package com.ixnolia.yxt.parents.ceping;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.DtActivity;

import java.util.ArrayList;

class PicClickListener implements View.OnClickListener {
	final PicGridAdapter picAdapter;

	PicClickListener(PicGridAdapter picAdapter) {
		this.picAdapter = picAdapter;
	}

	/**
	 * Acts only when the notice has more than one picture; for 3 URLs the three strings are passed
	 * in order under the "dtlist" extra.
	 */
	public void onClick(View v) {
		if (picAdapter.adapter.notices.get(picAdapter.position).getPicurl()
				.size() > 1) {
			ArrayList<String> dtList = new ArrayList<String>();
			for (int i = 0; i < picAdapter.adapter.notices
					.get(picAdapter.position).getPicurl().size(); i++) {
				dtList.add(picAdapter.adapter.notices.get(picAdapter.position)
						.getPicurl().get(i).toString());
			}
			Intent intent = new Intent(picAdapter.adapter.activity,
					DtActivity.class);
			intent.putStringArrayListExtra("dtlist", dtList);
			picAdapter.adapter.activity.startActivity(intent);
		}
	}
}
