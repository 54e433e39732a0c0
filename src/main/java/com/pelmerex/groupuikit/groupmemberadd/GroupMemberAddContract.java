/*
 * Pairs each presenter request with the view method that receives its answer: reqFriendList with
 * handleFriendList, reqGetGroupMembers with handleGroupMemberList, and reqInviteMembers with
 * handleInviteMembers, while failures go to the view's showError.
 */
package com.pelmerex.groupuikit.groupmemberadd;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

@Deprecated
public interface GroupMemberAddContract {

    interface Presenter extends BasePresenter{
        void reqFriendList();
        void reqGetGroupMembers(String groupId);
        /**
         * members holds user ids, as collected from the selected rows.
         */
        void reqInviteMembers(String groupId, List<String> members);
    }


    interface View extends BaseView<Presenter>{
        void handleFriendList(List<IUserBasicBean> userBeans);
        void handleGroupMemberList(List<IGroupUserEntity> groupMembers);
        void handleInviteMembers();
    }

}
