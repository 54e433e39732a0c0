/*
 * Wraps a native whiteboard engine reached through a long handle, forwarding each API call to a
 * native method and turning its int status into a QResult. The engine keeps its own active
 * whiteboard id, which may differ from this instance's id. View lifecycle steps (open, resize,
 * destroy) and drawer actions therefore switch the engine to this id, do their work, and switch
 * back to whatever was active before. Events from the engine come back through the callback
 * methods, which forward them to the user's Callback when one is set, mapping ints to enums. open
 * attaches a view and may start the drawer, close detaches both, stop closes and then stops the
 * engine, and destroy closes and zeroes the handle.
 */
package com.welvavia.rtc.impl;

import android.view.Surface;

import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.RtcWbView;
import com.welvavia.rtc.api.RtcWhiteboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the public whiteboard API and the native callback interface, so the native side calls
 * back into this object rather than into user code.
 */
public class RtcWhiteboardImpl implements RtcWhiteboard, RtcWbCallbackImpl {
    private static final String TAG = "[pano]";

    /**
     * Passed as the first argument to every native call; destroy sets it to 0, after which close
     * and stop skip their native calls.
     */
    private long mNativeHandle;
    /**
     * Id this instance switches the engine to before each view or drawer operation.
     */
    private String mWhiteboardId;

    /**
     * Built once in the constructor with the same handle and id; its begin and end hooks bracket
     * each drawing action with a switch to this whiteboard and back.
     */
    private RtcWbDrawer mWbDrawer;
    /**
     * Held in a field rather than a local because the save happens in onActionBegin and the
     * restore in a separate onActionEnd call.
     */
    private String mOldWhiteboardId;
    /**
     * The view and the exact callback registered on it are both kept so close can remove that same
     * callback object.
     */
    private RtcWbView mWbView;
    private RtcWbView.Callback mViewCallback;

    /**
     * May be null, so every forwarding method checks it before use.
     */
    private RtcWhiteboard.Callback mWbCallback;

    /**
     * Whether the drawer should run while a view is attached; true from construction until
     * enableUIResponse changes it.
     */
    private boolean mEnableDrawer;

    RtcWhiteboardImpl(long handle, String wbId) {
        mNativeHandle = handle;
        mWhiteboardId = wbId;

        mWbDrawer = new RtcWbDrawer(mNativeHandle, wbId, new RtcWbDrawer.Callback() {
            public void onActionBegin() {
                // Captures whatever whiteboard is active so onActionEnd can return the engine to
                // it after drawing on this one.
                mOldWhiteboardId = WBGetActiveWhiteboardId(getNativeHandle());
                WBSwitch(getNativeHandle(), mWhiteboardId);
            }

            public void onActionEnd() {
                WBSwitch(getNativeHandle(), mOldWhiteboardId);
            }
        });
        // Drawer is on by default, so open starts it unless enableUIResponse(false) was called
        // first.
        mEnableDrawer = true;
    }

    @Override
    public Constants.QResult setCallback(RtcWhiteboard.Callback callback) {
        // The user callback is stored, but the native side is given this object, so events pass
        // through the forwarding methods below. Passing null still registers this object, and
        // events are then dropped.
        mWbCallback = callback;
        WBSetCallback(mNativeHandle, this);
        return Constants.QResult.OK;
    }

    @Override
    public Constants.QResult setRoleType(Constants.WBRoleType roleType) {
        // The enum is passed as its int value, and the native int result is mapped back to a
        // QResult.
        return Constants.QResult.valueOf(
                WBSetRoleType(mNativeHandle, roleType.getValue()));
    }

    @Override
    public Constants.QResult open(RtcWbView wbView) {
        // Each handler saves the active id in a local, switches to this whiteboard, performs one
        // native call, then restores the saved id, so another active whiteboard is left as it was.
        mViewCallback = new RtcWbView.Callback() {
            public void onViewReady(int width, int height) {
                String oldWhiteboardId = WBGetActiveWhiteboardId(getNativeHandle());
                WBSwitch(getNativeHandle(), mWhiteboardId);
                // The Surface is read from the view's holder when the view reports ready, not when
                // open was called.
                WBOpen(getNativeHandle(), wbView.getHolder().getSurface());
                WBSwitch(getNativeHandle(), oldWhiteboardId);
            }

            public void onViewSizeChanged(int width, int height) {
                String oldWhiteboardId = WBGetActiveWhiteboardId(getNativeHandle());
                WBSwitch(getNativeHandle(), mWhiteboardId);
                WBUpdateViewSize(getNativeHandle(), width, height);
                WBSwitch(getNativeHandle(), oldWhiteboardId);
            }

            public void onViewDestroyed() {
                String oldWhiteboardId = WBGetActiveWhiteboardId(getNativeHandle());
                WBSwitch(getNativeHandle(), mWhiteboardId);
                WBClose(getNativeHandle());
                WBSwitch(getNativeHandle(), oldWhiteboardId);
            }
        };
        // The callback is registered before the readiness check, so a view that is not yet ready
        // gets opened later through onViewReady.
        wbView.addCallback(mViewCallback);
        mWbView = wbView;
        // The drawer is started whether or not the view is ready yet.
        if (mEnableDrawer) {
            mWbDrawer.start(GlobalRef.applicationContext, wbView);
        }
        // If the view is not ready, open returns OK at once and the later WBOpen status from
        // onViewReady never reaches the caller.
        if (wbView.isViewReady()) {
            String oldWhiteboardId = WBGetActiveWhiteboardId(mNativeHandle);
            WBSwitch(mNativeHandle, mWhiteboardId);
            // The status is kept from WBOpen before switching back, so the caller sees the open
            // result rather than the switch result.
            int ret = WBOpen(mNativeHandle, wbView.getHolder().getSurface());
            WBSwitch(mNativeHandle, oldWhiteboardId);
            return Constants.QResult.valueOf(ret);
        } else {
            return Constants.QResult.OK;
        }
    }

    @Override
    public Constants.QResult close() {
        // The drawer is stopped first, ahead of detaching the view it was started on.
        if (mEnableDrawer) {
            mWbDrawer.stop();
        }
        // The null check lets close run more than once: later calls skip the detach and only
        // repeat the native close.
        if (mWbView != null) {
            mWbView.removeCallback(mViewCallback);
            mViewCallback = null;
            mWbView = null;
        }
        // A zero handle means destroy has already run, so no native call is made and OK is
        // returned.
        if (mNativeHandle != 0) {
            return Constants.QResult.valueOf(WBClose(mNativeHandle));
        }
        return Constants.QResult.OK;
    }

    @Override
    public Constants.QResult stop() {
        // The close result is discarded; stop reports only the native stop status, or OK when the
        // handle is 0.
        close();
        if (mNativeHandle != 0) {
            return Constants.QResult.valueOf(WBStop(mNativeHandle));
        }
        return Constants.QResult.OK;
    }

    long getNativeHandle() {
        return mNativeHandle;
    }

    /**
     * Package-private teardown: after close, the handle is zeroed so later close or stop calls
     * return OK without touching native code.
     */
    void destroy() {
        close();
        mNativeHandle = 0;
    }

    @Override
    public Constants.QResult setCurrentScaleFactor(float factor) {
        return Constants.QResult.valueOf(WBSetCurrentScaleFactor(mNativeHandle, factor));
    }

    @Override
    public int getCurrentPageNumber() {
        return WBGetCurrentPageNumber(mNativeHandle);
    }

    @Override
    public int getTotalNumberOfPages() {
        return WBGetTotalNumberOfPages(mNativeHandle);
    }

    @Override
    public float getCurrentScaleFactor() {
        return WBGetCurrentScaleFactor(mNativeHandle);
    }

    @Override
    public Constants.QResult setBackgroundImage(String filePath) {
        // The page comes from a native query made at call time, so this overload targets whatever
        // page is current at that moment.
        return Constants.QResult.valueOf(
                WBSetBackgroundImage(mNativeHandle, filePath, getCurrentPageNumber()));
    }

    @Override
    public Constants.QResult setBackgroundImage(String filePath, int page) {
        return Constants.QResult.valueOf(
                WBSetBackgroundImage(mNativeHandle, filePath, page));
    }

    @Override
    public Constants.QResult setToolType(Constants.WBToolType toolType) {
        return Constants.QResult.valueOf(
                WBSetToolType(mNativeHandle, toolType.getValue()));
    }

    @Override
    public Constants.QResult setLineWidth(int lineWidth) {
        return Constants.QResult.valueOf(
                WBSetLineWidth(mNativeHandle, lineWidth));
    }

    @Override
    public Constants.QResult setFillType(Constants.WBFillType fillType) {
        return Constants.QResult.valueOf(
                WBSetFillType(mNativeHandle, fillType.getValue()));
    }

    @Override
    public Constants.QResult setFillColor(float red, float green, float blue, float alpha) {
        return Constants.QResult.valueOf(
                WBSetFillColor(mNativeHandle, red, green, blue, alpha));
    }

    @Override
    public Constants.QResult setForegroundColor(float red, float green, float blue, float alpha) {
        return Constants.QResult.valueOf(
                WBSetForegroundColor(mNativeHandle, red, green, blue, alpha));
    }

    @Override
    public Constants.QResult setBackgroundColor(float red, float green, float blue, float alpha) {
        return Constants.QResult.valueOf(
                WBSetBackgroundColor(mNativeHandle, red, green, blue, alpha));
    }

    @Override
    public Constants.QResult setBackgroundImageScalingMode(Constants.WBImageScalingMode mode) {
        return Constants.QResult.valueOf(
                WBSetBackgroundImageScalingMode(mNativeHandle, mode.getValue()));
    }

    @Override
    public Constants.QResult setFontStyle(Constants.WBFontStyle fontStyle) {
        return Constants.QResult.valueOf(
                WBSetFontStyle(mNativeHandle, fontStyle.getValue()));
    }

    @Override
    public Constants.QResult setFontSize(int fontSize) {
        return Constants.QResult.valueOf(
                WBSetFontSize(mNativeHandle, fontSize));
    }

    @Override
    public Constants.QResult undo() {
        return Constants.QResult.valueOf(WBUndo(mNativeHandle));
    }

    @Override
    public Constants.QResult redo() {
        return Constants.QResult.valueOf(WBRedo(mNativeHandle));
    }

    @Override
    public Constants.QResult addPage(boolean needToSend) {
        return Constants.QResult.valueOf(
                WBAddPage(mNativeHandle, needToSend));
    }

    @Override
    public Constants.QResult insertPage(int afterPageNumber, boolean needToSend) {
        return Constants.QResult.valueOf(
                WBInsertPage(mNativeHandle, afterPageNumber, needToSend));
    }

    @Override
    public Constants.QResult removePage(int pageNumber) {
        // This overload always passes needToSend as false.
        return Constants.QResult.valueOf(
                WBRemovePage(mNativeHandle, pageNumber, false));
    }

    @Override
    public Constants.QResult removePage(int pageNumber, boolean needToSend) {
        return Constants.QResult.valueOf(
                WBRemovePage(mNativeHandle, pageNumber, needToSend));
    }

    @Override
    public Constants.QResult gotoPage(int pageNumber) {
        return Constants.QResult.valueOf(
                WBGotoPage(mNativeHandle, pageNumber));
    }

    @Override
    public Constants.QResult prevPage() {
        return Constants.QResult.valueOf(
                WBPrevPage(mNativeHandle));
    }

    @Override
    public Constants.QResult nextPage() {
        return Constants.QResult.valueOf(
                WBNextPage(mNativeHandle));
    }

    @Override
    public String addBackgroundImages(List<String> filePaths) {
        // The native result string is returned to the caller unchanged.
        return WBAddBackgroundImages(mNativeHandle, filePaths);
    }

    @Override
    public String createDoc(List<String> filePaths) {
        return WBCreateDocWithImages(mNativeHandle, filePaths);
    }

    @Override
    public String createDoc(String filePath) {
        return WBCreateDocWithFilePath(mNativeHandle, filePath);
    }

    @Override
    public Constants.QResult deleteDoc(String docId) {
        return Constants.QResult.valueOf(WBDeleteDoc(mNativeHandle, docId));
    }

    @Override
    public Constants.QResult switchDoc(String docId) {
        return Constants.QResult.valueOf(WBSwitchDoc(mNativeHandle, docId));
    }

    @Override
    public Constants.QResult saveDocToImages(String docId, String imageRootDir) {
        return Constants.QResult.valueOf(WBSaveDocToImages(mNativeHandle, docId, imageRootDir));
    }

    @Override
    public List<String> enumerateFiles() {
        // A null array from native becomes an empty list. Otherwise the fixed-size list from
        // Arrays.asList is copied into an ArrayList, so callers get a list they can modify.
        String[] fileIds = WBEnumFiles(mNativeHandle);
        if (fileIds == null) {
            return new ArrayList<String>();
        } else {
            return new ArrayList<String>(Arrays.asList(fileIds));
        }
    }

    @Override
    public String getCurrentFileId() {
        return WBGetCurrentFileId(mNativeHandle);
    }

    @Override
    public Constants.QResult clearContents(boolean needToSend, Constants.WBClearType clearType) {
        return Constants.QResult.valueOf(WBClearContents(
                mNativeHandle, needToSend, clearType.getValue()));
    }

    @Override
    public Constants.QResult clearUserContents(
            long userId, boolean needToSend, Constants.WBClearType clearType) {
        return Constants.QResult.valueOf(WBClearUserContents(
                mNativeHandle, userId, needToSend, clearType.getValue()));
    }

    @Override
    public Constants.QResult snapshot(Constants.WBSnapshotMode mode, String outputFilePath) {
        return Constants.QResult.valueOf(WBSnapshot(
                mNativeHandle, mode.getValue(), outputFilePath));
    }

    @Override
    public Constants.QResult sendMessage(long userId, byte[] msgData) {
        return Constants.QResult.valueOf(WBSendMessage(mNativeHandle, userId, msgData));
    }

    @Override
    public Constants.QResult broadcastMessage(byte[] msgData) {
        return Constants.QResult.valueOf(WBBroadcastMessage(mNativeHandle, msgData));
    }

    @Override
    public Constants.QResult setFileCachePath(String path) {
        return Constants.QResult.valueOf(WBSetFileCachePath(mNativeHandle, path));
    }

    @Override
    public Constants.QResult enableUIResponse(boolean enable) {
        // Acts only on a change of state. With no view attached, only the flag is updated, and a
        // later open starts the drawer if it is true. For example, calling enableUIResponse(false)
        // before open means open skips the drawer, and enableUIResponse(true) after open starts it
        // on the stored view.
        if (enable && !mEnableDrawer) {
            if (mWbView != null) {
                mWbDrawer.start(GlobalRef.applicationContext, mWbView);
            }
        } else if (!enable && mEnableDrawer) {
            // Stops the drawer only when a view is attached, since that is the only case where
            // open or a prior enable could have started it.
            if (mWbView != null) {
                mWbDrawer.stop();
            }
        }
        // The flag is updated even when no drawer start or stop happened.
        mEnableDrawer = enable;
        return Constants.QResult.OK;
    }

    // WbCallback
    public void onStatusSynced() {
        // This and every forwarding method below drop the event when no user callback has been
        // set.
        if (mWbCallback != null) {
            mWbCallback.onStatusSynced();
        }
    }

    public void onPageNumberChanged(int page, int totalPage) {
        if (mWbCallback != null) {
            mWbCallback.onPageNumberChanged(page, totalPage);
        }
    }

    public void onImageStateChanged(String imageUrl, int state) {
        if (mWbCallback != null) {
            // The native int state is converted through ToWBImageState, so unknown values arrive
            // as LoadFail.
            mWbCallback.onImageStateChanged(imageUrl, ToWBImageState(state));
        }
    }

    public void onViewScaleChanged(float viewScaleFactor) {
        if (mWbCallback != null) {
            mWbCallback.onViewScaleChanged(viewScaleFactor);
        }
    }

    public void onRoleTypeChanged(int roleType){
        if(mWbCallback != null){
            // Unknown role values arrive as Attendee, the default in ToWBRoleType.
            mWbCallback.onRoleTypeChanged(ToWBRoleType(roleType));
        }
    }

    public void onContentUpdated() {
        if (mWbCallback != null) {
            mWbCallback.onContentUpdated();
        }
    }

    public void onSnapshotComplete(int errorCode, String filePath) {
        if (mWbCallback != null) {
            // Native error codes are mapped through QResult.valueOf before reaching user code, as
            // in the other result-bearing events.
            mWbCallback.onSnapshotComplete(Constants.QResult.valueOf(errorCode), filePath);
        }
    }

    public void onMessage(long userId, byte[] data) {
        if (mWbCallback != null) {
            mWbCallback.onMessage(userId, data);
        }
    }

    public void onAddBackgroundImages(int errorCode, String jsonArray) {
        if (mWbCallback != null) {
            mWbCallback.onAddBackgroundImages(Constants.QResult.valueOf(errorCode), jsonArray);
        }
    }

    public void onDocTranscodeStatus(int errorCode, String fileId, int status, int progress) {
        if (mWbCallback != null) {
            // Only the error code is converted; status and progress are passed through as raw
            // ints.
            mWbCallback.onDocTranscodeStatus(Constants.QResult.valueOf(errorCode),
                    fileId, status, progress);
        }
    }

    public void onCreateDoc(int errorCode, String fileId) {
        if (mWbCallback != null) {
            mWbCallback.onCreateDoc(Constants.QResult.valueOf(errorCode), fileId);
        }
    }

    public void onDeleteDoc(int errorCode, String fileId) {
        if (mWbCallback != null) {
            mWbCallback.onDeleteDoc(Constants.QResult.valueOf(errorCode), fileId);
        }
    }

    public void onSwitchDoc(int errorCode, String fileId) {
        if (mWbCallback != null) {
            mWbCallback.onSwitchDoc(Constants.QResult.valueOf(errorCode), fileId);
        }
    }

    public void onSaveDoc(int errorCode, String fileId, String imageRootDir) {
        if (mWbCallback != null) {
            mWbCallback.onSaveDoc(Constants.QResult.valueOf(errorCode), fileId, imageRootDir);
        }
    }

    public void onUserJoined(long userId, String userExtra) {
        if (mWbCallback != null) {
            mWbCallback.onUserJoined(userId, userExtra);
        }
    }

    public void onUserLeft(long userId) {
        if (mWbCallback != null) {
            mWbCallback.onUserLeft(userId);
        }
    }

    /**
     * Linear search over the enum constants for a matching value. A value that matches no constant
     * returns LoadFail instead of null, so callers always receive a constant.
     */
    private Constants.WBImageState ToWBImageState(int value) {
        Constants.WBImageState result = Constants.WBImageState.LoadFail;
        for (Constants.WBImageState state: Constants.WBImageState.values()) {
            if (state.getValue() == value) {
                result = state;
                break;
            }
        }
        return result;
    }

    /**
     * Same lookup pattern as ToWBImageState, with Attendee as the fallback when no role type has
     * the given value.
     */
    private Constants.WBRoleType ToWBRoleType(int value) {
        Constants.WBRoleType roleType = Constants.WBRoleType.Attendee;
        for (Constants.WBRoleType type: Constants.WBRoleType.values()) {
            if (type.getValue() == value) {
                roleType = type;
                break;
            }
        }
        return roleType;
    }

    /**
     * Returns the id of the whiteboard the engine currently treats as active; the view and drawer
     * brackets read it before switching.
     */
    private native String WBGetActiveWhiteboardId(long handle);
    /**
     * Makes the given id the engine's active whiteboard; its status is ignored by every caller in
     * this class.
     */
    private native int WBSwitch(long handle, String whiteboardId);
    private native int WBUpdateViewSize(long handle, int width, int height);
    /**
     * Receives the Surface taken from the view's holder.
     */
    private native int WBOpen(long handle, Surface wbRoot);
    private native int WBClose(long handle);
    private native int WBStop(long handle);
    private native int WBSetCurrentScaleFactor(long handle, float factor);
    private native int WBGetCurrentPageNumber(long handle);
    private native int WBGetTotalNumberOfPages(long handle);
    private native float WBGetCurrentScaleFactor(long handle);
    private native int WBSetBackgroundImage(long handle, String filePath, int page);
    private native int WBSetToolType(long handle, int toolType);
    private native int WBSetLineWidth(long handle, int lineWidth);
    private native int WBSetFillType(long handle, int fillType);
    private native int WBSetFillColor(long handle,
                                      float red,
                                      float green,
                                      float blue,
                                      float alpha);
    private native int WBSetForegroundColor(long handle,
                                            float red,
                                            float green,
                                            float blue,
                                            float alpha);
    private native int WBSetBackgroundColor(long handle,
                                            float red,
                                            float green,
                                            float blue,
                                            float alpha);
    private native int WBSetBackgroundImageScalingMode(long handle, int mode);
    private native int WBSetFontStyle(long handle, int fontStyle);
    private native int WBSetFontSize(long handle, int fontSize);
    private native int WBUndo(long handle);
    private native int WBRedo(long handle);
    private native int WBAddPage(long handle, boolean needToSend);
    private native int WBInsertPage(long handle, int afterPageNumber, boolean needToSend);
    private native int WBRemovePage(long handle, int pageNumber, boolean needToSend);
    private native int WBGotoPage(long handle, int pageNumber);
    private native int WBPrevPage(long handle);
    private native int WBNextPage(long handle);
    private native String WBAddBackgroundImages(long handle, List<String> filePaths);
    private native String WBCreateDocWithImages(long handle, List<String> filePaths);
    private native String WBCreateDocWithFilePath(long handle, String filePath);
    private native int WBDeleteDoc(long handle, String fileId);
    private native int WBSwitchDoc(long handle, String fileId);
    private native int WBSaveDocToImages(long handle, String fileId, String imageRootDir);
    private native String[] WBEnumFiles(long handle);
    private native String WBGetCurrentFileId(long handle);
    private native int WBClearContents(long handle, boolean needToSend, int clearType);
    private native int WBClearUserContents(long handle, long userId, boolean needToSend, int clearType);
    private native int WBSnapshot(long handle, int mode, String outputFilePath);
    /**
     * Registers the object whose methods the native side invokes for events; setCallback passes
     * this instance.
     */
    private native int WBSetCallback(long handle, RtcWbCallbackImpl callback);
    private native int WBSendMessage(long handle, long userId, byte[] msgData);
    private native int WBBroadcastMessage(long handle, byte[] msgData);
    private native int WBSetFileCachePath(long handle, String path);
    private native int WBSetRoleType(long handle,int roleType);
    private native int WBSendStringMessage(long handle, long userId, String msgData);
    private native int WBBroadcastStringMessage(long handle, String msgData);
}
