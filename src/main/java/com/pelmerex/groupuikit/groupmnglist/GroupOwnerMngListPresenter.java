/*
 * Sends group info and member list requests to the group service and routes each asynchronous
 * result back to the view. Each request has its own callback object held in a field. Every
 * callback, on success or error, forwards to the view only when checkView passes, and then calls
 * completeRefresh so the view dismisses its progress indicator.
 */
package com.pelmerex.groupuikit.groupmnglist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class GroupOwnerMngListPresenter extends BaseAbsPresenter<GroupOwnerMngListContract.View> implements GroupOwnerMngListContract.Presenter {

    public final static String TAG = GroupOwnerMngListPresenter.class.getSimpleName();

    public GroupOwnerMngListPresenter(GroupOwnerMngListContract.View view) {
        super(view);
    }

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        // Results arrive in groupMembersCallback rather than as a return value.
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> list) {
            Log.d(TAG, "groupMembersCallback callbackSucc: " + list);
            if (checkView()) {
                // The list reaches the view before completeRefresh, so the rows are already filled
                // when progress is dismissed.
                view.handleGroupMemberList(list);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupMembersCallback callbackErr: " + errorCode);
            if (checkView()) {
                // Errors from either request go to the same showError, which the activity turns
                // into an error toast.
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + groupEntity);
            if (checkView()) {
                // handleGroupInfo may start the member request here, so that request is already
                // sent when completeRefresh runs after it.
                view.handleGroupInfo(groupEntity);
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
}
