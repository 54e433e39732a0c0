/*
 * Connects the tag screen to the Yueyun friend service. Each request method forwards to
 * YueyunClient's friend service along with one of the callback fields. Each success callback
 * passes its result to the view only while checkView() holds. The remove and add methods issue one
 * service request per tag, using its tag id, so a batch can produce several view callbacks. The
 * view chains loading by calling reqContactTagList from handleUserTags.
 */
package com.pelmerex.frienduikit.useraddtags;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.pojoproxy.IContactLabelProxy;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;

import java.util.List;

public class UserLabelManagerPresenter extends BaseAbsPresenter<UserLabelManagerContract.View> implements UserLabelManagerContract.Presenter{
    public static final String TAG = UserLabelManagerPresenter.class.getSimpleName();

    public UserLabelManagerPresenter(UserLabelManagerContract.View view) {
        super(view);
    }

    /**
     * Adds nothing to the base class's notification setup.
     */
    @Override
    protected void initNotify() {
        super.initNotify();
    }

    @Override
    public void reqUserTags(String userId) {
        YueyunClient.getInstance().getFriendService().reqUserTags(userId, userTagsCallback);
    }

    /**
     * Shared by every reqUserTags call; on success it hands the user's labels to handleUserTags.
     */
    private IFriendCallback.FriendTagListCallback userTagsCallback = new IFriendCallback.FriendTagListCallback() {
        @Override
        public void callbackSucc(List<IContactLabel> data) {
            if (checkView()) {
                view.handleUserTags(data);
            }
        }

        @Override
        public void callbackErr(int errorCode) {

        }
    };

    @Override
    public void reqContactTagList() {
        YueyunClient.getInstance().getFriendService().reqContactTagList(allTagsCallback);
    }

    @Override
    public void createNewTag(String tagName, List<String> contactList) {
        // contactList holds the user ids the new tag is applied to; the activity passes a
        // one-element list containing its userId.
        YueyunClient.getInstance().getFriendService().reqCreateNewTag(tagName, contactList, createTagCallback);
    }

    @Override
    public void reqRemoveUserTag(List<IContactLabelProxy> data, String userId) {
        // One service request per proxy, keyed by tag id, so each successful request triggers
        // handleRemoveLabelUser on its own.
        for (IContactLabelProxy labelProxy : data) {
            YueyunClient.getInstance().getFriendService().reqRemoveUserTag(labelProxy.getTagId(), userId, reomveUserLabelCallback);
        }
    }

    @Override
    public void reqAddUserTag(List<IContactLabelProxy> data, String userId) {
        // Same per-tag pattern as removal; each success triggers handleAddLabelUser.
        for (IContactLabelProxy labelProxy : data) {
            YueyunClient.getInstance().getFriendService().reqAddUserTag(labelProxy.getTagId(), userId, addUserLabelCallback);

        }
    }

    /**
     * On success it hands every contact label to handleAllTags, which fills the lower tag layout.
     */
    private IFriendCallback.FriendTagListCallback allTagsCallback = new IFriendCallback.FriendTagListCallback() {
        @Override
        public void callbackSucc(List<IContactLabel> data) {
            if (checkView()) {
                view.handleAllTags(data);
            }
        }

        @Override
        public void callbackErr(int errorCode) {

        }
    };

    /**
     * Success ends the screen through handleCreateTag.
     */
    private INotifyCallBack.CommonCallback createTagCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleCreateTag();
            }
        }

        @Override
        public void callbackErr(int errorCode) {

        }
    };


    private INotifyCallBack.CommonCallback addUserLabelCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleAddLabelUser();
            }
        }

        @Override
        public void callbackErr(int errorCode) {

        }
    };

    private INotifyCallBack.CommonCallback reomveUserLabelCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleRemoveLabelUser();
            }
        }

        @Override
        public void callbackErr(int errorCode) {

        }
    };


}
