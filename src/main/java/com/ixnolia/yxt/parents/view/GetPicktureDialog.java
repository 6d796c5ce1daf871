/*
 * Picture-source dialog with three tappable rows for taking a photo, choosing from the gallery and
 * cancelling. The photo and gallery listeners receive both this dialog and the context; the cancel
 * listener receives the dialog only.
 */
package com.ixnolia.yxt.parents.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.ixnolia.yxt.parents.R;

public class GetPicktureDialog extends Dialog {
	
	private LinearLayout photographLayout;
	private LinearLayout galleryLayout;
	private LinearLayout cancelLayout;

	public GetPicktureDialog(Context context){
		
		super(context,R.style.Dialog);
		
		this.setContentView(R.layout.pick_picture_dialog);
		
		photographLayout=(LinearLayout) findViewById(R.id.photograph_layout);
		galleryLayout=(LinearLayout) findViewById(R.id.gallery_layout);
		cancelLayout=(LinearLayout) findViewById(R.id.cancel_layout);
		
		photographLayout.setOnClickListener(new PicturePhotographClickListener(this,context));
		galleryLayout.setOnClickListener(new PictureGalleryClickListener(this,context));
		cancelLayout.setOnClickListener(new PictureDialogDismissListener(this));
		
		// Both back and a tap outside the dialog dismiss it.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
	}
	
	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Two hooks, one for each picture source.
	 */
	public interface GetPicktureCallBack{
			public void onGallary();
			public void onPhotograph();
		}
}
