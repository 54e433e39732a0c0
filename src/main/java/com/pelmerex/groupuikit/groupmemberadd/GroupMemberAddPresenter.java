/*
 * Connects the member-add view to the SDK services: the friend list comes from the YueyunClient
 * friend service, while member lookups and invites go through GroupManager. Each request type
 * always uses the same callback field, created once for each presenter. Each callback forwards its
 * result or error code to the view only when checkView passes, so the view gets nothing when that
 * check fails.
 */
package com.pelmerex.groupuikit.groupmemberadd;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

@Deprecated
public class GroupMemberAddPresenter extends BaseAbsPresenter<GroupMemberAddContract.View> implements GroupMemberAddContract.Presenter {

    public static final String TAG = GroupMemberAddPresenter.class.getSimpleName();

    public GroupMemberAddPresenter(GroupMemberAddContract.View view) {
        super(view);
    }

    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
        // Answered by friendListCallback.
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    /**
     * On success the raw list goes to handleFriendList, which then starts the group-member
     * request; on failure the SDK error code goes to showError.
     */
    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> userBasicBeans) {
            Log.d(TAG, "callbackSucc: " + userBasicBeans);
            if(checkView()){
                view.handleFriendList(userBasicBeans);
            }
        }

        @Override
        public void callbackErr(int errcode) {
            Log.d(TAG, "callbackErr: ");
            if(checkView()){
                view.showError(errcode);
            }
        }
    };

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        // Answered by groupMembersCallback.
        GroupManager.getService().reqGetGroupMembers(groupId,groupMembersCallback);
    }

    @Override
    public void reqInviteMembers(String groupId, List<String> members) {
        Log.d(TAG, "reqInviteMembers groupId: " + groupId+",members:" + members);
        // Answered by inviteCallback; logs the group id and member ids before sending.
        GroupManager.getService().reqInviteMembers(groupId,members,inviteCallback);
    }

    /**
     * On success the member list goes to handleGroupMemberList, which disables and sorts rows; on
     * failure the error code goes to showError.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback =new IGroupNotifyCallback.GroupMemberListCallback(){

        @Override
        public void callbackSucc(List<IGroupUserEntity> list) {
            Log.d(TAG, "callbackSucc: " + list);
            if(checkView()){
                view.handleGroupMemberList(list);
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "callbackErr: ");
            if(checkView()){
                view.showError(i);
            }
        }
    };

    /**
     * On success handleInviteMembers runs, which shows a toast and closes the screen; on failure
     * the error code goes to showError and the screen stays open.
     */
    private INotifyCallBack.CommonCallback inviteCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "callbackSucc: ");
            if(checkView()){
                view.handleInviteMembers();
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "callbackErr: ");
            if(checkView()){
                view.showError(i);
            }
        }
    };

}
