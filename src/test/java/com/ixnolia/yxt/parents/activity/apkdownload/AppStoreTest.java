package com.ixnolia.yxt.parents.activity.apkdownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.AppTestBase;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.adapter.apkdownload.LoadingAdapter;
import com.ixnolia.yxt.parents.helper.OSSHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The app store: list, download, pause, continue, delete. The seed app "宝宝拼图" is served from
 * /oss-object/app-apk/puzzle.apk; pausing needs the server to send app-apk files slowly (about
 * 256 KB/s) so that a progress report (every 500 ms) comes before the end.
 */
public class AppStoreTest extends AppTestBase {

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		loginAs(PHONE, PASSWORD);
		// the manager lives as long as the JVM: drop the tasks earlier tests left
		DownloadTaskManager manager = DownloadTaskManager.getInstance(null);
		for (DownloadTask task : manager.getDownloadingTask()) {
			manager.deleteDownloadTask(task);
		}
		for (DownloadTask task : manager.getFinishedDownloadTask()) {
			manager.deleteDownloadTask(task);
		}
	}

	/**
	 * Waits until the list has been filled from the server before returning.
	 */
	private ApkDownLoadActivity open() {
		ApkDownLoadActivity a = Robolectric.buildActivity(ApkDownLoadActivity.class).setup().get();
		idleUntil(() -> list(a).getChildCount() > 0);
		return a;
	}

	private static ListView list(ApkDownLoadActivity a) {
		return (ListView) a.findViewById(R.id.list);
	}

	/**
	 * The tests only look at the first row, the seed app.
	 */
	private static View row(ApkDownLoadActivity a) {
		return list(a).getChildAt(0);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static File file(DownloadTask task) {
		return new File(task.getFilePath(), task.getFileName());
	}

	/**
	 * The right button's label is how the row shows the task state, so waiting on it waits on the
	 * state.
	 */
	private void waitButton(ApkDownLoadActivity a, String label) {
		idleUntil(() -> label.equals(text(row(a), R.id.btn_right)));
	}

	@Test
	public void listsAppsDownloadsOneAndKeepsItAcrossStarts() {
		long count = OSSHelper.getInstance().listAppInfos().get(0).getDownloadCount(); // other tests count too
		ApkDownLoadActivity a = open();
		assertEquals("宝宝拼图", text(row(a), R.id.tv_title));
		assertEquals(count + "次下载", text(row(a), R.id.tv_download_count_text));
		assertEquals("下载", text(row(a), R.id.btn_right));

		row(a).findViewById(R.id.btn_right).performClick();
		// 安装 appears once the whole file is on disk.
		waitButton(a, "安装");
		DownloadTask task = DownloadTaskManager.getInstance(a).getFinishedDownloadTask().get(0);
		assertTrue(file(task).length() > 0);
		// The file on disk must match the size the task expected.
		assertEquals(task.getTotalSize(), file(task).length());

		// the finished task is kept, so the next visit shows it as downloaded
		ApkDownLoadActivity again = open();
		assertEquals("安装", text(row(again), R.id.btn_right));
		assertEquals("已完成", text(row(again), R.id.tv_download_speed_text));
		// 安装 hands the downloaded APK to the system's installer, without downloading it again
		row(again).findViewById(R.id.btn_right).performClick();
		Intent install = shadowOf(again).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(file(task).getPath(), install.getData().getPath());
		// the download was counted on the server, once
		assertEquals(count + 1, OSSHelper.getInstance().listAppInfos().get(0).getDownloadCount());

		// the system installs it (this test's part): the row then shows 打开, which starts the app
		PackageManager pm = again.getPackageManager();
		PackageInfo apk = pm.getPackageArchiveInfo(file(task).getPath(), PackageManager.GET_ACTIVITIES);
		assertEquals("com.example.puzzle", apk.packageName);
		// Robolectric installs nothing by itself. The package and its launcher activity are
		// registered by hand.
		shadowOf(pm).installPackage(apk);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = apk.activities[0];
		shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(apk.packageName), launcher);
		ComponentName main = new ComponentName(apk.packageName, apk.activities[0].name);
		// A fresh screen, so the row checks the installed packages again.
		ApkDownLoadActivity installed = open();
		assertEquals("打开", text(row(installed), R.id.btn_right));
		row(installed).findViewById(R.id.btn_right).performClick();
		assertEquals(main, shadowOf(installed).getNextStartedActivity().getComponent());
	}

	/** Replaces the app's file on the stand-in OSS with a bigger one, so there is time to pause. */
	private static void putApk(byte[] content) throws Exception {
		// stored through the app's own OSS upload, which takes its token from the server
		java.io.File apk = java.io.File.createTempFile("puzzle", ".apk");
		java.io.FileOutputStream out = new java.io.FileOutputStream(apk);
		out.write(content);
		out.close();
		// The upload must succeed, or the tests would go on downloading the wrong file.
		assertTrue(com.ixnolia.yxt.parents.helper.OSSHelper.getInstance().ossUpLoadFile("2", "app-apk",
				"http://203.0.113.10:80/oss/front/getSTS.action?type=1", null, apk.getPath(), "puzzle.apk"));
	}

	@Test
	public void pauseContinueAndDelete() throws Exception {
		// The seed APK is saved first so it can be put back afterwards.
		byte[] served = server.object("app-apk/puzzle.apk");
		// 1 MiB at about 256 KB/s takes about 4 seconds. That leaves time for several 500 ms
		// progress reports and a pause.
		putApk(new byte[1024 * 1024]);
		try {
			pauseContinueAndDeleteTheBigFile();
		} finally {
			putApk(served); // the other tests download the seed's APK
		}
	}

	private void pauseContinueAndDeleteTheBigFile() throws Exception {
		ApkDownLoadActivity a = open();
		row(a).findViewById(R.id.btn_right).performClick();
		// 暂停 shows once the download runs. Tapping it pauses.
		waitButton(a, "暂停");
		row(a).findViewById(R.id.btn_right).performClick();
		waitButton(a, "继续");
		assertEquals("已暂停", text(row(a), R.id.tv_download_speed_text));
		DownloadTask task = DownloadTaskManager.getInstance(a).getDownloadingTask().get(0);
		// The partial file stays on disk, with a length strictly between 0 and the total.
		long paused = file(task).length();
		assertTrue(paused > 0 && paused < task.getTotalSize());

		// 继续 resumes from the partial file up to the full size.
		row(a).findViewById(R.id.btn_right).performClick();
		waitButton(a, "安装");
		assertEquals(task.getTotalSize(), file(task).length());

		// swipe menu "删除", keep the box ticked to delete the file as well
		row(a).findViewById(R.id.rl_right).performClick();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		((CheckBox) dialog.findViewById(R.id.delete_file_checkbox)).setChecked(true);
		dialog.findViewById(R.id.confirm_button).performClick();
		// Deleting with the box ticked removes both the file and the finished task, so the row
		// offers 下载 again.
		waitButton(a, "下载");
		assertFalse(file(task).exists());
		assertTrue(DownloadTaskManager.getInstance(a).getFinishedDownloadTask().isEmpty());
	}

	@Test
	public void failedDownloadOffersRetry() {
		ApkDownLoadActivity a = open();
		LoadingAdapter adapter = (LoadingAdapter) list(a).getAdapter();
		DownloadTask task = adapter.getItem(0);
		task.setUrl(task.getUrl() + ".missing"); // the server answers 404
		// Registers the altered task with the adapter so the row follows its state.
		adapter.addListener(task);
		row(a).findViewById(R.id.btn_right).performClick();
		waitButton(a, "重试");
		assertEquals("下载失败", text(row(a), R.id.tv_download_speed_text));
	}

	@Test
	public void retryOfADownloadThatHadEndedFinishesIt() {
		ApkDownLoadActivity a = open();
		row(a).findViewById(R.id.btn_right).performClick();
		waitButton(a, "安装");
		// the app was stopped after the last byte but before the task was marked finished
		DownloadTask task = DownloadTaskManager.getInstance(a).getFinishedDownloadTask().get(0);
		task.setDownloadState(DownloadState.DOWNLOADING);
		ApkDownLoadActivity again = open();
		// A task left as downloading with no transfer running is offered as 重试.
		assertEquals("重试", text(row(again), R.id.btn_right));
		// resuming asks for the bytes past the end, which the server refuses with 416
		row(again).findViewById(R.id.btn_right).performClick();
		waitButton(again, "安装");
		// The refused range counts as complete: the file keeps its full size.
		assertEquals(task.getTotalSize(), file(task).length());
	}
}
