/*
 * Serves the profile page by fetching the signed-in user's detail from the friend service and the
 * transport user info from TransportService, passing each answer or error code to the view. It
 * also listens for user-change pushes, built in initNotify and registered and unregistered with
 * the friend service. Those pushes are forwarded unfiltered, and the view picks out its own user.
 * Every callback reaches the view only while checkView() passes.
 */
package com.elnovio.saas.minetab;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.TransportService;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class SaasMinePresenter extends BaseAbsPresenter<SaasMineContract.View> implements SaasMineContract.Presenter {

    public static final String TAG = SaasMinePresenter.class.getSimpleName();
    /**
     * Null until initNotify runs, which registNotify relies on.
     */
    private IFriendCallback.UserChangeNotify userChangeNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean changedUsers) {
                // Logs the raw bean before the view check, so pushes are logged even when no view
                // is attached.
                Log.d(TAG, "notifyUserChanged: " + changedUsers);
                if (checkView()) {
                    view.handleUserChanged( changedUsers );
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify( userChangeNotify );
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify( userChangeNotify );
    }



    /**
     * A single field instance that every reqSelfDetail call shares, and both success and error end
     * with completeRefresh.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {

        @Override
        public void callbackSucc(IUserBasicBean userEntity) {
            if (checkView()) {
                view.handleSelfInfo( userEntity );
                view.completeRefresh();

            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError( errCode );
                view.completeRefresh();
            }
        }
    };




    public SaasMinePresenter(SaasMineContract.View view) {
        super(view);
    }

    @Override
    public void reqSelfDetail() {
        YueyunClient.getInstance().getFriendService().reqSelfDetail( selfInfoCallback );
    }

    @Override
    public void getUserInfo() {

        // Built on each call, and unlike selfInfoCallback it calls completeRefresh before passing
        // on the data or the error.
        ITransportNotifyCallback.TransUserInfoCallback transUserInfoCallback = new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo data) {
                if(checkView()){
                    view.completeRefresh();
                    view.handleUserInfo(data);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if(checkView()){
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        };

        TransportService.getInstance().reqTransUserInfo(transUserInfoCallback);
    }

    @Override
    public String getSelfId() {
        // Read from the client on every call rather than cached.
        return YueyunClient.getInstance().getSelfId();
    }
}
