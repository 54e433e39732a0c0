package com.pelmerex.groupuikit.groupmnglist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the group info, member list and manager add and delete requests to GroupManager and passes
 * the results to the view. Each result reaches the view only when checkView passes.
 */
public class GroupMngListPresenter extends BaseAbsPresenter<GroupMngListContract.View>
        implements GroupMngListContract.Presenter {
    public static final String TAG = GroupMngListPresenter.class.getSimpleName();

    private IGroupNotifyCallback.GroupMemberChangedNotify groupMemberChangedNotify;

    /**
     * On success, progress is dismissed through handleGroupMngDel. On error, the code is shown
     * first and completeRefresh then dismisses progress.
     */
    private INotifyCallBack.CommonCallback delGroupMngCallback = new INotifyCallBack.CommonCallback() {

        @Override
        public void callbackSucc() {
            Log.d(TAG, "delGroupMngCallback callbackSucc: ");
            if(checkView()){
                view.handleGroupMngDel();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "delGroupMngCallback callbackErr: " + errorCode);
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    private INotifyCallBack.CommonCallback addGroupMngCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "addGroupMngCallback callbackSucc: ");
            if(checkView()){
                view.handleGroupMngAdd();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "addGroupMngCallback callbackErr: " + errorCode);
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * On success, the list is handed over before completeRefresh, so progress ends after the grid
     * is rebuilt.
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
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    /**
     * completeRefresh here runs before the member request started by handleGroupInfo has answered.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity iGroupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + iGroupEntity);
            if(checkView()){
                view.handleGroupInfo(iGroupEntity);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupInfoCallback callbackErr: " + errorCode);
            if(checkView()){
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    public GroupMngListPresenter(GroupMngListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        groupMemberChangedNotify = new IGroupNotifyCallback.GroupMemberChangedNotify() {
            @Override
            protected void notifyGroupMemberChanged(IGroupUserEntity iGroupUserEntity) {
                Log.d(TAG, "notifyGroupMemberChanged: " + iGroupUserEntity);
                if (checkView()) {
                    view.notifyGroupMemberChange(iGroupUserEntity);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        GroupManager.getService().registerGroupMemberChangedNotify(groupMemberChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        GroupManager.getService().unregisterGroupMemberChangedNotify(groupMemberChangedNotify);
    }

    @Override
    public void reqAddGroupMng(String groupId, List<String> selectIds) {
        Log.d(TAG, "reqAddGroupMng: " + groupId + "--" + selectIds);
        for (int i = 0; i < selectIds.size(); i++) {
            String userId = selectIds.get(i);
            if (i == 0) {
                GroupManager.getService().reqAddGroupMng(groupId, userId, addGroupMngCallback);
            } else {
                GroupManager.getService().reqAddGroupMng(groupId, userId, null);
            }
        }
    }

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqDelGroupMng(String groupId, ArrayList<String> selectIds) {
        Log.d(TAG, "reqDelGroupMng: " + groupId + "--" + selectIds);
        for (int i = 0; i < selectIds.size(); i++) {
            String userId = selectIds.get(i);
            if (i == 0) {
                GroupManager.getService().reqDelGroupMng(groupId, userId, delGroupMngCallback);
            } else {
                GroupManager.getService().reqDelGroupMng(groupId, userId, null);
            }
        }
    }

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }
}
