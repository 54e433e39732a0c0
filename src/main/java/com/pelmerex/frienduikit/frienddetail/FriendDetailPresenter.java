/*
 * Connects the friend detail screen to the Yueyun friend service. Request methods pass a user id
 * to the service along with a callback held in a field, and each callback hands its result or
 * error code to the view. Listeners built in initNotify push invite, user, friend and label
 * changes to the view while they are registered. Every callback and listener checks checkView()
 * before touching the view. Some callbacks end the view's refresh on both success and error,
 * others only on error.
 */
package com.pelmerex.frienduikit.frienddetail;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.ICircleRouterService;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class FriendDetailPresenter extends BaseAbsPresenter<FriendDetailContract.View>
        implements FriendDetailContract.Presenter {


    public final static String TAG = FriendDetailPresenter.class.getSimpleName();

    private ICircleRouterService circleRouterService;

    /**
     * Builds the five change listeners. registNotify and unRegistNotify pass these same fields, so
     * they need to be assigned before registNotify runs. If they were replaced after registering,
     * the old objects would stay subscribed, since unregistration removes whatever instance the
     * field holds at that time.
     */
    @Override
    protected void initNotify() {
        super.initNotify();

        inviteChangeNotify = new IFriendCallback.InviteChangedNotify() {
            @Override
            public void notifyInviteChanged(FriendInviteChangeBean bean) {
                Log.d(TAG, "notifyInviteChanged: " + bean);
                // When checkView() fails, each listener only logs, and the push is dropped.
                if (checkView()) {
                    view.handleFriendInviteChanged(bean);
                }
            }
        };

        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean bean) {
                Log.d(TAG, "notifyUserChanged: " + bean);
                if (checkView()) {
                    view.handleUserChange(bean);
                }
            }
        };

        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean bean) {
                Log.d(TAG, "notifyFriendChanged: " + bean);
                if (checkView()) {
                    view.handleFriendChanged(bean);
                }
            }
        };

        contactLabelUserAddNotify = new IFriendCallback.ContactLabelUserAddNotify() {
            @Override
            public void notifyContactLabelUserAdd(IContactLabelUser contactUser) {
                Log.d(TAG, "notifyContactLabelUserAdd: " + contactUser);
                if (checkView()) {
                    view.notifyContactLabelUserAdd(contactUser);
                }
            }
        };

        contactLabelUserDelNotify = new IFriendCallback.ContactLabelUserDelNotify() {
            @Override
            public void notifyContactLabelUserDel(IContactLabelUser contactUser) {
                Log.d(TAG, "notifyContactLabelUserDel: " + contactUser);
                if (checkView()) {
                    view.notifyContactLabelUserDel(contactUser);
                }
            }
        };

        circleRouterService = BaseServiceManager.getInstance().getCircleRouterService();
    }

    public FriendDetailPresenter(FriendDetailContract.View view) {
        super(view);
    }

    @Override
    protected void registNotify() {
        super.registNotify();

        Log.d(TAG, "registNotify: ");
        // Five registrations, matched one for one by the five unregister calls below.
        YueyunClient.getInstance().getFriendService().registerInviteChangedNotify(inviteChangeNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().registerContactLabelUserAddNotify(contactLabelUserAddNotify);
        YueyunClient.getInstance().getFriendService().registerContactLabelUserDelNotify(contactLabelUserDelNotify);

    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        Log.d(TAG, "unRegistNotify: ");
        // Unregisters by the same field references, because the service was handed these exact
        // objects.
        YueyunClient.getInstance().getFriendService().unregisterInviteChangedNotify(inviteChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterContactLabelUserAddNotify(contactLabelUserAddNotify);
        YueyunClient.getInstance().getFriendService().unregisterContactLabelUserDelNotify(contactLabelUserDelNotify);

    }

    //***************************** YueyunIm ***************************

    private IFriendCallback.InviteChangedNotify inviteChangeNotify;

    /**
     * These listener fields stay null until initNotify assigns them.
     */
    private IFriendCallback.UserChangeNotify userChangeNotify;

    private IFriendCallback.FriendChangeNotify friendChangeNotify;

    private IFriendCallback.ContactLabelUserAddNotify contactLabelUserAddNotify;

    private IFriendCallback.ContactLabelUserDelNotify contactLabelUserDelNotify;

    //***************************************** YueyunIm callback ***********************************
    private IFriendCallback.UserBasicCallback2 userDetailCallback = new IFriendCallback.UserBasicCallback2() {
        // Both success and error end the refresh, so the profile's refresh finishes on either
        // outcome while the view is present.
        @Override
        public void callbackSucc(IUserBasicBean bean) {
            if (checkView()) {
                view.handleUserDetail(bean);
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

    private IFriendCallback.BooleanCallback userIsFriendCallback = new IFriendCallback.BooleanCallback() {
        @Override
        public void callback(boolean isFriend) {
            if (checkView()) {
                view.handleUserIsFriend(isFriend);
                view.completeRefresh();
            }

        }
    };

    private IFriendCallback.NotifyBeanCallback localInviteCallback = new IFriendCallback.NotifyBeanCallback() {
        // Unlike the user detail callback, success here leaves the refresh running; only the error
        // path ends it.
        @Override
        public void callbackSucc(IFriendInvite param) {
            if (checkView()) {
                view.handleLocalInvite(param);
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

    private IFriendCallback.FriendTagListCallback userTagsCallback = new IFriendCallback.FriendTagListCallback() {
        // Same pattern as the invite callback: tags arrive without ending the refresh, while
        // errors show the code and end it.
        @Override
        public void callbackSucc(List<IContactLabel> param) {
            if (checkView()) {
                view.handleUserTags(param);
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

    private ICircleCallbackNotify.CircleListCallback circleListCallback = new ICircleCallbackNotify.CircleListCallback() {
        // Errors show the code but do not end the refresh, unlike the friend service error
        // callbacks above.
        @Override
        public void callbackSucc(List<ICircleEntity> circelList) {
            if (checkView()) {
                view.handleCircleList(circelList);
            }

        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };


    /**
     * The result comes back through userDetailCallback, not as a return value; the other req and
     * query methods work the same way with their own callbacks.
     */
    @Override
    public void reqUserDetail(String userId) {
        Log.d(TAG, "reqUserDetail: ");
        YueyunClient.getInstance().getFriendService().reqUserDetail(userId, userDetailCallback);
    }

    @Override
    public void reqUserIsFriend(String userId) {
        Log.d(TAG, "reqUserIsFriend: ");

        YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, userIsFriendCallback);
    }

    @Override
    public void queryInviteNotify(String userId) {
        Log.d(TAG, "queryInviteNotify: ");
        YueyunClient.getInstance().getFriendService().queryInviteNotify(userId, localInviteCallback);
    }

    /**
     * Takes no callback, so the view learns nothing about success or failure.
     */
    @Override
    public void setFriendInviteReaded(String userId) {
        Log.d(TAG, "setFriendInviteReaded: ");
        YueyunClient.getInstance().getFriendService().setFriendInviteReaded(userId);
    }

    @Override
    public void reqUserTags(String userId) {
        Log.d(TAG, "reqUserTags: ");
        YueyunClient.getInstance().getFriendService().reqUserTags(userId, userTagsCallback);
    }

    /**
     * Self id, nick and integer id are read from the client and returned directly, with no
     * callback.
     */
    @Override
    public String getSelfId() {
        Log.d(TAG, "getSelfId: ");
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public String querySelfNick() {
        Log.d(TAG, "querySelfNick: ");
        return YueyunClient.getInstance().getFriendService().querySelfNick();
    }

    /**
     * The client does the conversion itself; this method only adds a log line.
     */
    @Override
    public int getIntUserId(String imId) {
        Log.d(TAG, "getIntUserId: ");
        return YueyunClient.getInstance().getIntUserId(imId);
    }

    @Override
    public void loadUserShareListTimeDown(String selectId, long imId) {
        Log.d(TAG, "loadUserShareListTimeDown: ");
    }
}
