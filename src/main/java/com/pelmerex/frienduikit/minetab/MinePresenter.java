/*
 * Fetches the signed-in user's details from the friend service of YueyunClient and forwards
 * user-change notices to the view. Results reach the view only when checkView passes. Both success
 * and error end with completeRefresh, so the view's progress is dismissed either way.
 */
package com.pelmerex.frienduikit.minetab;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class MinePresenter extends BaseAbsPresenter<MineContract.View> implements
        MineContract.Presenter {
    public static final String TAG = MinePresenter.class.getSimpleName();

    private IFriendCallback.UserChangeNotify userChangeNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        // registNotify and unRegistNotify both pass this one instance, so it must exist before
        // registration, and the removal matches what was added.
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean bean) {
                Log.d(TAG, "notifyUserChanged: " + bean);
                if (checkView()) {
                    view.handleUserChanged(bean);
                }
            }
        };
    }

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

    public MinePresenter(MineContract.View view) {
        super(view);
    }


    @Override
    public void reqSelfDetail() {
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfInfoCallback);
    }

    @Override
    public String getSelfId() {
        // Read from the client on every call, not cached in the presenter.
        return YueyunClient.getInstance().getSelfId();
    }

    /**
     * Shared by every reqSelfDetail call; on success the view gets the bean first and then
     * completeRefresh.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2(){
        @Override
        public void callbackSucc(IUserBasicBean userEntity) {
            if (checkView()) {
                view.handleSelfInfo(userEntity);
                view.completeRefresh();
            }
        }
        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };
}
