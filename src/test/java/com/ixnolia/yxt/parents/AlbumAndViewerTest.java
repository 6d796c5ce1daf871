/*
 * UI tests built on AppTestBase. They cover picking pictures in ImageChooseActivity up to a limit,
 * deleting one in ImageZoomActivityshow, and paging in ImagePagerActivity and DtActivity. Each
 * activity is built from an Intent carrying its extras, then driven by item clicks, button clicks
 * or page changes. Statics.multiPhotoList is shared static state, so the zoom test clears it both
 * before and after it runs.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.activity.image.ImageChooseActivity;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.show.ImageZoomActivityshow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.ImagePagerActivity;

/** Several pictures from an album, zoom and remove one, full-screen viewers. */
public class AlbumAndViewerTest extends AppTestBase {

	/**
	 * Builds an item whose id names both the item and a .jpg path under /sdcard/DCIM.
	 */
	static ImageItem item(String id) {
		ImageItem item = new ImageItem();
		item.imageId = id;
		item.sourcePath = "/sdcard/DCIM/" + id + ".jpg";
		return item;
	}

	@Test
	public void chooseSeveralPicturesUpToTheLimit() {
		ArrayList<ImageItem> bucket = new ArrayList<ImageItem>();
		for (String id : new String[] { "a", "b", "c" })
			bucket.add(item(id));
		Intent open = new Intent(App.mContext, ImageChooseActivity.class)
				.putExtra("EXTRA_IMAGE_LIST", bucket).putExtra("EXTRA_BUCKET_NAME", "Camera")
				.putExtra("EXTRA_CAN_ADD_IMAGE_SIZE", 2);
		ImageChooseActivity activity = Robolectric.buildActivity(ImageChooseActivity.class, open).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.choose_grid);
		TextView done = (TextView) activity.findViewById(R.id.choose_done);
		assertEquals("Camera", ((TextView) activity.findViewById(R.id.choose_title)).getText().toString());

		// Ticks c and then a. The click on b is a third pick over the limit of 2, so it is refused
		// with a toast and the counter stays at 2/2.
		grid.performItemClick(null, 2, 2);
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 1);
		assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("完成(2/2)", done.getText().toString());
		grid.performItemClick(null, 2, 2); // untick c
		// With c unticked there is room for b, so the result should be a then b.
		grid.performItemClick(null, 1, 1);

		done.performClick();
		ShadowActivity shadow = shadowOf(activity);
		// 256 is the result code the activity is expected to finish with.
		assertEquals(256, shadow.getResultCode());
		@SuppressWarnings("unchecked")
		List<ImageItem> chosen = (List<ImageItem>) shadow.getResultIntent().getSerializableExtra("EXTRA_IMAGE_LIST");
		assertEquals(2, chosen.size());
		// The result follows the order of choosing, so a comes first even though c was ticked
		// before it.
		assertEquals("a", chosen.get(0).imageId); // order of choosing
		assertEquals("b", chosen.get(1).imageId);
	}

	@Test
	public void zoomAndRemoveOnePicture() {
		Statics.multiPhotoList.clear();
		for (String id : new String[] { "a", "b", "c" })
			Statics.multiPhotoList.add(item(id));
		// Opens the viewer on position 1, which is item b.
		Intent open = new Intent(App.mContext, ImageZoomActivityshow.class).putExtra("EXTRA_CURRENT_IMG_POSITION", 1);
		ImageZoomActivityshow activity = Robolectric.buildActivity(ImageZoomActivityshow.class, open).setup().get();
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
		// Deleting the current page removes b from the shared list, leaving a and c, and the
		// pager's adapter count follows the list.
		activity.findViewById(R.id.deleteButton).performClick();
		assertEquals(2, Statics.multiPhotoList.size());
		assertEquals("a", Statics.multiPhotoList.get(0).imageId);
		assertEquals("c", Statics.multiPhotoList.get(1).imageId);
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
		// Cleared again so the items do not carry over into other tests that use the static list.
		Statics.multiPhotoList.clear();
	}

	@Test
	public void viewPicturesFullScreen() {
		String[] urls = { "http://127.0.0.1/1.jpg", "http://127.0.0.1/2.jpg", "http://127.0.0.1/3.jpg" };
		Intent open = new Intent(App.mContext, ImagePagerActivity.class).putExtra("image_urls", urls).putExtra("image_index", 1);
		ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, open).setup().get();
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
		assertEquals(3, viewPager.getAdapter().getCount());
		assertEquals(1, viewPager.getCurrentItem());
		// The indicator counts from 1, so page index 1 of 3 reads "2/3" and index 2 reads "3/3".
		assertEquals("2/3", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
		viewPager.setCurrentItem(2);
		assertEquals("3/3", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());

		ArrayList<String> list = new ArrayList<String>();
		list.add(urls[0]);
		list.add(urls[1]);
		// DtActivity takes its pages from the "dtlist" extra, so two URLs give two pages.
		DtActivity dt = Robolectric.buildActivity(DtActivity.class,
				new Intent(App.mContext, DtActivity.class).putStringArrayListExtra("dtlist", list)).setup().get();
		assertEquals(2, ((ViewPager) dt.findViewById(R.id.adv_viewPager)).getAdapter().getCount());
	}
}
