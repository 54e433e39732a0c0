/*
 * Runs the shared lifecycle of a call screen. onCreate sets the layout, reads the common extras,
 * lets the subclass read its own and marks the call RINGING. It then registers an event relay with
 * PanoEngineManager, calls initViews and initWaiting, and starts a looping ring. Subclasses join
 * the channel and drive audio and video through protected helpers that all go to the one engine
 * held by PanoEngineManager. onDestroy undoes this setup: it unregisters the relay, stops the
 * ring, leaves the channel and sets IDLE.
 */
package com.elnovio.saas.chat.pano;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.saas.PanoEngineManager;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.pano.statusmachine.CallStatusContext;
import com.elnovio.saas.chat.pano.statusmachine.ICallStatusEnum;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.IVideoRender;
import com.welvavia.rtc.api.RtcChannelConfig;
import com.welvavia.rtc.api.RtcEngine;
import com.welvavia.rtc.api.RtcView;

import video.pano.RendererCommon;

/**
 * Base of every call screen. It reads the call extras (USER_ID, USER_NAME, PANO_CHANNEL_ID,
 * PANO_TOKEN), rings while waiting, joins and leaves the channel and wraps the engine calls the
 * screens make. Engine events arrive on the engine's thread; they are handed to this screen's
 * PanoEventHandler methods on the UI thread.
 */
public abstract class CallBaseActivity extends BaseActivity implements PanoEventHandler {

    public static final String TAG = CallBaseActivity.class.getSimpleName();

    protected long mUserId;
    protected String mUserName;
    protected String mChannelId;
    protected String mAppToken;
    /**
     * Copied into the channel config by joinChannel and read again when a user leaves, so a
     * subclass that changes it must do so before joining.
     */
    protected boolean mMode1v1 = true;
    /**
     * True only after joinChannel got OK back. Cleared by leaveChannel and by the leave
     * indication, so the engine's leave is called at most once per join.
     */
    protected boolean mIsChannelJoined;
    /**
     * Remembered so startAudio can apply a speaker choice made before audio started.
     */
    protected boolean loudSpeaker;
    protected RtcView mLocalView;
    /**
     * Kept as plain values and turned into types by ToVideoProfileType when preview or video
     * starts.
     */
    protected int mLocalProfile = Constants.VideoProfileType.Standard.getValue();
    protected int mRemoteProfile = Constants.VideoProfileType.Standard.getValue();

    private MediaPlayer mMediaPlayer;

    protected abstract int getContentLayout();

    protected abstract void getIncomingData(Intent intent);

    protected abstract void initViews();

    protected abstract void initWaiting();

    protected abstract void onHomeClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        Intent intent = getIntent();
        // A missing USER_ID gives 0, and a missing string extra gives null.
        mUserId = intent.getLongExtra("USER_ID", 0);
        mUserName = intent.getStringExtra("USER_NAME");
        mChannelId = intent.getStringExtra("PANO_CHANNEL_ID");
        mAppToken = intent.getStringExtra("PANO_TOKEN");
        // Runs after the common fields are set, so a subclass may read or override them.
        getIncomingData(intent);
        CallStatusContext.getInstance().setStatus(ICallStatusEnum.RINGING);
        // Registered on the UI thread inside onCreate, so events the relay posts run only after
        // onCreate returns and the views exist.
        PanoEngineManager.getInstance().registerEventHandler(mEventHandler);
        initViews();
        initWaiting();
        startRing();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Android calls this when the user leaves by their own choice, such as pressing Home, so
        // subclasses can react in onHomeClick.
        onHomeClick();
    }

    @Override
    public void onBackPressed() {
        // Leaves the channel before the default back handling finishes the activity.
        leaveChannel();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        PanoEngineManager.getInstance().removeEventHandler(mEventHandler);
        releaseMediaPlayer();
        // leaveChannel checks mIsChannelJoined, so if the back key already left the channel, this
        // does not reach the engine again.
        leaveChannel();
        CallStatusContext.getInstance().setStatus(ICallStatusEnum.IDLE);
        super.onDestroy();
    }

    protected RtcEngine engine() {
        return PanoEngineManager.getInstance().getPanoEngine();
    }

    private void startRing() {
        try {
            mMediaPlayer = MediaPlayer.create(this, R.raw.audio_video_call_convert);
            // MediaPlayer.create returns null when the sound cannot be prepared. In that case, as
            // on an exception, the call continues without a ring.
            if (mMediaPlayer != null) {
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            Log.w(TAG, "startRing: " + e);
        }
    }

    protected void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Cleared so a later call, such as the one in onDestroy after a subclass stopped the
            // ring, does nothing.
            mMediaPlayer = null;
        }
    }

    protected void joinChannel() {
        RtcChannelConfig config = new RtcChannelConfig();
        config.userName = mUserName;
        config.mode_1v1 = mMode1v1;
        config.serviceFlags = Constants.kChannelServiceMedia;
        // Audio from all users comes through this setting, while video is subscribed per user
        // through subscribeUserVideo.
        config.subscribeAudioAll = true;
        Constants.QResult result = engine().joinChannel(mAppToken, mChannelId, mUserId, config);
        Log.d(TAG, "joinChannel: " + mChannelId + " " + result);
        // Only the immediate result counts; the later join confirmation is just logged.
        mIsChannelJoined = result == Constants.QResult.OK;
    }

    protected void leaveChannel() {
        if (mIsChannelJoined) {
            engine().leaveChannel();
            mIsChannelJoined = false;
        }
    }

    protected void startAudio() {
        engine().startAudio();
        // Reapplies the stored choice so a toggle made before audio started is honoured.
        engine().setLoudspeakerStatus(loudSpeaker);
    }

    protected void muteAudio(boolean mute) {
        if (mute) {
            engine().muteAudio();
        } else {
            engine().unmuteAudio();
        }
    }

    protected void loudSpeaker(boolean loudSpeaker) {
        this.loudSpeaker = loudSpeaker;
        engine().setLoudspeakerStatus(loudSpeaker);
    }

    protected void startPreview() {
        engine().startPreview(ToVideoProfileType(mLocalProfile), true);
    }

    protected void stopPreview() {
        engine().stopPreview();
    }

    protected void startVideo() {
        engine().startVideo(ToVideoProfileType(mLocalProfile), false);
    }

    protected void stopVideo() {
        engine().stopVideo();
    }

    protected void openCamera(boolean open) {
        if (open) {
            startVideo();
        } else {
            stopVideo();
        }
    }

    protected void switchCamera() {
        engine().switchCamera();
    }

    /**
     * The local picture is mirrored.
     */
    protected void updateLocalVideoRender(RtcView view) {
        mLocalView = view;
        view.setMirror(true);
        engine().setLocalVideoRender(view);
    }

    protected void setRemoteVideoRender(long userId, RtcView view) {
        engine().setRemoteVideoRender(userId, view);
    }

    protected Constants.QResult subscribeVideo(long userId, Constants.VideoProfileType profile) {
        return engine().subscribeVideo(userId, profile);
    }

    protected void unsubscribeVideo(long userId) {
        engine().unsubscribeVideo(userId);
    }

    /**
     * Renders the user's video into the slot's view and subscribes it; false when the engine
     * refuses the subscription.
     */
    protected boolean subscribeUserVideo(long userId, UserViewInfo viewInfo, Constants.VideoProfileType subProfile) {
        // Remote video is shown unmirrored, unlike the local view in updateLocalVideoRender.
        viewInfo.view.setMirror(false);
        // The render view is attached before subscribing, and it stays attached even when the
        // subscription fails.
        setRemoteVideoRender(userId, viewInfo.view);
        Constants.QResult result = subscribeVideo(userId, subProfile);
        if (result != Constants.QResult.OK) {
            Log.w(TAG, "subscribeUserVideo failed, userId=" + userId + ", result=" + result);
            return false;
        }
        return true;
    }

    /**
     * A profile value (0 Lowest .. 4 HD1080P) as its type; values out of range give the nearest
     * end.
     */
    public static Constants.VideoProfileType ToVideoProfileType(int value) {
        Constants.VideoProfileType[] types = Constants.VideoProfileType.values();
        for (Constants.VideoProfileType type : types) {
            if (type.getValue() == value) {
                return type;
            }
        }
        // For example, with values 0 to 4, 2 maps to the type whose value is 2, 9 to the last type
        // and -3 to the first.
        return value < 0 ? types[0] : types[types.length - 1];
    }

    /**
     * One video slot of a call screen: its view, its label and the user shown in it.
     */
    public static class UserViewInfo {
        public int index;
        public long userId;
        public RtcView view;
        public TextView userView;
        public boolean isFree = true;
        public Constants.VideoProfileType maxProfile = Constants.VideoProfileType.Lowest;
        public Constants.VideoProfileType subProfile = Constants.VideoProfileType.Lowest;

        public void initView(int index, RtcView view, TextView userView) {
            this.index = index;
            this.view = view;
            this.userView = userView;
            // Fill scaling crops the picture to cover the whole slot instead of leaving bars.
            view.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL);
            view.init(new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                }
            });
        }

        public void setUser(long userId) {
            this.userId = userId;
            if (userView != null) {
                // The id is narrowed to int for the lookup, so only its low 32 bits are used. The
                // label shows the nickname found for the resulting string id.
                String id = YueyunClient.getInstance().getStringUserId((int) userId);
                userView.setText(YueyunClient.getInstance().getFriendService().queryUserNick(id));
            }
        }

        public void setVisible(boolean visible) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            // The null checks let a slot be shown or hidden before initView, or without a label
            // view.
            if (view != null) {
                view.setVisibility(visibility);
            }
            if (userView != null) {
                userView.setVisibility(visibility);
            }
        }
    }

    // 通话结束:1对1时对方离开即挂断,多人通话由子类处理
    @Override
    public void onUserLeaveIndication(long userId, Constants.UserLeaveReason reason) {
        Log.d(TAG, "onUserLeaveIndication: " + userId + " " + reason);
        if (mMode1v1) {
            // Goes through onBackPressed so the channel is left before the screen closes.
            onBackPressed();
        }
    }

    @Override
    public void onChannelJoinConfirm(Constants.QResult result) {
        Log.d(TAG, "onChannelJoinConfirm: " + result);
    }

    @Override
    public void onChannelLeaveIndication(Constants.QResult result) {
        Log.d(TAG, "onChannelLeaveIndication: " + result);
        // Cleared so a later leaveChannel, including the one in onDestroy, does not ask the engine
        // to leave again.
        mIsChannelJoined = false;
    }

    /**
     * Hands the engine's events to this screen on the UI thread.
     */
    private final PanoEventHandler mEventHandler = new PanoEventHandler() {
        @Override
        public void onChannelJoinConfirm(Constants.QResult result) {
            runOnUiThread(() -> CallBaseActivity.this.onChannelJoinConfirm(result));
        }

        @Override
        public void onChannelLeaveIndication(Constants.QResult result) {
            runOnUiThread(() -> CallBaseActivity.this.onChannelLeaveIndication(result));
        }

        @Override
        public void onUserJoinIndication(long userId, String userName) {
            runOnUiThread(() -> CallBaseActivity.this.onUserJoinIndication(userId, userName));
        }

        @Override
        public void onUserLeaveIndication(long userId, Constants.UserLeaveReason reason) {
            runOnUiThread(() -> CallBaseActivity.this.onUserLeaveIndication(userId, reason));
        }

        @Override
        public void onUserAudioStart(long userId) {
            runOnUiThread(() -> CallBaseActivity.this.onUserAudioStart(userId));
        }

        @Override
        public void onUserVideoStart(long userId, Constants.VideoProfileType maxProfile) {
            runOnUiThread(() -> CallBaseActivity.this.onUserVideoStart(userId, maxProfile));
        }

        @Override
        public void onUserVideoStop(long userId) {
            runOnUiThread(() -> CallBaseActivity.this.onUserVideoStop(userId));
        }
    };
}
