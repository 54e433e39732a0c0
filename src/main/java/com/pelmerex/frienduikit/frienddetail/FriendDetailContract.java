/*
 * Pairs a presenter that asks for a user's profile, friend status, pending invite, labels and own
 * identity with a view that receives those results. The view also receives live friend, invite,
 * user and label change pushes. The view calls the request methods, and the answers come back
 * through the matching handle methods.
 */
package com.pelmerex.frienduikit.frienddetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface FriendDetailContract {


    interface Presenter extends BasePresenter {

        void reqUserDetail(String userId);

        void reqUserIsFriend(String userId);

        void queryInviteNotify(String userId);

        /**
         * Marks this user's invite as read; nothing is reported back to the view.
         */
        void setFriendInviteReaded(String userId);

        void reqUserTags(String userId);

        /**
         * These return their answer directly, unlike the req and query methods, whose answers come
         * through the View.
         */
        String getSelfId();

        /**
         * get self nick
         */
        String querySelfNick();

        /**
         * 根据字符串类型的imid获取int型
         **/
        int getIntUserId(String imId);

        void loadUserShareListTimeDown(String selectId, long imId);
    }

    interface View extends BaseView<Presenter> {

        void handleUserDetail(IUserBasicBean bean);

        /**
         * Boxed, but the presenter passes a primitive boolean, so it is never null from that path.
         */
        void handleUserIsFriend(Boolean b);

        void handleLocalInvite(IFriendInvite invite);

        void handleUserTags(List<IContactLabel> tagList);

        /**
         * Label membership pushes arrive here while the presenter's notifications are registered,
         * whether or not a request is pending.
         */
        void notifyContactLabelUserAdd(IContactLabelUser contactUser);

        void notifyContactLabelUserDel(IContactLabelUser contactUser);

        void handleUserChange(UserChangedBean u);

        void handleFriendInviteChanged(FriendInviteChangeBean invite);

        void handleFriendChanged(FriendChangedBean user);


        void handleCircleList(List<ICircleEntity> circelList);


    }

}
