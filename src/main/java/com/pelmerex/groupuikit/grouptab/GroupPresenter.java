/*
 * Loads the user's group list from the group service and passes live add, update and delete events
 * to the view. The list result comes back through one fixed callback. The three event listeners
 * are built in initNotify, registered in registNotify and removed in unRegistNotify. Every path
 * hands data to the view only when checkView() passes.
 */
package com.pelmerex.groupuikit.grouptab;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.GroupDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class GroupPresenter extends BaseAbsPresenter<GroupContract.View> implements GroupContract.Presenter {
    public static final String TAG = GroupPresenter.class.getSimpleName();
    /**
     * Created with the presenter and reused by every reqGroupList call. Success and error both end
     * with completeRefresh, so the view's refresh state ends whether or not the load worked.
     */
    private IGroupNotifyCallback.GroupListCallback groupListCallback = new IGroupNotifyCallback.GroupListCallback() {
        @Override
        public void callbackSucc(List<IGroupEntity> groups) {
            Log.d(TAG, "groupListCallback callbackSucc: " + groups);
            if (checkView()) {
                view.handleGroupList(groups);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "groupListCallback callbackErr: " + errCode);
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };
    /**
     * These three listeners stay null until initNotify runs, so registNotify and unRegistNotify
     * depend on it having run first.
     */
    private IGroupNotifyCallback.GroupAddNotify groupAddNotify;
    private IGroupNotifyCallback.GroupUpdateNotify groupChangedNotify;
    private IGroupNotifyCallback.GroupDeleteNotify groupDeleteNotify;

    public GroupPresenter(GroupContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        groupAddNotify = new IGroupNotifyCallback.GroupAddNotify() {
            @Override
            protected void notifyGroupAdd(GroupCreateNotifyData data) {
                Log.d(TAG, "notifyGroupAdd: " + data);
                if (checkView()) {
                    view.handleGroupAdd(data.getGroupEntity());
                }
            }
        };

        groupChangedNotify =  new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity groupEntity) {
                Log.d(TAG, "notifyGroupChange: " + groupEntity);
                if (checkView()) {
                    view.handleGroupChange(groupEntity);
                }
            }
        };


        // The event carries a wrapper, so the removed group is unwrapped with getGroupEntity
        // before it reaches the view.
        groupDeleteNotify =  new IGroupNotifyCallback.GroupDeleteNotify() {
            @Override
            protected void notifyGroupDelete(GroupDeleteNotifyData groupEntity) {
                Log.d(TAG, "notifyGroupDelete: " + groupEntity.getGroupEntity());
                if (checkView()) {
                    view.handleGroupDelete(groupEntity.getGroupEntity());
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // Registers the same instances that unRegistNotify later passes to the matching unregister
        // calls.
        GroupManager.getService().registerGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().registerGroupAddNotify(groupAddNotify);
        GroupManager.getService().registerGroupDeleteNotify(groupDeleteNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        GroupManager.getService().unregisterGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().unregisterGroupAddNotify(groupAddNotify);
        GroupManager.getService().unregisterGroupDeleteNotify(groupDeleteNotify);
    }

    @Override
    public void reqGroupList() {
        Log.d(TAG, "reqGroupList: ");
        GroupManager.getService().reqGetMyGroups(groupListCallback);
    }
}
