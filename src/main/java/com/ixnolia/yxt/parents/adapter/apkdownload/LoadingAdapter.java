/*
 * List adapter for download tasks. Each row shows a DownloadTask's title, description and unread
 * mark. It shows either the size and download count, or the progress and speed, and an action
 * button chosen by the task's DownloadState. setDataList stores the list and registers a
 * DownloadStateListener with DownloadTaskManager for each unfinished task. The row's click
 * listeners are small classes that call back into this adapter's package-private fields and
 * methods: pendingDeleteIndex carries a row from ShowDeleteDialogClickListener to the shared
 * DeleteTaskCallback, and openSwiplayoutIndex records the open swipe row so SwipeStateListener can
 * close it.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.SwipeLayout.DragEdge;
import com.daimajia.swipe.SwipeLayout.ShowMode;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadOpenFile;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadState;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTaskManager;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.ixnolia.yxt.parents.view.DeleteDownLoadTaskDialog.DeleteDownLoadTaskCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 正在下载列表
 */
public class LoadingAdapter extends ArrayAdapter<DownloadTask> {

	/**
	 * Shared with the click listeners, which use it to reach DownloadTaskManager and show dialogs;
	 * SwipeStateListener casts it to ApkDownLoadActivity.
	 */
	Activity activity = null;
	private LayoutInflater inflater = null;
	/**
	 * The click listeners and DeleteTaskCallback read this list by index; getCount, getItem and
	 * getView use it, not the list given to ArrayAdapter.
	 */
	List<DownloadTask> dataList = new ArrayList<DownloadTask>();
	/**
	 * Position of the row whose swipe menu last opened, or -1 before any has opened;
	 * SwipeStateListener writes it.
	 */
	public int openSwiplayoutIndex = -1;
	/**
	 * Row chosen for the delete dialog, or -1 when no delete is pending; the delete tap sets it
	 * and DeleteTaskCallback clears it.
	 */
	int pendingDeleteIndex = -1;

	/**
	 * One callback serves every delete dialog; it learns which row to act on from
	 * pendingDeleteIndex when the user confirms.
	 */
	DeleteDownLoadTaskCallBack deleteCallback = new DeleteTaskCallback(this);

	public LoadingAdapter(Activity activity, int textViewResourceId,
			List<DownloadTask> objects) {
		super(activity, textViewResourceId, objects);
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// setDataList also registers state listeners, so the constructor does more than store the
		// list.
		setDataList(objects);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public DownloadTask getItem(int position) {
		DownloadTask mDownloadTask = dataList.get(position);
		return mDownloadTask;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reads the package name from the downloaded archive at filePath/fileName and launches that
	 * app; when the file cannot be parsed the lookup is null and nothing happens.
	 */
	void launchApk(final Context context, DownloadTask downloadTask) {

		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(
				downloadTask.getFilePath() + "/" + downloadTask.getFileName(),
				PackageManager.GET_ACTIVITIES);
		if (packageArchiveInfo != null)
			context.startActivity(packageManager
					.getLaunchIntentForPackage(packageArchiveInfo.applicationInfo.packageName));

	}

	/**
	 * The count is sent on a new thread so the tap that triggers it does not wait on the server
	 * call; an empty appId is not reported.
	 */
	final void reportDownloadCount(String appId) {
		if (!"".equals(appId)) {
			new Thread(new AppDownloadCountTask(this, appId)).start();
		}
	}

	/**
	 * Binds one row. It reuses the holder stored as the view's tag, refreshes the unread mark,
	 * thumbnail and texts, then sets the layout, the labels and the action button's listener from
	 * the download state.
	 */
	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final DownloadTask mDownloadTask = dataList.get(position);
		LoadingViewHolder loadingViewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.apk_files_item, null);
			loadingViewHolder = new LoadingViewHolder();
			loadingViewHolder.itemContainer = (RelativeLayout) convertView
					.findViewById(R.id.fb_container);
			loadingViewHolder.progressLayout = (RelativeLayout) convertView
					.findViewById(R.id.load_progress);
			loadingViewHolder.infoLayout = (LinearLayout) convertView
					.findViewById(R.id.fb_download_info);
			loadingViewHolder.thumbnail = (RoundedImageView) convertView
					.findViewById(R.id.img_thumbnail);
			loadingViewHolder.title = (TextView) convertView
					.findViewById(R.id.tv_title);
			loadingViewHolder.description = (TextView) convertView
					.findViewById(R.id.tv_description);
			loadingViewHolder.downloadCountText = (TextView) convertView
					.findViewById(R.id.tv_download_count_text);
			loadingViewHolder.totalSizeText = (TextView) convertView
					.findViewById(R.id.tv_download_totle_size_text);
			loadingViewHolder.speedText = (TextView) convertView
					.findViewById(R.id.tv_download_speed_text);
			loadingViewHolder.progressText = (TextView) convertView
					.findViewById(R.id.txtPer);
			loadingViewHolder.actionButton = (Button) convertView
					.findViewById(R.id.btn_right);
			loadingViewHolder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.pbar);
			// Progress values below are percents from 0 to 100.
			loadingViewHolder.progressBar.setMax(100);
			loadingViewHolder.loadingProgress = (ProgressBar) convertView
					.findViewById(R.id.load_progress2);
			loadingViewHolder.swipeLayout = (SwipeLayout) convertView
					.findViewById(R.id.swipe);
			loadingViewHolder.restartLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_re_start);
			loadingViewHolder.deleteLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_right);
			loadingViewHolder.swipeLayout.setShowMode(ShowMode.PullOut);
			loadingViewHolder.swipeLayout.setDragEdge(DragEdge.Right);
			loadingViewHolder.unreadIcon = (ImageView) convertView
					.findViewById(R.id.unreadIcon);

			// The swipe listener keeps the position of the row that first inflated the view; it is
			// not rebound when the view is recycled for another row.
			loadingViewHolder.swipeLayout
					.addSwipeListener(new SwipeStateListener(this, position));
			convertView.setTag(loadingViewHolder);
		} else {
			loadingViewHolder = (LoadingViewHolder) convertView.getTag();
		}
		// Restart and delete act on the row shown now, so they are rebound on every call.
		loadingViewHolder.restartLayout
				.setOnClickListener(new DeleteTaskClickListener(this, loadingViewHolder, mDownloadTask));
		loadingViewHolder.deleteLayout
				.setOnClickListener(new ShowDeleteDialogClickListener(this, loadingViewHolder, position));

		// The unread mark needs a numeric appId and a date in yyyy-MM-dd HH:mm:ss form, where a T
		// between date and time is turned into a space. If either fails to parse, the mark is
		// hidden.
		try {
			long appId = Long.parseLong(mDownloadTask.getAppId());
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date d = sdf.parse(mDownloadTask.getDate().replace("T", " "));
			long time = d.getTime();
			if (ReadedMsgDao.getInstance().isUnReadMsg(appId, 13, time)) {
				loadingViewHolder.unreadIcon.setVisibility(View.VISIBLE);
			} else {
				loadingViewHolder.unreadIcon.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadingViewHolder.unreadIcon.setVisibility(View.GONE);
		}

		loadingViewHolder.itemContainer.setTag(mDownloadTask.getUrl());
		if (!"".equals(mDownloadTask.getThumbnail())) {
			// A plus sign is escaped as %2B so the URL keeps a literal plus instead of one that
			// could be read as a space.
			String imgUrl = mDownloadTask.getThumbnail().replace("+", "%2B");

			ImageLoader.getInstance().displayImage(imgUrl,
					loadingViewHolder.thumbnail, App.getCommImageOptions());
		}

		loadingViewHolder.title.setText(mDownloadTask.getTitle());
		loadingViewHolder.description.setText(mDownloadTask.getDescription());
		// The start and restart taps show this spinner; each new binding of the row hides it
		// again.
		loadingViewHolder.loadingProgress.setVisibility(View.GONE);
		switch (mDownloadTask.getDownloadState()) {
		case DOWNLOADING:
			loadingViewHolder.progressLayout.setVisibility(View.VISIBLE);
			loadingViewHolder.infoLayout.setVisibility(View.GONE);
			loadingViewHolder.progressText.setText(formatSize(
					mDownloadTask.getFinishedSize(),
					mDownloadTask.getTotalSize()));

			// A percent of 0 leaves the bar at the progress it already had.
			if (mDownloadTask.getPercent() > 0) {
				loadingViewHolder.progressBar.setProgress(mDownloadTask
						.getPercent());
			}
			loadingViewHolder.progressBar.setIndeterminate(false);

			loadingViewHolder.speedText.setText(formatSpeed(mDownloadTask
					.getSpeed()));
			loadingViewHolder.actionButton.setText("暂停");
			loadingViewHolder.actionButton.setOnClickListener(new PauseDownloadClick(
			this, loadingViewHolder, mDownloadTask));

			break;
		case FINISHED:
			loadingViewHolder.progressLayout.setVisibility(View.VISIBLE);
			loadingViewHolder.infoLayout.setVisibility(View.GONE);
			loadingViewHolder.progressText.setText(formatSize(
					mDownloadTask.getFinishedSize(),
					mDownloadTask.getTotalSize()));
			// A finished task shows a full bar, whatever its byte counts.
			loadingViewHolder.progressBar.setProgress(loadingViewHolder.progressBar.getMax());
			loadingViewHolder.progressBar.setIndeterminate(false);

			loadingViewHolder.speedText.setText("已完成");
			loadingViewHolder.actionButton.setText("安装");
			
			Log.e("MORGANLEE", mDownloadTask.getFileName());
			try {
				PackageManager manager = activity.getPackageManager();
				// If the file is missing or is not an APK, the lookup yields null and the catch
				// binds the install listener to this row's task.
				PackageInfo packageArchiveInfo = manager.getPackageArchiveInfo(mDownloadTask.getFilePath() + "/" + mDownloadTask.getFileName(), PackageManager.GET_ACTIVITIES);
				String pkgName = packageArchiveInfo.applicationInfo.packageName;

				// If the package is installed, the button switches to the open label with a
				// DownloadActionClick; otherwise it keeps the install label with a
				// FinishedDownloadClick.
				if (isPackageInstalled(activity, pkgName)) {
					loadingViewHolder.actionButton.setText("打开");
					loadingViewHolder.actionButton.setOnClickListener(new DownloadActionClick(this, mDownloadTask));
				} else {
					loadingViewHolder.actionButton.setOnClickListener(new FinishedDownloadClick(this, loadingViewHolder, mDownloadTask));
				}
			} catch (Exception e) {
				e.printStackTrace();
				loadingViewHolder.actionButton.setOnClickListener(new FinishedDownloadClick(this, loadingViewHolder, mDownloadTask));
			}
			
			break;
		case FAILED:
			loadingViewHolder.progressLayout.setVisibility(View.VISIBLE);
			loadingViewHolder.infoLayout.setVisibility(View.GONE);
			loadingViewHolder.progressText.setText(formatSize(
					mDownloadTask.getFinishedSize(),
					mDownloadTask.getTotalSize()));

			// A failed task shows an indeterminate bar, and the retry button is wired to
			// ContinueDownloadClick.
			loadingViewHolder.progressBar.setIndeterminate(true);

			loadingViewHolder.speedText.setText("下载失败");
			loadingViewHolder.actionButton.setText("重试");
			loadingViewHolder.actionButton.setOnClickListener(new ContinueDownloadClick(this, loadingViewHolder, mDownloadTask));

			break;
		// Any state without a case of its own also lands here and is shown as not started, with
		// its size and download count.
		case INITIALIZE:
		default:
			loadingViewHolder.progressLayout.setVisibility(View.GONE);
			loadingViewHolder.infoLayout.setVisibility(View.VISIBLE);
			loadingViewHolder.downloadCountText.setText(mDownloadTask
					.getDownLoadCount() + "次下载");
			// Bytes are shown as megabytes with two decimals: 5242880 gives 5.00M.
			loadingViewHolder.totalSizeText.setText(String.format("%1$.2fM",
					mDownloadTask.getTotalSize() * 1.0f / 1024 / 1024));
			loadingViewHolder.actionButton.setText("下载");
			loadingViewHolder.actionButton
					.setOnClickListener(new StartDownloadClickListener(this,
							loadingViewHolder, mDownloadTask));

			break;
		case PAUSE:
			loadingViewHolder.progressLayout.setVisibility(View.VISIBLE);
			loadingViewHolder.infoLayout.setVisibility(View.GONE);
			loadingViewHolder.progressText.setText(formatSize(
					mDownloadTask.getFinishedSize(),
					mDownloadTask.getTotalSize()));

			// The value truncates, so 512 KB of 2 MB gives 25. A total of zero gives 0.
			final int percent = mDownloadTask.getTotalSize() > 0 ? (int) (mDownloadTask.getFinishedSize() * 100 / mDownloadTask
					.getTotalSize()) : 0;
			if (percent > 0) {
				loadingViewHolder.progressBar.setProgress(percent);
				loadingViewHolder.progressBar.setIndeterminate(false);
			} else {
				loadingViewHolder.progressBar.setIndeterminate(true);
			}

			loadingViewHolder.speedText.setText("已暂停");
			loadingViewHolder.actionButton.setText("继续");

			loadingViewHolder.actionButton
					.setOnClickListener(new ResumeDownloadClick(this,
							loadingViewHolder, mDownloadTask));

			break;
		}
		
		return convertView;
	}

	/**
	 * 判断某报名的应用程序是否已经安装在手机中
	 */
	private boolean isPackageInstalled(Context context, String pkgName) {
		// Scans the installed packages and compares names ignoring case, stopping at the first
		// match; an empty list gives false.
		boolean bInstalled = false;

		// 获取当前已经安装的应用包名列表
		List<PackageInfo> appList = context.getPackageManager()
				.getInstalledPackages(0);

		for (int i = 0; i < appList.size(); i++) {
			if (appList.get(i).packageName.equalsIgnoreCase(pkgName)) {
				bInstalled = true;
				break;
			}
		}

		return bInstalled;
	}

	public void addListener(DownloadTask mDownloadTask) {
		// Each call registers a new listener; the callers in this package call removeListener for
		// the task first.
		DownloadTaskManager.getInstance(activity).registerListener(
				mDownloadTask, new DownloadStateListener(this, mDownloadTask));
	}

	/**
	 * 格式化大小
	 */
	public String formatSize(long finished, long total) {
		// Each side is shown in K below 1 MB and in M otherwise, with two decimals: 512000 of
		// 3145728 bytes gives "500.00 K / 3.00 M ".
		float finishedSize = 0;
		float totalSize = 0;

		StringBuilder progressBuffer = new StringBuilder(50);
		finishedSize = finished * 1.0f / 1024 / 1024;
		if (finishedSize < 1) {
			progressBuffer.append(String.format("%1$.2f K / ",
					finished * 1.0f / 1024));
		} else {
			progressBuffer.append(String.format("%1$.2f M / ", finishedSize));
		}
		totalSize = total * 1.0f / 1024 / 1024;
		if (totalSize < 1) {
			progressBuffer.append(String.format("%1$.2f K ", total * 1.0f
					/ 1024));
		} else {
			progressBuffer.append(String.format("%1$.2f M ", totalSize));
		}

		return progressBuffer.toString();
	}

	/**
	 * 格式化下载速度
	 */
	public String formatSpeed(long speed) {
		StringBuilder speedBuffer = new StringBuilder(50);
		float kspeed = 0;
		kspeed = speed * 1.0f / 1024 / 1024;
		// Three ranges: 800 gives 800.00 B/s, 2048 gives 2.00 K/s and 1572864 gives 1.50 M/s.
		if (kspeed < 1) {
			if ((speed * 1.0f / 1024) < 1) {
				speedBuffer.append(String.format("%1$.2f B/s", (float) speed));
			} else {
				speedBuffer.append(String.format("%1$.2f K/s", speed * 1.0f / 1024));
			}
		} else {
			speedBuffer.append(String.format("%1$.2f M/s", speed * 1.0f / 1024 / 1024));
		}

		return speedBuffer.toString();
	}

	public void onDownloadFinishedClick(DownloadTask mDownloadTask) {
		Intent intent = DownloadOpenFile.openFile(mDownloadTask.getFilePath()
				+ "/" + mDownloadTask.getFileName());

		// A null intent means DownloadOpenFile found no way to open the file, so the user sees a
		// toast instead.
		if (intent == null) {
			Toast.makeText(activity, R.string.download_message_failed_open,
					Toast.LENGTH_LONG).show();
		} else {
			activity.startActivity(intent);
		}

	}

	public void pauseAllLoadingTask() {

		// Only tasks in DOWNLOADING are passed to pauseDownload; tasks in other states are left as
		// they are.
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getDownloadState()
					.equals(DownloadState.DOWNLOADING)) {
				DownloadTaskManager.getInstance(activity).pauseDownload(
						dataList.get(i));
			}
		}

	}

	public void removeListener(DownloadTask mDownloadTask) {
		// Removes the listeners registered for this task through DownloadTaskManager.
		DownloadTaskManager.getInstance(activity).removeListener(mDownloadTask);
	}

	public void setDataList(List<DownloadTask> dataList) {
		// Each task's listener is removed first, and only unfinished tasks get a new one, so
		// finished tasks receive no state updates here.
		for (DownloadTask task : dataList) {
			removeListener(task);
			if (!task.getDownloadState().equals(DownloadState.FINISHED)) {
				// A task still marked DOWNLOADING is shown as FAILED, so its row offers retry
				// instead of pause.
				if (task.getDownloadState().equals(DownloadState.DOWNLOADING)) {
					task.setDownloadState(DownloadState.FAILED);
				}
				addListener(task);
			}
		}

		// The list is stored after the loop; to redraw, the caller still has to call
		// notifyDataSetChanged.
		this.dataList = dataList;
	}

}
