/*
 * Shows an overlay on top of the activity with camera, gallery and cancel choices, and hands the
 * chosen image back to the host activity as a File. The camera writes to a temp file, while the
 * gallery answers with a content URI. Either image then goes to the system crop activity when
 * needCrop is set, or to LoadImageTask, which shrinks and compresses it into another temp file.
 * deliverImage passes the final file to a host that implements GetImgInterface and pops the
 * fragment. Every temp path is recorded in one of two lists and pruned when the view is destroyed.
 */
package com.dalbedor.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dalbedor.common.MyAsyncTask;
import com.dalbedor.utils.InputMethodUtils;
import com.dalbedor.utils.RandomUtils;
import com.example.comproject.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择对话框样式的碎片
 * <p>调用时请使用 BaseGetImageFragment.show，不要使用Fragment.instantiate</p> 
 */
public class BaseGetImageFragment extends Fragment implements View.OnClickListener {
	/**
	 * Wires all four clickable areas to onClick, so tapping the backdrop (root_view) closes the
	 * picker the same way Cancel does.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_get_img, container, false);
		view.findViewById(R.id.layout_photograph).setOnClickListener(this);
		view.findViewById(R.id.layout_gallery).setOnClickListener(this);
		view.findViewById(R.id.layout_cancel).setOnClickListener(this);
		view.findViewById(R.id.root_view).setOnClickListener(this);
		progressBar=(ProgressBar)view.findViewById(R.id.progress);
		this.container=view.findViewById(R.id.container);
		// Without arguments, needCrop keeps its false default, so images are compressed rather
		// than cropped.
		if(getArguments()!=null) {
			needCrop=getArguments().getBoolean("needCrop");
		}
		return view;
	}

	private void closeFragment(){
		// Pops the back stack through the entry named by show(), removing this fragment and
		// anything added above it.
		getFragmentManager().popBackStack("GetImgFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("Fragment:"+requestCode+";"+resultCode+";"+data);
		// Any result other than RESULT_OK, such as backing out of the camera, leaves the picker
		// open with nothing changed.
		if(resultCode==Activity.RESULT_OK){
			Uri uri=null;
			switch (requestCode) {
				// No break here: the camera case sets uri to the photo file and falls into the
				// gallery case, which keeps that uri instead of reading data.getData().
				case REQUEST_FROM_CAMERA:
					uri=Uri.fromFile(photoFile);
				case REQUEST_FROM_GALLERY:
					uri=uri!=null?uri:data.getData();
					// With cropping, the image goes to the crop activity, which answers with
					// REQUEST_FROM_CROP; otherwise LoadImageTask shrinks and saves it and then
					// delivers it.
					if(needCrop){
						try {
							startCrop(uri);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}else{
						imageLoadTask=new LoadImageTask(this);
						imageLoadTask.execute(uri);
			        }
					break;
				case REQUEST_FROM_CROP:
					// The crop activity wrote into cropFile, the EXTRA_OUTPUT set in startCrop, so
					// that file is delivered as is.
					deliverImage(cropFile);
					break;
			}
		}
	}
	
	/**
	 * 保存Bitmap到文件中
	 */
	File saveBitmap(Bitmap bitmap,File file,Bitmap.CompressFormat format){
		// PNG is written once at quality 100; other formats are first compressed in memory so the
		// quality can be lowered until the output is at most 51200 bytes.
		FileOutputStream fos = null;  
        try {  
            fos = new FileOutputStream(file);
            if (format == Bitmap.CompressFormat.PNG) {  
                bitmap.compress(format, 100, fos);
            }else{
            	int quality=100;
            	ByteArrayOutputStream bos=new ByteArrayOutputStream();
        		// Example: if quality 100 gives 90 KB and 94 gives 49 KB, the loop tries 100, 98,
        		// 96 and 94 and stops at 94; if nothing fits, it ends at 0 with the quality-2
        		// output still in bos.
        		while(quality>0){
        			bos.reset();
        			bitmap.compress(format, quality, bos);
        			if(bos.size()<=51200)
        				break; 
        			quality-=2;
        		}
        		System.out.println("q= "+quality);
        		fos.write(bos.toByteArray());
            }
        } catch (FileNotFoundException e) {  
            e.printStackTrace();  
        } catch (IOException e) {  
            e.printStackTrace();  
        } finally {  
            if (fos != null) {  
                try {  
                    fos.close();  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
        }
        // The same File is returned whether or not writing succeeded, because exceptions here are
        // only printed.
        return file;
	}
	
	/**
	 * 获取缓存图片文件
	 * @param isGlobal 是否为裁剪图片
	 * @param extras 附加文件扩展名
	 * @return 缓存文件
	 * @throws Exception
	 */
	File createTempImageFile(boolean isGlobal,String...extras) throws Exception{
		// Each extra becomes a dotted suffix before .jpg, so the extra "temp" gives img/<16 random
		// characters>.temp.jpg under external storage.
		StringBuilder sbuild=new StringBuilder();
		for(String extra:extras){
			sbuild.append('.').append(extra);
		}
		String path=Environment.getExternalStorageDirectory().toString()+File.separator+"img"+File.separator
				+RandomUtils.getRandomNumbersAndLetters(16)+sbuild.toString()+".jpg";
		File file=new File(path);
		// A failed mkdirs aborts with the localized select_image_error message, which onClick and
		// onActivityResult show in a toast.
		if (!file.getParentFile().exists()){
            if(!file.getParentFile().mkdirs()){
                throw new Exception(getActivity().getString(R.string.select_image_error));
            }
        }
		// Recording the path lets deleteTempImages remove it later; crop outputs and source images
		// are kept in separate lists because they are pruned by different rules.
		if(isGlobal)
			cropImagePaths.add(path);
		else
			sourceImagePaths.add(path);
		return file;
	}
	
	/**
	 * Request codes that onActivityResult uses to tell which started activity is answering.
	 */
	private static final int REQUEST_FROM_CAMERA=11;
	private static final int REQUEST_FROM_GALLERY=12;
	private static final int REQUEST_FROM_CROP=13;
	private boolean needCrop=false;
	/**
	 * Paths of created temp files in creation order, so the last entry of each list is the newest.
	 */
	private List<String> sourceImagePaths=new ArrayList<String>();
	private List<String> cropImagePaths=new ArrayList<String>();
	
	private File photoFile,cropFile;
	private LoadImageTask imageLoadTask;
	/**
	 * Package-visible so LoadImageTask can show the progress bar in place of the options
	 * container.
	 */
	ProgressBar progressBar;
	View container;

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.layout_photograph){
			try {
				// The camera writes its picture to photoFile through EXTRA_OUTPUT, so
				// onActivityResult reads that file rather than the result Intent.
				photoFile=createTempImageFile(false, "temp");
	    		Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
	    		startActivityForResult(intent, REQUEST_FROM_CAMERA);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
			}
    	}else if(v.getId()==R.id.layout_gallery){
    		// The gallery returns the chosen image's URI as the result Intent's data.
    		Intent intent=new Intent(Intent.ACTION_PICK);
    		intent.setType("image/*");
    		startActivityForResult(intent, REQUEST_FROM_GALLERY);
    	}else if(v.getId()==R.id.root_view){
    		closeFragment();
    	}else if(v.getId()==R.id.layout_cancel){
    		closeFragment();
    	}
	}
	
	
	/**
	 * 开始裁图
	 */
	private void startCrop(Uri selectedPicUri) throws Exception {  
		// The crop target is created first, so a storage failure throws before the crop activity
		// is started.
		cropFile=createTempImageFile(true);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(selectedPicUri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// The source is decoded only to read its size: outputX and outputY are set to 200 only
		// when either side exceeds 200, so a 150x120 image gets no output size.
		try {
			//计算出原图的像素并作下限判断，以防将小图变为大图
			Bitmap selectedImage  = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(selectedPicUri));
			if(selectedImage.getWidth()>200||selectedImage.getHeight()>200) {
				// outputX outputY 是裁剪图片宽高
				intent.putExtra("outputX", 200);
				intent.putExtra("outputY", 200);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			//保底，默认值为200x200
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);
		}
		intent.putExtra("scale", true);
		// With return-data false the crop result arrives through the cropFile URI rather than
		// inside the Intent, which is why the REQUEST_FROM_CROP case reads cropFile.
		intent.putExtra("return-data", false);  
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));  
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, REQUEST_FROM_CROP);  
	}
	
	void deliverImage(File imgFile){
		// Delivery happens only when the host activity implements GetImgInterface and the file is
		// non-null; otherwise the picker stays open.
		if(getActivity() instanceof GetImgInterface){
			if(imgFile!=null){
				((GetImgInterface)getActivity()).onGetImg(imgFile);
				closeFragment();
			}
		}
	}
	
	/**
	 * 删除临时文件
	 * @param isGlobal 为true时删除全部原图，否则保留最后一张
	 */
	private void deleteTempImages(boolean isGlobal) {
		if(sourceImagePaths.size()>0){
			// With isGlobal false the last source path is skipped; for example, three paths delete
			// indices 0 and 1 and keep the newest.
			int size = isGlobal ? sourceImagePaths.size() : sourceImagePaths.size()-1;
			for(int i=0;i<size;i++){
				try {
					File file = new File(sourceImagePaths.get(i));
					if(file.exists())
						file.delete();
				} catch (Exception e) {
					System.out.print("delete sourceImg file fail.");
				}
			}
		}
		if(cropImagePaths.size()>0){
			int size = isGlobal ? sourceImagePaths.size()-1 : sourceImagePaths.size();
			// Crop files always keep their last entry, because this loop stops before
			// cropImagePaths.size()-1 whatever isGlobal is.
			for(int i=0;i<cropImagePaths.size()-1;i++){
				try {
					File file = new File(cropImagePaths.get(i));
					if(file.exists())
						file.delete();
				} catch (Exception e) {
					System.out.print("delete cropImg file fail.");
				}
			}
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// needCrop is passed as isGlobal: when cropping, every source image is deleted; otherwise
		// the newest source file is kept.
		deleteTempImages(needCrop);
		// A load that is still running is cancelled, so it stops copying the input stream.
		if(imageLoadTask!=null&&imageLoadTask.getStatus()==MyAsyncTask.Status.RUNNING){
			imageLoadTask.cancel(true);
		}
	}
	
	/**
	 * 显示选择对话框<br/>
	 * R.id.decor_view作为必需容器，请预先加入R文件或自行创建
	 */
	public static void show(Activity activity,boolean needCrop){
		InputMethodUtils.hide(activity);
		// The decor view gets the id R.id.decor_view so the transaction has a container to add
		// into; the back-stack name must match the one in closeFragment.
		activity.getWindow().getDecorView().setId(R.id.decor_view);
		Bundle args=new Bundle();
		args.putBoolean("needCrop", needCrop);
		activity.getFragmentManager().beginTransaction().add(R.id.decor_view, Fragment.instantiate(activity, BaseGetImageFragment.class.getName(),args))
			.addToBackStack("GetImgFragment")
			.commit();
	}

	/**
	 * Host activities implement this to receive the picked file; only onGetImg is called in this
	 * code.
	 */
	public interface GetImgInterface {
		/**需配合BaseGetImageFragment使用<br/>
		 * 获取选中的图片的File对象
		 */
		public void onGetImg(File file);
		
		/**
		 * 需配合BaseGetImageFragment 使用
		 */
		public void onGetDefaultImg();
	}

}
