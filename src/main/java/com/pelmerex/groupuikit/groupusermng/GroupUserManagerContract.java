/*
 * Pairs the presenter's two requests with the view callbacks that receive their results.
 * handleGroupInfo answers reqGetGroupInfo, handleGroupMemberList answers reqGetGroupMembers, and
 * notifyGroupChanged carries group updates that arrive without any request.
 */
package com.pelmerex.groupuikit.groupusermng;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupUserManagerContract {

    public interface Presenter extends BasePresenter {

        void reqGetGroupInfo(String groupId);

        void reqGetGroupMembers(String groupId);
    }

    public interface View extends BaseView<Presenter> {

        void handleGroupInfo(IGroupEntity entity);

        void handleGroupMemberList(List<IGroupUserEntity> userEntities);

        void notifyGroupChanged(IGroupEntity entity);
    }
}
