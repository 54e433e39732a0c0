package com.elnovio.saas.saasui.addressbook;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.local.Department;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.TransportService;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

/**
 * Loads the user info and departments for the address book, and pushes changes to the unread
 * invite count.
 */
public class AddressbookPresenter extends BaseAbsPresenter<AddressbookContract.View> implements AddressbookContract.Presenter{

    public static final String TAG = "AddressbookPresenter";
    private IFriendCallback.InviteUnreadCountChangedNotify unreadNotifyCountChangeNotify;

    public AddressbookPresenter(AddressbookContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();

        // One instance is kept in a field because the same object must be passed to both register
        // and unregister.
        unreadNotifyCountChangeNotify = new IFriendCallback.InviteUnreadCountChangedNotify() {
            @Override
            public void notifyInviteUnreadCountChanged(int unread) {
                Log.d(TAG, "notifyInviteUnreadCountChanged: " + unread);
                // Notifications can arrive after the view is gone, so delivery is gated on
                // checkView().
                if (checkView()) {
                    view.notifyUnreadNotifyCount(unread);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();

        YueyunClient.getInstance().getFriendService().registerInviteUnreadCountChangeNotify(unreadNotifyCountChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();

        YueyunClient.getInstance().getFriendService().unregisterInviteUnreadCountChangeNotify(unreadNotifyCountChangeNotify);
    }

    @Override
    public void reqUserInfo() {
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo entUserInfo) {
                // Both outcomes call completeRefresh, so the progress indicator is always
                // dismissed.
                if (checkView()) {
                    view.completeRefresh();
                    view.handleUserInfo(entUserInfo);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }

    @Override
    public void reqDepartment(int depId) {
        // The parameter is sent as the department id for the request. The activity passes 0 for
        // the top level.
        TransportService.getInstance().reqDepartment(depId, new ITransportNotifyCallback.DepartmentCallBack() {
            @Override
            public void callbackSucc(List<Department> data) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleDepartment(data);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.showError(errorCode);
                    view.completeRefresh();
                }
            }
        });
    }

    @Override
    public int queryUnreadNotifyCount() {
        return YueyunClient.getInstance().getFriendService().queryUnreadNotifyCount();
    }
}
