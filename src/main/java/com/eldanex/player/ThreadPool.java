package com.eldanex.player;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool for the players' blocking stop and release calls.
 */
public class ThreadPool {
	private static ThreadPool sInstance;
	/**
	 * A cached pool starts a new thread when none is idle, so one slow stop does not hold up
	 * another.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * synchronized so two first callers cannot create two pools.
	 */
	public static synchronized ThreadPool getInstance() {
		if (sInstance == null) {
			sInstance = new ThreadPool();
		}
		return sInstance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
