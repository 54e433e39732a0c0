/*
 * Pairs the member picker with its presenter: the presenter fetches a group's members by id, and
 * the view receives the whole list or one changed member.
 */
package com.pelmerex.groupuikit.groupat;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupAtContract {

    interface Presenter extends BasePresenter {
        void reqGetGroupMembers(String groupId);
    }

    interface View extends BaseView<Presenter> {
        void handleGroupMemberList(List<IGroupUserEntity> groupUserList);

        void notifyGroupMemberChanged(IGroupUserEntity user);
    }
}
