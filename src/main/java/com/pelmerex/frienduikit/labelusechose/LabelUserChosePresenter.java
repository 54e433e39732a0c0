/*
 * Fetches a contact label, the friend list and the label's members through the friend service of
 * the shared YueyunClient instance, and passes each result to the view. Each request has its own
 * long-lived callback object. Each callback forwards success or the error code only when
 * checkView() passes. Which request follows which is decided by the view, not here.
 */
package com.pelmerex.frienduikit.labelusechose;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

import java.util.List;

public class LabelUserChosePresenter extends BaseAbsPresenter<LabelUserChoseContract.View> implements LabelUserChoseContract.Presenter {

    public LabelUserChosePresenter(LabelUserChoseContract.View view) {
        // Takes the view to report to; the callbacks below reach it through the inherited view
        // field.
        super(view);
    }


    @Override
    public void reqContactLabel(String tagId) {
        YueyunClient.getInstance().getFriendService().reqContactLabel(tagId, contactLabelCallback);
    }

    @Override
    public void reqFriendList() {
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    public void reqContactLabelUserList(String tagId) {
        YueyunClient.getInstance().getFriendService().reqContactLabelUserList(tagId, contactLabelUserListCallback);

    }

    /**
     * Result of reqContactLabel: a success hands the label to the view to set the title, and an
     * error code goes to showError.
     */
    private IFriendCallback.ContactLabelCallback contactLabelCallback = new IFriendCallback.ContactLabelCallback() {
        @Override
        public void callbackSucc(IContactLabel contactLabel) {
            if (checkView()) {
                view.handleContactLabel(contactLabel);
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
     * Result of reqContactLabelUserList; the list may arrive null, which the view treats as no
     * members.
     */
    private IFriendCallback.FriendTagUserListCallback contactLabelUserListCallback = new IFriendCallback.FriendTagUserListCallback() {
        @Override
        public void callbackSucc(List<IContactLabelUser> contactLabelUserList) {
            if (checkView()) {
                view.handleContactLabelUserList(contactLabelUserList);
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
     * Result of reqFriendList; on success the view stores the friends and then asks for the
     * label's members.
     */
    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> users) {
            if (checkView()) {
                view.handleFriendList(users);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };
}
