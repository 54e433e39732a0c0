/*
 * Connects the friend notification list screen to the friend service of YueyunClient. Requests go
 * out through the singleton's friend service. Results come back through two callback fields, which
 * pass them to the view only while checkView() passes and call completeRefresh on both success and
 * error. A separate invite-change listener is built in initNotify, and that same instance is later
 * registered and unregistered, so initNotify has to run before registNotify and unRegistNotify.
 */
package com.pelmerex.frienduikit.notifylist;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.List;

public class NotifyListPresenter extends BaseAbsPresenter<NotifyListContract.View> implements NotifyListContract.Presenter {

    public NotifyListPresenter(NotifyListContract.View view) {
        super(view);
    }

    @Override
    public void reqNotifyList() {
        YueyunClient.getInstance().getFriendService().queryNotifyList(notifyListCallback);
    }

    @Override
    public void reqReplyFriendInvite2(boolean agree, String friendInviteId, String text) {
        // agree picks accept or decline for the invite named by friendInviteId, and text is passed
        // on unchanged; the outcome arrives in replyCallback.
        YueyunClient.getInstance().getFriendService().reqReplyFriendInvite2(agree, friendInviteId, text,replyCallback);
    }

    private INotifyCallBack.CommonCallback replyCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                // The success path carries no data, so the view only learns that the reply went
                // through.
                view.handleReplyInvite();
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

    /**
     * Same shape as replyCallback, but success delivers the invite list to handleNotifyList.
     */
    private IFriendCallback.NotifyListCallback notifyListCallback = new IFriendCallback.NotifyListCallback() {
        @Override
        public void callbackSucc(List<IFriendInvite> data) {
            if (checkView()) {
                view.handleNotifyList(data);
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

    private IFriendCallback.InviteChangedNotify inviteChangeNotify;
    @Override
    protected void initNotify() {
        super.initNotify();
        // Unlike the request callbacks it never calls completeRefresh, because it answers no
        // request made by this presenter.
        inviteChangeNotify = new IFriendCallback.InviteChangedNotify() {
            @Override
            public void notifyInviteChanged(FriendInviteChangeBean inviteChangeBean) {
                if (checkView()) {
                    view.handleInviteChangeNotify(inviteChangeBean);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerInviteChangedNotify(inviteChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Has to be the instance registered in registNotify so the service can drop it.
        YueyunClient.getInstance().getFriendService().unregisterInviteChangedNotify(inviteChangeNotify);
    }


}
