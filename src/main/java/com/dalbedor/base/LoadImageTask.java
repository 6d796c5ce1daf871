/*
 * Reads a picked image from its URI into memory, decodes it subsampled so that neither side is far
 * above 800 pixels, and saves it as a JPEG in a new temp file through the owning fragment's
 * saveBitmap. The fragment supplies the temp file, the compression and the views this task
 * toggles, and it receives the result through deliverImage.
 */
package com.dalbedor.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dalbedor.common.MyAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 加载图片<br/>
 * 将选中的图片缩放压缩后保存为本地缓存文件，并返回该文件<br/>
 */
class LoadImageTask extends MyAsyncTask<Uri, Integer, File>{
	final BaseGetImageFragment fragment;
	
	LoadImageTask(BaseGetImageFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	protected File doInBackground(Uri... args) {
		Uri imageUri=args[0];
		File result=null;
		InputStream is=null;
		try {
			// Each early return yields null, which deliverImage ignores.
			if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				return result;
			}
			File tempFile = fragment.createTempImageFile(false);
			if (!tempFile.getParentFile().exists()){
	            if(!tempFile.getParentFile().mkdirs()) return result;
	        }
			is = fragment.getActivity().getContentResolver().openInputStream(imageUri);
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// Cancellation is checked only between 1 KB reads; once decoding starts, the task runs
			// to the end.
			while((len=is.read(buffer))!=-1){
				if(isCancelled()){
					System.out.println("已取消："+baos.toByteArray().length);
					return result;
				}
				baos.write(buffer, 0, len);
			}
			byte[] source=baos.toByteArray();
			BitmapFactory.Options opt=new BitmapFactory.Options();
			opt.inJustDecodeBounds=true;
			BitmapFactory.decodeByteArray(source, 0, source.length, opt);
			//计算比例
			int h=opt.outHeight;
			int w=opt.outWidth;
			//以宽和高中的大值为标准求取，并向下取整数
			int sc_h=h/800;
			int sc_w=w/800;
			opt.inSampleSize=Math.max(sc_h, sc_w);
			opt.inJustDecodeBounds=false;
			Bitmap bitmap=BitmapFactory.decodeByteArray(source, 0, source.length, opt);
			System.out.println(h+";"+w);
			System.out.println(bitmap.getHeight()+";"+bitmap.getWidth());
			result=fragment.saveBitmap(bitmap, tempFile, Bitmap.CompressFormat.JPEG);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	@Override
	protected void onPreExecute() {
		// The choice buttons are hidden while the image loads.
		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.container.setVisibility(View.GONE);
	}
	
	@Override
	protected void onPostExecute(File result) {
		fragment.progressBar.setVisibility(View.GONE);
		fragment.deliverImage(result);
	}
	
	@Override
	protected void onCancelled(File result) {
		super.onCancelled(result);
		System.out.println("中断~~");
	}
}
