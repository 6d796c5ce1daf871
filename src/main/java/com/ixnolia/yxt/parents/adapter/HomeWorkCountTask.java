/*
 * Reports one homework hit to the server on a background thread; the id is read from the list at
 * run time, and failures only print.
 */
package com.ixnolia.yxt.parents.adapter;

import com.ixnolia.yxt.parents.helper.ServerHelper;

class HomeWorkCountTask implements Runnable {
	final HomeWorkUrlClickListener parent;
	private final int position;

	HomeWorkCountTask(HomeWorkUrlClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void run() {
		try {
			ServerHelper.getInstance().countHomeworkById(parent.adapter.dataList.get(position).getHomeworkId());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
