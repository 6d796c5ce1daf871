package com.lecloud.skin;

/**
 * Stand-in for the LeCloud player skin's screen-mode callback (not available).
 */
public interface OnClickCallback {
    void onClick(int mode);
}
