/*
 * Keeps one status-bar notification in step with download tasks. onTaskUpdate and onTaskFinished
 * sort each task into the downloading map or the finished map by its status. refreshDownloading
 * and refreshFinished then rebuild a NotificationItem from those maps, and showItem renders it
 * through NotificationFactory and NotifyManager. Every item built here uses id 1003, so progress,
 * group and failure items replace one another in the same notification slot. The two public
 * callbacks are synchronized, but removeTask and isPaused are not.
 */
package com.iflytek.voiceads.update.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.iflytek.voiceads.update.download.dialog.DownloadDialog;
import com.iflytek.voiceads.update.core.manager.DownloadTaskManager2;
import com.iflytek.voiceads.update.core.util.AppUtils;
import com.iflytek.voiceads.update.model.DownloadTask2;
import com.iflytek.voiceads.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DownloadNotifier {

	private static final String TAG = DownloadNotifier.class.getSimpleName();
	/**
	 * Action of the intent opened by the failure notification, built from the app's package name
	 * once, when the class loads.
	 */
	private static String SETTINGS_ACTION = AppUtils.getPackageName()
			+ ".settings.main";
	private Context context;
	private NotifyManager notifier;
	/**
	 * Items about to be shown, keyed by notification id; showGroup clears it and puts a single
	 * entry under 1003 on each pass.
	 */
	private HashMap<Long, NotificationItem> notifications;
	/**
	 * Tasks with status 0, 1 or 2, keyed by task id; a task leaves when it fails, pauses, turns
	 * invisible or is removed.
	 */
	private HashMap<Long, DownloadTask2> downloadingTasks;
	/**
	 * Visible, not hidden tasks with status 5, rebuilt wholesale by loadFinishedTasks from the
	 * dialog's task list.
	 */
	private HashMap<Long, DownloadTask2> finishedTasks;

	public DownloadNotifier(Context context) {
		this.context = context;
		this.notifier = NotifyManager.getInstance(context);
		this.notifications = new HashMap();
		this.downloadingTasks = new HashMap();
		this.finishedTasks = new HashMap();
	}

	/**
	 * Builds a one-entry item for a visible task that is downloading (status 0 to 2) or paused
	 * (status 4), and returns null for an invisible task or any other status. A paused task gets
	 * no text and no progress bar. A downloading one gets text chosen by status, e.g. status 1
	 * gives the starting-download text and status 0 the waiting-for-connection text.
	 */
	private NotificationItem createItem(String name/* 不为空则不用计算相应名称 */,
			DownloadTask2 task) {
		NotificationItem item = null;
		if (task.isVisible()) {
			int icon = getIconResId();
			String text = null;
			int status = task.getStatus();
			if (name == null) {
				name = task.getFileName();
			}
			boolean showProgress = true;
			Intent intent = null;
			if (isDownloading(task)) {
				if (status == 2) {
					text = "正在下载...";
				} else if (status == 1) {
					text = "正在开始下载...";
				} else {
					text = "正在等待数据连接...";
				}

				// An empty intent still gives the notification something to wrap in a
				// PendingIntent.
				intent = new Intent();
			} else if (status == 4) {// 已暂停
				intent = new Intent();
				showProgress = false;

			} else {
				return null;
			}

			item = new NotificationItem();
			item.id = 1003L;
			item.icon = icon;
			item.text = text;
			item.intent = intent;
			item.deleteIntent = null;
			item.showProgress = showProgress;
			// Downloaded and total bytes feed the progress bar; addEntry adds them only when total
			// is above zero.
			item.addEntry(name, task.getDownloaded(), task.getTotal());
		}
		return item;
	}

	/**
	 * Collects the tracked tasks that still count as downloading and hands them to showGroup; with
	 * an empty map nothing is shown or cancelled here.
	 */
	private void refreshDownloading() {
		if (!this.downloadingTasks.isEmpty()) {
			ArrayList tasks = new ArrayList();
			Iterator localIterator = this.downloadingTasks.values().iterator();
			while (localIterator.hasNext()) {
				DownloadTask2 task = (DownloadTask2) localIterator.next();
				if (isDownloading(task)) {
					tasks.add(task);
				}
			}

			showGroup(tasks);
		}
	}

	/**
	 * Nothing happens for a null item or below API 14. The title is the first name, plus the
	 * second name and an ellipsis when more entries were added, e.g. entries a, b, c give "a,
	 * b...".
	 */
	private void showItem(NotificationItem item) {
		if ((item == null) || (Build.VERSION.SDK_INT < 14)) {
			return;
		}
		StringBuilder sb = new StringBuilder(item.names[0]);
		if (item.entryCount > 1) {
			sb.append(", ");
			sb.append(item.names[1]);
			if (item.entryCount > 2) {
				sb.append("...");
			}

		}

		// A progress item with nothing downloaded yet shows the waiting-for-connection text
		// instead of its own text.
		if ((item.showProgress) && (item.downloaded <= 0L)) {
			item.text = "正在等待数据连接...";
		}

		String title = sb.toString();

		Notification notification = item.showProgress ? NotificationFactory
				.createProgressNotification(this.context, item.icon,
						item.intent, item.deleteIntent, title, item.text,
						item.downloaded, item.total)
				: NotificationFactory.createNotification(this.context,
						item.icon, item.intent, item.deleteIntent, title,
						item.text);
		this.notifier.showNotification(TAG, item.id, notification);
	}

	/**
	 * Two or more tasks get a group item named after the task with the highest id; a single task
	 * gets its own item. The map then holds only key 1003, so the loop shows at most one item, and
	 * a null item from createItem reaches showItem, which skips it.
	 */
	private void showGroup(List<DownloadTask2> tasks) {
		if (!tasks.isEmpty()) {
			this.notifications.clear();
			boolean showGroupTasks = tasks.size() > 1;

			DownloadTask2 task = null;
			NotificationItem item = null;
			if (showGroupTasks)
			{

				item = createGroupItem(tasks);
			} else {
				task = tasks.iterator().next();
				item = createItem(null, task);
			}

			this.notifications.put(1003L, item);

			Iterator localIterator = this.notifications.values().iterator();
			while (localIterator.hasNext()) {
				NotificationItem local = (NotificationItem) localIterator
						.next();
				showItem(local);
			}
		}
	}

	/**
	 * Cancels the shared notification when nothing is downloading, then shows the failure item if
	 * any finished task still qualifies; both use id 1003, so the failure item takes the slot the
	 * progress item left.
	 */
	private void refreshFinished() {
		// 没有正在下载，取消通知
		if (this.downloadingTasks.size() == 0) {
			removeTask(1003L);
		}

		if (!this.finishedTasks.isEmpty()) {
			ArrayList tasks = new ArrayList();
			Iterator localIterator = this.finishedTasks.values().iterator();
			while (localIterator.hasNext()) {
				DownloadTask2 task = (DownloadTask2) localIterator.next();

				if (isCompleted(task)) {
					tasks.add(task);
				}

			}

			showFinishedGroup(tasks);
		}
	}

	private void showFinishedGroup(List<DownloadTask2> tasks) {
		if (!tasks.isEmpty()) {
			showItem(createFailedItem(tasks));
		}
	}

	// 下载失败
	private NotificationItem createFailedItem(List<DownloadTask2> tasks) {
		// Builds a fixed failure item with no progress bar: the title is the download-failed text,
		// the body asks the user to check the network, and tapping it opens SETTINGS_ACTION.
		// Returns null for a null or empty list.
		NotificationItem item = null;
		if ((tasks != null) && (tasks.size() >= 1)) {
			long[] ids = new long[tasks.size()];
			int count = 0;
			for (int i = 0; i < tasks.size(); i++) {
				ids[i] = tasks.get(i).getId();
				if (tasks.get(i).getStatus() == 5) {
					count++;
				}
			}

			int icon = getIconResId();
			String text = null;

			text = "请检查网络连接后重试";

			Intent intent = new Intent(SETTINGS_ACTION);
			intent.setFlags(872415232);

			item = new NotificationItem();
			item.id = 1003L;
			item.icon = icon;
			item.text = text;
			item.intent = intent;
			item.deleteIntent = null;
			item.showProgress = false;
			item.addEntry("下载失败", 0, 0);
		}
		return item;
	}

	/**
	 * Replaces finishedTasks with every task from DownloadDialog's list that isCompleted accepts,
	 * so a task dropped from that list also leaves the map.
	 */
	private void loadFinishedTasks() {
		if (this.finishedTasks != null) {
			this.finishedTasks.clear();
		}

		ArrayList<DownloadTask2> tasks = DownloadDialog.getInstance(context)
				.getTasks();
		if ((tasks != null) && (tasks.size() > 0))
			for (DownloadTask2 task : tasks)
				if (isCompleted(task))
					this.finishedTasks.put(Long.valueOf(task.getId()), task);
	}

	/**
	 * Looks up the drawable named iflyadicon; a result of 0 means it was not found, and the
	 * platform download icon is used instead.
	 */
	private int getIconResId() {
		int resId = ResourceHelper.getResourceId(this.context, "drawable",
				"iflyadicon");

		return resId == 0 ? android.R.drawable.stat_sys_download : resId;
	}

	/**
	 * Names the item after the count when there are several tasks, e.g. three tasks give "正在下载,
	 * 共3项"; a single task gets its file name after the prefix. Returns null for an empty list or
	 * when pickLatest finds no task.
	 */
	private NotificationItem createGroupItem(List<DownloadTask2> tasks) {
		NotificationItem item = null;

		if ((tasks != null) && (tasks.size() >= 1)) {
			String name = null;
			DownloadTask2 task = pickLatest(tasks);
			if (task != null) {
				boolean multiline = tasks.size() > 1;
				if (multiline) {
					name = "正在下载" + ", "
							+ "共" + tasks.size() + "项";
				} else {
					name = "正在下载"
							+ task.getFileName();
				}
				item = createItem(name, task);
			}
		}
		return item;
	}

	private boolean isDownloading(DownloadTask2 task) {
		boolean result = false;
		if (task.isVisible()) {
			int status = task.getStatus();
			if ((status == 0) || (status == 1) || (status == 2)) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Returns the task with the largest id. The search starts at 0, so tasks with id 0 or below
	 * are never picked, and a list of only such tasks yields null.
	 */
	private DownloadTask2 pickLatest(List<DownloadTask2> tasks) {
		DownloadTask2 result = null;
		if ((tasks != null) && (tasks.size() != 0)) {
			DownloadTask2 latest = null;
			long latestId = 0;

			for (DownloadTask2 task : tasks) {
				long taskId = task.getId();

				if (taskId > latestId) {
					latestId = taskId;
					latest = task;
				}
			}

			result = latest;
		}
		return result;
	}

	/**
	 * True only for visible, not hidden tasks with status 5, which is the state the failure
	 * notification reports.
	 */
	private boolean isCompleted(DownloadTask2 task) {
		boolean result = false;
		if (task.isVisible()) {
			int status = task.getStatus();

			if ((!task.isHidden()) && (status == 5)) {// 下载失败

				result = true;
			}
		}
		return result;
	}

	/**
	 * Ids 1001, 1002 and 1003 are taken as notification ids and cancel that notification. Any
	 * other value is a task id: it is dropped from downloadingTasks, and from finishedTasks only
	 * if it still isCompleted, before both groups are redrawn.
	 */
	public void removeTask(long id) {
		if ((id == 1003L) || (id == 1001L) || (id == 1002L)) {
			this.notifier.cancelNotification(TAG, id);
		} else {
			DownloadTask2 task = DownloadTaskManager2.getInstance().getTask(id);
			this.downloadingTasks.remove(Long.valueOf(id));
			if ((task != null) && (isCompleted(task)))
				this.finishedTasks.remove(Long.valueOf(id));

			refreshDownloading();
			refreshFinished();
		}
	}

	/**
	 * Routes a task by status. Downloading tasks are stored and redrawn. Status-5 tasks reload the
	 * finished map, leave the downloading map and redraw both groups. Paused tasks leave the
	 * downloading map and cancel the notification if none remain. Invisible tasks are removed.
	 * Anything else redraws the group and then shows the task's own item.
	 */
	public synchronized void onTaskUpdate(DownloadTask2 task) {
		if (task != null) {
			if (isDownloading(task)) {
				this.downloadingTasks.put(Long.valueOf(task.getId()), task);
				refreshDownloading();
			} else if (isCompleted(task)) {// 只有下载完成的任务才会加入列表
				loadFinishedTasks();
				this.downloadingTasks.remove(Long.valueOf(task.getId()));
				refreshDownloading();
				refreshFinished();
			} else if (isPaused(task)) {
				this.downloadingTasks.remove(Long.valueOf(task.getId()));
				if (this.downloadingTasks.size() == 0)// 没有正在下载，取消通知
				{
					removeTask(1003L);
				} else {
					refreshDownloading();
					refreshFinished();
				}
			} else if (!task.isVisible()) {
				removeTask(task.getId());
			} else {
				refreshDownloading();
				showItem(createItem(null, task));
			}
		}
	}

	/**
	 * Marks the task at 100 percent and redraws both groups, then shows the task's own item, which
	 * createItem builds only if the task is still downloading or paused.
	 */
	public synchronized void onTaskFinished(DownloadTask2 task) {
		task.setProgress(100);
		refreshDownloading();
		refreshFinished();
		showItem(createItem(null, task));
	}

	public boolean isPaused(DownloadTask2 task) {
		return (task.isVisible()) && (task.getStatus() == 4);
	}
}
