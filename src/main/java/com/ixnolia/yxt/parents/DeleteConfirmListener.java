/*
 * Button listener for the delete prompt: which == -1 only dismisses, which == -2 asks
 * WorksIssueActivity to delete the notice at the stored position and id, and other values do
 * nothing.
 */
package com.ixnolia.yxt.parents;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final WorksIssueActivity activity;
	private final int position;
	private final String noticeId;

	DeleteConfirmListener(WorksIssueActivity workissueactivity, int i, String s) {
		activity = workissueactivity;
		position = i;
		noticeId = s;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		if(i == -1)
			dialoginterface.dismiss();
		else
		if(i == -2)
			activity.deleteNotice(position, noticeId);
	}
}
