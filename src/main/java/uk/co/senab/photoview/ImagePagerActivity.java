package uk.co.senab.photoview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;

/**
 * 全屏查看图片：左右滑动切换，双指缩放（PhotoView）。
 * Extras: String[] "image_urls", int "image_index" (the picture shown first).
 */
public class ImagePagerActivity extends Activity {
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_IMAGE_INDEX = "image_index";

	private String[] urls;
	private TextView indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
		if (urls == null) {
			urls = new String[0];
		}
		int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		if (index < 0 || index >= urls.length) {
			index = 0;
		}
		indicator = (TextView) findViewById(R.id.indicator);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new UrlPagerAdapter());
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
			}
		});
		pager.setCurrentItem(index);
		showIndicator(index);
	}

	private void showIndicator(int position) {
		indicator.setText(urls.length == 0 ? "" : (position + 1) + "/" + urls.length);
	}

	private class UrlPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return urls.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			ImageLoader.getInstance().displayImage(urls[position], photoView, App.getCommImageOptions());
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
