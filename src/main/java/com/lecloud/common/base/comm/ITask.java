package com.lecloud.common.base.comm;

/**
 * A cancellable background task run by TaskEngine.
 */
public interface ITask extends Runnable
{
	void cancel();

	int getStatus();

	boolean isCanceled();

	void setThreadPriority(int priority);
}
