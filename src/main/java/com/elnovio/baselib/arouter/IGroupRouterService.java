/*
 * Declares group queries and notification registration that other modules reach through ARouter's
 * provider lookup. Every method has a default, so an implementation overrides only what it offers.
 * If nothing is overridden, requests and registrations do nothing and no callback is invoked.
 */
package com.elnovio.baselib.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

public interface IGroupRouterService extends IProvider {

    default void searchLocalGroup(String condition, IGroupNotifyCallback.GroupSearchCallback callback) {

    }

    /**
     * Register and unregister methods come in matching pairs, each pair taking the same callback
     * type.
     */
    default void registerGroupKickedPushNotify(IGroupNotifyCallback.GroupKickedPushNotify pushNotify) {

    }

    default void unregisterGroupKickedPushNotify(IGroupNotifyCallback.GroupKickedPushNotify pushNotify) {

    }

    default void registerGroupDisbandPushNotify(IGroupNotifyCallback.GroupDisbandPushNotify pushNotify) {}

    default void unregisterGroupDisbandPushNotify(IGroupNotifyCallback.GroupDisbandPushNotify pushNotify) {}

    /**
     * Hands its result to callback rather than returning it. By contrast, queryGroupInfo below
     * returns directly.
     */
    default void reqGetGroupMembers(String groupId, IGroupNotifyCallback.GroupMemberListCallback callback) {}

    default void registerGroupMemberChangedNotify(IGroupNotifyCallback.GroupMemberChangedNotify notify) {}

    default void unregisterGroupMemberChangedNotify(IGroupNotifyCallback.GroupMemberChangedNotify notify) {}

    default void reqGetGroupInfo(String groupId, IGroupNotifyCallback.GroupInfoCallback callback) {}

    default void registerGroupUpdateNotify(IGroupNotifyCallback.GroupUpdateNotify notify) {}

    default void unregisterGroupUpdateNotify(IGroupNotifyCallback.GroupUpdateNotify notify) {}

    default void registerGroupDisbandNotify(IGroupNotifyCallback.GroupDisbandNotify notify) {}

    default void unregisterGroupDisbandNotify(IGroupNotifyCallback.GroupDisbandNotify notify) {}

    default void registerGroupExitNotify(IGroupNotifyCallback.GroupExitNotify notify) {}

    default void unregisterGroupExitNotify(IGroupNotifyCallback.GroupExitNotify notify) {}

    /**
     * By default this returns null, so callers must check for null before using the entity.
     */
    default IGroupEntity queryGroupInfo(String groupId) {
        return null;
    }

}
