/*
 * Binds an annotation session on one remote video stream to an RtcWbView and the native annotation
 * engine; the native handle, user id and stream id together address that session. The constructor
 * builds an RtcWbDrawer on a channel named from the user and stream ids. startAnnotation hooks a
 * view callback so the native side opens on the view's surface once it is ready, follows its size
 * and closes when the surface goes away; stopAnnotation undoes that hookup and stops the native
 * session. Tool, colour, font, undo/redo, clear and snapshot calls each pass straight to a native
 * method, with the int result mapped through QResult.valueOf. Native events come back through the
 * PanoAnnoCallbackImpl methods and go to the listener set by setCallback.
 */
package com.welvavia.rtc.impl;

import android.view.Surface;
import android.view.View;

import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.PanoAnnotation;
import com.welvavia.rtc.api.RtcWbView;

public class PanoVideoAnnotationImpl implements PanoAnnotation, PanoAnnoCallbackImpl{
    private static final String TAG = "[pano]";
    /**
     * Zero means detached: destroy() sets it, and stopAnnotation then skips the native stop call.
     */
    private long mNativeHandle = 0;
    /**
     * Together with mNativeHandle, the user id and stream id select the annotation session in
     * every native call.
     */
    private long mUserId;
    private int mStreamId;
    private PanoAnnotation.Callback mAnnoCallback;
    /**
     * Non-null only between startAnnotation and stopAnnotation; setVisible does nothing while it
     * is null.
     */
    private RtcWbView mWbView;
    /**
     * Kept so stopAnnotation can remove exactly the callback that startAnnotation added.
     */
    private RtcWbView.Callback mViewCallback;
    private RtcWbDrawer mWbDrawer;
    /**
     * Set true in the constructor and not changed in this class, so the drawer starts and stops
     * along with the annotation.
     */
    private boolean mEnableDrawer;

    PanoVideoAnnotationImpl(long mNativeHandle, long userId, int streamId) {
        this.mNativeHandle = mNativeHandle;
        this.mUserId = userId;
        this.mStreamId = streamId;
        // For user 42 and stream 0 this gives "pano-annotation-video-42-0".
        String chnName = "pano-annotation-video-"+userId+"-"+streamId;
        // The drawer's action begin and end callbacks are left empty.
        mWbDrawer = new RtcWbDrawer(mNativeHandle, chnName, new RtcWbDrawer.Callback() {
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
        // The listener is stored before this object registers with native code, so any event
        // delivered after registration already finds it; the native result is not checked and OK
        // is returned.
        mAnnoCallback = callback;
        AnnoSetCallback(mNativeHandle, mUserId, mStreamId, this);
        return Constants.QResult.OK;
    }

    @Override
    public Constants.QResult setRoleType(Constants.WBRoleType roleType) {
        return Constants.QResult.valueOf(
                AnnoSetRoleType(mNativeHandle, mUserId, mStreamId, roleType.getValue()));
    }

    @Override
    public Constants.QResult startAnnotation(RtcWbView view) {
        // A fresh callback is made on each call and it captures view, so later surface events act
        // on the view passed here.
        mViewCallback = new RtcWbView.Callback() {
            @Override
            public void onViewReady(int width, int height) {
                // Opens the native session on the view's surface once the surface exists; width
                // and height are not used here.
                AnnoOpen(mNativeHandle, mUserId, mStreamId, view.getHolder().getSurface());
            }

            @Override
            public void onViewSizeChanged(int width, int height) {
                AnnoUpdateViewSize(mNativeHandle, mUserId, mStreamId, width, height);
            }

            @Override
            public void onViewDestroyed() {
                // Closes the native session when the surface is destroyed; the callback stays
                // registered, so a later onViewReady opens it again.
                AnnoClose(mNativeHandle, mUserId, mStreamId);
            }
        };
        view.addCallback(mViewCallback);
        mWbView = view;
        // Transparent, so whatever lies beneath the view shows through the annotation strokes.
        mWbView.setTransparent(true);
        if(mEnableDrawer) {
            mWbDrawer.start(GlobalRef.applicationContext, mWbView);
        }
        // When the view is already ready, the session opens here and its native result is
        // returned; otherwise OK is returned and onViewReady opens it later.
        if(view.isViewReady()){
            return Constants.QResult.valueOf(AnnoOpen(mNativeHandle, mUserId, mStreamId, view.getHolder().getSurface()));
        }else{
            return Constants.QResult.OK;
        }
    }

    @Override
    public Constants.QResult stopAnnotation() {
        // The drawer stops first, then the view callback is detached so no further open, resize or
        // close calls reach native code.
        if(mEnableDrawer) {
            mWbDrawer.stop();
        }
        if(mWbView != null) {
            mWbView.removeCallback(mViewCallback);
            mViewCallback = null;
            mWbView = null;
        }

        // Once destroy() has zeroed the handle, the native stop is skipped and OK is returned.
        if (mNativeHandle != 0) {
            return Constants.QResult.valueOf(AnnoStop(mNativeHandle, mUserId, mStreamId));
        }else{
            return Constants.QResult.OK;
        }
    }

    long getNativeHandle() {
        return mNativeHandle;
    }

    void destroy(){
        // Only clears the handle; no native call is made.
        mNativeHandle = 0;
    }

    @Override
    public Constants.QResult setVisible(boolean visible) {
        if(mWbView != null) {
            // INVISIBLE hides the view but keeps its layout space; only the Java view changes and
            // no native call is made.
            if(visible){
                mWbView.setVisibility(View.VISIBLE);
            }else{
                mWbView.setVisibility(View.INVISIBLE);
            }
        }
        return Constants.QResult.OK;
    }

    @Override
    public Constants.QResult setToolType(Constants.WBToolType toolType) {
        return Constants.QResult.valueOf(AnnoSetToolType(mNativeHandle, mUserId, mStreamId, toolType.getValue()));
    }

    @Override
    public Constants.QResult setLineWidth(int width) {
        return Constants.QResult.valueOf(AnnoSetLineWidth(mNativeHandle, mUserId, mStreamId, width));
    }

    @Override
    public Constants.QResult setColor(float red, float green, float blue, float alpha) {
        return Constants.QResult.valueOf(AnnoSetColor(mNativeHandle, mUserId, mStreamId, red, green, blue, alpha));
    }

    @Override
    public Constants.QResult setFontStyle(Constants.WBFontStyle style) {
        return Constants.QResult.valueOf(AnnoSetFontStyle(mNativeHandle, mUserId, mStreamId, style.getValue()));
    }

    @Override
    public Constants.QResult setFontSize(int size) {
        return Constants.QResult.valueOf(AnnoSetFontSize(mNativeHandle, mUserId, mStreamId, size));
    }

    @Override
    public Constants.QResult clearContents() {
        return Constants.QResult.valueOf(AnnoClearContents(mNativeHandle, mUserId, mStreamId));
    }

    @Override
    public Constants.QResult clearUserContents(long userId) {
        return Constants.QResult.valueOf(AnnoClearUserContents(mNativeHandle, mUserId, mStreamId, userId));
    }

    @Override
    public Constants.QResult undo() {
        return Constants.QResult.valueOf(AnnoUndo(mNativeHandle, mUserId, mStreamId));
    }

    @Override
    public Constants.QResult redo() {
        return Constants.QResult.valueOf(AnnoRedo(mNativeHandle, mUserId, mStreamId));
    }

    @Override
    public Constants.QResult snapshot(String path) {
        return Constants.QResult.valueOf(AnnoSnapshot(mNativeHandle, mUserId, mStreamId, path));
    }


    private native int AnnoSetCallback(long nativeHandle, long mUid, int mStreamId, PanoAnnoCallbackImpl callback);

    private native int AnnoOpen(long nativeHandle, long mUid, int mStreamId, Surface surface);

    private native int AnnoClose(long nativeHandle, long mUid, int mStreamId);

    private native int AnnoStop(long nativeHandle, long mUid, int mStreamId);

    private native int AnnoSetVisible(long nativeHandle, long mUid, int mStreamId, boolean visible);

    private native int AnnoSetToolType(long nativeHandle, long mUid, int mStreamId, int toolType);

    private native int AnnoSetLineWidth(long nativeHandle, long mUid, int mStreamId, int width);

    private native int AnnoSetColor(long nativeHandle, long mUid, int mStreamId, float r, float g, float b, float a);

    private native int AnnoSetFontStyle(long nativeHandle, long mUid, int mStreamId, int fontStyle);

    private native int AnnoSetFontSize(long nativeHandle, long mUid, int mStreamId, int size);

    private native int AnnoClearContents(long nativeHandle, long mUid, int mStreamId);

    private native int AnnoClearUserContents(long nativeHandle, long mUid, int mStreamId, long uid);

    private native int AnnoUndo(long nativeHandle, long mUid, int mStreamId);

    private native int AnnoRedo(long nativeHandle, long mUid, int mStreamId);

    private native int AnnoSnapshot(long nativeHandle, long mUid, int mStreamId, String path);

    private native int AnnoUpdateViewSize(long nativeHandle, long mUid, int mStreamId, int width, int height);

    private native int AnnoSetRoleType(long nativeHandle, long mUid, int mStreamId, int roleType);

    @Override
    public void onAnnoRoleChanged(int roleType) {
        if(mAnnoCallback != null) {
            // Role values that match no member arrive as Attendee; see ToWBRoleType.
            mAnnoCallback.onAnnoRoleChanged(ToWBRoleType(roleType));
        }
    }

    @Override
    public void onSnapshotComplete(int errorCode, String path) {
        if(mAnnoCallback != null) {
            // The native int error code is mapped to a QResult; the path is passed through
            // unchanged.
            mAnnoCallback.onSnapshotComplete(Constants.QResult.valueOf(errorCode), path);
        }
    }

    /**
     * Scans the WBRoleType values in order and returns the first member whose getValue equals
     * roleType, or Attendee when none matches, so an unexpected native value never yields null.
     */
    private Constants.WBRoleType ToWBRoleType(int roleType){
        Constants.WBRoleType type = Constants.WBRoleType.Attendee;
        for(Constants.WBRoleType member : Constants.WBRoleType.values()){
            if(member.getValue() == roleType){
                type = member;
                break;
            }
        }
        return type;
    }

}
