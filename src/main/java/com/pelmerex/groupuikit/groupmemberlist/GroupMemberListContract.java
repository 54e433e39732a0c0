/*
 * Pairs the member-list screen with its presenter. The view side takes request results (group
 * info, member list) and pushed events (disband, kick, member changed, deleted, added). The
 * presenter side starts the two fetches and reports the current user's id. Both interfaces are
 * package-private, so only classes in this package can implement them.
 */
package com.pelmerex.groupuikit.groupmemberlist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;

import java.util.List;

public class GroupMemberListContract {
    interface View extends BaseView<GroupMemberListContract.Presenter> {
        void handleGroupInfo(IGroupEntity entity);

        void handleGroupMemberList(List<IGroupUserEntity> list);

        void notifyGroupDisband(IGroupEntity entity);

        void notifyGroupKicked(IGroupEntity entity);

        void notifyGroupMemberChanged(IGroupUserEntity user);

        void notifyGroupMemberDeleted(IGroupUserEntity user);

        void notifyGroupMemberAdd(MemberAddedNotifyData data);
    }

    interface Presenter extends BasePresenter {
        void reqGetGroupMembers(String groupId);

        void reqGetGroupInfo(String groupId);

        String getSelfId();
    }
}
