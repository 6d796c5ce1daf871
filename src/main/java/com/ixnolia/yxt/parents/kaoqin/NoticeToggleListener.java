/*
 * Expands or collapses one row's remark when its remark row is clicked. It first sets the text
 * from the adapter's current list at the stored position and then flips visibility. A visible
 * remark becomes gone, with icon_shouqi and moveToViewBottom; a hidden one becomes visible, with
 * icon_zhankai and moveToViewLocation.
 */
package com.ixnolia.yxt.parents.kaoqin;

import android.view.View;

import com.ixnolia.yxt.garden.newspager.AnimationUtil;
import com.ixnolia.yxt.parents.R;

class NoticeToggleListener implements View.OnClickListener {
	final CkeckAdapter adapter;
	private final NoticeViewHolder holder;
	private final int position;

	NoticeToggleListener(CkeckAdapter adapter, NoticeViewHolder notice,
			int position) {
		this.adapter = adapter;
		this.holder = notice;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		(holder.remarkText).setText(adapter.notices.get(position)
				.getremark());
		if ((holder.remarkText).getVisibility() == View.VISIBLE) {

			(holder.arrowIcon).setImageResource(R.drawable.icon_shouqi);
			(holder.remarkText).setVisibility(View.GONE);
			(holder.remarkText).setAnimation(AnimationUtil.moveToViewBottom());

		} else {

			(holder.arrowIcon).setImageResource(R.drawable.icon_zhankai);
			(holder.remarkText).setVisibility(View.VISIBLE);
			(holder.remarkText).setAnimation(AnimationUtil
					.moveToViewLocation());
		}

	}
}
