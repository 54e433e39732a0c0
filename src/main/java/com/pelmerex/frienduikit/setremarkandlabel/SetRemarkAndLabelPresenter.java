/*
 * Sends the remark screen's requests to the friend service of YueyunClient and returns each answer
 * to the view through its own callback field, guarded by checkView(). Every error path calls
 * showError and then completeRefresh. Two notifiers, for labels added to and removed from a user,
 * are built in initNotify and registered and unregistered as a pair, so initNotify has to run
 * before registNotify and unRegistNotify.
 */
package com.pelmerex.frienduikit.setremarkandlabel;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

import java.util.List;

public class SetRemarkAndLabelPresenter extends BaseAbsPresenter<SetRemarkAndLabelContract.View> implements SetRemarkAndLabelContract.Presenter {
    public static final String TAG = SetRemarkAndLabelPresenter.class.getSimpleName();

    public SetRemarkAndLabelPresenter(SetRemarkAndLabelContract.View view) {
        super(view);
    }

    @Override
    public void reqUserBasic(String userId) {
        // The reply lands in basicBeanCallback, which hands the bean to handleBasicBean.
        YueyunClient.getInstance().getFriendService().reqUserBasic2(userId, basicBeanCallback);

    }

    @Override
    public void reqSetRemark(String userId, String remarkName) {
        // remarkName is passed as given; the view trims it beforehand.
        YueyunClient.getInstance().getFriendService().reqChangeFriendRemarks(userId, remarkName, setRemarkCallback);
    }

    @Override
    public void reqUserTags(String userId) {
        // The result goes to userTagsCallback, declared at the end of the class.
        YueyunClient.getInstance().getFriendService().reqUserTags(userId, userTagsCallback);

    }

    private IFriendCallback.UserBasicCallback2 basicBeanCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean data) {
            if (checkView()) {
                view.handleBasicBean(data);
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

    private INotifyCallBack.CommonCallback setRemarkCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                // Success skips completeRefresh because the view closes itself in handleSetRemark.
                view.handleSetRemark();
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

    private IFriendCallback.ContactLabelUserAddNotify contactLabelUserAddNotify;
    private IFriendCallback.ContactLabelUserDelNotify contactLabelUserDelNotify;
    @Override
    protected void initNotify() {
        super.initNotify();
        // Forwarded for any user; the view compares user ids.
        contactLabelUserAddNotify = new IFriendCallback.ContactLabelUserAddNotify() {
            @Override
            public void notifyContactLabelUserAdd(IContactLabelUser labelUser) {
                if (checkView()) {
                    view.notifyContactLabelUserAdd(labelUser);
                }
            }
        };

        contactLabelUserDelNotify = new IFriendCallback.ContactLabelUserDelNotify() {
            @Override
            public void notifyContactLabelUserDel(IContactLabelUser labelUser) {
                if (checkView()) {
                    view.notifyContactLabelUserDel(labelUser);
                }
            }
        };

    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // The same two instances have to be passed to the unregister calls in unRegistNotify.
        YueyunClient.getInstance().getFriendService().registerContactLabelUserAddNotify(contactLabelUserAddNotify);
        YueyunClient.getInstance().getFriendService().registerContactLabelUserDelNotify(contactLabelUserDelNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterContactLabelUserAddNotify(contactLabelUserAddNotify);
        YueyunClient.getInstance().getFriendService().unregisterContactLabelUserDelNotify(contactLabelUserDelNotify);
    }


    private IFriendCallback.FriendTagListCallback userTagsCallback = new IFriendCallback.FriendTagListCallback() {
        @Override
        public void callbackSucc(List<IContactLabel> data) {
            // Unlike the other success paths, this one does not call completeRefresh; the view
            // only reloads its label list.
            if (checkView()) {
                view.handleUserTags(data);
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
