/*
 * Pairs the label member picker's view and presenter. Each req method on Presenter answers through
 * the matching handle method on View, and failures go to the view's error handling inherited from
 * BaseView.
 */
package com.pelmerex.frienduikit.labelusechose;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

import java.util.List;

public interface LabelUserChoseContract {

    interface View extends BaseView<Presenter> {

        void handleContactLabel(IContactLabel contactLabel);

        void handleContactLabelUserList(List<IContactLabelUser> contactLabelUserList);

        void handleFriendList(List<IUserBasicBean> friendList);
    }

    interface Presenter extends BasePresenter {

        void reqContactLabel(String tagId);

        void reqFriendList();

        void reqContactLabelUserList(String tagId);
    }
}
