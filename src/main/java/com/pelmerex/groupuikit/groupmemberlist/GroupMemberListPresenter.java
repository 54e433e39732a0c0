/*
 * Connects the member-list view to the group service. Each of the two request methods hands the
 * group id to GroupManager together with its own reusable callback. Success and failure replies
 * both end in completeRefresh, so progress is dismissed either way. Five push listeners forward
 * member changes, deletions, additions, disbands and kicks to the view. Every reply and push
 * reaches the view only when checkView passes, and the listeners built in initNotify are the
 * objects that registNotify adds and unRegistNotify removes.
 */
package com.pelmerex.groupuikit.groupmemberlist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class GroupMemberListPresenter extends BaseAbsPresenter<GroupMemberListContract.View>
        implements GroupMemberListContract.Presenter {
    public static final String TAG = GroupMemberListPresenter.class.getSimpleName();
    /**
     * Listener fields stay null until initNotify fills them, so initNotify must run before
     * registNotify, or the service would receive nulls.
     */
    private IGroupNotifyCallback.GroupMemberChangedNotify groupMemberchangedNotify;
    private IGroupNotifyCallback.GroupMemberDeletedNotify groupMemberDeletedNotify;
    private IGroupNotifyCallback.GroupMembersAddPushNotify groupMemberAddedNotify;
    private IGroupNotifyCallback.GroupDisbandPushNotify groupDisbandPushNotify;
    private IGroupNotifyCallback.GroupKickedPushNotify groupKickedPushNotify;

    public GroupMemberListPresenter(GroupMemberListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        groupMemberchangedNotify = new IGroupNotifyCallback.GroupMemberChangedNotify() {
            @Override
            protected void notifyGroupMemberChanged(IGroupUserEntity user) {
                Log.d(TAG, "notifyGroupMemberChanged: " + user);
                // A push is forwarded only when checkView passes; otherwise it is dropped after
                // logging.
                if (checkView()) {
                    view.notifyGroupMemberChanged(user);
                }
            }
        };

        groupMemberDeletedNotify = new IGroupNotifyCallback.GroupMemberDeletedNotify() {
            @Override
            protected void notifyGroupMemberDeleted(IGroupUserEntity user) {
                Log.d(TAG, "notifyGroupMemberDeleted: " + user);
                if (checkView()) {
                    view.notifyGroupMemberDeleted(user);
                }
            }
        };

        groupMemberAddedNotify = new IGroupNotifyCallback.GroupMembersAddPushNotify() {
            @Override
            protected void notifyGroupMembersAddPush(MemberAddedNotifyData data) {
                Log.d(TAG, "notifyGroupMembersAddPush: " + data);
                if (checkView()) {
                    view.notifyGroupMemberAdd(data);
                }
            }
        };

        // Disband and kick both carry GroupDeleteNotifyData; the view gets only the group entity
        // and compares ids itself.
        groupDisbandPushNotify = new IGroupNotifyCallback.GroupDisbandPushNotify() {
            @Override
            protected void notifyGroupDisbandPush(GroupDeleteNotifyData data) {
                if (checkView()) {
                    view.notifyGroupDisband(data.getGroupEntity());
                }
            }
        };

        groupKickedPushNotify = new IGroupNotifyCallback.GroupKickedPushNotify() {
            @Override
            protected void notifyGroupKickedPush(GroupDeleteNotifyData data) {
                Log.d(TAG, "notifyGroupKickedPush: " + data.getGroupEntity());
                if (checkView()) {
                    view.notifyGroupKicked(data.getGroupEntity());
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // unRegistNotify passes back these same field values, so the fields should stay unchanged
        // between the two calls.
        GroupManager.getService().registerGroupKickedPushNotify(groupKickedPushNotify);
        GroupManager.getService().registerGroupDisbandPushNotify(groupDisbandPushNotify);
        GroupManager.getService().registerGroupMemberChangedNotify(groupMemberchangedNotify);
        GroupManager.getService().registerGroupMemberDeleteNotify(groupMemberDeletedNotify);
        GroupManager.getService().registerGroupMembersAddPushNotify(groupMemberAddedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        GroupManager.getService().unregisterGroupKickedPushNotify(groupKickedPushNotify);
        GroupManager.getService().unregisterGroupDisbandPushNotify(groupDisbandPushNotify);
        GroupManager.getService().unregisterGroupMemberChangedNotify(groupMemberchangedNotify);
        GroupManager.getService().unregisterGroupMemberDeleteNotify(groupMemberDeletedNotify);
        GroupManager.getService().unregisterGroupMembersAddPushNotify(groupMemberAddedNotify);
    }

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        // The reply arrives in groupMembersCallback, which hands the list to
        // handleGroupMemberList.
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        // The reply arrives in groupInfoCallback; the view then chains the member request from
        // handleGroupInfo.
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    @Override
    public String getSelfId() {
        // Reads the current user's id from the client singleton; the view compares it with the
        // group's sponsor id.
        return YueyunClient.getInstance().getSelfId();
    }

    /**
     * Created once per presenter and reused for every info request; both branches end with
     * completeRefresh whenever the view passes checkView.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity entity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + entity);
            if (checkView()) {
                // handleGroupInfo runs before completeRefresh, so the member request is already
                // sent when progress is dismissed.
                view.handleGroupInfo(entity);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupInfoCallback callbackErr: " + errorCode);
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * Reused for every member request; a null success list is passed through and ignored by the
     * view.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> list) {
            Log.d(TAG, "groupMembersCallback callbackSucc: " + list);
            if (checkView()) {
                view.handleGroupMemberList(list);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupMembersCallback callbackErr: " + errorCode);
            if (checkView()) {
                // Errors reach the view only as a bare code, and progress is still closed.
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

}
