/*
 * Requests a group's member list from GroupManager and passes the result to the view through one
 * shared callback. Both success and error first call completeRefresh and then deliver the members
 * or the error code, and only when checkView() passes.
 */
package com.pelmerex.groupuikit.groupchosemember;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class ChoseGroupMemberPresenter extends BaseAbsPresenter<ChoseGroupMemberContract.View>
        implements ChoseGroupMemberContract.Presenter {
    public ChoseGroupMemberPresenter(ChoseGroupMemberContract.View view) {
        super(view);
    }

    @Override
    public void reqGroupMembers(String groupId) {
        // Every request reuses the same callback instance created with the presenter.
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }


    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback =
            new IGroupNotifyCallback.GroupMemberListCallback() {
                @Override
                public void callbackSucc(List<IGroupUserEntity> members) {
                    if (checkView()) {
                        // completeRefresh comes first so the view's progress dialog is dismissed
                        // before the list is applied.
                        view.completeRefresh();
                        view.handleGroupMembers(members);
                    }
                }

                @Override
                public void callbackErr(int errCode) {
                    if (checkView()) {
                        // The error path also dismisses progress before the error is shown.
                        view.completeRefresh();
                        view.showError(errCode);
                    }
                }
            };
}
