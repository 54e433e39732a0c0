/*
 * Handles group-service traffic for this client: server broadcasts about group changes, and
 * responses to group requests this client sent. Every public handle method does its work inside
 * process(). There it updates local group and member data through GroupManager2, GroupMemberDao2
 * and the cache, and reports to the UI through notifyUI, callbackUI or commonHandle. Request
 * handlers read back what was stored for the request by message id, through getParam and
 * getCallback. Two paging loops keep state across responses. Member pages are counted per group in
 * memberPages and memberTotals. The my-groups list is requested page after page until an empty
 * page ends the sync and wakes any thread waiting on this singleton's monitor.
 */
package com.elnovio.groupsdklib.group;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elnovio.groupsdklib.cache.GroupCacheManager;
import com.elnovio.groupsdklib.constant.GroupDefine;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.db.GroupMemberDao2;
import com.elnovio.groupsdklib.db.TableFactory;
import com.elnovio.groupsdklib.entities.GroupAnnouncement;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupInfoChange;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.entities.GroupUserInfo;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.GroupDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.GroupExtraBean;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MemberExitNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MemberKickedNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MngAddNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MngDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.NameChangedNotifyData;
import com.elnovio.groupsdklib.parser.GroupInfoParser;
import com.elnovio.groupsdklib.parser.GroupMemberParser;
import com.elnovio.groupsdklib.parser.GroupStatusParser;
import com.elnovio.groupsdklib.parser.MyGroupsParser;
import com.elnovio.groupsdklib.parser.NoBotherPushParser;
import com.elnovio.groupsdklib.parser.TopPushParser;
import com.elnovio.groupsdklib.service.GroupManager2;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton for the group service, whose id is 23. It registers its user-change listener once,
 * when it is built. Its own monitor is the one the group sync paths call notify() on.
 */
final class GroupServiceProcess extends BaseServiceProcess implements GroupDefine {

    /**
     * Built lazily by getInstance. The same object is also the lock and monitor for the sync
     * notify calls.
     */
    private static GroupServiceProcess instance;

    /**
     * For each group with a member fetch in progress, one entry is added for each page response
     * received. The entry holds that page's reported total, but only the list's size is ever
     * compared.
     */
    private Map<String, List<Integer>> memberPages = new HashMap<>();
    /**
     * For each group, the total reported by the page numbered 0. A fetch counts as complete once
     * memberPages holds that many entries. Both maps are cleared for the group on completion, on
     * an error code and on an unparsable page.
     */
    private Map<String, Integer> memberTotals = new HashMap<>();

    private GroupServiceProcess() {
        // Because this runs in the private constructor, the user-change listener is registered
        // only when the singleton is first built.
        initListeners();
    }

    /**
     * Double-checked creation. The first check skips the lock once the instance exists. The second
     * check, inside the lock, keeps two racing threads from each building an instance.
     */
    public static GroupServiceProcess getInstance() {
        if (instance == null) {
            synchronized (GroupServiceProcess.class) {
                if (instance == null) {
                    instance = new GroupServiceProcess();
                }
            }
        }
        return instance;
    }


    private void broadcastGroupAnnouncementChange(GroupInfoChange groupInfoChange) {
        YLog.d("GroupServiceProcess", "doBroadcastGroupAnnouncementChange: ");
        String groupId = groupInfoChange.getGroupId();
        // The announcement is not taken from the broadcast. The group info is fetched again with
        // no callback, so the update reaches local data through handleGetGroupInfoResponse.
        GroupService.getInstance().fetchGroupInfo(groupId, null);
    }

    /**
     * Sends one member-changed notification for each cached membership of the changed user. A user
     * cached in three groups yields three notifications. Memberships that GroupManager2 has not
     * cached are not covered.
     */
    private void handleUserChange(IUserBasicBean basicBean) {
            String userId = basicBean.getUserId();
            List<GroupUserEntity> userEntities = GroupManager2.getInstance().getCachedMembersOfUser(userId);
            for (GroupUserEntity entity : userEntities) {
                YLog.d("GroupServiceProcess", "handleUserChange  NOTIFY_ID_GROUP_MEMBERS_CHANGED: " + entity);
                notifyUI(385880832, entity);
            }

    }

    /**
     * A member fetch is complete when a nonzero total is known and the group's page list has
     * exactly that many entries. Example: page 0 reports 3, so the total is 3; after three page
     * responses the list has 3 entries and this returns true. Before page 0 arrives, or when the
     * total is 0, it returns false.
     */
    private boolean isMembersSynced(String groupId) {
        Integer total = memberTotals.get(groupId);
        if (total == null || total == 0) return false;
        List<Integer> listPages = memberPages.get(groupId);
        if (listPages != null && listPages.size() == total) return true;
        return false;
    }

    private void registerUserChangeListener() {
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                YLog.d("GroupServiceProcess", "notifyUserChanged: " + userChangedBean);
                // Each changed user in the batch is handled on its own, in the order
                // getChangedBeans returns them.
                for (IUserBasicBean basicBean : userChangedBean.getChangedBeans()) {
                    handleUserChange(basicBean);
                }
            }
        });
    }

    private void broadcastGroupCreate(GroupInfoChange groupInfoChange) {
        String groupId = groupInfoChange.getGroupId();
        // A create for a group that already exists locally is ignored, so a repeated broadcast
        // gives no second notification or fetch.
        if (!GroupManager2.getInstance().isGroupExist(groupId)) {
            // Only the id is known here. The UI first gets a bare entity, and the fetch that
            // follows fills in the details through handleGetGroupInfoResponse.
            GroupEntity entity = new GroupEntity(groupId);
            GroupManager2.getInstance().addGroupId(entity.getGroupId());
            notifyUI(385877248, new GroupCreateNotifyData(groupInfoChange.getTimestamp(), entity));
            GroupService.getInstance().fetchGroupInfo(groupInfoChange.getGroupId(), null);
        }
    }

    private void initListeners() {
        registerUserChangeListener();
    }

    private void broadcastGroupDisband(GroupInfoChange groupInfoChange) {
        String groupId = groupInfoChange.getGroupId();
        // The group is removed locally before the UI is told. The notification carries only the id
        // and the broadcast's timestamp.
        GroupManager2.getInstance().deleteGroup(groupId);
        GroupEntity entity = new GroupEntity(groupId);
        notifyUI(385878016, new GroupDeleteNotifyData(groupInfoChange.getTimestamp(), entity));
    }

    private void broadcastGroupInfoChange(GroupInfoChange groupInfoChange) {
        YLog.d("GroupServiceProcess", "doBroadcastGroupInfoChange: ");
        String groupId = groupInfoChange.getGroupId();
        // The timestamp is captured for the callback, which runs after the fetch. The notification
        // goes out only on success and carries the freshly fetched group. A failed fetch sends
        // nothing.
        final long timestamp = groupInfoChange.getTimestamp();
        GroupService.getInstance().fetchGroupInfo(groupId, new IGroupNotifyCallback.GroupInfoCallback() {
            @Override
            public void callbackSucc(final IGroupEntity g) {
                notifyUI(385881600, new NameChangedNotifyData(g, timestamp));
            }
            @Override
            public void callbackErr(int errcode) {
            }
        });
    }

    private void broadcastManagerAdd(GroupInfoChange groupInfoChange) {
        // In these change records the affected user's id is read through getGroupId(), as in the
        // exit, kick and owner handlers.
        GroupUserInfo userInfo = groupInfoChange.getFirstUser();
        String groupId = groupInfoChange.getGroupId();
        final long timestamp = groupInfoChange.getTimestamp();
        // The role is set locally to 9 before anything is sent, so the cached member notified
        // below already carries the new role.
        GroupManager2.getInstance().updateUserRole2(groupId, userInfo.getGroupId(), 9);
        // If the group's members are not cached, the list is null and no member-changed
        // notification is sent here; the fetch below still runs.
        List<GroupUserEntity> groupMembers = GroupCacheManager.getInstance().getGroupMembers(groupId);
        if (groupMembers != null) {
            for (GroupUserEntity member : groupMembers) {
                if (member.getUserId().equals(userInfo.getGroupId())) {
                    notifyUI(385880832, member);
                }
            }
        }

        // The member is fetched from the server. The manager-added notification goes out only on
        // success, and errors are dropped silently.
        GroupService.getInstance().reqGetGroupMember(groupId, userInfo.getGroupId(), new IGroupNotifyCallback.GroupUserInfoCallback() {
            @Override
            public void callbackSucc(IGroupUserEntity obj) {
                notifyUI(385881856, new MngAddNotifyData(obj, timestamp));
            }

            @Override
            public void callbackErr(int errcode) {

            }
        });
    }

    /**
     * Mirrors broadcastManagerAdd, with role 10 and a manager-deleted notification after a
     * successful member fetch.
     */
    private void broadcastManagerDelete(GroupInfoChange groupInfoChange) {
        String groupId = groupInfoChange.getGroupId();
        GroupUserInfo userInfo = groupInfoChange.getFirstUser();
        String userId = userInfo.getGroupId();
        final long timestamp = groupInfoChange.getTimestamp();
        GroupManager2.getInstance().updateUserRole2(groupId, userId, 10);
        List<GroupUserEntity> groupMembers = GroupCacheManager.getInstance().getGroupMembers(groupId);
        if (groupMembers != null) {
            for (GroupUserEntity member : groupMembers) {
                if (member.getUserId().equals(userId)) {
                    notifyUI(385880832, member);
                }
            }
        }

        GroupService.getInstance().reqGetGroupMember(groupId, userInfo.getGroupId(), new IGroupNotifyCallback.GroupUserInfoCallback() {
            @Override
            public void callbackSucc(IGroupUserEntity obj) {
                notifyUI(385882112, new MngDeleteNotifyData(obj, timestamp));
            }

            @Override
            public void callbackErr(int errcode) {

            }
        });
    }

    private void broadcastGroupOwnerChange(GroupInfoChange groupInfoChange) {
        Log.d("GroupServiceProcess", "doBroadcastGroupOwnerChange: ");
        String groupId = groupInfoChange.getGroupId();
        GroupUserInfo userInfo = groupInfoChange.getFirstUser();
        String userId = userInfo.getGroupId();
        // The owner is updated first, so the group passed to the UI already names the new owner.
        // After that, the new owner's cached member entry, if there is one, is sent as changed.
        GroupManager2.getInstance().updateGroupOwner2(groupId, userId);
        notifyUI(385875979, GroupManager2.getInstance().getGroup(groupId));

        List<GroupUserEntity> groupMembers = GroupCacheManager.getInstance().getGroupMembers(groupId);
        if (groupMembers != null) {
            for (GroupUserEntity member : groupMembers) {
                if (member.getUserId().equals(userId)) {
                    notifyUI(385880832, member);
                }
            }
        }
    }

    private void broadcastGroupUserInfoChange(GroupInfoChange groupInfoChange) {
        Log.d("GroupServiceProcess", "doBroadcastGroupUserInfoChange: " + groupInfoChange);
        // Unlike the other member handlers, this one takes the user id from getUserId() and the
        // group id from getGroupId() of the first record. The cache is cleared by the broadcast's
        // own group id.
        GroupUserInfo first = groupInfoChange.getFirstUser();
        String userId = first.getUserId();
        String groupId = first.getGroupId();
        String nick = first.getGroupUserName();
        // The nick is written first, then the member is re-read, so the notification carries the
        // stored value; the group's cached members are dropped, to be read again with it.
        GroupMemberDao2.getInstance().updateUserNick(userId, groupId, nick);
        GroupCacheManager.getInstance().removeGroupMembers(groupInfoChange.getGroupId());
        GroupUserEntity entity = GroupMemberDao2.getInstance().queryMember(userId, groupId);
        notifyUI(385880832, entity);
    }

    private void broadcastMemberEnter(GroupInfoChange groupInfoChange) {
        YLog.d("doBroadcastMemberEnter" + groupInfoChange.toString());
        // Only logs, then delegates to handleMemberEnter.
        handleMemberEnter(groupInfoChange);
    }

    private void broadcastMemberExit(GroupInfoChange groupInfoChange) {
        handleMemberExit(groupInfoChange);
    }

    private void broadcastMemberKick(GroupInfoChange groupInfoChange) {
        handleMemberKick(groupInfoChange);
    }

    /**
     * A member-enter record is handled in two ways. If this client is among the entering users,
     * the group is new to it: it is added, announced and fetched. Otherwise the other users are
     * added to a group this client already knows.
     */
    private void handleMemberEnter(GroupInfoChange groupInfoChange) {
        YLog.d("GroupServiceProcess", "doMemberEnter: " + groupInfoChange);
        String groupId = groupInfoChange.getGroupId();
        // check entering group is me
        GroupUserInfo self = new GroupUserInfo();
        self.setGroupId(YueyunClient.getInstance().getSelfId());
        self.setUserId(groupId); // GroupStatusParser keeps the group id in userId
        // The match depends on GroupUserInfo.equals comparing this probe with the parsed records,
        // which use the same swapped field layout.
        if (groupInfoChange.getUsers().contains(self)) {
            GroupEntity entity = new GroupEntity(groupId);
            GroupManager2.getInstance().addGroupId(entity.getGroupId());
            // Uses a different notify id from broadcastGroupCreate, though the payload type is the
            // same GroupCreateNotifyData.
            notifyUI(385877504, new GroupCreateNotifyData(groupInfoChange.getTimestamp(), entity));
            GroupService.getInstance().fetchGroupInfo(groupId, null);
        } else {
            // 查看群是否已经被删除 如果已经删除则不处理通知和数据库操作
            if (GroupService.getInstance().isGroupDel(groupId)) {
                return;
            }

            List<GroupUserInfo> groupUserInfo = groupInfoChange.getUsers();
            List<String> enterUserIds = new ArrayList<>();
            for (GroupUserInfo userInfo : groupUserInfo) {
                // Entering users' ids come from getGroupId() of each record.
                enterUserIds.add(userInfo.getGroupId());
            }

            YLog.d("GroupServiceProcess", "doMemberEnter: " + enterUserIds);
            List<GroupUserEntity> list = new ArrayList<>();
            // Rows are written locally only when the group's full member list was synced, and then
            // read back as stored. Otherwise bare entities with just the group and user ids are
            // built, so the UI is told either way.
            if (GroupManager2.getInstance().isGroupMemberSync2(groupId)) {
                GroupManager2.getInstance().addMembers(enterUserIds, groupId, groupInfoChange.getTimestamp());
                list = GroupManager2.getInstance().queryMembersByIds(enterUserIds, groupId);
            } else {
                for (String id : enterUserIds) {
                    list.add(new GroupUserEntity(groupId, id));
                }
            }

            // Copied into a list of the interface type that MemberAddedNotifyData takes. It stays
            // null only if queryMembersByIds returned null.
            List<IGroupUserEntity> listsend = null;
            if (list != null) {
                listsend = new ArrayList<>(list);
            }

            MemberAddedNotifyData data = new MemberAddedNotifyData(listsend, groupInfoChange.getTimestamp());
            notifyUI(385880064, data);
        }
    }

    /**
     * When this client is the one leaving, the whole group is dropped locally. For any other user,
     * stored rows are changed only if the member list was synced. Two notifications then go out
     * with a bare entity: the exit data, then the same member notify id the kick path uses.
     */
    private void handleMemberExit(GroupInfoChange groupInfoChange) {
        String exitUserId = groupInfoChange.getFirstUser().getGroupId();
        String groupId = groupInfoChange.getGroupId();
        long timestamp = groupInfoChange.getTimestamp();

        // check exit group is me
        if (YueyunClient.getInstance().getSelfId().equals(exitUserId)) {
            GroupManager2.getInstance().deleteGroup(groupId);
            GroupEntity entity = new GroupEntity(groupId);
            // Exit of this client uses its own notify id, distinct from the kick and disband ids,
            // though all carry GroupDeleteNotifyData.
            notifyUI(385875972, new GroupDeleteNotifyData(timestamp, entity));
        } else {
            // Stored member rows are touched only when the list was fully synced. The
            // notifications below go out in both cases.
            if (GroupManager2.getInstance().isGroupMemberSync2(groupId)) {
                GroupManager2.getInstance().removeMember(groupId, exitUserId);
            }
            GroupUserEntity entity = new GroupUserEntity(groupId, exitUserId);
            notifyUI(385880320, new MemberExitNotifyData(entity, groupInfoChange.getTimestamp()));
            notifyUI(385881088, entity);
        }
    }

    private void handleMemberKick(GroupInfoChange groupInfoChange) {
        String kickUserId = groupInfoChange.getFirstUser().getGroupId();
        // A record with an empty user id is dropped without any local change or notification.
        // handleBroadcast still acks it after this returns.
        if (TextUtils.isEmpty(kickUserId)) {
            return;
        }
        String groupId = groupInfoChange.getGroupId();
        long timestamp = groupInfoChange.getTimestamp();
        // check kicked user is me
        if (YueyunClient.getInstance().getSelfId().equals(kickUserId)) {
            // Being kicked removes the group locally, just as leaving does. The notify id is
            // specific to the kick case.
            GroupManager2.getInstance().deleteGroup(groupId);
            GroupEntity entity = new GroupEntity(groupId);
            notifyUI(385877760, new GroupDeleteNotifyData(timestamp, entity));
        } else {
            // As with an exit, a synced member list loses the row. An unsynced one is left alone,
            // and both notifications still go out.
            if (GroupManager2.getInstance().isGroupMemberSync2(groupId)) {
                GroupManager2.getInstance().removeMember(groupId, kickUserId);
            }
            GroupUserEntity entity = new GroupUserEntity(groupId, kickUserId);
            notifyUI(385880576, new MemberKickedNotifyData(entity, groupInfoChange.getTimestamp()));
            notifyUI(385881088, entity);
        }
    }

    /********************************************************************
     *                          广播通知
     ********************************************************************/
    public void handleBroadcast(RspParam param) {
        // The envelope's fiid is the group id. A broadcast without one is acked at once, with
        // nothing parsed.
        final RspParam rsp = new RspParam(param);
        final String groupId = rsp.getFiid();
        final long timestamp = rsp.getTimestamp();
        if (TextUtils.isEmpty(groupId)) {
            YLog.e("GroupServiceProcess", "handleBroadcastGroupInfoChange: groupId is null.");
            ack(rsp);
            return;
        }

        // Parsing and handling run inside process(). Each return path in the runnable acks first,
        // and the normal path acks after the switch, so each broadcast that gets here is acked
        // once.
        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupServiceProcess", "handleBroadcastGroupInfoChange: ");
                GroupInfoChange changeInfo = GroupStatusParser.parseGroupStatusChange(groupId, rsp.getParam());
                // A payload the parser cannot read is acked and otherwise ignored.
                if (changeInfo == null) {
                    ack(rsp);
                    return;
                }
                // member enter skips the deleted-group check
                if (3 != changeInfo.getStatus() && GroupService.getInstance().isGroupDel(groupId)) {
                    ack(rsp);
                    return;
                }
                // The envelope's group id and timestamp overwrite whatever the parser set, so
                // every handler sees the envelope's values.
                changeInfo.setGroupId(groupId);
                changeInfo.setTimestamp(timestamp);

                // Status codes map to handlers as the log tags show. Any other status falls to
                // default and is only acked.
                switch (changeInfo.getStatus()) {
                    case 1:
                        YLog.d("STATUS_GROUP_CREATE " + changeInfo.toString());
                        broadcastGroupCreate(changeInfo);
                        break;

                    case 2:
                        YLog.d("STATUS_MEMBER_EXIT " + changeInfo.toString());
                        broadcastMemberExit(changeInfo);
                        break;

                    case 3:
                        YLog.d("STATUS_MEMBER_ENTER " + changeInfo.toString());
                        broadcastMemberEnter(changeInfo);
                        break;

                    case 4:
                        YLog.d("STATUS_MEMBER_KICK " + changeInfo.toString());
                        broadcastMemberKick(changeInfo);
                        break;

                    case 5:
                        YLog.d("STATUS_GROUP_DISBAND " + changeInfo.toString());
                        broadcastGroupDisband(changeInfo);
                        break;

                    case 6:
                        YLog.d("STATUS_GROUP_INFO_CHANGE " + changeInfo.toString());
                        broadcastGroupInfoChange(changeInfo);
                        break;

                    case 7:
                        YLog.d("STATUS_GROUP_ANNOUNCEMENT_CHANGE " + changeInfo.toString());
                        broadcastGroupAnnouncementChange(changeInfo);
                        break;
                    case 8:
                        YLog.d("STATUS_GROUP_USER_INFO_CHANGE " + changeInfo.toString());
                        broadcastGroupUserInfoChange(changeInfo);
                        break;
                    case 9:
                        YLog.d("STATUS_GROUP_MNG_ADD " + changeInfo.toString());
                        broadcastManagerAdd(changeInfo);
                        break;
                    case 10:
                        YLog.d("STATUS_GROUP_MNG_DEL " + changeInfo.toString());
                        broadcastManagerDelete(changeInfo);
                        break;
                    case 11:
                        YLog.d("STATUS_GROUP_OWNER_CHANGE " + changeInfo.toString());
                        broadcastGroupOwnerChange(changeInfo);
                        break;
                    default:
                        break;
                }
                // The ack goes out once the handler returns. Fetches that handlers start, for
                // group info or a member, are not waited for.
                ack(rsp);
            }
        });
    }

    /*******************************************************************
     *                              应答
     ******************************************************************/

    public void handleCreateGroupResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        // The GroupEntity stored when the create request was sent is read back by message id.
        // Without it the response is dropped before process().
        final GroupEntity localGroup = (GroupEntity) getParam(rsp.getMsgId());
        if (localGroup == null) {
            YLog.e("GroupServiceProcess", "handleCreateGroupRsp: local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupServiceProcess", "handleCreateGroupRsp: ");
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // The server-assigned id comes from fiid. Name, description, sponsor and
                        // type are copied from the locally stored request entity.
                        String groupId = rsp.getFiid();
                        GroupEntity entity = new GroupEntity(groupId);
                        entity.setGroupDesc(localGroup.getGroupDesc());
                        entity.setGroupName(localGroup.getGroupName());
                        entity.setSponsorId(localGroup.getSponsorId());
                        entity.setType(localGroup.getType());
                        // The id list and the group table are both written before the notify data
                        // is returned to commonHandle.
                        GroupManager2.getInstance().addGroupId(entity.getGroupId());
                        GroupManager2.getInstance().insertGroup(entity);
                        return new GroupCreateNotifyData(rsp.getTimestamp(), entity);
                    }
                });
            }
        });
    }

    @Override
    public void beforeSyncModuleData() {
        // Only logs; no state is prepared here before a sync.
        YLog.d("GroupServiceProcess", "beforeSyncModuleData: ");
    }

    public void handleDisbandGroupResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        final String groupId = rsp.getFiid();
        if (TextUtils.isEmpty(groupId)) {
            YLog.e("handleDisbandGroup local param groupId error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupServiceProcess", "handleDisbandGroup: ");
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onFailure() {
                        // Errcodes 17 and 18 change local state as a success does: the group is
                        // deleted locally. onFailure still returns null rather than delete notify
                        // data.
                        if (rsp.getErrcode() == 17 || rsp.getErrcode() == 18) {
                            GroupManager2.getInstance().deleteGroup(groupId);
                        }
                        return null;
                    }

                    @Override
                    public Object onSuccess() {
                        // On success the group is removed locally, and delete notify data carrying
                        // the response timestamp goes back to commonHandle.
                        GroupManager2.getInstance().deleteGroup(groupId);
                        GroupEntity entity = new GroupEntity(groupId);
                        return new GroupDeleteNotifyData(rsp.getTimestamp(), entity);
                    }
                });
            }
        });
    }

    /**
     * Handles an exit response the same way the disband response is handled, including the 17/18
     * rule and the delete data returned on success.
     */
    public void handleExitGroupResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        final String groupId = rsp.getFiid();
        if (TextUtils.isEmpty(groupId)) {
            YLog.e("handleExitGroup local param groupId error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupServiceProcess", "handleExitGroup: ");
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onFailure() {
                        // As with disband, codes 17 and 18 drop the group locally even though the
                        // request failed.
                        if (rsp.getErrcode() == 17 || rsp.getErrcode() == 18) {
                            GroupManager2.getInstance().deleteGroup(groupId);
                        }
                        return null;
                    }

                    @Override
                    public Object onSuccess() {
                        GroupManager2.getInstance().deleteGroup(groupId);
                        GroupEntity entity = new GroupEntity(groupId);
                        return new GroupDeleteNotifyData(rsp.getTimestamp(), entity);
                    }
                });
            }
        });
    }

    public void handleGetGroupInfoResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        final String groupId = rsp.getFiid();
        if (TextUtils.isEmpty(groupId)) {
            YLog.e("GroupServiceProcess", "handleGetGroupInfo: groupId is null.");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onFailure() {
                        if (rsp.getErrcode() == 17 || rsp.getErrcode() == 18) {
                            GroupManager2.getInstance().deleteGroup(groupId);
                        }
                        return null;
                    }

                    @Override
                    public Object onSuccess() {
                        // The parsed entity is merged in through updateGroup, and the group is
                        // then read back from GroupManager2. So the value returned is the stored
                        // one, not the parse result.
                        GroupEntity group = GroupInfoParser.parseGroupInfo(rsp.getParam());
                        YLog.d("handleGetGroupInfo groupEntity:" + group);
                        GroupManager2.getInstance().updateGroup(group);
                        return GroupManager2.getInstance().getGroup(groupId);
                    }
                });
                // Runs after commonHandle on both success and failure, so the group id is removed
                // from the share whatever the outcome.
                getServiceShare().removeGroupId(groupId);
            }
        });
    }

    /**
     * Member pages arrive as separate responses. Each page is stored as soon as it arrives, while
     * the UI callback and cleanup wait until isMembersSynced reports that every page is in.
     */
    public void handleGetGroupMembersResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        final String groupId = rsp.getFiid();
        if (TextUtils.isEmpty(groupId)) {
            YLog.e("handleGetGroupMembersNew local param groupId error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupServiceProcess", "handleGetGroupMembersNew: ");
                // Any nonzero errcode ends the fetch. The group's page state is dropped, so a
                // later fetch starts counting from scratch, and the error goes to the UI.
                if (rsp.getErrcode() != 0) {
                    if (rsp.getErrcode() == 17 || rsp.getErrcode() == 18) {
                        GroupManager2.getInstance().deleteGroup(groupId);
                    }
                    memberPages.remove(groupId);
                    memberTotals.remove(groupId);
                    callbackUI(rsp);
                    return;
                }
                ArrayList<GroupUserEntity> userEntities = new ArrayList<>();
                GroupEntity group = new GroupEntity(groupId);
                Pair<Integer, Integer> pair = GroupMemberParser.parseGroupMembers(rsp.getParam(), group, userEntities, groupId);
                // An unparsable page also drops the page state, then returns without calling back
                // the UI.
                if (pair == null) {
                    YLog.e("handleGetGroupMembersNew rsp param error");
                    memberPages.remove(groupId);
                    memberTotals.remove(groupId);
                    return;
                }
                int page = pair.first;
                int total = pair.second;

                // Only page 0 sets the expected count; every page, page 0 included, adds one
                // entry. Example: pages 0, 1 and 2 each reporting 3 leave the list at size 3 after
                // the third, which matches the total.
                if (page == 0) {
                    memberTotals.put(groupId, total);
                }
                List<Integer> pages = memberPages.get(groupId);
                if (pages == null) {
                    pages = new ArrayList<>();
                    memberPages.put(groupId, pages);
                }
                // The total is added rather than the page number, but only the list's size is
                // compared, so any value would count the same.
                pages.add(total);

                // Each page's members are inserted as it arrives, before the completion check.
                GroupManager2.getInstance().insertMembers(userEntities);

                if (isMembersSynced(groupId)) {
                    memberPages.remove(groupId);
                    memberTotals.remove(groupId);
                    // The synced flag set here is the one the member enter, exit and kick handlers
                    // check before editing stored rows.
                    GroupManager2.getInstance().setGroupMemberSync2(groupId);
                    // The full list is read back from storage, so the UI gets every page's members
                    // merged, not just the last page's.
                    List<GroupUserEntity> entities = GroupManager2.getInstance().getGroupMembers(groupId);
                    List<String> noUserInfoIds = new ArrayList<>();
                    if (entities != null && entities.size() > 0) {
                        for (GroupUserEntity userEntity : entities) {
                            if (userEntity.getUserBasicBean() == null) {
                                noUserInfoIds.add(userEntity.getUserId());
                            }
                        }
                    }
                    callbackUI(rsp, entities);

                    // Members with no basic user bean are requested in one batch with no callback,
                    // after the UI has already received the list.
                    if (!noUserInfoIds.isEmpty()) {
                        YLog.d("GroupServiceProcess", "handleGetGroupMembersNew: req no data user :" + noUserInfoIds);
                        YueyunClient.getInstance().getFriendService().reqUserBasicInfoBatch2(noUserInfoIds, null);
                    }
                    // The callback and param for this message id are removed only here, after the
                    // last page, so they stay registered while pages are still arriving.
                    getServiceShare().removeCallBack(rsp.getMsgId());
                    getServiceShare().removeParam(rsp.getMsgId());
                }
            }
        });
    }

    /**
     * Handles one step of the my-groups paging loop. A nonempty page is stored and the next page
     * is requested. An empty page ends the loop and releases any waiter.
     */
    public void handleGetMyGroupsResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                String msgId = rsp.getMsgId();
                YLog.d("GroupServiceProcess", "handleGetMyGroups: " + msgId);
                // The callback can be null, as when sync calls reqGetMyGroups(null). Every use
                // below checks it first.
                final IGroupNotifyCallback.GroupListCallback callback = (IGroupNotifyCallback.GroupListCallback) getCallback(msgId);
                if (rsp.getErrcode() == 0) {
                    List<GroupExtraBean> extraBeans = new ArrayList<>();
                    List<GroupEntity> groupEntities = MyGroupsParser.parseMyGroups(rsp.getParam(), extraBeans);
                    // Either list being empty, or the group list being null, counts as the end of
                    // the list.
                    if (extraBeans.isEmpty() || groupEntities == null || groupEntities.isEmpty()) {
                        Log.d("GroupServiceProcess", "run: 同步完成");
                        // Extra beans cached over the earlier pages are read back and handed to
                        // resetExtraBeans, and only then is the group sync marked done.
                        List<GroupExtraBean> extraBeans1 = GroupManager2.getInstance().getExtraBeans();
                        GroupManager2.getInstance().resetExtraBeans(extraBeans1);
                        GroupService.getInstance().markGroupSynced();
                        List<GroupEntity> gList = GroupManager2.getInstance().getGroups();
                        Log.d("GroupServiceProcess", "run: " + gList);
                        // Copied into a list of the interface type before the callback, which runs
                        // later through main().
                        final List<IGroupEntity> groupEntitiesCallback = new ArrayList<>(gList);
                        // 通知群消息同步完毕
                        Log.d("GroupServiceProcess", "run: " + callback);
                        main(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.callbackSucc(groupEntitiesCallback);
                                }
                            }
                        });
                        // notify() requires this monitor to be held. It wakes one thread, if any,
                        // that is waiting on the singleton for the sync to finish.
                        synchronized (GroupServiceProcess.getInstance()) {
                            YLog.protocolLog("group syncModuleData notify");
                            GroupServiceProcess.getInstance().notify();
                        }
                    } else {
                        // Extra beans are cached and groups inserted page by page.
                        // nextCacheVersion supplies the version for the follow-up request, and the
                        // same callback is passed on, so it fires only once, at the end.
                        GroupManager2.getInstance().cacheExtraBeans(extraBeans);
                        GroupManager2.getInstance().insertGroups(groupEntities);
                        Log.d("GroupServiceProcess", "run: " + callback);
                        int cacheVersion = GroupManager2.getInstance().nextCacheVersion();
                        GroupService.getInstance().sendGroupListRequest(callback, cacheVersion);
                    }
                } else {
                    // On an error the callback gets the errcode, and the waiting thread is woken
                    // as well, so a failed sync does not leave it blocked.
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackErr(rsp.getErrcode());
                            }
                        }
                    });
                    synchronized (GroupServiceProcess.getInstance()) {
                        YLog.protocolLog("group syncModuleData notify");
                        GroupServiceProcess.getInstance().notify();
                    }
                }
            }
        });
    }

    @Override
    protected String getAckThreadName() {
        return "GROUP_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        return "GROUP_PROCESS_THREAD";
    }

    @Override
    public int getServiceId() {
        return 23;
    }

    @Override
    public GroupShare getServiceShare() {
        return GroupShare.getInstance();
    }

    /**
     * The invite request stored its member list against the message id. A missing or empty list,
     * or a missing group id, drops the response before process().
     */
    public void handleInviteMemberResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        final String groupId = rsp.getFiid();
        final List<GroupUserInfo> members = (List<GroupUserInfo>) getParam(rsp.getMsgId());
        if (members == null || members.isEmpty()) {
            YLog.e("handleInviteMember local param members error");
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            YLog.e("handleInviteMember local param groupId error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupServiceProcess", "handleInviteMember: ");
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onFailure() {
                        // Codes 17 and 18 drop the group locally here too.
                        if (rsp.getErrcode() == 17 || rsp.getErrcode() == 18) {
                            GroupManager2.getInstance().deleteGroup(groupId);
                        }
                        return null;
                    }

                    @Override
                    public Object onSuccess() {
                        // A successful invite changes nothing locally here; onSuccess returns null
                        // to commonHandle.
                        return null;
                    }
                });
            }
        });
    }

    public void handleKickMemberResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        // memberId is used only to check that the pending request is known. Nothing after that
        // check reads it.
        final String memberId = (String) getParam(rsp.getMsgId());
        final String groupId = rsp.getFiid();
        if (TextUtils.isEmpty(groupId)) {
            YLog.e("handleKickMember local param groupId error");
            return;
        }
        if (TextUtils.isEmpty(memberId)) {
            YLog.e("handleKickMember local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupServiceProcess", "handleKickMember: ");
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onFailure() {
                        // Same 17/18 rule as the other member requests: the group is deleted
                        // locally.
                        if (rsp.getErrcode() == 17 || rsp.getErrcode() == 18) {
                            GroupManager2.getInstance().deleteGroup(groupId);
                        }
                        return null;
                    }

                    @Override
                    public Object onSuccess() {
                        return null;
                    }
                });
            }
        });
    }

    /**
     * A modify-info response changes no local data on success. Only the 17/18 failure rule acts on
     * local state.
     */
    public void handleModifyGroupInfoResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        final String groupId = rsp.getFiid();
        if (TextUtils.isEmpty(groupId)) {
            YLog.e("GroupServiceProcess", "handleModifyGroupInfo: groupId is null.");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupServiceProcess", "handleModifyGroupInfo: ");
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onFailure() {
                        if (rsp.getErrcode() == 17 || rsp.getErrcode() == 18) {
                            GroupManager2.getInstance().deleteGroup(groupId);
                        }
                        return null;
                    }

                    @Override
                    public Object onSuccess() {
                        return null;
                    }
                });
            }
        });
    }

    /********************************************************************
     *                          消息免打扰设置
     ********************************************************************/


    public void handleGroupNobotherUpdate(RspParam param) {
        // A server push with no pending request: the flag is applied straight to local state.
        // Notifications go out only if the group is known locally.
        final RspParam rsp = new RspParam(param);
        final String groupId = rsp.getFiid();
        if (TextUtils.isEmpty(groupId)) return;

        process(new Runnable() {
            @Override
            public void run() {
                boolean nobother = NoBotherPushParser.parseNoBother(rsp.getParam());
                GroupManager2.getInstance().updateNoBother(groupId, nobother);
                GroupEntity entity = GroupManager2.getInstance().getGroup(groupId);
                if (entity != null) {
                    notifyUI(385875979, entity);
                    notifyUI(385875986, entity);
                }
            }
        });
    }

    public void handleSetGroupNobotherResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        // The (groupId, flag) pair saved when the request was sent is read by message id. The
        // change is applied only after the server reports success, and without the pair the
        // response is dropped.
        final Pair<String, Boolean> pending = (Pair<String, Boolean>) getParam(param.getMsgId());
        if (pending == null) {
            YLog.e("GroupServiceProcess", "handleSetGroupNobother: local data error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        String groupId = pending.first;
                        boolean isNobother = pending.second;
                        GroupManager2.getInstance().updateNoBother(groupId, isNobother);
                        GroupEntity entity = GroupManager2.getInstance().getGroup(groupId);
                        if (entity != null) {
                            // Same two notify ids as the no-bother push, sent in the reverse
                            // order.
                            notifyUI(385875986, entity);
                            notifyUI(385875979, entity);
                        }
                        return null;
                    }
                });
            }
        });
    }

    /********************************************************************
     *                          消息置顶设置
     ********************************************************************/

    public void handleSetGroupTopResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        // Follows the same pattern as the no-bother response: a pending (groupId, flag) pair,
        // applied only on success, with a null check before notifying.
        final Pair<String, Boolean> pending = (Pair<String, Boolean>) getParam(param.getMsgId());
        if (pending == null) {
            YLog.e("GroupServiceProcess", "handleSetGroupTop: local data error");
            return;
        }
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        String groupId = pending.first;
                        boolean isTop = pending.second;
                        GroupManager2.getInstance().updateGroupTop(groupId, isTop);
                        GroupEntity entity = GroupManager2.getInstance().getGroup(groupId);
                        if (entity != null) {
                            notifyUI(385875987, entity);
                            notifyUI(385875979, entity);
                        }
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Push form of the top setting, applied without any pending request. It notifies only for a
     * group known locally.
     */
    public void handleGroupTopUpdate(RspParam param) {
        final RspParam rsp = new RspParam(param);
        final String groupId = rsp.getFiid();
        if (TextUtils.isEmpty(groupId)) return;

        process(new Runnable() {
            @Override
            public void run() {
                boolean top = TopPushParser.parseTop(rsp.getParam());
                GroupManager2.getInstance().updateGroupTop(groupId, top);
                GroupEntity entity = GroupManager2.getInstance().getGroup(groupId);
                if (entity != null) {
                    notifyUI(385875979, entity);
                    notifyUI(385875987, entity);
                }
            }
        });
    }

    public void handleUpdateAnnouncementResponse(RspParam param) {
        // The announcement stored with the request is written to the group table on success, keyed
        // by its own group id. No UI notification is sent here. Without it the response is
        // dropped, with nothing logged.
        final GroupAnnouncement announcement = (GroupAnnouncement) getParam(param.getMsgId());
        if (announcement == null) return;
        final RspParam rsp = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        String groupId = announcement.getGroupId();
                        TableFactory.getGroupTable().updateGroupAnnouncement(groupId, announcement);
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void onStatusChanged() {
    }

    /**
     * For responses with nothing to apply locally: commonHandle runs with no RspHandle.
     */
    public void handleEmptyResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(rsp);
            }
        });
    }

    public void handleUpdateNickResponse(RspParam param) {
        // The (userId, nick) pair saved with the request. On success the nick is written with the
        // self id as the second argument, and the row is read back and sent as a member change.
        final Pair<String, String> pending = (Pair<String, String>) getParam(param.getMsgId());
        if (pending == null) return;
        final RspParam rsp = new RspParam(param);

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        String userId = pending.first;
                        String nick = pending.second;
                        String selfId = YueyunClient.getInstance().getSelfId();
                        GroupMemberDao2.getInstance().updateUserNick(userId, selfId, nick);
                        GroupUserEntity entity = GroupMemberDao2.getInstance().queryMember(userId, selfId);
                        notifyUI(385880832, entity);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Like handleEmptyResponse, this only runs commonHandle with no RspHandle.
     */
    public void handleAckResponse(RspParam param) {
        final RspParam rsp = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(rsp);
            }
        });
    }

    public void handleSetGroupRemarkResponse(RspParam param) {
        // The (groupId, remark) pair saved with the request. On success the remark is stored and
        // the re-read group is sent with the same group-changed id the no-bother and top paths
        // use.
        final Pair<String, String> pair = (Pair<String, String>) getParam(param.getMsgId());
        if (pair == null) return;

        final RspParam rsp = new RspParam(param);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(rsp, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        String groupId = pair.first;
                        String remarkName = pair.second;
                        GroupManager2.getInstance().updateGroupRemark(groupId, remarkName);
                        GroupEntity entity = GroupManager2.getInstance().getGroup(groupId);
                        notifyUI(385875979, entity);
                        return null;
                    }
                });
            }
        });
    }


    @Override
    protected void syncModuleData() {
        // For a full resync the synced flag is cleared first. The my-groups loop then sets it
        // again when an empty page arrives, or notifies the waiter on error.
        GroupService.getInstance().clearGroupSynced();
        GroupService.getInstance().reqGetMyGroups(null);
    }

    @Override
    protected void syncModuleData2() {
        // If the groups are already synced, the waiter is woken at once. Otherwise a my-groups
        // request starts the loop, which notifies on completion or error. Unlike syncModuleData,
        // this leaves the synced flag as it is.
        if (GroupService.getInstance().isGroupSynced()) {
            synchronized (getInstance()) {
                YLog.protocolLog("group syncModuleData notify");
                getInstance().notify();
            }
        } else {
            GroupService.getInstance().reqGetMyGroups(null);
        }
    }
}
