/*
 * Groups the callback types used by the friend service. Request callbacks are empty abstract
 * subclasses of INotifyCallBack.CommonAbsCallback that only fix the result type. Notify adapters
 * implement INotifyCallBack<UIData> with a final notifyCallBack. That method casts
 * uiData.getData() to one payload type and forwards it to a single abstract typed method. Each
 * adapter must therefore receive UIData carrying that exact type, or the cast throws
 * ClassCastException. IFriendNotify registers and unregisters these adapters.
 */
package com.dravivan.sdklib.yueyunsdk.friend;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.auth.entities.ISelfPermissionSettings;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface IFriendCallback {
    /**
     * Plain one-method interface used by reqUserIsFriend. It is separate from the
     * CommonAbsCallback-based UserIsFriendCallback below.
     */
    interface BooleanCallback {
        void callback(boolean isSuccess);
    }

    /**
     * 用户好友关系查询回调
     */
    abstract class UserIsFriendCallback extends INotifyCallBack.CommonAbsCallback<Boolean> {
    }

    /**
     * 用户信息查询回调
     */
    abstract class UserBasicCallback2 extends INotifyCallBack.CommonAbsCallback<IUserBasicBean> {
    }

    /**
     * 用户昵称查询回调
     */
    abstract class UserNickCallback extends INotifyCallBack.CommonAbsCallback<String> {
    }

    /**
     * 用户查询回调
     */
    abstract class UserSearchCallback extends INotifyCallBack.CommonAbsCallback<List<IUserBasicBean>> {
    }

    /**
     * 邀请通知查询回调
     */
    abstract class NotifyBeanCallback extends INotifyCallBack.CommonAbsCallback<IFriendInvite> {
    }

    /**
     * 邀请通知列表查询回调
     */
    abstract class NotifyListCallback extends INotifyCallBack.CommonAbsCallback<List<IFriendInvite>> {
    }


    /**
     * notifyCallBack is final, so subclasses implement only notifyInviteChanged. They are
     * registered through registerInviteChangedNotify.
     */
    abstract class InviteChangedNotify implements INotifyCallBack<UIData> {
        public abstract void notifyInviteChanged(FriendInviteChangeBean friendInviteChangeBean);

        @Override
        public final void notifyCallBack(UIData uiData) {
            // The payload must be a FriendInviteChangeBean. A null payload is passed through as
            // null.
            notifyInviteChanged((FriendInviteChangeBean) uiData.getData());
        }
    }

    /**
     * Registered through registerFriendSyncNotify. Subclasses receive the FriendSyncBean taken
     * from the UIData.
     */
    abstract class FriendSyncNotify implements INotifyCallBack<UIData> {
        public abstract void notifyFriendSync(FriendSyncBean friendSyncBean);

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyFriendSync((FriendSyncBean) uiData.getData());
        }
    }

    /**
     * Registered through registerFriendChangedNotify. The payload must be a FriendChangedBean.
     */
    abstract class FriendChangeNotify implements INotifyCallBack<UIData> {
        public abstract void notifyFriendChanged(FriendChangedBean friendChangedBean);

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyFriendChanged((FriendChangedBean) uiData.getData());
        }
    }

    /**
     * 好友列表查询回调
     */
    abstract class FriendListCallback extends INotifyCallBack.CommonAbsCallback<List<IUserBasicBean>> {
    }

    /**
     * 用户基本信息列表查询回调
     */
    abstract class UserBasicListCallback2 extends INotifyCallBack.CommonAbsCallback<List<IUserBasicBean>> {
    }

    /**
     * 好友搜索回调
     */
    abstract class FriendSearchCallback extends INotifyCallBack.CommonAbsCallback<List<FriendSearchBean>> {
    }

    /**
     * Registered through registerUserChangedNotify. The payload must be a UserChangedBean.
     */
    abstract class UserChangeNotify implements INotifyCallBack<UIData> {
        public abstract void notifyUserChanged(UserChangedBean userChangedBean);

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyUserChanged((UserChangedBean) uiData.getData());
        }
    }

    /**
     * Registered through registerContactLabelAddNotify. The payload is the IContactLabel that was
     * added.
     */
    abstract class ContactLabelAddNotify implements INotifyCallBack<UIData> {
        public abstract void notifyContactLabelAdd(IContactLabel contactLabel);

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyContactLabelAdd((IContactLabel) uiData.getData());
        }
    }

    /**
     * Registered through registerContactLabelUserAddNotify. The payload is an IContactLabelUser
     * rather than a label.
     */
    abstract class ContactLabelUserAddNotify implements INotifyCallBack<UIData> {
        public abstract void notifyContactLabelUserAdd(IContactLabelUser contactLabelUser);

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyContactLabelUserAdd((IContactLabelUser) uiData.getData());
        }
    }

    /**
     * Registered through registerContactLabelDelNotify. The payload is the IContactLabel that was
     * deleted.
     */
    abstract class ContactLabelDelNotify implements INotifyCallBack<UIData> {
        public abstract void notifyContactLabelDel(IContactLabel contactLabel);

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyContactLabelDel((IContactLabel) uiData.getData());
        }
    }

    /**
     * Registered through registerContactLabelUserDelNotify. The payload is an IContactLabelUser.
     */
    abstract class ContactLabelUserDelNotify implements INotifyCallBack<UIData> {
        public abstract void notifyContactLabelUserDel(IContactLabelUser contactLabelUser);

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyContactLabelUserDel((IContactLabelUser) uiData.getData());
        }
    }

    /**
     * Registered through registerContactLabelChangeNotify. The payload is the changed
     * IContactLabel.
     */
    abstract class ContactLabelChangeNotify implements INotifyCallBack<UIData> {
        public abstract void notifyContactLabelChange(IContactLabel contactLabel);

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyContactLabelChange((IContactLabel) uiData.getData());
        }

    }

    /**
     * Registered through registerInviteUnreadCountChangeNotify. The typed method takes a primitive
     * int.
     */
    abstract class InviteUnreadCountChangedNotify implements INotifyCallBack<UIData> {
        public abstract void notifyInviteUnreadCountChanged(int count);

        @Override
        public final void notifyCallBack(UIData uiData) {
            // The payload is cast to Integer and then unboxed to int, so a null payload throws
            // NullPointerException here.
            notifyInviteUnreadCountChanged((Integer) uiData.getData());
        }
    }

    /**
     * 新建好友标签回调
     */
    abstract class AddNewFriendTagCallback extends INotifyCallBack.CommonAbsCallback<IContactLabel> {
    }

    /**
     * 好友标签查询
     */
    abstract class ContactLabelCallback extends INotifyCallBack.CommonAbsCallback<IContactLabel> {
    }

    /**
     * 好友标签列表查询
     */
    abstract class FriendTagListCallback extends INotifyCallBack.CommonAbsCallback<List<IContactLabel>> {
    }

    /**
     * 标签用户列表查询
     */
    abstract class FriendTagUserListCallback extends INotifyCallBack.CommonAbsCallback<List<IContactLabelUser>> {
    }

    /**
     * 好友权限查询
     */
    abstract class FriendPermissionCallback extends INotifyCallBack.CommonAbsCallback<IFriendConfig.FriendPermission> {
    }

    /**
     * 自身好友权限设置查询
     */
    abstract class SelfPermissionCallback extends INotifyCallBack.CommonAbsCallback<ISelfPermissionSettings>{}
}
