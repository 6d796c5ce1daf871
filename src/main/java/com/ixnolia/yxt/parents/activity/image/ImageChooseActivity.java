/*
 * Shows one album's images in a grid for picking, with a done button that displays the count
 * picked against the allowed number. The grid, the done button and the back button each get a
 * listener holding this activity. Through its fields, those listeners share the image list, the
 * selected map, availableSize and finishButton.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.image.ImageGridAdapter;
import com.ixnolia.yxt.parents.entity.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择相册中的图片
 */
public class ImageChooseActivity extends Activity {
	/**
	 * Replaced by the "EXTRA_IMAGE_LIST" extra when present; otherwise it stays empty, so the
	 * adapter never gets null.
	 */
	List<ImageItem> imageList = new ArrayList<ImageItem>();
	// 按选择顺序保存，键为imageId
	Map<String, ImageItem> selectedImages = new LinkedHashMap<String, ImageItem>();
	/**
	 * Upper bound on how many images may be picked, 9 when the caller gives no
	 * "EXTRA_CAN_ADD_IMAGE_SIZE".
	 */
	int availableSize;
	TextView finishButton;
	ImageGridAdapter adapter;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_image_choose);
		List<ImageItem> list = (List<ImageItem>) getIntent().getSerializableExtra("EXTRA_IMAGE_LIST");
		if (list != null) {
			imageList = list;
		}
		availableSize = getIntent().getIntExtra("EXTRA_CAN_ADD_IMAGE_SIZE", 9);
		((TextView) findViewById(R.id.choose_title)).setText(getIntent().getStringExtra("EXTRA_BUCKET_NAME"));
		GridView gridView = (GridView) findViewById(R.id.choose_grid);
		adapter = new ImageGridAdapter(this, imageList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ImageItemClickListener(this));
		finishButton = (TextView) findViewById(R.id.choose_done);
		// Starts at zero picked, for example "完成(0/9)" with the default limit.
		finishButton.setText("完成(0/" + availableSize + ")");
		finishButton.setOnClickListener(new ImageChooseConfirmListener(this));
		findViewById(R.id.choose_back).setOnClickListener(new ImageChooseCloseListener(this));
	}
}
