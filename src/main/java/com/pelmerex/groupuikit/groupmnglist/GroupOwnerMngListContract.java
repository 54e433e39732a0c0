/*
 * Pairs the screen with its presenter: the presenter issues the two group requests and the view
 * receives their results, group info first and then the member list.
 */
package com.pelmerex.groupuikit.groupmnglist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupOwnerMngListContract {

    interface Presenter extends BasePresenter {

        void reqGetGroupMembers(String groupId);

        void reqGetGroupInfo(String groupId);
    }

    interface View extends BaseView<GroupOwnerMngListContract.Presenter> {

        void handleGroupMemberList(List<IGroupUserEntity> list);

        void handleGroupInfo(IGroupEntity entity);
    }
}
