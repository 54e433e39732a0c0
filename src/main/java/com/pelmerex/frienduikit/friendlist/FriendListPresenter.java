/*
 * Connects the friend list view to the friend service of the YueyunClient singleton. reqFriendList
 * sends a request whose result comes back through friendListCallback. initNotify builds two
 * listeners for friend and user changes, and registNotify and unRegistNotify add and remove them
 * with the service. Each callback forwards to the view only when checkView() passes, so results
 * arriving after the view is gone are dropped.
 */
package com.pelmerex.frienduikit.friendlist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class FriendListPresenter extends BaseAbsPresenter<FriendListContract.View> implements FriendListContract.Presenter {
    public static final String TAG = FriendListPresenter.class.getSimpleName();

    /**
     * Created in initNotify; registNotify and unRegistNotify pass these fields as they are, so
     * initNotify must have run before either.
     */
    private IFriendCallback.FriendChangeNotify friendChangeNotify;
    private IFriendCallback.UserChangeNotify userChangeNotify;

    public FriendListPresenter(FriendListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean bean) {
                Log.d(TAG, "notifyFriendChanged: ");
                if (checkView()) {
                    view.notifyFriendChange(bean);
                }
            }
        };
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean bean) {
                Log.d(TAG, "notifyUserChanged: ");
                if (checkView()) {
                    view.notifyUserChange(bean);
                }
            }
        };
    }

    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
        // The same callback instance serves every request.
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    /**
     * Initialized as a field at construction, so it exists before any reqFriendList call.
     */
    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> basicBeans) {
            if (checkView()) {
                // Both branches end the refresh first, so the progress indicator is dismissed
                // whether the request succeeds or fails.
                view.completeRefresh();
                view.handleFriendList(basicBeans);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Unregisters the same instances that were registered, so the service can match them.
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
    }
}
