package com.ixnolia.yxt.parents;

import android.util.Log;

public class SeekBeckNotic {

	/**
	 * Only logs the given id; the object holds no state.
	 */
	public SeekBeckNotic(String id) {
		Log.e("JOHNDOE", "SEEKBECK"+id);
	}

}
