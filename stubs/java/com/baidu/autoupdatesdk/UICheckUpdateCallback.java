/*
 * Stand-in for com.baidu.autoupdatesdk.UICheckUpdateCallback of the Baidu auto-update SDK,
 * which no registry serves. Written from its callers in this project.
 */
package com.baidu.autoupdatesdk;

/**
 * Told how an update check ended.
 */
public interface UICheckUpdateCallback {

    /**
     * The installed version is the latest.
     */
    void onNoUpdateFound();

    /**
     * The check is over (after onNoUpdateFound, or after an update was offered).
     */
    void onCheckComplete();
}
