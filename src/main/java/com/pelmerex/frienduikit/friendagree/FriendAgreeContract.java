/*
 * Declares both sides of the friend-accept screen: the View receives the fetched profile, the
 * invite notice and the reply result, and the Presenter issues the profile, invite, permission,
 * remark and reply requests.
 */
package com.pelmerex.frienduikit.friendagree;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

public interface FriendAgreeContract {
    interface View extends BaseView<Presenter> {

        void handleUserBasic(IUserBasicBean userBasicBean);

        void handleLocalInvite(IFriendInvite invite);

        void handleReplyInvite();

    }

    interface Presenter extends BasePresenter {

        void reqUserBasic2(String userId);

        void queryInviteNotify(String userId);

        /**
         * isAgree true means accept; the user name travels with the reply.
         */
        void reqReplyFriendInvite2(boolean isAgree, String userId, String userName);

        void reqChangeFriendRemarks(String userId, String remarks);

        void reqUpdateFriendPermission(String userId, IFriendConfig.FriendPermission permission);

    }
}
