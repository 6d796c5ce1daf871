package com.dalbedor.base;

/**
 * 右按钮是需要子类增加点击回调时，需要重写
 */
public interface BaseActivity$ITopBarRightClick {
    /**
     * Called when the right top bar button is clicked.
     */
    public abstract void onClick();
}
