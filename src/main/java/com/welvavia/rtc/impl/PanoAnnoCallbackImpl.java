package com.welvavia.rtc.impl;

/**
 * Events from a native annotation, with results and roles as plain ints.
 */
public interface PanoAnnoCallbackImpl {
    void onAnnoRoleChanged(int roleType);
    void onSnapshotComplete(int result, String filePath);
}
