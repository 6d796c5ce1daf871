package com.iflytek.voiceads.update.core.manager;

import com.iflytek.voiceads.update.model.DownloadTask2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The process's download tasks by id; ids start at 1 and grow, so the newest task has the highest.
 */
public class DownloadTaskManager2 {
	private static final DownloadTaskManager2 instance = new DownloadTaskManager2();
	/**
	 * LinkedHashMap keeps insertion order, so getTasks lists the oldest task first.
	 */
	private final Map<Long, DownloadTask2> tasks = new LinkedHashMap<Long, DownloadTask2>();
	private long lastId;

	public static DownloadTaskManager2 getInstance() {
		return instance;
	}

	public synchronized DownloadTask2 addTask(String url, String fileName) {
		// Pre-increment makes the first id 1, so 0 never names a task.
		DownloadTask2 task = new DownloadTask2(++lastId, url, fileName);
		tasks.put(task.getId(), task);
		return task;
	}

	/**
	 * @return the task, or null when there is none with this id
	 */
	public synchronized DownloadTask2 getTask(long id) {
		return tasks.get(id);
	}

	public synchronized ArrayList<DownloadTask2> getTasks() {
		// Returns a copy, so callers can iterate it outside the lock while tasks are added.
		return new ArrayList<DownloadTask2>(tasks.values());
	}
}
