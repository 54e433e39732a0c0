/*
 * Runs the callee side of a one-to-one audio call. While the AudioReceiveWaiting fragment is
 * shown, its pickup and cancel callbacks send an agree or refuse response for mChannelId. The
 * result callback, notifyCallResult, then decides the next step: on agreement it fetches an RTC
 * token, whose arrival triggers joinChannel; otherwise it writes a local chat record and leaves.
 * Ending paths write a local audio-call message, so the chat shows how the call ended or how long
 * it lasted.
 */
package com.elnovio.saas.chat.pano.singleaudio;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

@Route(path = ImRouterCons.CallAudioReceiverActivity)
public class CallAudioReceiverActivity extends CallAudioBaseActivity2 implements AudioReceiveWaiting.OnReceiveWaitingListener {

    private static final String TAG = CallAudioReceiverActivity.class.getSimpleName();


    private AudioReceiveWaiting audioReceiveWaiting;
    /**
     * Set only when this user taps cancel on the waiting screen; notifyCallResult reads it to tell
     * a call this side declined from one the caller cancelled.
     */
    private boolean localCancel;


    /**
     * Packs the channel id plus this user's and the caller's id and name under fixed extra keys;
     * the sender's intent has no channel extra because the sender gets its channel later from
     * handleLaunchCall.
     */
    public static Intent createIntent(Context context, String channelId, long myId, String myName, long userId, String userName) {
        Intent intent = new Intent();
        intent.putExtra("PANO_CHANNEL_ID", channelId);
        intent.putExtra("USER_ID", myId);
        intent.putExtra("USER_NAME", myName);
        intent.putExtra("USER_ID2", userId);
        intent.putExtra("USER_NAME2", userName);
        intent.setClass(context, CallAudioReceiverActivity.class);
        return intent;
    }


    /**
     * Builds an audio-call chat message carrying text, gives it status 1 and passes it to
     * presenter.handleSendLocalErrMsg; both ids passed are the caller's string id, looked up from
     * mOtherId cast to int.
     */
    private void addLocalAudioMsg(String text) {
        IImMessage iImMessage = MessageFactory.createAudioCallSendMessage(YueyunClient.getInstance().getStringUserId((int) mOtherId), YueyunClient.getInstance().getStringUserId((int) mOtherId), text);
        iImMessage.setStatus(1);
        presenter.handleSendLocalErrMsg(iImMessage);
    }

    @Override
    protected Intent getFloatServiceIntent() {
        return new Intent(this, FloatAudioReceiveService.class);
    }

    @Override
    public void onCancelClick() {
        // Records the call length currently shown in currentText as a chat message, then hands the
        // hang-up to the base class.
        addLocalAudioMsg("聊天时长 " + currentText);
        super.onCancelClick();
    }

    @Override
    public void onUserLeaveIndication(long uId, Constants.UserLeaveReason reason) {
        // The same duration record is written when the remote user leaves the channel, before the
        // base class reacts.
        addLocalAudioMsg("聊天时长 " + currentText);
        super.onUserLeaveIndication(uId, reason);
    }

    @Override
    public void onReceiveCancelClick() {
        localCancel = true;
        // localCancel is set before sending the refusal, so that when a non-agree result for this
        // channel arrives, notifyCallResult writes the self-declined text.
        handlePickup(false);
    }

    /**
     * Answers the incoming call on mChannelId: pickup true sends AGREE, false sends REFUSE, with
     * the call type always AUDIO.
     */
    private void handlePickup(boolean pickup) {
        presenter.reqResponseVideoCall(mChannelId, 1, YueyunClient.getInstance().getStringUserId((int) mOtherId),
                pickup ? VideoCallDefine.CallResponse.AGREE : VideoCallDefine.CallResponse.REFUSE, VideoCallEntity.CallType.AUDIO);
    }

    @Override
    public void onReceivePickupClick() {
        handlePickup(true);
    }

    @Override
    public void onReceiveZoomClick() {
        clickZoom();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Built from mOtherId and mOtherName, so those need values by the time initViews runs;
        // showWaitingState and hideWaitingState use this instance.
        audioReceiveWaiting = AudioReceiveWaiting.newInstance(mOtherId, mOtherName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initData() {
        // Requests the RTC token for the agreed channel; success arrives in handleGetToken and
        // failure in handleGetTokenErr.
        presenter.reqVideoCallToken(mChannelId, "YOUR_PANO_APP_ID");
    }

    /**
     * True while the waiting fragment is displayed, so showing or hiding it twice in a row does
     * nothing the second time.
     */
    private boolean mIsWaitStatsShowed;

    @Override
    protected void initWaiting() {
        showWaitingState();
    }


    protected void showWaitingState() {
        if (!mIsWaitStatsShowed) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace runs only when the fragment is not attached yet; an already attached
            // instance is just shown again.
            if (!audioReceiveWaiting.isAdded()) {
                ft.replace(R.id.fl_content, audioReceiveWaiting);
            }
            // commitAllowingStateLoss lets the commit go through even after state is saved; if it
            // still throws, the flag stays false so a later call can try again.
            try {
                ft.show(audioReceiveWaiting).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                return;
            }
            mIsWaitStatsShowed = true;
        }
    }

    protected void hideWaitingState() {
        if (mIsWaitStatsShowed) {
            // Removing the fragment and clearing the flag lets showWaitingState attach it again
            // later.
            getSupportFragmentManager().beginTransaction().remove(audioReceiveWaiting).commitAllowingStateLoss();
            mIsWaitStatsShowed = false;
        }
    }

    @Override
    public void handleGetToken(String token) {
        mAppToken = token;
        Log.d(TAG, "reqVideoCallToken callbackSucc: " + token);
        // Joining starts only after the token is stored in mAppToken.
        joinChannel();
    }

    @Override
    public void handleGetTokenErr() {
        ToastUtils.showMessage("token获取失败");
        // Without a token the channel cannot be joined, so the screen closes after the toast.
        finish();
    }

    @Override
    public void notifyCallResult(VideoCallEntity videoCallEntity) {
        // Ignores results for any other channel; while mChannelId is null, equals returns false
        // and every result is ignored.
        if (!videoCallEntity.channelId.equals(mChannelId)) {
            return;
        }
        // Example: AGREE leads to initData, then handleGetToken, then joinChannel; REFUSE after
        // this user tapped cancel writes "已拒绝" (declined), any other non-agree result writes
        // "对方已取消" (the other side cancelled), and both then leave through onBackPressed.
        if (videoCallEntity.response == VideoCallDefine.CallResponse.AGREE){
            initData();
        } else {
            String uid = YueyunClient.getInstance().getStringUserId((int) mOtherId);
            if (localCancel){
                addLocalAudioMsg("已拒绝");
            } else {
                addLocalAudioMsg("对方已取消");
            }
            onBackPressed();
        }
    }
}
