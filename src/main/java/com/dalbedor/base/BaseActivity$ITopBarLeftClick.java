package com.dalbedor.base;

/**
 * 左按钮是需要子类增加点击回调时，需要重写
 */
public interface BaseActivity$ITopBarLeftClick {

    /**
     * Called when the left top bar button is clicked.
     */
    public abstract void onClick();
}
