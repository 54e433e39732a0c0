/*
 * Loads a group's members from the GroupManager service and passes the outcome to the view,
 * calling completeRefresh after both success and error. It also forwards member change notices
 * from the service to the view. Each callback checks checkView first, so results that arrive when
 * that check fails are dropped.
 */
package com.pelmerex.groupuikit.groupat;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class GroupAtPresenter extends BaseAbsPresenter<GroupAtContract.View> implements GroupAtContract.Presenter {
    public static final String TAG = GroupAtPresenter.class.getSimpleName();

    private IGroupNotifyCallback.GroupMemberChangedNotify groupMemberchangedNotify;

    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback =
            new IGroupNotifyCallback.GroupMemberListCallback() {
                @Override
                public void callbackSucc(List<IGroupUserEntity> data) {
                    Log.d(TAG, "callbackSucc: " + data);
                    // Progress is dismissed only when the view check passes.
                    if (checkView()) {
                        view.handleGroupMemberList(data);
                        view.completeRefresh();
                    }
                }

                @Override
                public void callbackErr(int errCode) {
                    if (checkView()) {
                        view.showError(errCode);
                        view.completeRefresh();
                    }
                }
            };

    public GroupAtPresenter(GroupAtContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // Created here rather than at the field, so registNotify depends on initNotify having run
        // first; otherwise a null listener would be registered.
        groupMemberchangedNotify = new IGroupNotifyCallback.GroupMemberChangedNotify() {
            @Override
            protected void notifyGroupMemberChanged(IGroupUserEntity user) {
                Log.d(TAG, "notifyGroupMemberChanged: " + user);
                if (checkView()) {
                    view.notifyGroupMemberChanged(user);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        GroupManager.getService().registerGroupMemberChangedNotify(groupMemberchangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Must receive the same instance that was registered.
        GroupManager.getService().unregisterGroupMemberChangedNotify(groupMemberchangedNotify);
    }

    @Override
    public void reqGetGroupMembers(String groupId) {
        Log.d(TAG, "reqGetGroupMembers: " + groupId);
        // The reply arrives through groupMembersCallback; a null groupId is passed on unchanged.
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

}
