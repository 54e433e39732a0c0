package com.dravivan.sdklib.yueyunsdk.friend;

public interface IFriendNotify {

    /**
     * 注册联系人标签改变notify
     *
     * @param notify
     */
    void registerContactLabelChangeNotify(IFriendCallback.ContactLabelChangeNotify notify);

    /**
     * 注销联系人标签改变notify
     *
     * @param notify
     */
    void unregisterContactLabelChangeNotify(IFriendCallback.ContactLabelChangeNotify notify);

    /**
     * 注册联系人标签删除notify
     *
     * @param notify
     */
    void registerContactLabelDelNotify(IFriendCallback.ContactLabelDelNotify notify);


    /**
     * 注销联系人标签删除notify
     *
     * @param notify
     */
    void unregisterContactLabelDelNotify(IFriendCallback.ContactLabelDelNotify notify);

    /**
     * 注册联系人标签用户删除notify
     *
     * @param notify
     */
    void registerContactLabelUserDelNotify(IFriendCallback.ContactLabelUserDelNotify notify);

    /**
     * 注销联系人标签用户删除notify
     *
     * @param notify
     */
    void unregisterContactLabelUserDelNotify(IFriendCallback.ContactLabelUserDelNotify notify);

    /**
     * 注册联系人标签添加notify
     *
     * @param notify
     */
    void registerContactLabelAddNotify(IFriendCallback.ContactLabelAddNotify notify);

    /**
     * 注销联系人标签添加notify
     *
     * @param notify
     */
    void unregisterContactLabelAddNotify(IFriendCallback.ContactLabelAddNotify notify);

    /**
     * 注册联系人标签用户添加notify
     *
     * @param notify
     */
    void registerContactLabelUserAddNotify(IFriendCallback.ContactLabelUserAddNotify notify);

    /**
     * 注销联系人标签用户添加notify
     *
     * @param notify
     */
    void unregisterContactLabelUserAddNotify(IFriendCallback.ContactLabelUserAddNotify notify);

    /**
     * 注册未读邀请消息数通知
     * @param notify
     */
    void registerInviteUnreadCountChangeNotify(IFriendCallback.InviteUnreadCountChangedNotify notify);

    /**
     * 取消注册未读邀请消息数通知
     * @param notify
     */
    void unregisterInviteUnreadCountChangeNotify(IFriendCallback.InviteUnreadCountChangedNotify notify);

    /**
     * 注册用户信息改变通知
     * @param notify
     */
    void registerUserChangedNotify(IFriendCallback.UserChangeNotify notify);

    /**
     * 取消注册用户信息改变通知
     * @param notify
     */
    void unregisterUserChangedNotify(IFriendCallback.UserChangeNotify notify);

    /**
     * 注册好友信息同步notify
     * @param notify
     */
    void registerFriendSyncNotify(IFriendCallback.FriendSyncNotify notify);

    /**
     * 取消注册好友信息同步notify
     * @param notify
     */
    void unregisterFriendSyncNotify(IFriendCallback.FriendSyncNotify notify);

    /**
     * 好友状态改变通知
     */
    void registerFriendChangedNotify(IFriendCallback.FriendChangeNotify notify);

    /**
     * 取消注册好友状态notify
     */
    void unregisterFriendChangedNotify(IFriendCallback.FriendChangeNotify notify);

    /**
     * 注册邀请状态Notify
     * @param notify
     */
    void registerInviteChangedNotify(IFriendCallback.InviteChangedNotify notify);

    /**
     * 取消注册邀请状态Notify
     * @param notify
     */
    void unregisterInviteChangedNotify(IFriendCallback.InviteChangedNotify notify);
}
