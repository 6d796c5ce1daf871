package com.ixnolia.yxt.parents.helper;

/**
 * 上传进度回调cb
 */
public interface OSSHelper$ossUpLoadInterface
{
	public void onUploadFailure();

	public void onUploadSuccess();
}
