/*
 * Supplies the content view of a custom dialog through GetContentView.
 */
package com.dalbedor.common;

import android.view.View;

/**
 * 自定义对话框内容
 */
public interface SelfAlterDiolagView {

	View GetContentView();
}
