/*
 * Relays the delete screen's requests to the group service and routes the answers back to the
 * view. Two callback objects are created once per presenter. One delivers member lists and the
 * other delivers kick results, and both pass errors to showError. Each delivery first checks
 * checkView(), and the answer is dropped when that returns false.
 */
package com.pelmerex.groupuikit.groupmemberdel;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class GroupMemberDelPresenter extends BaseAbsPresenter<GroupMemberDelContract.View> implements GroupMemberDelContract.Presenter {

    public static final String TAG = GroupMemberDelPresenter.class.getSimpleName();

    /**
     * Reused for every member-list request made by this presenter.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> list) {
            Log.d(TAG, "groupMembersCallback callbackSucc: " + list);
            if (checkView()) {
                view.handleGroupMembers(list);
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "groupMembersCallback callbackErr: " + i);
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    /**
     * Shared by single kicks and by the first kick of a batch.
     */
    private INotifyCallBack.CommonCallback kickUserCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "kickUserCallback callbackSucc: ");
            if (checkView()) {
                view.handleKickMember();
            }
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "kickUserCallback callbackErr: " + i);
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    public GroupMemberDelPresenter(GroupMemberDelContract.View view) {
        super(view);
    }


    /**
     * These three overrides only defer to the base class.
     */
    @Override
    protected void initNotify() {
        super.initNotify();
    }

    @Override
    protected void registNotify() {
        super.registNotify();
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
    }

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqKickGroupMember(String groupId, String userId) {
        Log.d(TAG, "reqKickGroupMember groupId: " + groupId + ",userId:" + userId);
        GroupManager.getService().reqKickGroupMember(groupId, userId, kickUserCallback);
    }

    @Override
    public void reqKickGroupMembers(String groupId, List<String> memberIds) {
        Log.d(TAG, "reqKickGroupMembers: "+groupId+"--"+memberIds);
        // Sends one request per id, in list order; an empty list sends nothing.
        for(int i = 0;i<memberIds.size();i++){
            String userId=memberIds.get(i);
            // Only the first request carries the callback, so the view's success or error reaction
            // follows that first kick alone, and later kicks report nothing back.
            if(i==0){
                GroupManager.getService().reqKickGroupMember(groupId, userId, kickUserCallback);
            }else {
                GroupManager.getService().reqKickGroupMember(groupId, userId, null);
            }
        }
    }
}
