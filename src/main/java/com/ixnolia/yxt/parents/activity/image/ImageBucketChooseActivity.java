/*
 * Shows the device's image albums in a list, opens the tapped one in the image picker, and relays
 * the picker's confirmed selection back to its own caller. Data is loaded before the views are
 * built, because the adapter keeps the list reference it is given, and loadData replaces that
 * reference.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.image.ImageBucketAdapter;
import com.ixnolia.yxt.parents.entity.ImageBucket;
import com.ixnolia.yxt.parents.utils.ImageFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片所处相册
 */
public class ImageBucketChooseActivity extends Activity {

	private ListView bucketListView;
	private ImageBucketAdapter bucketAdapter;
	List<ImageBucket> bucketList = new ArrayList<ImageBucket>();
	int canAddImageSize;

	private ImageFetcher imageFetcher;

	private void loadData() {
		bucketList = imageFetcher.getImagesBucketList(false);
		// Defaults to 9 when the caller passes no limit.
		canAddImageSize = getIntent().getIntExtra("EXTRA_CAN_ADD_IMAGE_SIZE", 9);
	}

	final void selectBucket(int position) {
		int bucketCount = bucketList.size();
		// A position outside 0..count-1 leaves every album unselected.
		for (int i = 0; i != bucketCount; i++) {
			if (i == position) {
				bucketList.get(i).selected = true;
			} else {
				bucketList.get(i).selected = false;
			}
		}
		bucketAdapter.notifyDataSetChanged();
	}

	private void initViews() {
		bucketListView = (ListView) findViewById(R.id.bucketListView);
		bucketAdapter = new ImageBucketAdapter(this, bucketList);
		bucketListView.setAdapter(bucketAdapter);
		((TextView) findViewById(R.id.selectThumbTitle)).setText("相册");
		bucketListView.setOnItemClickListener(new BucketItemClickListener(this));
		TextView bucketCloseButton = (TextView) findViewById(R.id.bucketCloseButton);
		bucketCloseButton.setOnClickListener(new BucketCloseClickListener(this));
	}

	@Override
	protected void onActivityResult(final int arg0, final int arg1, final Intent arg2) {
		// Result code 256 is what the picker's confirm button sets, so the chosen image list in
		// arg2 is forwarded unchanged and this screen closes too. Other results, such as a plain
		// close, keep the album list open.
		if (arg1 == 256) {// 结束当前列表
			setResult(256, arg2);
			finish();
		}
		super.onActivityResult(arg0, arg1, arg2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket_choose);
		imageFetcher = ImageFetcher.getInstance(getApplicationContext());
		loadData();
		initViews();
	}
}
