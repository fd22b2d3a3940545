package com.melrevex.base;

/**
 * Answers when an ad closes; isClickAd tells whether the ad was clicked. A refused or skipped
 * show also answers onClose(false).
 */
public interface PJYAdListener {
    void onClose(boolean isClickAd);
}
