/*
 * Connects the friend service of YueyunClient and TransportService to FriendContract.View.
 * initNotify creates four notify listeners, registNotify registers those same instances, and
 * unRegistNotify removes them. One-shot requests run through reqFriendList, with a reused
 * callback, and through reqUserInfo, with a new callback for each call. Every callback checks
 * checkView before it touches the view, and both request callbacks call completeRefresh before
 * they deliver a result or an error.
 */
package com.pelmerex.frienduikit.friendtab;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.TransportService;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class FriendPresenter extends BaseAbsPresenter<FriendContract.View> implements FriendContract.Presenter {
    public static final String TAG = FriendPresenter.class.getSimpleName();

    private IFriendCallback.InviteUnreadCountChangedNotify unreadNotifyCountChangeNotify;
    private IFriendCallback.FriendSyncNotify friendSyncNotify;
    private IFriendCallback.FriendChangeNotify friendChangeNotify;
    private IFriendCallback.UserChangeNotify userChangeNotify;

    /**
     * One instance serves every reqFriendList call; success and error both call completeRefresh
     * first, and then either handleFriendList or showError.
     */
    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> userList) {
            // The view may be gone by the time a response arrives, because onDestroyView recycles
            // the presenter, so nothing is delivered unless checkView passes.
            if (checkView()) {
                view.completeRefresh();
                view.handleFriendList(userList);
            }
        }

        @Override
        public void callbackErr(int errorType) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorType);
            }
        }
    };

    public FriendPresenter(FriendContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // registNotify and unRegistNotify pass these fields to the service, so initNotify has to
        // assign them before registration, or null listeners would be registered.
        unreadNotifyCountChangeNotify = new IFriendCallback.InviteUnreadCountChangedNotify() {
            @Override
            public void notifyInviteUnreadCountChanged(int unreadInviteCount) {
                Log.d(TAG, "notifyInviteUnreadCountChanged: " + unreadInviteCount);
                if (checkView()) {
                    view.notifyUnreadNotifyCount(unreadInviteCount);
                }
            }
        };

        friendSyncNotify = new IFriendCallback.FriendSyncNotify() {
            @Override
            public void notifyFriendSync(FriendSyncBean d) {
                Log.d(TAG, "notifyFriendSync: ");
                if (checkView()) {
                    view.notifyFriendSync(d);
                }
            }
        };

        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean d) {
                Log.d(TAG, "notifyFriendChanged: ");
                if (checkView()) {
                    view.notifyFriendChange(d);
                }
            }
        };
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean d) {
                Log.d(TAG, "notifyUserChanged: ");
                if (checkView()) {
                    view.notifyUserChange(d);
                }
            }
        };
    }

    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
        // The result arrives asynchronously through friendListCallback, not as a return value.
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    public int queryUnreadNotifyCount() {
        // A synchronous read, used once in initData to seed the header before any change notice
        // arrives.
        return YueyunClient.getInstance().getFriendService().queryUnreadNotifyCount();
    }


    @Override
    public void reqUserInfo() {
        // The error path shares showError with the friend list, so a failure of either request
        // hides the loading layout and shows a toast.
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo entUserInfo) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleUserInfo(entUserInfo);
                }
            }

            @Override
            public void callbackErr(int errorType) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errorType);
                }
            }
        });
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerInviteUnreadCountChangeNotify(unreadNotifyCountChangeNotify);
        YueyunClient.getInstance().getFriendService().registerFriendSyncNotify(friendSyncNotify);
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Unregisters the same listener objects that registNotify registered; this is why they are
        // kept in fields rather than created anew.
        YueyunClient.getInstance().getFriendService().unregisterInviteUnreadCountChangeNotify(unreadNotifyCountChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterFriendSyncNotify(friendSyncNotify);
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
    }
}
