/*
 * Bridges the circle feed screen to the circle service and the Yueyun friend service. The view
 * calls request methods here, and each request is sent with a matching callback field that passes
 * the result or error code back to the view. Pushes for added, deleted and updated posts and for
 * changed users arrive through notify objects that are registered and unregistered together. Every
 * callback and notify touches the view only when checkView() returns true, so results that arrive
 * once that check fails are dropped. The three circle notify fields stay null until initNotify
 * runs, so registNotify relies on it having run first.
 */
package com.pelmerex.circleuikit.circlemain;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

/**
 * T lets a subclass narrow the view type while keeping these callbacks and requests.
 */
public class CirclePresenter<T extends CircleContract.View> extends BaseAbsPresenter<T> implements CircleContract.Presenter {
    public static final String TAG = CirclePresenter.class.getSimpleName();

    public CirclePresenter(T view) {
        super(view);
    }

    private ICircleCallbackNotify.CircleAddNotify circleAddNotify;
    private ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify;
    private ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify;
    /**
     * Delete result: both outcomes end the refresh state with completeRefresh before reporting,
     * unlike the praise and report callbacks, which leave refresh alone.
     */
    private INotifyCallBack.CommonCallback circleDelCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "circleDelCallback callbackSucc: ");
            if (checkView()) {
                view.completeRefresh();
                view.handleDelCircle();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "circleDelCallback callbackErr: " + errCode);
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    /**
     * Outcome of reqPraise from clickParise; on success the view only gets handlePraiseCircle,
     * with no list reload here.
     */
    private INotifyCallBack.CommonCallback praiseCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "praiseCallback callbackSucc: ");
            if (checkView()) {
                view.handlePraiseCircle();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "praiseCallback callbackErr: " + errCode);
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback circleReportCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "circleReportCallback callbackSucc: ");
            if (checkView()) {
                view.handleCircleReport();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "circleReportCallback callbackErr: " + errCode);
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };

    /**
     * Feed page result. completeRefresh runs on success and on error so the refresh indicator is
     * ended either way, then the list or the error code goes to the view. The list is passed on as
     * received, with no null or empty check.
     */
    private ICircleCallbackNotify.CircleListCallback mGetCircleListCallback = new ICircleCallbackNotify.CircleListCallback() {
        @Override
        public void callbackSucc(List<ICircleEntity> list) {
            Log.d(TAG, "mGetCircleListCallback callbackSucc: " + list);
            if (checkView()) {
                view.completeRefresh();
                view.handleCircleListCallback(list);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "mGetCircleListCallback callbackErr: " + errCode);
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    /**
     * Own profile result for reqSelfInfo. Errors are ignored, so the view gets no call when the
     * request fails.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean iUserBasicBean) {
            if (checkView()) {
                view.handleSelfData(iUserBasicBean);
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };

    /**
     * Forwards every user change to the view; it is added in registNotify and removed in
     * unRegistNotify.
     */
    private IFriendCallback.UserChangeNotify userChangedNotify = new IFriendCallback.UserChangeNotify() {
        @Override
        public void notifyUserChanged(UserChangedBean userChangedBean) {
            if (checkView()) {
                view.handleUserChanged(userChangedBean);
            }
        }
    };

    @Override
    protected void initNotify() {
        // Base setup runs first, then the three circle notifies are built. They are kept in fields
        // so the same instances can later be unregistered.
        super.initNotify();
        circleAddNotify = new ICircleCallbackNotify.CircleAddNotify() {
            @Override
            protected void notifyCircleAdd(ICircleEntity iCircleEntity) {
                Log.d(TAG, "notifyCircleAdd: " + iCircleEntity);
                if (checkView()) {
                    view.notifyCircleAdd(iCircleEntity);
                }
            }
        };
        circleDeleteNotify = new ICircleCallbackNotify.CircleDeleteNotify() {
            @Override
            protected void notifyCircleDelete(ICircleEntity iCircleEntity) {
                Log.d(TAG, "notifyCircleDelete: " + iCircleEntity);
                if (checkView()) {
                    view.notifyCircleDelete(iCircleEntity);

                }
            }
        };
        circleUpdateNotify = new ICircleCallbackNotify.CircleUpdateNotify() {
            @Override
            protected void notifyCircleUpdate(ICircleEntity iCircleEntity) {
                Log.d(TAG, "notifyCircleUpdate: ");
                if (checkView()) {
                    view.notifyCircleUpdate(iCircleEntity);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        // Registers all four notify objects. unRegistNotify removes these same instances, so the
        // fields must not be reassigned between the two calls, or an old notify would stay
        // registered.
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
        CircleManager.getService().registerCircleAddNotify(circleAddNotify);
        CircleManager.getService().registerCircleDeleteNotify(circleDeleteNotify);
        CircleManager.getService().registerCircleUpdateNotify(circleUpdateNotify);
    }

    @Override
    protected void unRegistNotify() {
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
        CircleManager.getService().unregisterCircleAddNotify(circleAddNotify);
        CircleManager.getService().unregisterCircleDeleteNotify(circleDeleteNotify);
        CircleManager.getService().unregisterCircleUpdateNotify(circleUpdateNotify);
    }

    @Override
    public void clickParise(String cicleId) {
        Log.d(TAG, "clickParise: " + cicleId);
        // The outcome reaches the view only through praiseCallback, as handlePraiseCircle or
        // showError.
        CircleManager.getService().reqPraise(cicleId, praiseCallback);
    }

    @Override
    public void deleteCircle(String cicleId) {
        Log.d(TAG, "deleteCircle: " + cicleId);
        // The outcome arrives in circleDelCallback, which also ends the refresh state.
        CircleManager.getService().reqDelShare(cicleId, circleDelCallback);
    }

    @Override
    public void reportCircle(String cicleId) {
        Log.d(TAG, "reportCircle: " + cicleId);
        CircleManager.getService().reqReportShare(cicleId, circleReportCallback);
    }

    @Override
    public void downloadVideoFile(String fileId) {
        Log.d(TAG, "downloadVideoFile: " + fileId);
        // No callback is passed, so the presenter never reports this download's outcome to the
        // view.
        CircleManager.getService().downloadVideoFileTcp(fileId);
    }

    @Override
    public String getSelfId() {
        // Synchronous lookups served straight from YueyunClient, unlike the request methods, which
        // answer through callbacks.
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public String getUserNick(String userId) {
        return YueyunClient.getInstance().getFriendService().queryUserNick(userId);
    }

    @Override
    public void loadShareListDownTime(long downTime) {
        Log.d(TAG, "reqCircleList: " + downTime);
        // downTime is handed to reqCircleList unchanged, and the page comes back through
        // mGetCircleListCallback.
        CircleManager.getService().reqCircleList(downTime, mGetCircleListCallback);
    }

    @Override
    public void reqSelfInfo() {
        // The reply goes to selfInfoCallback; a failure produces no view call.
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }
}
