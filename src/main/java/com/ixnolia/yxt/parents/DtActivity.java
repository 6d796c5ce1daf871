/*
 * Shows the image URLs passed in the dtlist string-list extra in a swipeable pager, and builds the
 * pager adapter only when the list has entries.
 */
package com.ixnolia.yxt.parents;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

/**
 * 查看大图片
 */
public class DtActivity extends Activity {
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dt);
		ArrayList<String> imgs = getIntent().getStringArrayListExtra("dtlist");
		if(imgs.size() > 0) {
			ImagePagerAdapter adapter = new ImagePagerAdapter(this, this);
			viewPager = (ViewPager) findViewById(R.id.adv_viewPager);
			viewPager.setAdapter(adapter);
			// The images are set after the adapter is attached, so notifyDataSetChanged makes the
			// pager pick them up.
			adapter.setImages(imgs);
			adapter.notifyDataSetChanged();
		}
	}
}
