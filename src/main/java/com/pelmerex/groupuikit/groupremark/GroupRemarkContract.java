/*
 * Pairs the remark screen with its presenter, keyed by group id: the presenter loads a group's
 * info and sends a new remark, and the view receives the info and the update result.
 */
package com.pelmerex.groupuikit.groupremark;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

public interface GroupRemarkContract {

    interface View extends BaseView<Presenter> {
        void handleGroupInfo(IGroupEntity groupEntity);

        void handleGroupRemarkModify();
    }

    interface Presenter extends BasePresenter {
        void reqGetGroupInfo(String groupId);

        void updateGroupRemark(String groupId, String newRemark);
    }
}
