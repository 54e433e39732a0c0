/*
 * Drives one user's screen-share annotation through a native manager handle, addressing every
 * native call by that user id. startAnnotation attaches a view callback so the native annotation
 * is opened once the view's surface is ready, resized with it and closed when it is destroyed, and
 * also starts a drawer on the view; stopAnnotation detaches these and stops the native annotation.
 * Tool, color, font, clearing, undo/redo and snapshot calls pass straight to native code and
 * convert its int result to a QResult. Role-change and snapshot events from native code are
 * forwarded to the application callback.
 */
package com.welvavia.rtc.impl;

import android.view.Surface;
import android.view.View;

import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.PanoAnnotation;
import com.welvavia.rtc.api.RtcWbView;

public class PanoShareAnnotationImpl implements PanoAnnotation, PanoAnnoCallbackImpl {
    private static final String TAG = "[pano]";
    private long mNativeHandle;
    private long mUserId;
    private RtcWbView mWbView;
    private RtcWbView.Callback mViewCallback;
    private Callback mAnnoCallback;
    private RtcWbDrawer mWbDrawer;
    /**
     * Set true in the constructor, so start and stop also run the drawer.
     */
    private boolean mEnableDrawer;

    PanoShareAnnotationImpl(long nativeHandle, long userId) {
        this.mNativeHandle = nativeHandle;
        this.mUserId = userId;
        // Drawer tag includes the user id, e.g. user 7 gives "pano-annotation-share-7"; its begin
        // and end callbacks do nothing here.
        final String tag = "pano-annotation-share-" + userId;
        mWbDrawer = new RtcWbDrawer(mNativeHandle, tag, new RtcWbDrawer.Callback() {
            @Override
            public void onActionBegin() {

            }

            @Override
            public void onActionEnd() {

            }
        });
        mEnableDrawer = true;
    }

    @Override
    public Constants.QResult setCallback(Callback callback) {
        mAnnoCallback = callback;
        // Registers this object with native code for the user; native events then reach
        // onAnnoRoleChanged and onSnapshotComplete, which forward to mAnnoCallback.
        AnnoSetCallback(mNativeHandle, mUserId, this);
        return Constants.QResult.OK;
    }

    @Override
    public Constants.QResult setRoleType(Constants.WBRoleType roleType) {
        // The native int result is mapped through QResult.valueOf, as in the other native-backed
        // setters below.
        return Constants.QResult.valueOf(AnnoSetRoleType(mNativeHandle, mUserId, roleType.getValue()));
    }

    @Override
    public Constants.QResult startAnnotation(RtcWbView view) {
        // The view is captured by the callback, so its surface is fetched when each ready event
        // fires, not when annotation starts.
        mViewCallback = new RtcWbView.Callback() {
            @Override
            public void onViewReady(int width, int height) {
                // getNativeHandle is read when the event fires, so events arriving after destroy
                // pass handle 0.
                AnnoOpen(getNativeHandle(), mUserId, view.getHolder().getSurface());
            }

            @Override
            public void onViewSizeChanged(int width, int height) {
                AnnoUpdateViewSize(getNativeHandle(), mUserId, width, height);
            }

            @Override
            public void onViewDestroyed() {
                AnnoClose(getNativeHandle(), mUserId);
            }
        };
        mWbView = view;
        mWbView.addCallback(mViewCallback);
        mWbView.setTransparent(true);
        if (mEnableDrawer) {
            // Reads GlobalRef.applicationContext, so GlobalRef.init must have run before
            // annotation starts.
            mWbDrawer.start(GlobalRef.applicationContext, view);
        }

        // If the view is not ready yet, the callback opens the annotation later
        if (mWbView.isViewReady()) {
            // Only this path returns the native open result; a deferred open reports OK now.
            return Constants.QResult.valueOf(AnnoOpen(mNativeHandle, mUserId, view.getHolder().getSurface()));
        }
        return Constants.QResult.OK;
    }

    @Override
    public Constants.QResult stopAnnotation() {
        if (mEnableDrawer) {
            mWbDrawer.stop();
        }
        if (mWbView != null) {
            // Removing the callback first means a later destruction of the view no longer triggers
            // AnnoClose for this user.
            mWbView.removeCallback(mViewCallback);
            mViewCallback = null;
            mWbView = null;
        }
        // After destroy the handle is 0, so the native stop is skipped and OK is returned.
        if (mNativeHandle != 0) {
            return Constants.QResult.valueOf(AnnoStop(mNativeHandle, mUserId));
        }
        return Constants.QResult.OK;
    }

    long getNativeHandle() {
        return mNativeHandle;
    }

    /**
     * Only clears the handle; the view, its callback and the drawer stay attached until
     * stopAnnotation.
     */
    void destroy() {
        mNativeHandle = 0;
    }

    @Override
    public Constants.QResult setVisible(boolean visible) {
        // Changes only the view's visibility; with no started view it does nothing and still
        // returns OK.
        if (mWbView != null) {
            if (visible) {
                mWbView.setVisibility(View.VISIBLE);
            } else {
                mWbView.setVisibility(View.INVISIBLE);
            }
        }
        return Constants.QResult.OK;
    }

    @Override
    public Constants.QResult setToolType(Constants.WBToolType toolType) {
        return Constants.QResult.valueOf(AnnoSetToolType(mNativeHandle, mUserId, toolType.getValue()));

    }

    @Override
    public Constants.QResult setLineWidth(int lineWidth) {
        return Constants.QResult.valueOf(AnnoSetLineWidth(mNativeHandle, mUserId, lineWidth));
    }

    @Override
    public Constants.QResult setColor(float red, float green, float blue, float alpha) {
        return Constants.QResult.valueOf(AnnoSetColor(mNativeHandle, mUserId, red, green, blue, alpha));
    }

    @Override
    public Constants.QResult setFontStyle(Constants.WBFontStyle style) {
        return Constants.QResult.valueOf(AnnoSetFontStyle(mNativeHandle, mUserId, style.getValue()));
    }

    @Override
    public Constants.QResult setFontSize(int fontSize) {
        return Constants.QResult.valueOf(AnnoSetFontSize(mNativeHandle, mUserId, fontSize));
    }

    @Override
    public Constants.QResult clearContents() {
        return Constants.QResult.valueOf(AnnoClearContents(mNativeHandle, mUserId));
    }

    @Override
    public Constants.QResult clearUserContents(long userId) {
        // mUserId selects this share annotation, while userId names whose contents are cleared
        // from it.
        return Constants.QResult.valueOf(AnnoClearUserContents(mNativeHandle, mUserId, userId));
    }

    @Override
    public Constants.QResult undo() {
        return Constants.QResult.valueOf(AnnoUndo(mNativeHandle, mUserId));
    }

    @Override
    public Constants.QResult redo() {
        return Constants.QResult.valueOf(AnnoRedo(mNativeHandle, mUserId));
    }

    @Override
    public Constants.QResult snapshot(String savePath) {
        return Constants.QResult.valueOf(AnnoSnapshot(mNativeHandle, mUserId, savePath));
    }

    @Override
    public void onAnnoRoleChanged(int roleType) {
        // Events arriving with no callback set are dropped.
        if (mAnnoCallback != null) {
            mAnnoCallback.onAnnoRoleChanged(ToWBRoleType(roleType));
        }
    }

    @Override
    public void onSnapshotComplete(int result, String filePath) {
        if (mAnnoCallback != null) {
            Constants.QResult qr = Constants.QResult.valueOf(result);
            mAnnoCallback.onSnapshotComplete(qr, filePath);
        }
    }

    /**
     * Linear search over the role values; any value that no role matches becomes Attendee.
     */
    private Constants.WBRoleType ToWBRoleType(int roleValue) {
        Constants.WBRoleType ret = Constants.WBRoleType.Attendee;
        for (Constants.WBRoleType role : Constants.WBRoleType.values()) {
            if (role.getValue() == roleValue) {
                ret = role;
                break;
            }
        }
        return ret;
    }

    private native int AnnoOpen(long annoMgr, long userId, Surface surface);
    private native int AnnoClose(long annoMgr, long userId);
    private native int AnnoStop(long annoMgr, long userId);
    private native int AnnoUpdateViewSize(long annoMgr, long userId, int width, int height);
    private native int AnnoSetVisible(long annoMgr, long userId, boolean isVisible);
    private native int AnnoSetRoleType(long annoMgr, long userId, int roleType);
    private native int AnnoSetToolType(long annoMgr, long userId, int toolType);
    private native int AnnoSetLineWidth(long annoMgr, long userId, int lineWidth);
    private native int AnnoSetColor(long annoMgr, long userId, float r, float g, float b, float a);
    private native int AnnoSetFontStyle(long annoMgr, long userId, int fontStyle);
    private native int AnnoSetFontSize(long annoMgr, long userId, int fontSize);
    private native int AnnoClearContents(long annoMgr, long userId);
    private native int AnnoClearUserContents(long annoMgr, long userId, long targetUserId);
    private native int AnnoUndo(long annoMgr, long userId);
    private native int AnnoRedo(long annoMgr, long userId);
    private native int AnnoSnapshot(long annoMgr, long userId, String filePath);
    private native int AnnoSetCallback(long annoMgr, long userId, PanoAnnoCallbackImpl callback);
}
