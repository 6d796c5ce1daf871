/*
 * Opens the parent adapter's image pager at one picture. On click it first hands the notice list
 * and news index to setDataList, then passes the stored position and the parent's two image URL
 * lists.
 */
package com.ixnolia.yxt.garden.newspager;

import android.view.View;

 class PicClickListener implements   View.OnClickListener{

	NewsPicAdapter adapter;
	private final int position;
	PicClickListener(NewsPicAdapter adapter,int position){
		this.adapter=adapter;
		this.position =position;
	}

	@Override
	public void onClick(View v) {
		adapter.parentAdapter.setDataList(adapter.parentAdapter.notices, adapter.newsIndex);
		adapter.parentAdapter.openImagePager(adapter.parentAdapter.activity, position, adapter.parentAdapter.imageUrls,adapter.parentAdapter.smallImageUrls);
		
	}
}
