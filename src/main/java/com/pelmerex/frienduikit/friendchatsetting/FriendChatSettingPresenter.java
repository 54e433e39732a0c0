/*
 * Forwards the friend chat-setting screen's requests to the YueyunClient friend service and passes
 * each result back to the view. A user-change listener is built in initNotify and then registered
 * and removed through registNotify and unRegistNotify. initNotify has to run before registNotify,
 * or a null listener is handed to the service. The lookup, mute and pin requests each reply
 * through one callback object held in a field. Each callback reaches the view only when
 * checkView() passes.
 */
package com.pelmerex.frienduikit.friendchatsetting;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class FriendChatSettingPresenter extends BaseAbsPresenter<FriendChatSettingContract.View> implements FriendChatSettingContract.Presenter {

    public static final String TAG = FriendChatSettingPresenter.class.getSimpleName();
    private IFriendCallback.UserChangeNotify userChangedNotify;

    public FriendChatSettingPresenter(FriendChatSettingContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // The listener is stored in a field so that unRegistNotify removes the same instance that
        // registNotify added.
        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean changeBean) {
                // Change pushes can arrive at any time, so they are dropped when checkView() fails
                // instead of being passed on.
                if (checkView()) {
                    view.notifyUserChanged(changeBean);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
    }

    @Override
    public void reqUserBasic2(String userId) {
        YueyunClient.getInstance().getFriendService().reqUserBasic2(userId, userBasicCallback);
    }

    /**
     * This one instance serves every reqUserBasic2 call, so replies to overlapping requests for
     * different users look the same to the view.
     */
    private IFriendCallback.UserBasicCallback2 userBasicCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean iUserBasicBean) {
            if (checkView()) {
                view.handleUserBasic(iUserBasicBean);
            }
        }

        @Override
        public void callbackErr(int code) {
            if (checkView()) {
                view.showError(code);
            }
        }
    };

    @Override
    public void reqSetFriendNobother(boolean nobother, String userId) {
        Log.d(TAG, "reqSetChatNobother: " + nobother);
        // The service takes userId first, which is the reverse of this method's parameter order.
        YueyunClient.getInstance().getFriendService().reqSetFriendNobother(userId, nobother, nobotherCallback);
    }

    /**
     * Success carries no data. The view only learns that the mute flag changed and has to read the
     * new state itself.
     */
    private INotifyCallBack.CommonCallback nobotherCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleChatboxNobotherChanged();
            }
        }

        @Override
        public void callbackErr(int code) {
            if (checkView()) {
                view.showError(code);
            }
        }
    };

    @Override
    public void reqSetFriendTop(boolean isTop, String userId) {
        Log.d(TAG, "reqSetChatboxTop: " + isTop);
        YueyunClient.getInstance().getFriendService().reqSetFriendTop(userId, isTop, topCallback);
    }

    /**
     * This works like nobotherCallback but for pinning. A failure from either request reaches the
     * view as the same showError(code).
     */
    private INotifyCallBack.CommonCallback topCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleChatboxTopChanged();
            }
        }

        @Override
        public void callbackErr(int code) {
            if (checkView()) {
                view.showError(code);
            }
        }
    };

}
