/*
 * Pairs the friend-request screen with its presenter. The view receives the other user's info, the
 * own info and an add-friend success signal. The presenter exposes five requests; of these, only
 * the user-info, self-info and add-friend requests have a matching view callback.
 */
package com.pelmerex.frienduikit.friendrequest;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public interface FriendRequestContract {

    interface View extends BaseView<Presenter> {

        /**
         * 用户基本信息结果回调
         */
        void handleUserBasic(IUserBasicBean userBasicBean);

        /**
         * Receives the signed-in user's own info, which the shown activity uses to prefill the
         * request message.
         */
        void handleSelfInfo(IUserBasicBean userBasicBean);

        // 发送好友请求成功
        void handleAddFriend();
    }

    interface Presenter extends BasePresenter {
        /**
         * 请求用户基本信息
         */
        void reqUserBasic2(String userId);

        /**
         * 好友请求页面: 请求自己的个人资料
         */
        void reqSelfInfo2();

        /**
         * 更新好友权限
         */
        void reqUpdateFriendPermission(String userId, IFriendConfig.FriendPermission friendPermission);

        /**
         * 修改好友备注
         */
        void reqChangeFriendRemarks(String userId, String remark);

        /**
         * 发送好友请求
         */
        void reqAddFriend2(String userId, String reqMsg);
    }
}
