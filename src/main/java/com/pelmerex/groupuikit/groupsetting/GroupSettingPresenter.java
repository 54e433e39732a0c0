/*
 * Drives a group settings screen: it passes the view's requests for group info, the member list,
 * disbanding, exiting, do-not-disturb and pin-to-top to the GroupManager service, and hands each
 * result back to the view. Six push listeners are built in initNotify, added in registNotify and
 * removed in unRegistNotify. They relay group and member changes to the view as they arrive. Every
 * callback touches the view only when checkView() returns true; otherwise the event is just
 * logged. Each request type uses one callback field instance, shared by all calls of that request.
 */
package com.pelmerex.groupuikit.groupsetting;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class GroupSettingPresenter extends BaseAbsPresenter<GroupSettingContract.View> implements GroupSettingContract.Presenter {

    public static final String TAG = GroupSettingPresenter.class.getSimpleName();

    //通知相关
    private IGroupNotifyCallback.GroupMemberChangedNotify groupMemberChangedNotify;
    /**
     * Each listener field stays null until initNotify assigns it. The same instance is later
     * passed to both the register and the unregister calls.
     */
    private IGroupNotifyCallback.GroupMemberDeletedNotify groupMemberDeletedNotify;
    private IGroupNotifyCallback.GroupMembersAddPushNotify groupMembersAddPushNotify;
    private IGroupNotifyCallback.GroupDisbandPushNotify groupDisbandPushNotify;
    private IGroupNotifyCallback.GroupKickedPushNotify groupKickedPushNotify;
    private IGroupNotifyCallback.GroupUpdateNotify groupChangedNotify;


    /**
     * The request callback fields below are field initializers, so they exist once construction
     * finishes, before any req method runs.
     */
    public GroupSettingPresenter(GroupSettingContract.View view) {
        super(view);
    }

    /**
     * Builds the six push listeners. It must run before registNotify, which passes these fields to
     * the service and would otherwise pass nulls.
     */
    @Override
    protected void initNotify() {
        super.initNotify();
        groupMemberChangedNotify = new IGroupNotifyCallback.GroupMemberChangedNotify() {
            @Override
            protected void notifyGroupMemberChanged(IGroupUserEntity groupUserEntity) {
                Log.d(TAG, "notifyGroupMemberChanged: " + groupUserEntity);
                // checkView() gates every call into view; when it returns false the push is only
                // logged and then dropped.
                if (checkView()) {
                    view.notifyGroupMemberChange(groupUserEntity);
                }
            }
        };

        groupMemberDeletedNotify = new IGroupNotifyCallback.GroupMemberDeletedNotify() {
            @Override
            protected void notifyGroupMemberDeleted(IGroupUserEntity groupUserEntity) {
                Log.d(TAG, "notifyGroupMemberDeleted: " + groupUserEntity);
                if (checkView()) {
                    view.notifyGroupMemberDelete(groupUserEntity);
                }
            }
        };

        // The member-add push hands its whole MemberAddedNotifyData to the view, while the disband
        // and kick pushes below pass on only the group entity taken from their payload.
        groupMembersAddPushNotify = new IGroupNotifyCallback.GroupMembersAddPushNotify() {
            @Override
            protected void notifyGroupMembersAddPush(MemberAddedNotifyData addedNotifyData) {
                Log.d(TAG, "notifyGroupMembersAddPush: " + addedNotifyData);
                if (checkView()) {
                    view.notifyGroupMembersAdd(addedNotifyData);
                }
            }
        };

        groupDisbandPushNotify = new IGroupNotifyCallback.GroupDisbandPushNotify() {
            @Override
            protected void notifyGroupDisbandPush(GroupDeleteNotifyData groupDeleteNotifyData) {
                // getGroupEntity() is called twice, once for the log and once for the view, so a
                // null groupDeleteNotifyData fails at the log line before the view is reached.
                Log.d(TAG, "notifyGroupDisbandPush: " + groupDeleteNotifyData.getGroupEntity());
                if (checkView()) {
                    view.notifyGroupDisbandPush(groupDeleteNotifyData.getGroupEntity());
                }
            }
        };

        groupKickedPushNotify = new IGroupNotifyCallback.GroupKickedPushNotify() {
            @Override
            protected void notifyGroupKickedPush(GroupDeleteNotifyData groupDeleteNotifyData) {
                Log.d(TAG, "notifyGroupKickedPush: " + groupDeleteNotifyData.getGroupEntity());
                if (checkView()) {
                    view.notifyGroupKickedPush(groupDeleteNotifyData.getGroupEntity());
                }
            }
        };

        groupChangedNotify = new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity groupEntity) {
                Log.d(TAG, "notifyGroupChange: " + groupEntity);
                if (checkView()) {
                    view.notifyGroupUpdate(groupEntity);
                }
            }
        };
    }

    /**
     * Registers all six listeners after the base class's own registration. Any listener added here
     * needs a matching call in unRegistNotify, or it stays registered with the service.
     */
    @Override
    protected void registNotify() {
        super.registNotify();
        GroupManager.getService().registerGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().registerGroupKickedPushNotify(groupKickedPushNotify);
        GroupManager.getService().registerGroupDisbandPushNotify(groupDisbandPushNotify);
        GroupManager.getService().registerGroupMembersAddPushNotify(groupMembersAddPushNotify);
        GroupManager.getService().registerGroupMemberDeleteNotify(groupMemberDeletedNotify);
        GroupManager.getService().registerGroupMemberChangedNotify(groupMemberChangedNotify);
    }

    /**
     * Removal uses the same field instances that registNotify passed, so these fields must not be
     * reassigned between the two calls, or the earlier objects stay registered.
     */
    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        GroupManager.getService().unregisterGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().unregisterGroupKickedPushNotify(groupKickedPushNotify);
        GroupManager.getService().unregisterGroupDisbandPushNotify(groupDisbandPushNotify);
        GroupManager.getService().unregisterGroupMembersAddPushNotify(groupMembersAddPushNotify);
        GroupManager.getService().unregisterGroupMemberDeleteNotify(groupMemberDeletedNotify);
        GroupManager.getService().unregisterGroupMemberChangedNotify(groupMemberChangedNotify);
    }

    /**
     * Returns at once. The list reaches the view later through groupMembersCallback, which calls
     * completeRefresh on both success and error.
     */
    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    /**
     * Like the member request, the result arrives later through groupInfoCallback rather than as a
     * return value.
     */
    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    /**
     * Disband and exit share the same callback shape. Each ends with completeRefresh whether the
     * service reports success or an error code.
     */
    @Override
    public void reqDisbandGroup(String groupId) {
        Log.d(TAG, "reqDisbandGroup: " + groupId);
        GroupManager.getService().reqDisbandGroup(groupId, disbandCallback);
    }

    @Override
    public void reqExitGroup(String groupId) {
        Log.d(TAG, "reqExitGroup: " + groupId);
        GroupManager.getService().reqExitGroup(groupId, exitCallback);
    }

    /**
     * The view passes the flag first, but the service takes the group id first. Keep this argument
     * order when editing either signature.
     */
    @Override
    public void reqSetGroupNobother(boolean nobother, String groupId) {
        Log.d(TAG, "reqSetChatNobother: " + nobother);
        GroupManager.getService().reqSetGroupNobother(groupId, nobother, nobotherCallback);
    }

    /**
     * Same argument swap as the nobother request: the group id goes first, then the top flag, then
     * topCallback.
     */
    @Override
    public void reqSetGroupTop(boolean top, String groupId) {
        Log.d(TAG, "reqSetChatboxTop: " + top);
        GroupManager.getService().reqSetGroupTop(groupId, top, topCallback);
    }

    /**
     * Reads the id from the YueyunClient singleton on every call; nothing is cached in this
     * presenter.
     */
    @Override
    public String getSelfId() {
        return YueyunClient.getInstance().getSelfId();
    }

    /**
     * 设置勿扰回调
     */
    private INotifyCallBack.CommonCallback nobotherCallback = new INotifyCallBack.CommonCallback() {
        // Unlike the info, member, disband and exit callbacks, the nobother and top callbacks
        // never call completeRefresh, on success or on error.
        @Override
        public void callbackSucc() {
            Log.d(TAG, "nobotherCallback callbackSucc: ");
            if (checkView()) {
                // Success carries no data, so the view is only told that the change went through
                // and must already hold the value it asked for.
                view.handleSetChatboxNobother();
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "nobotherCallback callbackErr: " + i);
            if (checkView()) {
                // The raw integer error code goes to the view unchanged; no mapping to a message
                // happens here.
                view.showError(i);
            }
        }
    };

    /**
     * 设置置顶回调
     */
    private  INotifyCallBack.CommonCallback topCallback = new INotifyCallBack.CommonCallback() {
        // The top callback follows the same pattern as the nobother callback, calling
        // handleSetChatboxTop on success and showError on error.
        @Override
        public void callbackSucc() {
            Log.d(TAG, "topCallback callbackSucc: ");
            if (checkView()) {
                view.handleSetChatboxTop();
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "topCallback callbackErr: " + i);
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    /**
     * 群组信息回调
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity iGroupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + iGroupEntity);
            if (checkView()) {
                // handleGroupInfo runs before completeRefresh, so the view already holds the new
                // entity when the refresh finishes.
                view.handleGroupInfo(iGroupEntity);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "groupInfoCallback callbackErr: " + errCode);
            if (checkView()) {
                // On error completeRefresh is still called after showError, so both paths end the
                // refresh the same way.
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };


    /**
     * 群组成员回调
     */

    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> list) {
            Log.d(TAG, "groupMembersCallback callbackSucc: " + list);
            if (checkView()) {
                // The list is passed on as received. No null or empty check is made here, so the
                // view must handle both cases.
                view.handleGroupMemberList(list);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "groupMembersCallback callbackErr: " + errCode);
            if (checkView()) {
                // The error path mirrors groupInfoCallback: showError with the code, then
                // completeRefresh.
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * 解散群组回调
     */
    private INotifyCallBack.CommonCallback disbandCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "disbandCallback callbackSucc: ");
            if (checkView()) {
                // handleGroupDisband gets no group data. The view must know which group it asked
                // to disband.
                view.handleGroupDisband();
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "callbackErr: " + errCode);
            if (checkView()) {
                // The error log line carries no callback name, unlike the others, so the log
                // prefix alone does not tell it apart from the exit error.
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * 退出群组回调
     */
    private INotifyCallBack.CommonCallback exitCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "exitCallback callbackSucc: ");
            if (checkView()) {
                // Mirrors disbandCallback. On success it calls handleGroupExit and then
                // completeRefresh, only when checkView() passes.
                view.handleGroupExit();
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "callbackErr: " + errCode);
            if (checkView()) {
                // The error path reports the code through showError and completes the refresh,
                // just as the disband error path does.
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };
}
