/*
 * Presenter for the group owner transfer screen: it sends three requests (group info, member list,
 * owner transfer) to the service from GroupManager.getService() and routes each reply back to the
 * view through its own callback object. Each callback touches the view only when checkView()
 * returns true; otherwise the reply is only logged. The info and member callbacks end with
 * completeRefresh on both success and failure.
 */
package com.pelmerex.groupuikit.groupownertransfer;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class GroupOwnerTransferPresenter extends BaseAbsPresenter<GroupOwnerTransferContract.View> implements GroupOwnerTransferContract.Presenter {

    public static final String TAG = GroupOwnerTransferPresenter.class.getSimpleName();

    /**
     * The view goes to the base presenter; the view field and checkView() used by the callbacks
     * are inherited, not declared here.
     */
    public GroupOwnerTransferPresenter(GroupOwnerTransferContract.View view) {
        super(view);
    }

    /**
     * Each callback object is created once per presenter and reused for every request of its kind,
     * so overlapping requests all report to the same view.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + groupEntity);
            if (checkView()) {
                view.handleGroupInfo(groupEntity);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int err) {
            Log.d(TAG, "groupInfoCallback callbackErr: " + err);
            if (checkView()) {
                view.showError(err);
                view.completeRefresh();
            }
        }
    };

    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> members) {
            Log.d(TAG, "groupMembersCallback callbackSucc: " + members);
            if (checkView()) {
                view.handleGroupMemberList(members);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int err) {
            Log.d(TAG, "groupMembersCallback callbackErr: " + err);
            if (checkView()) {
                view.showError(err);
                view.completeRefresh();
            }
        }
    };


    /**
     * On success only handleGroupOwnerTransfer is called, without completeRefresh; on failure the
     * error code is shown and the refresh is ended, as in the other two callbacks.
     */
    INotifyCallBack.CommonCallback groupOwnerTransferCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "groupOwnerTransferCallback callbackSucc: ");
            if (checkView()) {
                view.handleGroupOwnerTransfer();
            }
        }

        @Override
        public void callbackErr(int err) {
            Log.d(TAG, "groupOwnerTransferCallback callbackErr: " + err);
            if (checkView()) {
                view.showError(err);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqGroupOwnerTransfer(String groupId, String newOwnerId) {
        Log.d(TAG, "reqGroupOwnerTransfer: " + groupId + "--" + newOwnerId);
        // Both ids go to the service unchecked; the log joins them with "--", so group g1 and user
        // u2 log as g1--u2.
        GroupManager.getService().reqGroupOwnerTransfer(groupId, newOwnerId, groupOwnerTransferCallback);
    }
}
