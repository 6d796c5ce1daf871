/*
 * Tests picture picking in WorksIssueActivity and CreatNoticeActivityshow: an album pick that is
 * downscaled and recompressed, a camera shot followed by a 1:1 crop, and the picture dialog's two
 * buttons. Before each test, external storage is marked mounted and MediaProvider is registered
 * under the MediaStore authority, so camera intents have a provider to call. jpeg writes noisy
 * JPEG files that the tests place where the app expects its results; results are delivered with
 * receiveResult, and the tests wait until activity.imageFile is set.
 */
package com.ixnolia.yxt.parents;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.dalbedor.base.BaseGetImageFragment;
import com.ixnolia.yxt.parents.show.CreatNoticeActivityshow;
import com.ixnolia.yxt.parents.show.ImageBucketChooseActivityshow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/** Picking a picture: camera or album, optional 1:1 crop, downscale and recompress. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturePickTest extends AppTestBase {

	/**
	 * The device's media provider as far as a camera intent asks it (targetSdk 22: the framework
	 * has an EXTRA_OUTPUT file scanned first and passes on the Uri the scan names; here the file's own).
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Answers any call by putting a file Uri for the path passed as arg under EXTRA_STREAM;
		 * method and extras are ignored.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports the provider as loaded; the remaining overrides return null
			// or 0.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registered under MediaStore.AUTHORITY so that calls aimed at the media provider land in
		// MediaProvider.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
	}

	static File jpeg(File file, int w, int h) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// A fixed seed gives the same noise every run; one pixel in each 4×4 block is set, and OR
		// with Color.BLACK makes it fully opaque.
		Random random = new Random(1);
		for (int y = 0; y < h; y += 4)
			for (int x = 0; x < w; x += 4)
				bmp.setPixel(x, y, random.nextInt() | Color.BLACK); // noise keeps the JPEG large
		FileOutputStream out = new FileOutputStream(file);
		// Quality 100 keeps the file as large as possible, so the app's recompression has to
		// shrink it.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		// decoded once here, on the test thread: Robolectric's native graphics may abort or hang the
		// JVM when its first decodes run on the app's worker threads (JniConstants: Class not found)
		BitmapFactory.decodeFile(file.getPath());
		return file;
	}

	static String outputPath(Intent intent) {
		// Path of the Uri under EXTRA_OUTPUT; an intent without that extra fails here with a
		// NullPointerException.
		return ((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
	}

	@Test
	public void albumPickIsDownscaledAndRecompressed() throws Exception {
		WorksIssueActivity activity = Robolectric.buildActivity(WorksIssueActivity.class).setup().get();
		// The click shows the picker, which appears asynchronously, hence the wait for its gallery
		// layout.
		activity.findViewById(R.id.imageView).performClick();
		idleUntil(() -> activity.findViewById(R.id.layout_gallery) != null);
		activity.findViewById(R.id.layout_gallery).performClick();
		ShadowActivity shadow = shadowOf(activity);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// A 2000×1600 source, large in both dimensions and in bytes.
		File source = jpeg(new File(activity.getCacheDir(), "big.jpg"), 2000, 1600);
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
		idleUntil(() -> activity.imageFile != null);

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(activity.imageFile.getPath(), opt);
		assertEquals(1000, opt.outWidth); // sample size 2000/800 = 2
		assertEquals(800, opt.outHeight);
		// The recompressed file must not exceed 51200 bytes.
		assertTrue(activity.imageFile.length() <= 51200);
		assertTrue(activity.imageFile.getPath().contains("/img/"));
		assertNull("picker closed", activity.findViewById(R.id.layout_gallery));
	}

	@Test
	public void cameraPickWithCropDeliversSquareCrop() throws Exception {
		WorksIssueActivity activity = Robolectric.buildActivity(WorksIssueActivity.class).setup().get();
		// Shows the picker directly; with true, the camera result is followed by the crop request
		// checked below.
		BaseGetImageFragment.show(activity, true);
		idleUntil(() -> activity.findViewById(R.id.layout_photograph) != null);
		activity.findViewById(R.id.layout_photograph).performClick();
		ShadowActivity shadow = shadowOf(activity);
		Intent camera = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// Acts as the camera by writing a 1200×900 JPEG at the path the capture intent names; the
		// result carries no data, as the file is the result.
		jpeg(new File(outputPath(camera)), 1200, 900);
		shadow.receiveResult(camera, Activity.RESULT_OK, null);

		// The crop is requested as a second activity for result, with a 1:1 aspect and a 200-pixel
		// output width.
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(1, crop.getIntExtra("aspectX", 0));
		assertEquals(1, crop.getIntExtra("aspectY", 0));
		assertEquals(200, crop.getIntExtra("outputX", 0));
		// Acts as the cropper by writing a 200×200 file at the crop intent's output path.
		File cropped = jpeg(new File(outputPath(crop)), 200, 200);
		shadow.receiveResult(crop, Activity.RESULT_OK, null);
		idleUntil(() -> activity.imageFile != null);
		// The cropped file itself becomes imageFile, with no further copy.
		assertEquals(cropped.getPath(), activity.imageFile.getPath());
		// Lets any queued main-thread work, such as removing the camera file, run before the
		// check.
		ShadowLooper.idleMainLooper();
		assertFalse("camera temp file removed", new File(outputPath(camera)).exists());
	}

	@Test
	public void pictureDialogButtonsOpenTheirOwnSource() {
		loginAs(PHONE, PASSWORD);
		Intent open = new Intent(App.mContext, CreatNoticeActivityshow.class).putExtra("noticeType", "1");
		CreatNoticeActivityshow activity = Robolectric.buildActivity(CreatNoticeActivityshow.class, open).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gv);
		// Position 0 is the "+" cell while no photo has been added.
		grid.performItemClick(null, 0, 0); // the "+" cell
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.photograph_layout).performClick();
		// The photograph button starts an image-capture intent.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

		grid.performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
		Intent album = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageBucketChooseActivityshow.class.getName(), album.getComponent().getClassName());
		// With no photo chosen yet, the album may add 9 images.
		assertEquals(9, album.getIntExtra("EXTRA_CAN_ADD_IMAGE_SIZE", 0));
	}
}
