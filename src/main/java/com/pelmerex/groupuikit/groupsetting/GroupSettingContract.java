/*
 * Pairs the group settings screen with its presenter: the View gets replies to requests through
 * its handle methods and pushed changes through its notify methods, while the Presenter sends the
 * group requests and reports the current user's id. Both nested interfaces are package-private.
 */
package com.pelmerex.groupuikit.groupsetting;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;

import java.util.List;

public class GroupSettingContract {

    interface View extends BaseView<Presenter> {

        void handleGroupInfo(IGroupEntity groupInfo);

        void handleGroupMemberList(List<IGroupUserEntity> list);

        void handleGroupDisband();

        void handleGroupExit();

        void notifyGroupDisbandPush(IGroupEntity groupInfo);

        void notifyGroupUpdate(IGroupEntity groupInfo);

        void notifyGroupMembersAdd(MemberAddedNotifyData notifyData);

        void notifyGroupMemberDelete(IGroupUserEntity groupMemberInfo);

        void notifyGroupKickedPush(IGroupEntity groupInfo);

        void notifyGroupMemberChange(IGroupUserEntity member);

        void handleSetChatboxTop();

        void handleSetChatboxNobother();
    }

    /**
     * getSelfId is compared with the group's sponsor id to tell the creator apart and to spot
     * changes to the current user.
     */
    interface Presenter extends BasePresenter {

        void reqGetGroupInfo(String groupId);

        void reqGetGroupMembers(String groupId);

        void reqDisbandGroup(String groupId);

        void reqExitGroup(String groupId);

        void reqSetGroupTop(boolean top, String groupId);
        void reqSetGroupNobother(boolean nobother, String groupId);

        String getSelfId();
    }
}
