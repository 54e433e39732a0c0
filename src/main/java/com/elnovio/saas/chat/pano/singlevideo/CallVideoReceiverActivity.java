/*
 * Runs the answering side of a one-to-one video call on top of CallVideoBaseActivity2, using its
 * presenter, channel id, other user's id and name, and joinChannel. initWaiting puts the
 * answer/decline fragment into fl_content, and the fragment's callbacks send AGREE or REFUSE
 * through the presenter. When notifyCallResult arrives for this channel, AGREE removes the
 * fragment and requests a token; handleGetToken then stores the token and joins. Any other
 * response writes a local call message and leaves the screen. Hang-ups and remote leaves also
 * record the elapsed call text as a local message.
 */
package com.elnovio.saas.chat.pano.singlevideo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.ImRouterCons;
import android.content.Context;
import android.content.Intent;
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
 * Callee side of a one-to-one video call. It shows the answer/decline screen and sends the answer
 * (answering with voice only switches the call to audio first), and it joins the channel only
 * after an AGREE result for this channel.
 */
@Route(path = ImRouterCons.CallVideoReceiverActivity)
public class CallVideoReceiverActivity extends CallVideoBaseActivity2 implements VideoReceiveWaiting.OnReceiveWaitingListener {

    private static final String TAG = CallVideoReceiverActivity.class.getSimpleName();
    private VideoReceiveWaiting videoReceiveWaiting;
    /**
     * Keeps show and hide to one transaction per state change; it stays false when the commit
     * throws, so a later call tries again.
     */
    private boolean mIsWaitStatsShowed;
    /**
     * Set when this side declines, so the refusal result is logged as our own decline.
     */
    private boolean localCancel;

    /**
     * The channel id comes from the incoming invite. USER_ID and USER_NAME hold this user, and
     * USER_ID2 and USER_NAME2 hold the caller.
     */
    public static Intent createIntent(Context context, String channelId, long myId, String myName, long userId, String userName) {
        Intent intent = new Intent();
        intent.putExtra("PANO_CHANNEL_ID", channelId);
        intent.putExtra("USER_ID", myId);
        intent.putExtra("USER_NAME", myName);
        intent.putExtra("USER_ID2", userId);
        intent.putExtra("USER_NAME2", userName);
        intent.setClass(context, CallVideoReceiverActivity.class);
        return intent;
    }

    private String otherStringId() {
        // Turns the numeric id of the other user into the string id that responses and call
        // messages use.
        return YueyunClient.getInstance().getStringUserId((int) mOtherId);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Built once; every later show and hide reuses this same fragment instance.
        videoReceiveWaiting = VideoReceiveWaiting.newInstance(mOtherId, mOtherName);
    }

    @Override
    protected Intent getFloatServiceIntent() {
        return new Intent(this, FloatVideoReceiveService.class);
    }

    @Override
    protected void initWaiting() {
        super.initWaiting();
        showWaitingState();
    }

    @Override
    protected void showWaitingState() {
        if (!mIsWaitStatsShowed) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Only a fragment that is not yet attached is put into fl_content; one that is already
            // added is just shown again.
            if (!videoReceiveWaiting.isAdded()) {
                ft.replace(R.id.fl_content, videoReceiveWaiting);
            }
            try {
                // commitAllowingStateLoss still commits after the state has been saved; the catch
                // covers other IllegalStateExceptions and leaves the flag unset.
                ft.show(videoReceiveWaiting).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                return;
            }
            mIsWaitStatsShowed = true;
        }
    }

    @Override
    protected void hideWaitingState() {
        if (mIsWaitStatsShowed) {
            // The fragment is removed, not hidden, so the next show goes through replace again.
            getSupportFragmentManager().beginTransaction().remove(videoReceiveWaiting).commitAllowingStateLoss();
            mIsWaitStatsShowed = false;
        }
    }

    private void handlePickup(boolean pickup) {
        // Every answer carries the literal 1 and CallType.VIDEO; only the response value differs
        // between accepting and declining.
        presenter.reqResponseVideoCall(mChannelId, 1, otherStringId(),
                pickup ? VideoCallDefine.CallResponse.AGREE : VideoCallDefine.CallResponse.REFUSE, VideoCallEntity.CallType.VIDEO);
    }

    @Override
    public void onReceivePickupClick() {
        handlePickup(true);
    }

    @Override
    public void onChangeToAudioPickupClick() {
        // The local side switches to audio before AGREE goes out, but the response itself is still
        // sent as CallType.VIDEO.
        switchToAudio();
        handlePickup(true);
    }

    @Override
    public void onReceiveCancelClick() {
        // Set before the refusal goes out; notifyCallResult reads it when the result comes back.
        localCancel = true;
        handlePickup(false);
    }

    @Override
    public void onReceiveZoomClick() {
        zoomClick();
    }

    @Override
    public void notifyCallResult(VideoCallEntity videoCallEntity) {
        // Results for any other channel are ignored.
        if (!videoCallEntity.channelId.equals(mChannelId)) {
            return;
        }
        if (videoCallEntity.response == VideoCallDefine.CallResponse.AGREE) {
            hideWaitingState();
            // The channel is joined only once the token arrives in handleGetToken, never directly
            // on AGREE.
            presenter.reqVideoCallToken(mChannelId, "YOUR_PANO_APP_ID");
        } else {
            // Any non-AGREE result counts as a decline. If localCancel was set by our own decline,
            // the decline text is logged; otherwise the caller-cancelled text is logged.
            addLocalVideoMsg(localCancel ? "已拒绝" : "对方已取消");
            onBackPressed();
        }
    }

    @Override
    public void handleGetToken(String token) {
        mAppToken = token;
        Log.d(TAG, "reqVideoCallToken callbackSucc: " + token);
        // This is the only path into joinChannel on this side: an AGREE for this channel followed
        // by a successful token fetch.
        joinChannel();
    }

    @Override
    public void handleGetTokenErr(int errCode) {
        // On a token failure the screen closes with finish and writes no call message.
        ToastUtils.showMessage("token获取失败");
        finish();
    }

    private void addLocalVideoMsg(String text) {
        // Both id arguments are the other user's string id.
        IImMessage iImMessage = MessageFactory.createVideoCallSendMessage(otherStringId(), otherStringId(), text);
        iImMessage.setStatus(1);
        presenter.handleSendLocalErrMsg(iImMessage);
    }

    @Override
    public void onCancelClick() {
        // The elapsed-time text currentText is logged before the base class handles the hang-up.
        addLocalVideoMsg("聊天时长 " + currentText);
        super.onCancelClick();
    }

    @Override
    public void onUserLeaveIndication(long uId, Constants.UserLeaveReason reason) {
        // The same duration message is written when the other side leaves, before the base class
        // reacts.
        addLocalVideoMsg("聊天时长 " + currentText);
        super.onUserLeaveIndication(uId, reason);
    }
}
