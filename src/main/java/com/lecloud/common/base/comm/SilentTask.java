/*
 * Base for background tasks. run applies the stored thread priority, marks status 2 and calls
 * runInBackground unless the task is already canceled. Any Exception it throws is logged, not
 * rethrown.
 */
package com.lecloud.common.base.comm;

import com.lecloud.common.base.util.Logger;

public abstract class SilentTask implements ITask
{
	private static final String TAG = "SilentTask";
	protected volatile boolean mCanceled = false;
	protected int mStatus = 1;
	protected volatile int mThreadPriority = 10;

	@Override
	public final void cancel()
	{
		// Only sets the flag: a task canceled before run skips its work, but one already running
		// must poll isCanceled itself.
		mCanceled = true;
	}

	@Override
	public int getStatus()
	{
		return mStatus;
	}

	@Override
	public boolean isCanceled()
	{
		return mCanceled;
	}

	@Override
	public void run()
	{
		android.os.Process.setThreadPriority(mThreadPriority);
		// Status 2 is set even for a canceled task and stays after the work ends or fails.
		mStatus = 2;
		if (!mCanceled)
		{
			try
			{
				runInBackground();
			} catch (Exception e)
			{
				Logger.i(TAG, "run", e);
			}
		}
	}

	public abstract void runInBackground();

	@Override
	public void setThreadPriority(int priority)
	{
		mThreadPriority = priority;
	}
}
