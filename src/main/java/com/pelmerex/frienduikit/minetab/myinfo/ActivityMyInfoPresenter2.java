/*
 * Connects the profile screen to the friend service of the YueyunClient singleton: requests go out
 * with callbacks held in fields, and each callback reaches the view only when checkView passes.
 * Both request callbacks end with completeRefresh on success and on error, so the view's progress
 * state closes on either outcome. A user-change listener is built in initNotify and is registered
 * and unregistered in the matching hooks.
 */
package com.pelmerex.frienduikit.minetab.myinfo;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class ActivityMyInfoPresenter2 extends BaseAbsPresenter<ActivityMyInfoContract2.View> implements ActivityMyInfoContract2.Presenter {


    public static final String TAG = ActivityMyInfoPresenter2.class.getSimpleName();

    public ActivityMyInfoPresenter2(ActivityMyInfoContract2.View view) {
        super(view);
    }

    /**
     * 通知回调
     */
    private IFriendCallback.UserChangeNotify userChangeNotify;
    /**
     * 修改头像
     */
    private INotifyCallBack.CommonCallback modifyHeadCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()){
                view.handleModifyHeadView();
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()){
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    @Override
    protected void initNotify() {
        super.initNotify();
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean bean) {
            // Forwards only when checkView passes; the whole bean goes to the view, which picks
            // out the signed-in user.
            if (checkView()) {
                Log.d(TAG, "notifyUserChanged: ");
                view.handleUserChanged(bean);
            }
        }};
    }


    /**
     * Receives the result of reqSelfDetail, passing the loaded profile to handleSelfInfo before
     * completeRefresh.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userEntity) {
            if (checkView()) {
                view.handleSelfInfo(userEntity);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
    }

    @Override
    public String getSelfId() {
        // Read from the client on each call; the view compares it with each changed user's id.
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public void reqModifyHeadView(String path) {
        YueyunClient.getInstance().getFriendService().reqModifyHeadPortrait(path, modifyHeadCallback);
    }

    @Override
    public void reqSelfDetail() {
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfInfoCallback);
    }

}
