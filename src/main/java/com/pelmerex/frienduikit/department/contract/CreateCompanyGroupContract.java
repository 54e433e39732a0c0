/*
 * Pairs a view and a presenter for building a company group. The presenter fetches company
 * members, creates a named group from user ids, or invites users into an existing group, and the
 * view receives each result through the matching handle callback.
 */
package com.pelmerex.frienduikit.department.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

import java.util.List;

public interface CreateCompanyGroupContract {

    interface View extends BaseView<Presenter>{

        void handleFriendList(List<DepartmentPerson> friends);

        void handleCreateGroup(IGroupEntity IGroupEntity);

        void handleInviteMembers();
    }

    interface Presenter extends BasePresenter{

        void reqCompanyPersonList();

        void reqCreateGroup(String groupName,List<String> userList);

        void reqInviteMembers(String groupId, List<String> userList);
    }
}
