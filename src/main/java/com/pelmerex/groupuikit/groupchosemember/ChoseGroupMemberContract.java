/*
 * Defines the two sides of the member screen: the presenter is asked for a group's members, and
 * the view receives them as a list.
 */
package com.pelmerex.groupuikit.groupchosemember;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface ChoseGroupMemberContract {
    interface View extends BaseView<Presenter> {

        /**
         * Receives the loaded members, which may be null.
         */
        void handleGroupMembers(List<IGroupUserEntity> members);
    }

    interface Presenter extends BasePresenter {
        void reqGroupMembers(String groupId);
    }
}
