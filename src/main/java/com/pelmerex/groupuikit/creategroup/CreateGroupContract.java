/*
 * Pairs the create-group screen with its presenter: the view makes req* calls on the Presenter and
 * gets the results back through the matching handle* callbacks, and the presenter is handed over
 * through BaseView.
 */
package com.pelmerex.groupuikit.creategroup;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface CreateGroupContract {
    interface View extends BaseView<Presenter> {
        void handleCreateGroup(IGroupEntity groupEntity);

        void handleFriendList(List<IUserBasicBean> list);

        void handleInviteMembers();
    }

    interface Presenter extends BasePresenter {
        void reqCreateGroup(String groupName, List<String> members);

        void reqFriendList();

        void reqInviteMembers(String groupId, List<String> members);
    }
}
