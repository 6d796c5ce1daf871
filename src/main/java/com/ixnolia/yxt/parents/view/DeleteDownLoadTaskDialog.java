/*
 * Confirmation dialog for deleting a download task, with a checkbox for also deleting the file.
 * Confirm and cancel clicks go to listener objects that receive this dialog; the checkbox and
 * callBack are package-private, so other classes in this package can reach them.
 */
package com.ixnolia.yxt.parents.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;

import com.ixnolia.yxt.parents.R;

public class DeleteDownLoadTaskDialog extends Dialog {
	
	private Button confirmButton;
	private Button cancelButton;
	CheckBox deleteFileCheckBox;
	DeleteDownLoadTaskDialog.DeleteDownLoadTaskCallBack callBack=null;

	public DeleteDownLoadTaskDialog(Context context){
		
		super(context,R.style.Dialog);
		
		this.setContentView(R.layout.delete_file_dialog);
		
		confirmButton=(Button) findViewById(R.id.confirm_button);
		cancelButton=(Button) findViewById(R.id.cancel_button);
		deleteFileCheckBox=(CheckBox) findViewById(R.id.delete_file_checkbox);
		
		confirmButton.setOnClickListener(new DeleteDialogConfirmListener(this));
		cancelButton.setOnClickListener(new DeleteDialogDismissListener(this));
		
		// Back dismisses the dialog, but a tap outside it does not.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void show() {
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	public void setDeleteCallBack(DeleteDownLoadTaskDialog.DeleteDownLoadTaskCallBack callBack)
	{
		this.callBack=callBack;
	}

	/**
	 * onDelete carries whether the file itself should be removed too.
	 */
	public interface DeleteDownLoadTaskCallBack{
			public void onDelete(boolean deleteFile);
		}
}
