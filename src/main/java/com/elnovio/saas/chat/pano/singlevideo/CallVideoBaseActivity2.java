/*
 * Runs a one-to-one video call screen that can drop to audio only and shrink into a floating
 * window drawn by a bound service. Three view slots hold the large view (0), the small corner view
 * (1) and the zoom view (2), which is handed to the floating window through Constant.view. Channel
 * and user-video callbacks from CallBaseActivity move users and video subscriptions between these
 * slots. onCreate starts a local preview, binds the float service, registers a local broadcast
 * receiver and builds a CallVideoPresenter for this view; a successful channel join then marks the
 * call connected and shows the talking fragment, and onDestroy undoes the binding, receiver,
 * presenter and views.
 */
package com.elnovio.saas.chat.pano.singlevideo;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.saas.R;
import com.elnovio.saas.chat.pano.CallBaseActivity;
import com.elnovio.saas.chat.pano.Constant;
import com.elnovio.saas.chat.pano.singleaudio.AudioTalking;
import com.elnovio.saas.chat.pano.statusmachine.CallStatusContext;
import com.elnovio.saas.chat.pano.statusmachine.ICallStatusEnum;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.welvavia.rtc.api.Constants;

/**
 * Description: 聊天视频通话Activity
 */

public abstract class CallVideoBaseActivity2 extends CallBaseActivity implements
        VideoTalking.OnTalkingListener,
        AudioTalking.OnTalkingListener, CallVideoContract.View {

    public static final String TAG = CallVideoBaseActivity2.class.getSimpleName();
    protected String mOtherName = "";                // 对方名字
    protected long mOtherId = 0;                     // 对方id
    protected AudioTalking audioTalking;      // 音频通话fragment
    private VideoTalking videoTalking;        // 视频通话fragment
    /**
     * Set to true only in initStart after the channel join succeeds; it decides whether the layout
     * methods work with the remote stream or with the local preview.
     */
    private boolean talkingStatus = false;   // 是否已接通
    /**
     * Once true it is never set back to false in this class, because switchToAudio returns early
     * on a second call.
     */
    protected boolean switchToAudio = false;
    /**
     * Flipped on each long-press swap, so it is true after an odd number of swaps, when the users
     * in slots 0 and 1 have traded places.
     */
    private boolean changedViewState = false;
    /**
     * Sent to the float service when binding and replaced by the call timer text from
     * onTimeChanged.
     */
    protected String currentText = "等待接听";
    private RelativeLayout rlParent;
    /**
     * Stays null until onServiceConnected assigns it.
     */
    private FloatVideoBaseService floatVideoBaseService;
    /**
     * Guards the fragment transactions so the talking fragment is shown and removed only once per
     * mode.
     */
    private boolean mIsTalkStatsShowed;

    protected CallVideoContract.Presenter presenter;

    private boolean isBindService;

    @Override
    public void onCancelClick() {
        onBackPressed();
    }

    @Override
    public void onZoomClick() {
        zoomClick();
    }

    @Override
    public void onSwitchToAudio() {
        switchToAudio();
    }

    @Override
    public void onSwitchCamera() {
        switchCamera();
    }

    @Override
    public void onTimeChanged(String timeText) {
        // The text is kept here as well as pushed, so the float window shows the current time even
        // if the service connects later.
        currentText = timeText;
        if (floatVideoBaseService != null) {
            floatVideoBaseService.updateTitle(timeText);
        }
    }

    @Override
    public void onLoudSpeakerClick(boolean isLoudSpeaker) {
        loudSpeaker(isLoudSpeaker);
    }

    @Override
    public void onMuteClick(boolean isMute) {
        muteAudio(isMute);
    }

    /**
     * Slot 0 is the large view, slot 1 the small corner view and slot 2 the zoom view shown in the
     * floating window.
     */
    private int mUserViewCount = 3;
    CallBaseActivity.UserViewInfo[] mUserViewArray = new CallBaseActivity.UserViewInfo[mUserViewCount];

    {
        // This instance initializer fills every slot before onCreate, so onCreate and initViews
        // can use the slots without null checks.
        for (int i = 0; i < mUserViewCount; i++) {
            mUserViewArray[i] = new CallBaseActivity.UserViewInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Before anyone joins, slot 0 shows the local user at the local profile.
        mUserViewArray[0].isFree = false;
        mUserViewArray[0].setUser(mUserId);
        mUserViewArray[0].maxProfile = ToVideoProfileType(mLocalProfile);
        updateLocalVideoRender(mUserViewArray[0].view);

        startPreview();
        bindFloatVideoService();
        registerFloatBroadcast();
        // The presenter reaches this activity only through setPresenter.
        new CallVideoPresenter(this);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    public void bindFloatVideoService() {
        Intent serviceIntent = getFloatServiceIntent();
        // The extras give the service its initial text, title and audio-only flag;
        // BIND_AUTO_CREATE creates the service if it is not already running.
        serviceIntent.putExtra("TEXT", currentText);
        serviceIntent.putExtra("TITLE", mOtherName);
        serviceIntent.putExtra("CHANGED", switchToAudio);
        bindService(serviceIntent, mVideoServiceConnection, BIND_AUTO_CREATE);

    }

    /**
     * Subclasses choose which concrete float service is bound.
     */
    protected abstract Intent getFloatServiceIntent();

    ServiceConnection mVideoServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected: ");
            // The cast requires the bound service to return a FloatVideoBaseService.MyBinder.
            // isBindService lets onDestroy call unbindService only after a connection has been
            // made.
            FloatVideoBaseService.MyBinder myBinder = (FloatVideoBaseService.MyBinder) service;
            floatVideoBaseService = myBinder.getService();
            isBindService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected: ");
        }
    };


    @Override
    protected void initViews() {
        findViewById(android.R.id.content).setOnClickListener(v -> {
            Log.d(TAG, "onClick rootView: OnClick");
            // Tapping the screen toggles the video controls only while a video call is connected.
            if (talkingStatus && !switchToAudio) {
                videoTalking.switchControlPanel();
            }
        });

        videoTalking = VideoTalking.newInstance();
        // Built from mOtherId and mOtherName, which getIncomingData fills from the launch intent.
        audioTalking = AudioTalking.newInstance(mOtherId, mOtherName);
        audioTalking.updateLoudSpeaker(loudSpeaker);

        rlParent = findViewById(R.id.rl_parent);
        mUserViewArray[0].initView(0, findViewById(R.id.large_size_view), findViewById(R.id.tv_large_view_user));
        // The large view takes no long-press; only the small view can start a swap.
        mUserViewArray[0].view.setOnLongClickListener(null);
        Log.d(TAG, "onCreate: " + mUserViewArray[0].view);

        mUserViewArray[1].initView(1, findViewById(R.id.small_size_view_righttop), findViewById(R.id.tv_small_view_righttop_user));
        // A long-press on the small view swaps its user with the large view's user.
        mUserViewArray[1].view.setOnLongClickListener(v -> {
            switchToLargeView(1);
            return true;
        });

        mUserViewArray[2].initView(2, findViewById(R.id.zoom_size_view), findViewById(R.id.tv_zoom_view_user));
    }

    public void zoomClick() {
        if (!switchToAudio) {
            // While still on video, the stream moves into slot 2 and its view is published through
            // Constant.view so the floating window can show it.
            changeViewToZoom();
            Constant.view = mUserViewArray[2].view;
        }
        moveTaskToBack(true);
        floatVideoBaseService.showFloatWindow();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: ");
        // Coming back from the background, the floating window is closed. If the zoom view is
        // still the published one, it is reattached here and its user moves back into a normal
        // slot.
        floatVideoBaseService.dismissFloatWindow();
        if (!switchToAudio && Constant.view == mUserViewArray[2].view) {
            addIntoSmallSizePreviewLayout(mUserViewArray[2].view);
            changeZoomToView();
        }
        Constant.view = null;
    }

    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        Log.d(TAG, "addIntoSmallSizePreviewLayout: " + surfaceView);
        // A SurfaceView can have only one parent, so it is detached from the float window's layout
        // before rlParent adds it.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        rlParent.addView(surfaceView);
        // Media-overlay Z order draws this surface above the other video surface.
        surfaceView.setZOrderMediaOverlay(true);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_call;
    }


    protected void showTalkingState() {
        if (!mIsTalkStatsShowed) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The fragment chosen follows the current mode. replace runs only if the fragment is
            // not already added.
            if (switchToAudio) {
                if (!audioTalking.isAdded()) {
                    transaction.replace(R.id.fl_content, audioTalking);
                }
                try {
                    // If the commit throws, the method returns before setting the flag, so a later
                    // call tries again.
                    transaction.show(audioTalking).commitAllowingStateLoss();
                } catch (IllegalStateException e) {
                    return;
                }

            } else {
                if (!videoTalking.isAdded()) {
                    transaction.replace(R.id.fl_content, videoTalking);
                }
                try {
                    transaction.show(videoTalking).commitAllowingStateLoss();
                } catch (IllegalStateException e) {
                    return;
                }
            }
            mIsTalkStatsShowed = true;
        }
    }

    protected void hideTalkingState() {
        if (mIsTalkStatsShowed) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            // Removes the fragment for the current mode, so it must run before switchToAudio
            // changes the flag, which is the order switchToAudio uses.
            if (switchToAudio) {
                transaction.remove(audioTalking).commitAllowingStateLoss();
            } else {
                transaction.remove(videoTalking).commitAllowingStateLoss();
            }
            mIsTalkStatsShowed = false;
        }
    }

    protected abstract void showWaitingState();

    protected abstract void hideWaitingState();

    @Override
    protected void initWaiting() {
        // The small corner view stays hidden until remote video starts.
        mUserViewArray[1].setVisible(false);
    }

    protected void initStart() {
        Log.d(TAG, "initStart: ");
        // Stops the waiting media player before the call counts as connected.
        releaseMediaPlayer();
        talkingStatus = true;

        showTalkingState();
        // Both fragments' timers start, so the elapsed time stays right after a later switch to
        // audio.
        audioTalking.startTime();
        videoTalking.startTime();
    }

    public void changeZoomToView() {

        // pos is 1 only when connected and the slots have been swapped; otherwise the user goes
        // back into the large slot 0.
        boolean doubleView = changedViewState && talkingStatus;
        int pos = doubleView ? 1 : 0;

        long otherUserId = mUserViewArray[2].userId;
        Constants.VideoProfileType oldZoomMaxProfile = mUserViewArray[2].maxProfile;
        // The subscription profile is the lower of mRemoteProfile and the user's max. For example,
        // remote value 2 and max value 4 give a subscription at value 2.
        Constants.VideoProfileType newZoomSubProfile = ToVideoProfileType(Math.min(mRemoteProfile, oldZoomMaxProfile.getValue()));

        mUserViewArray[pos].setUser(otherUserId);
        mUserViewArray[pos].isFree = false;
        mUserViewArray[pos].maxProfile = oldZoomMaxProfile;


        // Before the call connects, the zoom slot holds the local preview, so it is only
        // re-rendered locally and no subscription is made.
        if (!talkingStatus) {
            updateLocalVideoRender(mUserViewArray[pos].view);
            return;
        }

        if (subscribeUserVideo(otherUserId, mUserViewArray[pos], newZoomSubProfile)) {
            mUserViewArray[pos].maxProfile = oldZoomMaxProfile;
            mUserViewArray[pos].subProfile = newZoomSubProfile;
        } else {
            // If the subscription fails, the slot is marked free again.
            mUserViewArray[pos].isFree = true;
        }

    }

    public void changeViewToZoom() {
        Log.d(TAG, "changeViewToZoom: ");

        // Before connection, the local preview moves into the zoom slot and mLocalView points
        // there.
        if (!talkingStatus) {
            mLocalView = mUserViewArray[2].view;
            mUserViewArray[2].setVisible(true);
            mUserViewArray[2].isFree = false;
            mUserViewArray[2].maxProfile = ToVideoProfileType(mLocalProfile);
            mUserViewArray[2].setUser(mUserId);
            updateLocalVideoRender(mLocalView);
            return;
        }

        boolean doubleView = changedViewState;
        // After an odd number of swaps, the user is taken from slot 1, otherwise from slot 0.
        int pos = doubleView ? 1 : 0;

        long userId = mUserViewArray[pos].userId;
        Constants.VideoProfileType maxProfile = mUserViewArray[pos].maxProfile;

        // The same min rule as in changeZoomToView: the subscription never goes above the user's
        // max profile.
        Constants.VideoProfileType sub = ToVideoProfileType(Math.min(mRemoteProfile, maxProfile.getValue()));

        Log.d(TAG, "changeViewToZoom: " + userId + "--" + maxProfile.getValue() + "--" + sub.getValue());

        mUserViewArray[2].userId = userId;
        mUserViewArray[2].isFree = false;
        mUserViewArray[2].maxProfile = maxProfile;

        if (subscribeUserVideo(userId, mUserViewArray[2], sub)) {
            mUserViewArray[2].maxProfile = maxProfile;
            mUserViewArray[2].subProfile = sub;
        } else {
            mUserViewArray[2].isFree = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Both timers stop before the base class handles the back press.
        audioTalking.releaseTimer();
        videoTalking.releaseTimer();
        super.onBackPressed();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            // Triggered by a local broadcast with action ACTION_REQ_FLOAT_WINDOW_PERMISSION; the
            // service shows its window through showFloatWindow2.
            floatVideoBaseService.showFloatWindow2();
        }
    };

    private void registerFloatBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REQ_FLOAT_WINDOW_PERMISSION");
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterFloatBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Launch, response and result notifications from the presenter are accepted here without any
     * action.
     */
    @Override
    public void handleLaunchVideoCall(VideoCallEntity videoCallEntity) {

    }

    @Override
    public void notifyCallResponse(VideoCallEntity videoCallEntity) {

    }

    @Override
    public void notifyCallResult(VideoCallEntity videoCallEntity) {

    }

    @Override
    public void setPresenter(CallVideoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Unbinds only if a connection was made. The presenter is then recycled and the receiver
        // unregistered before the views are released.
        if (isBindService) {
            unbindService(mVideoServiceConnection);
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        unregisterFloatBroadcast();
        releaseView();
        super.onDestroy();

    }

    public void switchToAudio() {
        // Runs only once; later calls return at once.
        if (switchToAudio) return;
        stopVideo();
        if (talkingStatus) {
            // The current UI is hidden while the flag still says video, so the matching fragment
            // or waiting state is removed.
            hideTalkingState();
        } else {
            hideWaitingState();
        }
        switchToAudio = true;
        if (talkingStatus) {
            showTalkingState();
        } else {
            showWaitingState();
        }

        // The float service is told to change too, if it has connected.
        if (floatVideoBaseService != null) {
            floatVideoBaseService.switchToAudio();
        }
    }


    private void switchToLargeView(int index) {
        Log.d(TAG, "switchToLargeView: " + index);
        // Swaps the users of slot index and slot 0 and flips changedViewState, so a second swap
        // puts them back.
        changedViewState = !changedViewState;

        long smallViewUserId = mUserViewArray[index].userId;
        Constants.VideoProfileType smallViewMaxProfile = mUserViewArray[index].maxProfile;

        mUserViewArray[index].setUser(mUserViewArray[0].userId);
        mUserViewArray[index].maxProfile = mUserViewArray[0].maxProfile;


        // The local user is only re-rendered. A remote user moved into the small slot is
        // subscribed at the Lowest profile.
        if (mUserViewArray[index].userId == mUserId) {
            updateLocalVideoRender(mUserViewArray[index].view);
        } else {
            setRemoteVideoRender(mUserViewArray[index].userId, mUserViewArray[index].view);
            subscribeVideo(mUserViewArray[index].userId, Constants.VideoProfileType.Lowest);
        }

        mUserViewArray[0].setUser(smallViewUserId);
        mUserViewArray[0].maxProfile = smallViewMaxProfile;
        if (mUserViewArray[0].userId == mUserId) {
            updateLocalVideoRender(mUserViewArray[0].view);
        } else {
            setRemoteVideoRender(mUserViewArray[0].userId, mUserViewArray[0].view);
            // A remote user moved into the large slot gets min(mRemoteProfile, its max), as in the
            // other layout methods.
            Constants.VideoProfileType newSubProfile = ToVideoProfileType(Math.min(mRemoteProfile, mUserViewArray[0].maxProfile.getValue()));
            subscribeVideo(mUserViewArray[0].userId, newSubProfile);
        }
    }


    @Override
    public void onChannelJoinConfirm(Constants.QResult result) {
        super.onChannelJoinConfirm(result);
        if (result == Constants.QResult.OK) {
            // On a successful join the preview is replaced by the live local video in slot 0.
            // Video is started and then stopped again if audio was chosen before the join; the
            // status becomes OFFHOOK, audio starts and initStart marks the call connected.
            stopPreview();
            updateLocalVideoRender(mUserViewArray[0].view);
            startVideo();
            if (switchToAudio) stopVideo();
            CallStatusContext.getInstance().setStatus(ICallStatusEnum.OFFHOOK);
            startAudio();
            initStart();
        } else {
            // On a failed join the joined flag is cleared.
            mIsChannelJoined = false;
        }
    }

    @Override
    public void onChannelLeaveIndication(Constants.QResult reason) {
        super.onChannelLeaveIndication(reason);
        // Leaving the channel closes the screen through onBackPressed, which also stops the
        // timers.
        onBackPressed();
    }

    @Override
    public void onUserVideoStart(long uid, Constants.VideoProfileType maxProfile) {
        super.onUserVideoStart(uid, maxProfile);

        // When remote video starts, the local user moves to the small slot 1 and the remote user
        // takes the large slot 0.
        mLocalView = mUserViewArray[1].view;

        CallBaseActivity.UserViewInfo smallView = mUserViewArray[1];
        smallView.setVisible(true);
        smallView.isFree = false;
        smallView.setUser(mUserId);
        updateLocalVideoRender(mLocalView);

        CallBaseActivity.UserViewInfo bigView = mUserViewArray[0];
        bigView.setUser(uid);
        bigView.isFree = false;
        bigView.maxProfile = maxProfile;

        // The remote stream is subscribed at the lower of mRemoteProfile and the max profile the
        // remote user sends.
        Constants.VideoProfileType newSubProfile = ToVideoProfileType(Math.min(mRemoteProfile, maxProfile.getValue()));

        if (subscribeUserVideo(uid, bigView, newSubProfile)) {
            bigView.maxProfile = maxProfile;
            bigView.subProfile = newSubProfile;
        } else {
            bigView.isFree = true;
        }

        // If the floating window is already showing, the new remote stream goes into the zoom slot
        // and the window refreshes its view.
        if (floatVideoBaseService != null && floatVideoBaseService.isShowFloat()) {
            changeViewToZoom();
            Constant.view = mUserViewArray[2].view;
            floatVideoBaseService.updateView();
        }
    }

    @Override
    public void onUserVideoStop(long uid) {
        super.onUserVideoStop(uid);
        // When the remote user stops video, the whole call drops to audio: local video stops, the
        // UI switches and the remote stream is unsubscribed.
        stopVideo();
        switchToAudio();
        unsubscribeVideo(uid);
        Constants.QResult result = Constants.QResult.OK;
    }

    @Override
    protected void getIncomingData(Intent intent) {
        mOtherName = intent.getStringExtra("USER_NAME2");
        // The id defaults to 0 when the extra is missing. The loudspeaker is turned on for every
        // incoming launch.
        mOtherId = intent.getLongExtra("USER_ID2", 0);
        loudSpeaker = true;
    }


    @Override
    protected void leaveChannel() {
        super.leaveChannel();
        // After leaving, every slot is marked free.
        for (int i = 0; i < mUserViewCount; i++) {
            mUserViewArray[i].isFree = true;
        }
    }

    @Override
    protected void onHomeClick() {
        // Works like zoomClick, except that on API 23 and later the floating window is shown only
        // when overlay permission has been granted. The task always moves to the back.
        if (!switchToAudio) {
            changeViewToZoom();
            Constant.view = mUserViewArray[2].view;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                floatVideoBaseService.showFloatWindow();
            }
        } else {
            floatVideoBaseService.showFloatWindow();
        }
        moveTaskToBack(true);
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    private void releaseView() {
        // Each slot's view is released and cleared, then mLocalView is released and cleared
        // separately.
        for (int i = 0; i < mUserViewCount; i++) {
            mUserViewArray[i].view.release();
            mUserViewArray[i].view = null;
            mUserViewArray[i].isFree = true;
        }
        if (mLocalView != null) {
            mLocalView.release();
            mLocalView = null;
        }
    }
}
