/*
 * Requests the notify list from the friend service and forwards the result to the view. Success
 * passes the invites to handleNotifyList; failure passes the error code to showError. Both paths
 * then call completeRefresh. The same callback instance serves every request.
 */
package com.elnovio.saas.saasui.addressbook;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.List;

public class AddrAddFriendPresenter extends BaseAbsPresenter<AddrAddFriendContract.View> implements AddrAddFriendContract.Presenter {


    public AddrAddFriendPresenter(AddrAddFriendContract.View view) {
        super(view);
    }

    @Override
    public void reqNotifyList() {
        YueyunClient.getInstance().getFriendService().queryNotifyList(notifyListCallback);
    }


    /**
     * Kept as a field so every reqNotifyList call passes the same callback.
     */
    private IFriendCallback.NotifyListCallback notifyListCallback = new IFriendCallback.NotifyListCallback() {
        @Override
        public void callbackSucc(List<IFriendInvite> iFriendInvites) {
            // The view is called only when checkView passes. Both branches end with
            // completeRefresh, so progress is dismissed on both success and failure.
            if (checkView()) {
                view.handleNotifyList(iFriendInvites);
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
