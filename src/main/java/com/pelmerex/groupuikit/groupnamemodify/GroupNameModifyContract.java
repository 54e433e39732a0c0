/*
 * Pairs the rename screen's view and presenter. The presenter fetches or modifies group info by
 * id, and the view receives the fetched entity or a modify-success notice.
 */
package com.pelmerex.groupuikit.groupnamemodify;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

/**
 * style: 组名修改 mvp管理接口类
 */
public interface GroupNameModifyContract {
    interface View extends BaseView<Presenter> {
        void handleGroupInfo(IGroupEntity groupEntity);

        void handleGroupModify();
    }

    interface Presenter extends BasePresenter {
        void reqModifyGroupInfo(String groupId, String groupName);

        void reqGetGroupInfo(String groupId);
    }

}
