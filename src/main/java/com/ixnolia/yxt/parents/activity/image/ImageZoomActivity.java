/*
 * Shows the shared multi-photo list full screen in a ViewPager, starting at the position passed in
 * the intent, and lets the user delete the current picture or close. imageList is the same object
 * as Statics.multiPhotoList, so deletions here change that shared list directly. The page listener
 * keeps currentPosition in step with swiping so the delete button knows which picture to drop.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 放大缩小图片界面
 */
public class ImageZoomActivity extends Activity {

	ViewPager viewPager; // 左右滚动容器
	ZoomImagePagerAdapter pagerAdapter; // 滚动适配器
	List<ImageItem> imageList = new ArrayList<ImageItem>();
	int currentPosition; // 当前显示的图片位置，初始值由上一个页面传入
	private RelativeLayout topBar;

	// 给ViewPager设置滚动监听，记录用户滚动到的图片position
	private ViewPager.OnPageChangeListener pageChangeListener = new ZoomPageChangeListener(this);

	private void loadData() {
		currentPosition = getIntent().getIntExtra("EXTRA_CURRENT_IMG_POSITION", 0);
		imageList = Statics.multiPhotoList;
	}

	/**
	 * Ignores a position at or beyond the end of the list, for example position 3 in a list of 3.
	 */
	final void removeImage(int position) {
		if (position + 1 <= imageList.size())
			imageList.remove(position);
	}

	final void clearImages() {
		imageList.clear();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_zoom);
		topBar = (RelativeLayout) findViewById(R.id.topBar);
		topBar.setBackgroundColor(0x70000000);
		// Must run before the adapter is built, since the adapter reads the list and builds one
		// view per item in its constructor.
		loadData();
		Button closeBtn = (Button) findViewById(R.id.closeButton);
		closeBtn.setOnClickListener(new ZoomCloseClickListener(this));
		Button deleteImg = (Button) findViewById(R.id.deleteButton);
		deleteImg.setOnClickListener(new ZoomDeleteClickListener(this));
		// 获取ViewPager控件并设置适配器
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(pageChangeListener);
		pagerAdapter = new ZoomImagePagerAdapter(this, imageList);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentPosition);

	}
}
