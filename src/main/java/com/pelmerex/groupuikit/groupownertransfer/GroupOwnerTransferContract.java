/*
 * Links the owner transfer screen and its presenter. The presenter can fetch group info and
 * members by group id and request a transfer to a new user id. The view gets callbacks for the
 * info, the member list and transfer success.
 */
package com.pelmerex.groupuikit.groupownertransfer;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

/**
 * style: 群主转让 mvp管理接口类
 */
public interface GroupOwnerTransferContract {
    interface View extends BaseView<Presenter> {
        void handleGroupInfo(IGroupEntity groupEntity);

        void handleGroupMemberList(List<IGroupUserEntity> groupUserEntityList);

        void handleGroupOwnerTransfer();
    }

    interface Presenter extends BasePresenter {
        void reqGetGroupInfo(String groupId);

        void reqGetGroupMembers(String groupId);

        void reqGroupOwnerTransfer(String groupId, String newUserId);
    }
}
