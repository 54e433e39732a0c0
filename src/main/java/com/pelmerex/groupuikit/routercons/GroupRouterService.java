/*
 * Exposes group operations under the group service route so other modules can reach them through
 * IGroupRouterService. Every method passes its arguments unchanged to GroupManager.getService(),
 * and queryGroupInfo also returns the result; nothing is cached or checked here. Listeners come in
 * register and unregister pairs for each notification type, and unregistering hands the given
 * object straight to the service.
 */
package com.pelmerex.groupuikit.routercons;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.content.Context;

import com.elnovio.baselib.arouter.IGroupRouterService;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

@Route(path = GroupRouterCons.SERVICE_GROUP)
public class GroupRouterService implements IGroupRouterService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void reqGetGroupMembers(String groupId, IGroupNotifyCallback.GroupMemberListCallback memberListCallback) {
        GroupManager.getService().reqGetGroupMembers(groupId, memberListCallback);
    }

    @Override
    public void reqGetGroupInfo(String groupId, IGroupNotifyCallback.GroupInfoCallback infoCallback) {
        GroupManager.getService().reqGetGroupInfo(groupId, infoCallback);
    }

    @Override
    public IGroupEntity queryGroupInfo(String groupId) {
        return GroupManager.getService().queryGroupInfo(groupId);
    }

    @Override
    public void searchLocalGroup(String keyword, IGroupNotifyCallback.GroupSearchCallback callback) {
        GroupManager.getService().searchLocalGroup(keyword, callback);
    }

    @Override
    public void registerGroupDisbandNotify(IGroupNotifyCallback.GroupDisbandNotify notify) {
        GroupManager.getService().registerGroupDisbandNotify(notify);
    }

    @Override
    public void unregisterGroupDisbandNotify(IGroupNotifyCallback.GroupDisbandNotify notify) {
        GroupManager.getService().unregisterGroupDisbandNotify(notify);
    }

    @Override
    public void registerGroupExitNotify(IGroupNotifyCallback.GroupExitNotify notify) {
        GroupManager.getService().registerGroupExitNotify(notify);
    }

    @Override
    public void unregisterGroupExitNotify(IGroupNotifyCallback.GroupExitNotify notify) {
        GroupManager.getService().unregisterGroupExitNotify(notify);
    }

    @Override
    public void registerGroupUpdateNotify(IGroupNotifyCallback.GroupUpdateNotify notify) {
        GroupManager.getService().registerGroupUpdateNotify(notify);
    }

    @Override
    public void unregisterGroupUpdateNotify(IGroupNotifyCallback.GroupUpdateNotify notify) {
        GroupManager.getService().unregisterGroupUpdateNotify(notify);
    }

    @Override
    public void registerGroupKickedPushNotify(IGroupNotifyCallback.GroupKickedPushNotify notify) {
        GroupManager.getService().registerGroupKickedPushNotify(notify);
    }

    @Override
    public void unregisterGroupKickedPushNotify(IGroupNotifyCallback.GroupKickedPushNotify notify) {
        GroupManager.getService().unregisterGroupKickedPushNotify(notify);
    }

    @Override
    public void registerGroupDisbandPushNotify(IGroupNotifyCallback.GroupDisbandPushNotify notify) {
        GroupManager.getService().registerGroupDisbandPushNotify(notify);
    }

    @Override
    public void unregisterGroupDisbandPushNotify(IGroupNotifyCallback.GroupDisbandPushNotify notify) {
        GroupManager.getService().unregisterGroupDisbandPushNotify(notify);
    }

    @Override
    public void registerGroupMemberChangedNotify(IGroupNotifyCallback.GroupMemberChangedNotify notify) {
        GroupManager.getService().registerGroupMemberChangedNotify(notify);
    }

    @Override
    public void unregisterGroupMemberChangedNotify(IGroupNotifyCallback.GroupMemberChangedNotify notify) {
        GroupManager.getService().unregisterGroupMemberChangedNotify(notify);
    }
}
