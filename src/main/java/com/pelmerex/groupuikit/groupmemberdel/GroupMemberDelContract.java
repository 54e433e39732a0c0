/*
 * Pairs the delete screen's view and presenter: the presenter loads a group's members and kicks
 * one or several, and the view receives the member list or a finished kick.
 */
package com.pelmerex.groupuikit.groupmemberdel;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupMemberDelContract {

    interface Presenter extends BasePresenter {

        void reqGetGroupMembers(String groupId);

        void reqKickGroupMember(String groupId, String firstchar);

        void reqKickGroupMembers(String groupId, List<String> memberIds);
    }

    interface View extends BaseView<Presenter> {

        void handleGroupMembers(List<IGroupUserEntity> data);

        void handleKickMember();

    }

}
