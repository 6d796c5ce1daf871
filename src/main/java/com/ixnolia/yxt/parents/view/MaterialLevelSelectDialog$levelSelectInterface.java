package com.ixnolia.yxt.parents.view;

/**
 * The id passed is named schoolYearId.
 */
public interface MaterialLevelSelectDialog$levelSelectInterface{
		public void onSelectLevel(int schoolYearId);
	}
