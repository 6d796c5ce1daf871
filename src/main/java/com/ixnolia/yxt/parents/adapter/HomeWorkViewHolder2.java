/*
 * Caches one HomeWorkAdapter row's icon, title, subtitle and check box views, with a reference to
 * the adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class HomeWorkViewHolder2 {
	final HomeWorkAdapter adapter;
	 HomeWorkViewHolder2(HomeWorkAdapter adapter){
		this.adapter = adapter;
	}
	 ImageView icon;
     TextView title;
     TextView subtitle;
     CheckBox checkBox;
}
