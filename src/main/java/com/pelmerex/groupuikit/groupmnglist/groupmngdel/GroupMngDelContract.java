/*
 * Pairs the delete-manager screen with its presenter: the view asks for data by group ID, and the
 * presenter returns the member list or group info to the view.
 */
package com.pelmerex.groupuikit.groupmnglist.groupmngdel;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupMngDelContract {

    interface Presenter extends BasePresenter{
        void reqGetGroupInfo(String groupId);
        void reqGetGroupMembers(String groupId);
    }

    interface View extends BaseView<Presenter>{
        /**
         * Receives the member list straight from the group service callback; the activity copes
         * with null.
         */
        void handleGroupMemberList(List<IGroupUserEntity> entities);
        void handleGroupInfo(IGroupEntity groupEntity);
    }
}
