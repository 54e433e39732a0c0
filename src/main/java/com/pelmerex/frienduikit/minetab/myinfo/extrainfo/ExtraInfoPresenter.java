/*
 * Connects the view to the friend service of the YueyunClient singleton. reqSelfDetail sends a
 * detail request, and its success reply is passed to the view. A user-change listener is built in
 * initNotify, added in registNotify and removed in unRegistNotify. Both callbacks that reach view
 * first check checkView, and drop the event if it fails.
 */
package com.pelmerex.frienduikit.minetab.myinfo.extrainfo;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class ExtraInfoPresenter extends BaseAbsPresenter<ExtraInfoContract.View> implements ExtraInfoContract.Presenter {

    private IFriendCallback.UserChangeNotify userChangedNotify;
    /**
     * One reusable callback for every reqSelfDetail call, so repeated requests create no new
     * objects.
     */
    private IFriendCallback.UserBasicCallback2 selfDetailCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackErr(int error) {
        }

        @Override
        public void callbackSucc(IUserBasicBean basicBean) {
            // The reply comes from the service, so the view is used only while the inherited
            // checkView passes.
            if (!checkView()) {
                return;
            }
            view.handleSelfDetail(basicBean);
        }
    };

    public ExtraInfoPresenter(ExtraInfoContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // registNotify reads this field, so it must be built here before registration happens.
        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                if (!checkView()) {
                    return;
                }
                view.notifyUserChanged(userChangedBean);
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
        // The same listener instance built in initNotify must be passed here, or the service
        // cannot match it for removal.
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);

    }

    @Override
    public void reqSelfDetail() {
        YueyunClient.getInstance().getFriendService().reqSelfDetail(selfDetailCallback);
    }

}
