package com.ixnolia.yxt.parents.show;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择相册中的图片，结果(256)经相册列表返回发送通知页
 */
public class ImageChooseActivityshow extends Activity {
	List<ImageItem> imageItems = new ArrayList<ImageItem>();
	// 按选择顺序保存，键为imageId
	Map<String, ImageItem> selectedItems = new LinkedHashMap<String, ImageItem>();
	int maxCanAddCount;
	TextView doneButton;
	ImageGridAdaptershow imageAdapter;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_image_choose);
		List<ImageItem> list = (List<ImageItem>) getIntent().getSerializableExtra("EXTRA_IMAGE_LIST");
		// A missing list leaves the grid empty instead of null.
		if (list != null) {
			imageItems = list;
		}
		// The selection limit is 9 when the caller sets no limit.
		maxCanAddCount = getIntent().getIntExtra("EXTRA_CAN_ADD_IMAGE_SIZE", 9);
		((TextView) findViewById(R.id.choose_title)).setText(getIntent().getStringExtra("EXTRA_BUCKET_NAME"));
		GridView gridView = (GridView) findViewById(R.id.choose_grid);
		imageAdapter = new ImageGridAdaptershow(this, imageItems);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new ImageSelectClickListener(this));
		doneButton = (TextView) findViewById(R.id.choose_done);
		// The counter starts at zero against the limit, e.g. 0/9 with the default.
		doneButton.setText("完成(0/" + maxCanAddCount + ")");
		doneButton.setOnClickListener(new SelectionDoneClickListener(this));
		findViewById(R.id.choose_back).setOnClickListener(new ImageChooseBackClickListener(this));
	}
}
