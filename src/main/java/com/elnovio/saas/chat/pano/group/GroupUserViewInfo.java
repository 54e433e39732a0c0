/*
 * Holds one participant's state for a single grid cell: id, name, the bound RtcView, the requested
 * video profiles, and the camera and waiting flags. waiting starts true and is cleared once the
 * participant is seen to answer.
 */
package com.elnovio.saas.chat.pano.group;

import android.util.Log;

import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.IVideoRender;
import com.welvavia.rtc.api.RtcView;

import video.pano.RendererCommon;

public class GroupUserViewInfo {
    public static final String TAG = GroupUserViewInfo.class.getSimpleName();
    long userId;
    String userName;

    RtcView view;
    protected IVideoRender.ScalingType scalingType = IVideoRender.ScalingType.SCALE_ASPECT_FILL;
    boolean inited;
    Constants.VideoProfileType maxProfile;
    Constants.VideoProfileType subProfile;
    boolean cameraOpen;
    boolean waiting = true;

    void initView(RtcView view) {
        // The guard makes binding one-shot. A later call with another view is ignored, so the
        // entry keeps its first view and its render callbacks.
        if (inited) {
            return;
        }
        Log.d(TAG, "GroupVideoActivity initView: " + userId);
        this.view = view;
        this.view.setScalingType(this.scalingType);
        this.view.init(new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
            }
        });
        this.view.setZOrderMediaOverlay(true);
        inited = true;
    }
}
