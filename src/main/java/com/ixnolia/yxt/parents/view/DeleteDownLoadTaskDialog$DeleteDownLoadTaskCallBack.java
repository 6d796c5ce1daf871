package com.ixnolia.yxt.parents.view;

/**
 * deleteFile carries the checkbox choice.
 */
public interface DeleteDownLoadTaskDialog$DeleteDownLoadTaskCallBack{
		public void onDelete(boolean deleteFile);
	}
