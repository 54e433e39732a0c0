package com.pelmerex.frienduikit.contactlabeluseradd;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

import java.util.List;

/**
 * Adding friends to a contact label: the friends are listed, those already in the label can't be
 * chosen again.
 */
public interface ContactLabelUserAddContract {

    interface View extends BaseView<Presenter> {

        void handleTagUserList(List<IContactLabelUser> tagUserList);

        void handleFriendList(List<IUserBasicBean> friendList);
    }

    interface Presenter extends BasePresenter {

        void reqFriendList();

        void reqContactLabelUserList(String tagId);
    }
}
