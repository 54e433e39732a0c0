/*
 * Runs the calling side of a one-to-one video call. onCreate asks the presenter to launch the
 * call. handleLaunchVideoCall stores the returned channel id, and notifyCallResponse passes only
 * responses for that channel on to sendResult. AGREE removes the waiting fragment and requests a
 * token, and the token's arrival joins the channel. BUSY closes the screen at once, while REFUSE
 * and other answers are reported back before closing. initWaiting also posts a 30-second timer
 * that reports REFUSE unless onUserJoinIndication has set hasUser; onBackPressed clears the
 * handler, so the timer cannot fire after the screen is gone.
 */
package com.elnovio.saas.chat.pano.singlevideo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.saas.R;
import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.welvavia.rtc.api.Constants;

/**
 * Caller side of a one-to-one video call. It launches the call on create, waits up to 30 seconds
 * for the callee to join, and joins the channel only after an AGREE response.
 */
@Route(path = ImRouterCons.CallVideoSenderActivity)
public class CallVideoSenderActivity extends CallVideoBaseActivity2 implements VideoSendWaiting.OnSendWaitingListener {

    private static final String TAG = CallVideoSenderActivity.class.getSimpleName();
    private VideoSendWaiting videoSendWaiting;
    private boolean mIsWaitStatsShowed;
    /**
     * Set by the first user who joins the channel; the no-answer timer reads it.
     */
    private boolean hasUser = false;
    /**
     * Bound to the looper of the thread that creates the activity, so the timeout runnable runs on
     * that thread.
     */
    private Handler handler = new Handler();

    public static Intent createIntent(Context context, long myId, String myName, long userId, String userName) {
        Intent intent = new Intent();
        intent.putExtra("USER_ID", myId);
        intent.putExtra("USER_NAME", myName);
        intent.putExtra("USER_ID2", userId);
        intent.putExtra("USER_NAME2", userName);
        intent.setClass(context, CallVideoSenderActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mChannelId is unset until handleLaunchVideoCall, so any response that arrives earlier
        // fails the equals check and is dropped.
        presenter.reqLaunchVideoCall(VideoCallEntity.CallType.VIDEO, otherStringId());
    }

    private String otherStringId() {
        return YueyunClient.getInstance().getStringUserId((int) mOtherId);
    }

    @Override
    protected void initViews() {
        super.initViews();
        videoSendWaiting = VideoSendWaiting.newInstance(mOtherId, mOtherName);
    }

    @Override
    protected Intent getFloatServiceIntent() {
        return new Intent(this, FloatVideoSendService.class);
    }

    @Override
    protected void initWaiting() {
        super.initWaiting();
        showWaitingState();
        // The no-answer countdown starts at the same moment the waiting screen is shown.
        startTask();
    }

    @Override
    protected void showWaitingState() {
        if (!mIsWaitStatsShowed) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (!videoSendWaiting.isAdded()) {
                ft.replace(R.id.fl_content, videoSendWaiting);
            }
            try {
                // A commit that throws leaves mIsWaitStatsShowed false, so a later call can try
                // again.
                ft.show(videoSendWaiting).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                return;
            }
            mIsWaitStatsShowed = true;
        }
    }

    @Override
    protected void hideWaitingState() {
        if (mIsWaitStatsShowed) {
            // The fragment is removed rather than hidden, so a later show replaces it into
            // fl_content again.
            getSupportFragmentManager().beginTransaction().remove(videoSendWaiting).commitAllowingStateLoss();
            mIsWaitStatsShowed = false;
        }
    }

    @Override
    public void handleLaunchVideoCall(VideoCallEntity videoCallEntity) {
        // Later responses are matched against this channel id.
        mChannelId = videoCallEntity.channelId;
    }

    @Override
    public void handleGetToken(String token) {
        mAppToken = token;
        Log.d(TAG, "reqVideoCallToken callbackSucc: " + token);
        joinChannel();
    }

    @Override
    public void handleGetTokenErr(int errCode) {
        // A token failure after an AGREE is logged as a cancelled call, and the screen closes.
        ToastUtils.showMessage("网络异常,请稍后重试.");
        addLocalVideoMsg("已取消");
        onBackPressed();
    }

    @Override
    public void notifyCallResponse(VideoCallEntity videoCallEntity) {
        // Responses for any channel other than the launched one are dropped.
        if (!videoCallEntity.channelId.equals(mChannelId)) {
            return;
        }
        sendResult(videoCallEntity);
    }

    /**
     * As for voice calls: BUSY closes at once; any other answer is reported back first, and only
     * AGREE goes on to fetch the token.
     */
    private void sendResult(VideoCallEntity videoCallEntity) {
        boolean agree = videoCallEntity.response == VideoCallDefine.CallResponse.AGREE;
        if (!agree) {
            // Any response other than AGREE and REFUSE is logged with the busy text.
            addLocalVideoMsg(videoCallEntity.response == VideoCallDefine.CallResponse.REFUSE ? "对方已拒绝" : "对方正忙");
            // BUSY returns before reqResultVideoCall, so no result is reported back for it.
            if (videoCallEntity.response == VideoCallDefine.CallResponse.BUSY) {
                onBackPressed();
                return;
            }
        }
        // Uses the first id in addUserIds. For REFUSE the path is: the refusal text is logged, the
        // result is reported here, then the else branch closes the screen.
        presenter.reqResultVideoCall(videoCallEntity.channelId, videoCallEntity.platform, videoCallEntity.addUserIds.get(0),
                videoCallEntity.response, videoCallEntity.callType);
        if (agree) {
            hideWaitingState();
            // The waiting screen is removed before the token is requested; the join itself happens
            // in handleGetToken.
            presenter.reqVideoCallToken(mChannelId, "YOUR_PANO_APP_ID");
        } else {
            onBackPressed();
        }
    }

    private void addLocalVideoMsg(String text) {
        IImMessage iImMessage = MessageFactory.createVideoCallSendMessage(YueyunClient.getInstance().getSelfId(), otherStringId(), text);
        iImMessage.setStatus(1);
        presenter.handleSendLocalErrMsg(iImMessage);
    }

    @Override
    public void onVideoSendCancelClick() {
        addLocalVideoMsg("已取消");
        // A caller cancel is reported as REFUSE, the same response the no-answer timeout sends.
        presenter.reqResultVideoCall(mChannelId, 1, otherStringId(), VideoCallDefine.CallResponse.REFUSE, VideoCallEntity.CallType.VIDEO);
        onBackPressed();
    }

    @Override
    public void onVideoSendZoomClick() {
        zoomClick();
    }

    @Override
    public void onVideoSendChangeToAudioClick() {
        switchToAudio();
    }

    @Override
    public void onCancelClick() {
        addLocalVideoMsg("聊天时长 " + currentText);
        super.onCancelClick();
    }

    @Override
    public void onUserJoinIndication(long uId, String userAccount) {
        super.onUserJoinIndication(uId, userAccount);
        // Any join, even a quick one, makes the pending timeout do nothing.
        hasUser = true;
    }

    @Override
    public void onUserLeaveIndication(long uId, Constants.UserLeaveReason reason) {
        addLocalVideoMsg("聊天时长 " + currentText);
        super.onUserLeaveIndication(uId, reason);
    }

    @Override
    public void onBackPressed() {
        // A null token removes every pending callback and message, so the 30-second timer is
        // dropped on every path that closes the screen.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    /**
     * If nobody has joined after 30 s, the call is reported as REFUSE and the screen closes.
     */
    public void startTask() {
        // The delay is 30 * 1000 = 30000 ms. If a user has joined by then, the runnable does
        // nothing.
        handler.postDelayed(() -> {
            if (!hasUser) {
                addLocalVideoMsg("对方无应答");
                presenter.reqResultVideoCall(mChannelId, 1, otherStringId(), VideoCallDefine.CallResponse.REFUSE, VideoCallEntity.CallType.VIDEO);
                onBackPressed();
            }
        }, 30 * 1000);
    }
}
