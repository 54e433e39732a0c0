/*
 * Forwards both data requests to the group service obtained from GroupManager.getService(), each
 * with its own callback field. Each callback first checks checkView. If the check passes, it
 * passes the result or error code to the view and then calls completeRefresh. If the check fails,
 * it only logs. Nothing is stored between requests besides the view held by the base class.
 */
package com.pelmerex.groupuikit.groupmnglist.groupmngdel;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class GroupMngDelPresenter extends BaseAbsPresenter<GroupMngDelContract.View> implements GroupMngDelContract.Presenter {
    public static final String TAG = GroupMngDelPresenter.class.getSimpleName();

    /**
     * Built at field initialisation and reused for every member request, so repeated requests
     * report through the same instance.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> members) {
            Log.d(TAG, "groupMembersCallback callbackSucc: " + members);
            // If checkView fails, the members are logged and dropped.
            if (checkView()) {
                view.handleGroupMemberList(members);
                // Called after each success or error so the progress indicator is dismissed
                // whichever request finishes.
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupMembersCallback callbackErr: " + errorCode);
            if (checkView()) {
                // The raw service error code is passed on unchanged; the activity turns it into a
                // toast.
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + groupEntity);
            // Same guard as the member callback: without a view the result is only logged.
            if (checkView()) {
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

    public GroupMngDelPresenter(GroupMngDelContract.View view) {
        super(view);
    }


    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        // The service is fetched again on every request rather than cached in a field.
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }
}
