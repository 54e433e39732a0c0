/*
 * Runs the caller side of a one-to-one audio call. Creation asks the presenter to launch a call,
 * and handleLaunchCall stores the returned channel id that the response filter and every later
 * request use. initWaiting shows the AudioSendWaiting fragment and starts a 30 second no-answer
 * timer; the callee's response then either fetches a token and joins the channel, or reports the
 * result and leaves. hasUser, set when a remote user joins, decides whether the timer ends the
 * call, and onBackPressed clears the handler queue before leaving.
 */
package com.elnovio.saas.chat.pano.singleaudio;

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

@Route(path = ImRouterCons.CallAudioSenderActivity)
public class CallAudioSenderActivity extends CallAudioBaseActivity2 implements AudioSendWaiting.OnSendWaitingListener {

    private static final String TAG = CallAudioSenderActivity.class.getSimpleName();
    private AudioSendWaiting audioSendWaiting;
    /**
     * Becomes true once a remote user joins the RTC channel; the no-answer runnable reads it when
     * it fires.
     */
    private boolean hasUser = false;
    /**
     * Created while the activity is constructed, so it uses the main thread's looper and the
     * delayed check runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * No channel extra here; the channel id is filled in later by handleLaunchCall.
     */
    public static Intent createIntent(Context context, long myId, String myName, long userId, String userName) {
        Intent intent = new Intent();
        intent.putExtra("USER_ID", myId);
        intent.putExtra("USER_NAME", myName);
        intent.putExtra("USER_ID2", userId);
        intent.putExtra("USER_NAME2", userName);
        intent.setClass(context, CallAudioSenderActivity.class);
        return intent;
    }

    /**
     * Handles the callee's answer. Traces: REFUSE writes the refused text, reports REFUSE through
     * reqResultVideoCall and leaves; BUSY writes the busy text and leaves without reporting; any
     * other non-agree response also writes the busy text but is reported before leaving; AGREE is
     * reported and then initData fetches a token.
     */
    private void sendResult(VideoCallEntity videoCallEntity) {
        boolean agree = videoCallEntity.response == VideoCallDefine.CallResponse.AGREE;

        if (!agree) {
            if (videoCallEntity.response == VideoCallDefine.CallResponse.REFUSE) {
                addLocalAudioMsg("对方已拒绝");
            } else {
                addLocalAudioMsg("对方正忙");
            }

            if (videoCallEntity.response == VideoCallDefine.CallResponse.BUSY) {
                onBackPressed();
                return;
            }
        }

        // The answering user is taken from the first entry of addUserIds, and the platform,
        // response and call type are echoed back as received.
        presenter.reqResultVideoCall(videoCallEntity.channelId, videoCallEntity.platform, videoCallEntity.addUserIds.get(0), videoCallEntity.response, videoCallEntity.callType);

        if (agree) {
            initData();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void handleGetToken(String token) {
        mAppToken = token;
        Log.d(TAG, "reqVideoCallToken callbackSucc: " + token);
        joinChannel();
    }

    @Override
    public void handleGetTokenErr() {
        ToastUtils.showMessage("网络异常,请稍后重试.");
        // A failed token fetch is recorded in the chat as a cancelled call before the screen
        // closes.
        addLocalAudioMsg("已取消");
        onBackPressed();
    }

    @Override
    public void handleLaunchCall(VideoCallEntity videoCallEntity) {
        // Stores this call's channel; while mChannelId is null, notifyCallResponse drops every
        // push because equals(null) is false.
        mChannelId = videoCallEntity.channelId;
    }

    @Override
    public void handleLaunchCallErr(int err) {
        ToastUtils.showMessage("网络异常,请稍后重试.");
        // A failed launch is recorded as cancelled and the screen closes, so the waiting screen
        // never stays up without a channel.
        addLocalAudioMsg("已取消");
        onBackPressed();
    }

    @Override
    public void notifyCallResponse(VideoCallEntity videoCallEntity) {
        Log.d(TAG, "callResponsePush: ");
        // Drops responses for any channel other than the one this call launched.
        if (!videoCallEntity.channelId.equals(mChannelId)) {
            return;
        }
        sendResult(videoCallEntity);
    }


    private void initData() {
        // Token request for the agreed channel; the reply comes back in handleGetToken or
        // handleGetTokenErr.
        presenter.reqVideoCallToken(mChannelId, "YOUR_PANO_APP_ID");
    }

    @Override
    protected void initViews() {
        super.initViews();
        audioSendWaiting = AudioSendWaiting.newInstance(mOtherId, mOtherName);
    }

    @Override
    protected Intent getFloatServiceIntent() {
        return new Intent(this, FloatAudioSendService.class);
    }

    private boolean mIsWaitStatsShowed;

    @Override
    protected void initWaiting() {
        showWaitingState();
        // The no-answer timer starts together with the waiting screen, so the 30 seconds count
        // from when initWaiting runs.
        startTask();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch request goes out right after base setup; its reply arrives in
        // handleLaunchCall or handleLaunchCallErr.
        reqChannelId();
    }

    private void reqChannelId() {
        String otherStringId = YueyunClient.getInstance().getStringUserId((int) mOtherId);
        presenter.reqLaunchVideoCall(VideoCallEntity.CallType.AUDIO, otherStringId);

    }

    /**
     * 显示等待界面
     */
    protected void showWaitingState() {
        if (!mIsWaitStatsShowed) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (!audioSendWaiting.isAdded()) {
                ft.replace(R.id.fl_content, audioSendWaiting);
            }
            try {
                // Plain commit throws IllegalStateException once the activity's state has been
                // saved; the catch leaves the flag false so a later call can retry.
                ft.show(audioSendWaiting).commit();
            } catch (IllegalStateException e) {
                return;
            }
            mIsWaitStatsShowed = true;
        }
    }

    protected void hideWaitingState() {
        if (mIsWaitStatsShowed) {
            getSupportFragmentManager().beginTransaction().remove(audioSendWaiting).commit();
            mIsWaitStatsShowed = false;
        }
    }

    @Override
    public void onCancelClick() {
        addLocalAudioMsg("聊天时长 " + currentText);
        super.onCancelClick();
    }

    private void addLocalAudioMsg(String text) {
        // Sender is this user's own id and receiver the callee's string id, so the record belongs
        // to this side of the conversation.
        IImMessage iImMessage = MessageFactory.createAudioCallSendMessage(YueyunClient.getInstance().getSelfId(), YueyunClient.getInstance().getStringUserId((int) mOtherId), text);
        iImMessage.setStatus(1);
        presenter.handleSendLocalErrMsg(iImMessage);
    }

    @Override
    public void onUserLeaveIndication(long uId, Constants.UserLeaveReason reason) {
        super.onUserLeaveIndication(uId, reason);
        // Here the base class handles the remote user leaving first, and the displayed call length
        // is recorded afterwards.
        addLocalAudioMsg("聊天时长 " + currentText);
    }

    @Override
    public void onBackPressed() {
        // Clears handler messages with what 0 before leaving; the startTask runnable is queued on
        // this same handler.
        handler.removeMessages(0);
        super.onBackPressed();
    }

    @Override
    public void onSendCancelClick() {
        addLocalAudioMsg("已取消");
        // Reports REFUSE for this channel and callee, exactly as the no-answer timeout does, then
        // leaves.
        presenter.reqResultVideoCall(mChannelId, 1, YueyunClient.getInstance().getStringUserId((int) mOtherId), VideoCallDefine.CallResponse.REFUSE, VideoCallEntity.CallType.AUDIO);
        onBackPressed();
    }

    @Override
    public void onUserJoinIndication(long uId, String userAccount) {
        super.onUserJoinIndication(uId, userAccount);
        // Any remote join counts; from here on the no-answer runnable does nothing.
        hasUser = true;
    }

    @Override
    public void onSendZoomClick() {
        clickZoom();
    }

    /**
     * Posts one check 30 * 1000 ms later: if no remote user has joined by then, it writes a
     * no-answer record, reports REFUSE and leaves; otherwise it has no effect.
     */
    public void startTask() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasUser) {
                    addLocalAudioMsg("对方无应答");
                    presenter.reqResultVideoCall(mChannelId, 1, YueyunClient.getInstance().getStringUserId((int) mOtherId), VideoCallDefine.CallResponse.REFUSE, VideoCallEntity.CallType.AUDIO);
                    onBackPressed();
                }
            }
        }, 30 * 1000);
    }
}
