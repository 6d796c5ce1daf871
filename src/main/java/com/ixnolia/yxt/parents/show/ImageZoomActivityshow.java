/*
 * Full-screen pager over the photos being composed, opened at EXTRA_CURRENT_IMG_POSITION.
 * photoList is the shared Statics.multiPhotoList itself, not a copy. So removePhoto and
 * clearPhotos, which are called from the delete listener, change the list the compose screen shows
 * when it resumes. Close, delete and page-change handling live in separate listener classes that
 * hold this activity.
 */
package com.ixnolia.yxt.parents.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @summary 图片放大Activity
 * 
 */
public class ImageZoomActivityshow extends Activity {
	/** 备选图片数据源 */
	List<ImageItem> photoList = new ArrayList<ImageItem>();
	/** 当前切换到的ImageView位置 */
	int currentPosition;
	private RelativeLayout rootLayout;
	ImageZoomPagerAdapter pagerAdapter;
	ViewPager viewPager;

	/** ViewPager切换监听 */
	private OnPageChangeListener pageChangeListener = new ImagePageChangeListener(
			this);

	/**
	 * 获取前一个Activity传入的数据
	 */
	private void readIntentData() {
		Intent intent = getIntent();
		this.currentPosition = intent.getIntExtra(
				"EXTRA_CURRENT_IMG_POSITION", 0);
		// Shares the list rather than copying it, so deletions here show up in the compose grid.
		this.photoList = Statics.multiPhotoList;
	}

	/**
	 * 删除单个照片
	 * 
	 * @param position
	 *            当前照片位置
	 */
	final void removePhoto(int position) {
		// Removes the photo only when position is less than the size. For example, with 3 photos
		// position 3 is ignored.
		if (position + 1 <= photoList.size()) {
			photoList.remove(position);
		}
	}

	/**
	 * 清空照片
	 */
	final void clearPhotos() {
		photoList.clear();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_zoom);

		rootLayout = (RelativeLayout) findViewById(R.id.topBar);
		// ARGB black with alpha 0x70, about 44% opaque.
		rootLayout.setBackgroundColor(0x70000000);

		// Must run before the pager adapter is made, because the adapter receives photoList and
		// setCurrentItem uses currentPosition.
		readIntentData();

		((Button) findViewById(R.id.closeButton))
				.setOnClickListener(new ImageZoomBackClickListener(this));

		((Button) findViewById(R.id.deleteButton))
				.setOnClickListener(new ImageZoomDeleteClickListener(this));

		viewPager = (ViewPager) findViewById(R.id.viewPager);

		viewPager.setOnPageChangeListener(pageChangeListener);

		pagerAdapter = new ImageZoomPagerAdapter(this,photoList);
		
		viewPager.setAdapter(pagerAdapter);

		viewPager.setCurrentItem(currentPosition);
	}
}
