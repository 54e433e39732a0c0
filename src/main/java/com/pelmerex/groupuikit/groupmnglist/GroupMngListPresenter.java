/*
 * Forwards the screen's requests to the group service and turns its asynchronous answers into view
 * calls. Each answer checks checkView before touching the view, and errors show the code and then
 * close the progress indicator through completeRefresh. Add and delete send one service request
 * per selected user id and share a counting callback, so the view hears once, after all replies.
 * Member change pushes arrive through a notify object built in initNotify, registered in
 * registNotify and removed in unRegistNotify.
 */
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
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class GroupMngListPresenter extends BaseAbsPresenter<GroupMngListContract.View>
        implements GroupMngListContract.Presenter {
    public static final String TAG = GroupMngListPresenter.class.getSimpleName();

    private IGroupNotifyCallback.GroupMemberChangedNotify groupMemberChangedNotify;

    /**
     * Receives the final result of a whole delete batch, not of one request. On error,
     * completeRefresh closes the progress indicator the activity opened.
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

    /**
     * On success only handleGroupMngAdd runs. On error, the first failing code of the batch is
     * shown.
     */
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
     * Passes the list to the view as received, null included, and then closes any progress
     * indicator.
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
     * handleGroupInfo runs before completeRefresh, so the member request it starts is already sent
     * when the progress indicator closes.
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

    /**
     * Wraps target so it fires once after total replies. Each success or error decrements
     * remaining, only the first error code is kept, and the reply that reaches zero reports that
     * error if any request failed, otherwise success. Example: total 3 with replies success, error
     * 12, error 40 gives remaining 2, 1, 0 and then target.callbackErr(12). The atomics let
     * replies from any thread update the shared counts. With total 0 no reply arrives, so target
     * is not called.
     */
    private INotifyCallBack.CommonCallback batchCallback(final int total, final INotifyCallBack.CommonCallback target) {
        final AtomicInteger remaining = new AtomicInteger(total);
        final AtomicInteger firstError = new AtomicInteger(0);
        final AtomicBoolean failed = new AtomicBoolean(false);
        return new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                finish();
            }

            @Override
            public void callbackErr(int errorCode) {
                if (failed.compareAndSet(false, true)) {
                    firstError.set(errorCode);
                }
                finish();
            }

            private void finish() {
                if (remaining.decrementAndGet() == 0) {
                    if (failed.get()) {
                        target.callbackErr(firstError.get());
                    } else {
                        target.callbackSucc();
                    }
                }
            }
        };
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // Change pushes are forwarded only while the view is attached; the activity itself ignores
        // entities of other groups.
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
        // Registers the object built in initNotify, so that must run first; unRegistNotify removes
        // the same instance.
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
        // An empty list sends no requests, so the progress indicator is closed here instead of by
        // addGroupMngCallback.
        if (selectIds.isEmpty() && checkView()) {
            view.completeRefresh();
        }
        // One shared counter covers all ids, so the view is told once, when the last reply
        // arrives.
        INotifyCallBack.CommonCallback callback = batchCallback(selectIds.size(), addGroupMngCallback);
        for (int i = 0; i < selectIds.size(); i++) {
            String userId = selectIds.get(i);
            GroupManager.getService().reqAddGroupMng(groupId, userId, callback);
        }
    }

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        // Results reach the view through groupMembersCallback, which also closes the progress
        // indicator.
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqDelGroupMng(String groupId, ArrayList<String> selectIds) {
        Log.d(TAG, "reqDelGroupMng: " + groupId + "--" + selectIds);
        // Uses the same empty-list handling and batching as reqAddGroupMng, reporting through
        // delGroupMngCallback.
        if (selectIds.isEmpty() && checkView()) {
            view.completeRefresh();
        }
        INotifyCallBack.CommonCallback callback = batchCallback(selectIds.size(), delGroupMngCallback);
        for (int i = 0; i < selectIds.size(); i++) {
            String userId = selectIds.get(i);
            GroupManager.getService().reqDelGroupMng(groupId, userId, callback);
        }
    }

    @Override
    public void reqGetGroupInfo(String groupId) {
        Log.d(TAG, "reqGetGroupInfo: " + groupId);
        // First step of loading; its callback leads the view to request the members.
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }
}
