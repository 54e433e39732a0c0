/*
 * Forwards the two group requests to the GroupManager service and routes each reply to the view
 * through one of two callback fields. For success and error alike, each callback first checks
 * checkView and then calls completeRefresh. Member data goes to handleGroupMemberList, group info
 * to handleGroupInfo, and error codes to showError.
 */
package com.pelmerex.groupuikit.groupmnglist.groupmngadd;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class GroupMngAddPresenter extends BaseAbsPresenter<GroupMngAddContract.View> implements GroupMngAddContract.Presenter {
    public static final String TAG = GroupMngAddPresenter.class.getSimpleName();

    public GroupMngAddPresenter(GroupMngAddContract.View view) {
        super(view);
    }

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        // The reply arrives later through groupMembersCallback, not as a return value.
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }


    /**
     * As instance field initializers, these run after the superclass constructor returns. They are
     * set by the time the activity sends requests from initData.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> datas) {
            Log.d(TAG, "groupMembersCallback callbackSucc: " + datas);
            // When checkView returns false, both the data and completeRefresh are skipped.
            if (checkView()) {
                view.handleGroupMemberList(datas);
                // Each of the two requests calls completeRefresh, so dismissProgress runs once per
                // response.
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupMembersCallback callbackErr: " + errorCode);
            if (checkView()) {
                // The error code is passed through unchanged and shown as a toast.
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity datas) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + datas);
            if (checkView()) {
                // The activity only stores this group entity.
                view.handleGroupInfo(datas);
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
