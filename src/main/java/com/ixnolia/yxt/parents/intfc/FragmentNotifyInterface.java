package com.ixnolia.yxt.parents.intfc;

/**
 * Fragment之间通知做统一接口
 */
public interface FragmentNotifyInterface {
	/**
	 * 通知Fragment刷新
	 */
	void onRefresh(Object...objs);
}
