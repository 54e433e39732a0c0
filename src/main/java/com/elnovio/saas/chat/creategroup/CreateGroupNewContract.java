/*
 * Pairs the picker screen with its presenter. Each req call on the Presenter has a matching handle
 * callback on the View that receives its result: the friend list, the company staff list, or the
 * created group.
 */
package com.elnovio.saas.chat.creategroup;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface CreateGroupNewContract {
    public interface View extends BaseView<CreateGroupNewContract.Presenter> {
        void handleCreateGroup(IGroupEntity item);

        void handleFriendList(List<IUserBasicBean> iUserBasicBeans);

        void handleCompanyPersonList(List<DepartmentPerson> iDepartmentPersonBeans);

    }
    public interface Presenter extends BasePresenter {

        /**
         * The activity passes an empty groupName together with the chosen ids.
         */
        void reqCreateGroup(String groupName, List<String> userIds);

        void reqFriendList();

        void reqCompanyPersonList();
    }
}
