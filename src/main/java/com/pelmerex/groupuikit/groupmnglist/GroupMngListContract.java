/*
 * Defines the two sides of the manager screen. The presenter issues requests for group info, the
 * member list, and adding or deleting managers. The view receives each result and also gets member
 * change pushes. The view reads the stored group when members arrive, so reqGetGroupInfo must come
 * before reqGetGroupMembers.
 */
package com.pelmerex.groupuikit.groupmnglist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.ArrayList;
import java.util.List;

public interface GroupMngListContract {
    interface View extends BaseView<Presenter> {

        void handleGroupMngAdd();

        void handleGroupMngDel();

        void handleGroupInfo(IGroupEntity iGroupEntity);

        void handleGroupMemberList(List<IGroupUserEntity> iGroupUserEntities);

        void notifyGroupMemberChange(IGroupUserEntity iGroupUserEntity);
    }

    interface Presenter extends BasePresenter {
        void reqAddGroupMng(String groupId, List<String> selectIds);

        void reqGetGroupMembers(String groupId);

        void reqDelGroupMng(String groupId, ArrayList<String> stringArrayListExtra);

        void reqGetGroupInfo(String groupId);
    }
}
