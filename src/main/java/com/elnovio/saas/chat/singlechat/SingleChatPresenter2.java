/*
 * Drives a one-to-one chat screen by adding user details, draft buffers and typing status to the
 * shared chat presenter. Requests go out to ImManager's service or the friend service of
 * YueyunClient. Replies come back through the callback fields, and pushed events come back through
 * two notify listeners. Those listeners are built in initNotify and then added and removed in
 * registNotify and unRegistNotify. Every callback and listener checks checkView() before calling
 * the view, so late events after the view is gone are only logged.
 */
package com.elnovio.saas.chat.singlechat;

import android.util.Log;

import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.chat.BaseChatPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class SingleChatPresenter2 extends BaseChatPresenter<SingleChatContract2.View>
        implements SingleChatContract2.Presenter {
    public static final String TAG = SingleChatPresenter2.class.getSimpleName();

    /**
     * Null until initNotify runs; registNotify and unRegistNotify pass this field as it stands, so
     * initNotify must run before either.
     */
    private IFriendCallback.UserChangeNotify userChangeNotify;

    /**
     * Same lifecycle as userChangeNotify: built in initNotify, then registered and unregistered
     * with the IM service.
     */
    private IImNotifyCallback.ChatInputStatusChangeNotify chatInputStatusNotify;

    /**
     * Answers reqUserBasic2. Success goes to the view, while an error code is only logged and the
     * view is not told.
     */
    private IFriendCallback.UserBasicCallback2 userInfoCallback = new IFriendCallback.UserBasicCallback2() {

        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            Log.d(TAG, "userInfoCallback callbackSucc: " + userBasicBean);
            if (checkView()) {
                view.handleUserInfo(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "userInfoCallback callbackErr: " + errCode);
        }
    };

    /**
     * Answers queryChatBuffer by passing the stored draft text to the view unchanged.
     */
    private IImNotifyCallback.ChatBufferCallback bufferCallback = new IImNotifyCallback.ChatBufferCallback() {
        @Override
        public void callbackChatBuffer(String buffer) {
            Log.d(TAG, "bufferCallback callbackChatBuffer: " + buffer);
            if (checkView()) {
                view.handleChatBuffer(buffer);
            }
        }
    };

    public SingleChatPresenter2(SingleChatContract2.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        // The base class sets up its own shared chat listeners first, and the two listeners below
        // are added alongside them.
        super.initNotify();
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                Log.d(TAG, "notifyUserChanged: " + userChangedBean);
                if (checkView()) {
                    view.notifyUserChanged(userChangedBean);
                }
            }
        };
        chatInputStatusNotify = new IImNotifyCallback.ChatInputStatusChangeNotify() {
            @Override
            public void notifyChatInputStatusChange(UserInputStatus status) {
                Log.d(TAG, "notifyChatInputStatusChange: " + status);
                if (checkView()) {
                    view.notifyChatInputStatusChange(status);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // The same field objects are given to the unregister calls in unRegistNotify. Rebuilding
        // them through initNotify between the two steps would leave the old listeners registered.
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
        ImManager.getService().registerChatInputStatusChangedNotify(chatInputStatusNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
        ImManager.getService().unregisterChatInputStatusChangedNotify(chatInputStatusNotify);
    }

    @Override
    public void saveChatBuffer(String touserid, int usertype, String buffer) {
        Log.d(TAG, "saveChatBuffer: " + " " + touserid + "--" + usertype + "--" + buffer);
        // Nothing reports back on a save; the stored text is only seen again through
        // queryChatBuffer.
        ImManager.getService().saveChatBuffer(touserid, usertype, buffer);
    }

    @Override
    public void queryChatBuffer(String touserid, int usertype) {
        Log.d(TAG, "queryChatBuffer: " + touserid + "--" + usertype);
        ImManager.getService().queryChatBuffer(touserid, usertype, bufferCallback);
    }

    @Override
    public void reqSendInputStatus(UserInputStatus status) {
        Log.d(TAG, "reqSendInputStatus: " + status);
        // Sends only; the other side's typing state arrives separately through
        // chatInputStatusNotify.
        ImManager.getService().reqSendInputStatus(status);
    }

    @Override
    public void reqUserBasic2(String userid) {
        Log.d(TAG, "reqUserBasic2: " + userid);
        // The result arrives later in userInfoCallback, not as a return value.
        YueyunClient.getInstance().getFriendService().reqUserBasic2(userid, userInfoCallback);
    }

    @Override
    public void reqSendAudioCallMessage(String recipientId) {

    }

    @Override
    public void reqSendVideoCallMessage(String recipientId) {

    }
}
