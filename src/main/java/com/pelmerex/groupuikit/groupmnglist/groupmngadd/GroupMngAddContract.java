/*
 * Contract between the member-picker screen and its presenter: the view receives member list and
 * group info results, and the presenter issues the two group requests by id.
 */
package com.pelmerex.groupuikit.groupmnglist.groupmngadd;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupMngAddContract {
    interface View extends BaseView<Presenter> {
        /**
         * May receive null; the activity treats that as an empty list.
         */
        void handleGroupMemberList(List<IGroupUserEntity> groupMemberList);

        void handleGroupInfo(IGroupEntity groupInfo);

    }

    interface Presenter extends BasePresenter {
        void reqGetGroupMembers(String groupId);
        void reqGetGroupInfo(String groupId);
    }
}
