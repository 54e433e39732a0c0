/*
 * Loads the friend list from the YueyunClient friend service and forwards results and live changes
 * to the view. friendListCallback exists from construction, so reqFriendList can run at any time.
 * The two change notifiers are created in initNotify, registered in registNotify and unregistered
 * in unRegistNotify, so initNotify must run before registration or null notifiers would be passed.
 * Every callback reaches the view only when checkView() returns true.
 */
package com.elnovio.saas.saasui.addressbook;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class AddrFriendListPresenter extends BaseAbsPresenter<AddrFriendListContract.View> implements AddrFriendListContract.Presenter {
    public static final String TAG = AddrFriendListPresenter.class.getSimpleName();
    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> infoList) {
            if (checkView()) {
                // The refresh is closed before the list is handed over, and on error before the
                // message is shown, so progress ends either way.
                view.completeRefresh();
                view.handleFriendList(infoList);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };
    private IFriendCallback.FriendChangeNotify friendChangeNotify ;
    private IFriendCallback.UserChangeNotify userChangeNotify;

    public AddrFriendListPresenter(AddrFriendListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();

        // Friend additions and deletions are passed straight to the view, which edits its own
        // list.
        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean friendChangedBean) {
                Log.d(TAG, "notifyFriendChanged: ");
                if (checkView()) {
                    view.notifyFriendChange(friendChangedBean);
                }
            }
        };

        // Forwards user detail changes; the view redraws rows without changing its list.
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                Log.d(TAG, "notifyUserChanged: ");
                if (checkView()) {
                    view.notifyUserChange(userChangedBean);
                }
            }
        };
    }

    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    protected void registNotify() {
        super.registNotify();

        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);

        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Unregisters the same instances that registNotify added, so these fields must not be
        // replaced between the two calls.
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
    }
}
