/*
 * Declares the subscription API for group events as 21 register/unregister pairs, each taking a
 * callback type nested in IGroupNotifyCallback. Some pairs cover group-level events such as add,
 * create, delete, update, disband, rename, top and no-bother changes. Others cover member and
 * admin changes. Separate Push pairs cover pushed add, create, disband, member-add, kick and exit
 * events. Only the contract is declared here: delivering events to registered callbacks is left to
 * implementers. IGroupService extends this interface, so the group service exposes every pair.
 */
package com.elnovio.groupsdklib.iservice;

import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;

public interface IGroupNotify {

    /**
     * 群添加通知关联（被添加）
     * @param callback
     */
    void registerGroupAddNotify(IGroupNotifyCallback.GroupAddNotify callback);
    /**
     * 反注册群添加通知
     */
    void unregisterGroupAddNotify(IGroupNotifyCallback.GroupAddNotify callback);

    /**
     * 群添加通知关联（推送群添加）
     * @param callback
     */
    void registerGroupAddPushNotify(IGroupNotifyCallback.GroupAddPushNotify callback);
    /**
     * 反注册群添加通知
     */
    void unregisterGroupAddPushNotify(IGroupNotifyCallback.GroupAddPushNotify callback);

    /**
     * 群变更通知关联
     * @param callback
     */
    @Deprecated
    void registerGroupChangeNotify(IGroupNotifyCallback.GroupChangeNotify callback);
    /**
     * 反注册群变更通知
     */
    void unregisterGroupChangeNotify(IGroupNotifyCallback.GroupChangeNotify callback);

    /**
     * 群创建通知关联（被添加）
     * @param callback
     */
    void registerGroupCreateNotify(IGroupNotifyCallback.GroupCreateNotify callback);
    /**
     * 反注册群创建通知
     */
    void unregisterGroupCreateNotify(IGroupNotifyCallback.GroupCreateNotify callback);

    /**
     * 群创建通知关联（推送群创建）
     * @param callback
     */
    void registerGroupCreatePushNotify(IGroupNotifyCallback.GroupCreatePushNotify callback);
    /**
     * 反注册群创建通知
     */
    void unregisterGroupCreatePushNotify(IGroupNotifyCallback.GroupCreatePushNotify callback);

    /**
     * 群删除通知关联
     * @param callback
     */
    void registerGroupDeleteNotify(IGroupNotifyCallback.GroupDeleteNotify callback);
    /**
     * 反注册群删除通知
     */
    void unregisterGroupDeleteNotify(IGroupNotifyCallback.GroupDeleteNotify callback);

    /**
     * 群更新通知关联
     * @param callback
     */
    void registerGroupUpdateNotify(IGroupNotifyCallback.GroupUpdateNotify callback);
    /**
     * 反注册群更新通知
     */
    void unregisterGroupUpdateNotify(IGroupNotifyCallback.GroupUpdateNotify callback);

    /**
     * 群解散通知关联
     * @param callback
     */
    void registerGroupDisbandNotify(IGroupNotifyCallback.GroupDisbandNotify callback);
    /**
     * 反注册群解散通知
     */
    void unregisterGroupDisbandNotify(IGroupNotifyCallback.GroupDisbandNotify callback);

    /**
     * 群置顶
     * @param callback
     */
    @Deprecated
    void registerGroupTopChangedNotify(IGroupNotifyCallback.GroupTopChangedNotify callback);
    /**
     * 反注册群置顶通知
     * @param callback
     */
    void unregisterGroupTopChangedNotify(IGroupNotifyCallback.GroupTopChangedNotify callback);

    /**
     * 群消息免打扰
     * @param callback
     */
    @Deprecated
    void registerGroupNobotherChangedNotify(IGroupNotifyCallback.GroupNobotherNotify callback);
    /**
     * 反注册群消息免打扰
     * @param callback
     */
    void unregisterGroupNobotherChangedNotify(IGroupNotifyCallback.GroupNobotherNotify callback);

    /**
     * 群解散通知关联（推送群解散）
     * @param callback
     */
    void registerGroupDisbandPushNotify(IGroupNotifyCallback.GroupDisbandPushNotify callback);
    /**
     * 反注册群解散推送通知
     */
    void unregisterGroupDisbandPushNotify(IGroupNotifyCallback.GroupDisbandPushNotify callback);

    /**
     * 群成员删除通知关联
     * @param callback
     */
    void registerGroupMemberDeleteNotify(IGroupNotifyCallback.GroupMemberDeletedNotify callback);
    /**
     * 反注册群成员删除通知
     * @param callback
     */
    void unregisterGroupMemberDeleteNotify(IGroupNotifyCallback.GroupMemberDeletedNotify callback);

    /**
     * 群成员被踢推送通知关联
     * @param callback
     */
    void registerGroupMemberKickedPushNotify(IGroupNotifyCallback.GroupMemberKickedPushNotify callback);
    /**
     * 反注册群成员被踢推送通知
     * @param callback
     */
    void unregisterGroupMemberKickedPushNotify(IGroupNotifyCallback.GroupMemberKickedPushNotify callback);

    /**
     * 被踢出群通知关联
     * @param callback
     */
    void registerGroupKickedPushNotify(IGroupNotifyCallback.GroupKickedPushNotify callback);
    /**
     * 反注册被踢出群通知
     * @param callback
     */
    void unregisterGroupKickedPushNotify(IGroupNotifyCallback.GroupKickedPushNotify callback);

    /**
     * 群成员变更通知关联
     * @param callback
     */
    void registerGroupMemberChangedNotify(IGroupNotifyCallback.GroupMemberChangedNotify callback);
    /**
     * 反注册群成员变更通知
     * @param callback
     */
    void unregisterGroupMemberChangedNotify(IGroupNotifyCallback.GroupMemberChangedNotify callback);

    /**
     * 添加群成员关联
     * @param callback
     */
    void registerGroupMembersAddPushNotify(IGroupNotifyCallback.GroupMembersAddPushNotify callback);
    /**
     * 反注册群员添加关联
     * @param callback
     */
    void unregisterGroupMembersAddPushNotify(IGroupNotifyCallback.GroupMembersAddPushNotify callback);

    /**
     * 成员退群通知
     * @param callback
     */
    void registerGroupExitNotify(IGroupNotifyCallback.GroupExitNotify callback);
    /**
     * 反注册退群通知
     * @param callback
     */
    void unregisterGroupExitNotify(IGroupNotifyCallback.GroupExitNotify callback);

    /**
     * 成员退群推送通知
     * @param callback
     */
    void registerGroupMemberExitPushNotify(IGroupNotifyCallback.GroupMemberExitPushNotify callback);
    /**
     * 反注册退群推送通知
     * @param callback
     */
    void unregisterGroupMemberExitPushNotify(IGroupNotifyCallback.GroupMemberExitPushNotify callback);

    /**
     * 群名称修改关联
     * @param callback
     */
    void registerGroupNameChangedNotify(IGroupNotifyCallback.GroupNameChangedNotify callback);
    /**
     * 反注册群名称修改通知
     * @param callback
     */
    void unregisterGroupNameChangedNotify(IGroupNotifyCallback.GroupNameChangedNotify callback);

    /**
     * 群管理员设置关联
     * @param callback
     */
    void registerGroupMngAddNotify(IGroupNotifyCallback.GroupMngAddNotify callback);
    /**
     * 反注册群管理员设置关联
     */
    void unregisterGroupMngAddNotify(IGroupNotifyCallback.GroupMngAddNotify callback);

    /**
     * 群管理员删除关联
     * @param callback
     */
    void registerGroupMngDeleteNotify(IGroupNotifyCallback.GroupMngDeleteNotify callback);
    /**
     * 反注册群管理员删除关联
     * @param callback
     */
    void unregisterGroupMngDeleteNotify(IGroupNotifyCallback.GroupMngDeleteNotify callback);

}
