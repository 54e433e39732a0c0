/*
 * Turns view requests into GroupManager service calls and routes the answers back to the view.
 * Each request passes a callback held in a field. On success the callback forwards the result, on
 * error the error code, and in both cases it then calls completeRefresh, but only while checkView
 * passes. A group update listener is built in initNotify, registered and unregistered through the
 * base-class hooks, and forwards every update to the view without filtering.
 */
package com.pelmerex.groupuikit.groupusermng;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class GroupUserManagerPresenter extends BaseAbsPresenter<GroupUserManagerContract.View> implements GroupUserManagerContract.Presenter{

    public static final String TAG = GroupUserManagerPresenter.class.getSimpleName();

    /**
     * Has no initializer, so if initNotify runs during the superclass constructor, the value it
     * sets survives; adding an initializer would overwrite that value once super returns.
     */
    private IGroupNotifyCallback.GroupUpdateNotify groupChangeNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        groupChangeNotify = new IGroupNotifyCallback.GroupUpdateNotify(){
            @Override
            protected void notifyGroupUpdate(IGroupEntity entity) {
                Log.d(TAG, "notifyGroupChange : " + entity);
                if (checkView()){
                    // No group filtering happens here; the view compares group ids itself.
                    GroupUserManagerPresenter.this.view.notifyGroupChanged(entity);
                }
            }
        };
    }

    public GroupUserManagerPresenter(GroupUserManagerContract.View view) {
        super(view);
    }

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    /**
     * One instance serves every member request. Field initializers like this one run only after
     * super(view) returns.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback(){
        @Override
        public void callbackSucc(List<IGroupUserEntity> userEntities) {
            Log.d(TAG, "groupMembersCallback callbackSucc: " + userEntities);
            if (checkView()){
                GroupUserManagerPresenter.this.view.handleGroupMemberList(userEntities);
                // Dismisses the view's progress only after the member list has been applied.
                GroupUserManagerPresenter.this.view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupMembersCallback callbackErr: " + errorCode);
            if (checkView()){
                GroupUserManagerPresenter.this.view.showError(errorCode);
                GroupUserManagerPresenter.this.view.completeRefresh();
            }
        }
    };

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    /**
     * Shared by every info request in the same way as groupMembersCallback; both log before
     * checking the view.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + groupEntity);
            if (checkView()){
                GroupUserManagerPresenter.this.view.handleGroupInfo(groupEntity);
                GroupUserManagerPresenter.this.view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupInfoCallback callbackErr: " + errorCode);
            if (checkView()){
                GroupUserManagerPresenter.this.view.showError(errorCode);
                GroupUserManagerPresenter.this.view.completeRefresh();
            }
        }
    };

    @Override
    protected void registNotify() {
        super.registNotify();
        // Passes the field as it is, so initNotify must have run first, or null is registered.
        GroupManager.getService().registerGroupUpdateNotify(groupChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Hands back the same instance that registNotify registered.
        GroupManager.getService().unregisterGroupUpdateNotify(groupChangeNotify);
    }
}
