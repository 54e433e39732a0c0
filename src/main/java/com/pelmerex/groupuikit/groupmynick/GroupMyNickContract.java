/*
 * Defines the two sides of the group nickname screen. The Presenter takes requests keyed by group
 * id, and the View gets one handler per successful result. Errors and progress go through
 * showError and completeRefresh, which the View inherits from BaseView.
 */
package com.pelmerex.groupuikit.groupmynick;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

public interface GroupMyNickContract {
    interface Presenter extends BasePresenter {
        void reqGetGroupInfo(String groupId);

        void reqGroupUserInfo(String groupId, String userId);

        void reqModifyGroupMyNick(String groupId, String newNick);
    }

    interface View extends BaseView<Presenter> {
        void handleGroupInfo(IGroupEntity groupEntity);

        void handleGroupUserInfo(IGroupUserEntity groupUserEntity);

        void handleModifyGroupMyNick();
    }
}
