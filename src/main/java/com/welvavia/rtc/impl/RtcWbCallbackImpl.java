/*
 * Declares event callbacks for a shared document view: content, scale and role changes, and
 * results of document switch, create, delete, transcode, background images and save. It also
 * covers snapshots, user join and leave, sync, image state and raw messages, all with plain int
 * codes.
 */
package com.welvavia.rtc.impl;

public interface RtcWbCallbackImpl {

    void onContentUpdated();
    void onViewScaleChanged(float scale);
    void onRoleTypeChanged(int roleType);
    void onSwitchDoc(int result, String docId);
    void onPageNumberChanged(int pageNum, int frontPage);
    void onCreateDoc(int code, String message);
    void onDeleteDoc(int code, String message);
    void onDocTranscodeStatus(int status, String docId, int progress, int page);
    void onAddBackgroundImages(int result, String docId);
    void onSaveDoc(int result, String path, String docId);
    void onSnapshotComplete(int result, String saveResult);
    void onUserJoined(long userId, String userName);
    void onUserLeft(long userId);
    void onStatusSynced();
    void onImageStateChanged(String imageInfo, int state);
    void onMessage(long dest, byte[] message);

}
