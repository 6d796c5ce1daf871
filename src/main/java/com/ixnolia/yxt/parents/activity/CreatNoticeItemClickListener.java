/*
 * Handles taps in the notice photo grid. The add-button slot opens the picture chooser dialog. Any
 * other slot opens a zoomed view of the shared photo list, starting at that position.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.image.ImageZoomActivity;
import com.ixnolia.yxt.parents.view.GetPicktureDialog;

import java.io.Serializable;

class CreatNoticeItemClickListener implements AdapterView.OnItemClickListener{

		final CreatNoticeActivity activity;
		
		CreatNoticeItemClickListener(final CreatNoticeActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
			if(pos == activity.addButtonPosition()){
				GetPicktureDialog chosenDialog = new GetPicktureDialog(activity);
				chosenDialog.show();
			}else{
				Intent intent = new Intent(activity, ImageZoomActivity.class);
	            // The list is passed as a Serializable extra, so its runtime type must implement
	            // Serializable or the cast throws.
	            intent.putExtra("EXTRA_IMAGE_LIST", (Serializable) Statics.multiPhotoList);
	            intent.putExtra("EXTRA_CURRENT_IMG_POSITION", pos);
	            activity.startActivity(intent);
			}
		}
		
	}
