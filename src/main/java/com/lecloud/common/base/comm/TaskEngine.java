package com.lecloud.common.base.comm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide pool that runs ITasks in the background; a task canceled before it starts is
 * skipped.
 */
public class TaskEngine
{
	private static TaskEngine sInstance;
	private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

	public static synchronized TaskEngine getInstance()
	{
		if (sInstance == null)
		{
			sInstance = new TaskEngine();
		}
		return sInstance;
	}

	public void submit(final ITask task)
	{
		mExecutor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				if (!task.isCanceled())
				{
					task.run();
				}
			}
		});
	}
}
