/*
 * Sends friend-list, group-creation and member-invite requests to SDK services and hands each
 * asynchronous result back to the view. Each request method only logs and delegates, passing one
 * of three callback fields that live as long as the presenter. Every callback logs first and
 * touches the view only when checkView() passes, so a result that arrives without a usable view is
 * dropped. Friend-list and create-group outcomes end with completeRefresh on both success and
 * error, while invite outcomes never call it.
 */
package com.pelmerex.groupuikit.creategroup;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class CreateGroupPresenter extends BaseAbsPresenter<CreateGroupContract.View> implements CreateGroupContract.Presenter {
    public static final String TAG = CreateGroupPresenter.class.getSimpleName();

    public CreateGroupPresenter(CreateGroupContract.View view) {
        super(view);
    }

    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
        // The list is not returned here; it arrives later in friendListCallback, possibly after
        // this method has returned.
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    public void reqCreateGroup(String groupName, List<String> memberList) {
        Log.d(TAG, "reqCreateGroup: ");
        // The group name and member ids go through unchanged with a fixed 0 as the third argument,
        // and the outcome comes back through createGroupCallback.
        GroupManager.getService().reqCreateGroup(groupName, memberList, 0, createGroupCallback);
    }

    @Override
    public void reqInviteMembers(String groupId, List<String> memberList) {
        Log.d(TAG, "reqInviteMembers groupId: "+groupId +",members:"+memberList);
        GroupManager.getService().reqInviteMembers(groupId, memberList, inviteCallback);
    }

    /**
     * On success completeRefresh runs before the new group entity is handed over; on failure it
     * runs after the error code is shown.
     */
    private IGroupNotifyCallback.CreateGroupCallback createGroupCallback = new IGroupNotifyCallback.CreateGroupCallback() {
        @Override
        public void callbackSucc(GroupCreateNotifyData data) {
            Log.d(TAG, "createGroupCallback callbackSucc: " + data);
            if (checkView()) {
                view.completeRefresh();
                view.handleCreateGroup(data.getGroupEntity());
            }
        }

        @Override
        public void callbackErr(int code) {
            Log.d(TAG, "createGroupCallback callbackErr: " + code);
            if (checkView()) {
                view.showError(code);
                view.completeRefresh();
            }
        }
    };

    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> list) {
            Log.d(TAG, "friendListCallback callbackSucc: " + list);
            if (checkView()) {
                view.handleFriendList(list);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int code) {
            Log.d(TAG, "friendListCallback callbackErr: " + code);
            if (checkView()) {
                view.showError(code);
                view.completeRefresh();
            }
        }
    };

    /**
     * Unlike the other two callbacks, neither branch calls completeRefresh, and success passes no
     * data to the view.
     */
    private INotifyCallBack.CommonCallback inviteCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "inviteCallback callbackSucc: ");
            if (checkView()) {
                view.handleInviteMembers();
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "inviteCallback callbackErr: ");
            if (checkView()) {
                view.showError(i);
            }
        }
    };
}
