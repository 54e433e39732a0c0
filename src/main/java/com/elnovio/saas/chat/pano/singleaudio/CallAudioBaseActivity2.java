/*
 * Base Activity for a one-to-one audio call. It hosts the AudioTalking fragment, keeps a
 * floating-window service bound, and turns channel events into screen changes. onCreate binds the
 * service that the subclass picks in getFloatServiceIntent, registers a local receiver for the
 * overlay-permission action, and creates the presenter, which reaches the field only through
 * setPresenter. A successful channel join sets the call status and runs initStart, which shows the
 * talking fragment and starts its clock; each clock tick then updates the floating window's title.
 * Leaving the channel, hanging up and the back key all end in onBackPressed, which stops the
 * clock.
 */
package com.elnovio.saas.chat.pano.singleaudio;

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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.saas.R;
import com.elnovio.saas.chat.pano.CallBaseActivity;
import com.elnovio.saas.chat.pano.statusmachine.CallStatusContext;
import com.elnovio.saas.chat.pano.statusmachine.ICallStatusEnum;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.welvavia.rtc.api.Constants;

public abstract class CallAudioBaseActivity2 extends CallBaseActivity implements
        AudioTalking.OnTalkingListener, CallAudioContract.View {

    public static final String TAG = CallAudioBaseActivity2.class.getSimpleName();

    protected String mOtherName = "";
    protected long mOtherId = 0;

    private boolean isBindService = false;
    /**
     * Null until onServiceConnected. clickZoom, onHomeClick, onRestart and the receiver use it
     * without a check, so they rely on the binding having completed.
     */
    private FloatBaseAudioService floatAudioService;
    protected AudioTalking audioTalking;
    protected CallAudioContract.Presenter presenter;

    /**
     * Text for the floating window: the waiting text until the first clock tick, then the mm:ss
     * value. It is also sent to the service at bind time.
     */
    protected String currentText = "等待接听";

    private boolean mIsTalkStatsShowed = false;
    /**
     * Set once talking starts, so a service that connects later does not overwrite the title with
     * the waiting text.
     */
    private boolean talkingStatus = false;


    @Override
    public void onLoudSpeakerClick(boolean loudSpeaker) {
        Log.d(TAG, "talkingListener onLoudSpeakerClick: " + loudSpeaker);
        loudSpeaker(loudSpeaker);
    }

    @Override
    public void onCancelClick() {
        Log.d(TAG, "talkingListener onCancelClick: ");
        onBackPressed();
    }

    @Override
    public void onMuteClick(boolean muteAudio) {
        Log.d(TAG, "talkingListener onMuteClick: " + muteAudio);
        muteAudio(muteAudio);
    }

    @Override
    public void onZoomClick() {
        Log.d(TAG, "talkingListener onZoomClick: ");
        clickZoom();
    }

    @Override
    public void onTimeChanged(String time) {
        Log.d(TAG, "talkingListener onTimeChanged: " + time);
        currentText = time;
        if (floatAudioService != null) {
            floatAudioService.updateTitle(currentText);
        }
    }

    @Override
    protected void initViews() {
        // Built from the peer id and name, so getIncomingData must already have filled them or the
        // fragment gets 0 and an empty name.
        audioTalking = AudioTalking.newInstance(mOtherId, mOtherName);
    }

    protected void clickZoom() {
        moveTaskToBack(true);
        floatAudioService.showFloatWindow();
    }

    protected void showTalkingState() {
        if (mIsTalkStatsShowed) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace is used only on the first show; a fragment that is already added is just shown
        // again.
        if (!audioTalking.isAdded()) {
            transaction.replace(R.id.fl_content, audioTalking);
        }
        try {
            transaction.show(audioTalking).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            return;
        }
        mIsTalkStatsShowed = true;
    }

    protected void hideTalkingState() {
        if (mIsTalkStatsShowed) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // Does nothing unless the fragment is currently shown; clearing the flag lets
            // showTalkingState add it again.
            transaction.remove(audioTalking).commitAllowingStateLoss();
            mIsTalkStatsShowed = false;
        }
    }

    @Override
    public void notifyCallResponse(VideoCallEntity videoCallEntity) {

    }

    @Override
    public void notifyCallResult(VideoCallEntity videoCallEntity) {

    }

    @Override
    public void handleLaunchCall(VideoCallEntity videoCallEntity) {

    }

    @Override
    public void handleLaunchCallErr(int errCode) {

    }

    @Override
    public void onChannelJoinConfirm(Constants.QResult result) {
        super.onChannelJoinConfirm(result);
        // Only an OK join moves the shared call status to OFFHOOK and starts talking; other
        // results change nothing here.
        if (result == Constants.QResult.OK) {
            CallStatusContext.getInstance().setStatus(ICallStatusEnum.OFFHOOK);
            initStart();
        }
    }

    @Override
    public void onChannelLeaveIndication(Constants.QResult result) {
        super.onChannelLeaveIndication(result);
        // Leaving the channel closes the screen by the same path as hanging up, which also stops
        // the clock.
        onBackPressed();
    }

    protected    void  initStart(){
        // talkingStatus is set before the fragment appears, and startTime runs last so the clock
        // begins with the talking screen.
        releaseMediaPlayer();
        startAudio();
        talkingStatus =  true;
        showTalkingState();
        audioTalking.startTime();
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: ");
        floatAudioService.dismissFloatWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindFloatAudioService();
        registerFloatBroadcast();
        new CallAudioPresenter(this);
    }

    private void registerFloatBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REQ_FLOAT_WINDOW_PERMISSION");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterFloatBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            // A local broadcast carrying ACTION_REQ_FLOAT_WINDOW_PERMISSION makes the service show
            // its window through showFloatWindow2.
            floatAudioService.showFloatWindow2();
        }
    };

    protected abstract Intent getFloatServiceIntent();

    public void bindFloatAudioService() {
        Intent intent = getFloatServiceIntent();
        // The service receives the current text and the peer name as extras at bind time; later
        // changes reach it through updateTitle.
        intent.putExtra("TEXT", currentText);
        intent.putExtra("TITLE", mOtherName);
        bindService(intent, mAudioServiceConnection, Context.BIND_AUTO_CREATE);

    }

    ServiceConnection mAudioServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FloatBaseAudioService.MyBinder binder = (FloatBaseAudioService.MyBinder) service;
            floatAudioService = binder.getService();

            isBindService = true;

            // The waiting text is pushed only while the call has not started talking.
            if (!talkingStatus) {
                floatAudioService.updateTitle("等待接听");
            }

            Log.d(TAG, "onServiceConnected: ");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected: ");
            isBindService = false;
            floatAudioService = null;
        }

    };

    @Override
    protected void onHomeClick() {
        moveTaskToBack(true);
        // From API 23 the window is shown only when overlay permission has been granted. Older
        // versions have no runtime check, so the window is always shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                floatAudioService.showFloatWindow();
            }
        } else {
            floatAudioService.showFloatWindow();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the clock before the Activity finishes, so no more ticks reach onTimeChanged.
        audioTalking.releaseTimer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // isBindService is true only between the connect and disconnect callbacks, so unbinding is
        // skipped if the service never connected or has disconnected.
        if (isBindService) {
            unbindService(mAudioServiceConnection);
        }
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        unregisterFloatBroadcast();
        super.onDestroy();
    }

    @Override
    public void showError(int errId) {
        showErrorToast(errId);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CallAudioContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void getIncomingData(Intent intent) {
        // Missing extras give id 0 and a null name.
        mOtherId = intent.getLongExtra("USER_ID2", 0);
        mOtherName = intent.getStringExtra("USER_NAME2");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_call_audio;
    }

}
