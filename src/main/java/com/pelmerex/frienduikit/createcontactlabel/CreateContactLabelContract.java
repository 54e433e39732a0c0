/*
 * Pairs the create-label view and presenter: the presenter fetches friends and creates a label
 * from a name and member ids, and the view receives the friend list and creation success.
 */
package com.pelmerex.frienduikit.createcontactlabel;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface CreateContactLabelContract {
    interface View extends BaseView<Presenter> {

        void handleCreateTag();
        void handleFriendList(List<IUserBasicBean> friendList);
    }
    interface Presenter extends BasePresenter {

        void reqCreateNewTag(String name, List<String> mChoseData);

        void reqFriendList();
    }
}
