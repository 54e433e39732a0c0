/*
 * Passes the label detail screen's requests to the friend service of the YueyunClient singleton
 * and routes the results back to the view. Each of the four label-level requests has its own
 * callback field, which calls the matching View handler only when checkView() passes. Member
 * changes go out as one service request per user id, with no callback.
 */
package com.pelmerex.frienduikit.contactlabeldetail;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

import java.util.List;

public class ContactLabelDetailPresenter extends BaseAbsPresenter<ContactLabelDetailContract.View> implements ContactLabelDetailContract.Presenter {

    public ContactLabelDetailPresenter(ContactLabelDetailContract.View view) {
        super(view);
    }

    /**
     * Hands the loaded label to handleContactLabel.
     */
    private IFriendCallback.ContactLabelCallback contactLabelCallback = new IFriendCallback.ContactLabelCallback() {
        @Override
        public void callbackSucc(IContactLabel label) {
            if (checkView()) {
                view.handleContactLabel(label);
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };

    /**
     * Hands the loaded member list, which may be null, to handleContactLabelUserList.
     */
    private IFriendCallback.FriendTagUserListCallback contactLabelUserListCallback = new IFriendCallback.FriendTagUserListCallback() {
        @Override
        public void callbackSucc(List<IContactLabelUser> list) {
            if (checkView()) {
                view.handleContactLabelUserList(list);
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };


    /**
     * On success the view closes the screen.
     */
    private INotifyCallBack.CommonCallback removeTagCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleRemoveTag();
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };

    private INotifyCallBack.CommonCallback modifyTagCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifyTag();
            }
        }

        @Override
        public void callbackErr(int errCode) {

        }
    };

    @Override
    public void reqContactLabel(String tagId) {
        YueyunClient.getInstance().getFriendService().reqContactLabel(tagId, contactLabelCallback);
    }

    @Override
    public void reqContactLabelUserList(String tagId) {
        YueyunClient.getInstance().getFriendService().reqContactLabelUserList(tagId, contactLabelUserListCallback);
    }

    @Override
    public void reqRemoveTag(String tagId) {
        YueyunClient.getInstance().getFriendService().reqRemoveTag(tagId, removeTagCallback);
    }

    @Override
    public void reqTagModify(String tagId, String tagName) {
        YueyunClient.getInstance().getFriendService().reqModifyTag(tagId, tagName, modifyTagCallback);
    }

    @Override
    public void reqRemoveUserTag(String tagId, List<String> data) {
        // An empty list sends nothing; for example, ids [A, B] make two reqRemoveUserTag calls.
        for (String userId : data) {
            YueyunClient.getInstance().getFriendService().reqRemoveUserTag(tagId, userId, null);
        }
    }

    @Override
    public void reqAddUserTag(String tagId, List<String> data) {
        // One reqAddUserTag call per id, in list order.
        for (String userId : data) {
            YueyunClient.getInstance().getFriendService().reqAddUserTag(tagId, userId, null);
        }
    }
}
