/*
 * Caches a row's children in a SparseArray kept as the view's tag, so findViewById runs once per
 * id per view. That tag must hold nothing else, and the cast to T is unchecked.
 */
package com.ixnolia.yxt.parents;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {


	// 子控件缓存在 view 的 tag 中的 SparseArray 里，按 id 查找
	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}

}
