/*
 * Exposes the group features of the SDK through one lazily created instance. Public methods check
 * their arguments, then run the real work inside a work(...) task. That work either answers from
 * local caches (GroupManager2, the member DAO, GroupShare) through main(...), or hands a request
 * code, the caller's own id, the group id, a packet body and the callback to the inherited
 * commonSend. A per-user synced flag in SharedPrefs chooses cache or network for the group list,
 * and the disband, exit, kick, rename and invite calls first confirm through fetchGroupIds that
 * the group is one of the user's. The register and unregister methods map each notify interface
 * onto one or more numeric event keys, and combined notifiers share keys with the single-kind
 * ones.
 */
package com.elnovio.groupsdklib.group;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elnovio.groupsdklib.constant.GroupDefine;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.db.GroupMemberDao2;
import com.elnovio.groupsdklib.db.TableFactory;
import com.elnovio.groupsdklib.groupreq.CreateGroupPacket;
import com.elnovio.groupsdklib.groupreq.ExitGroupPacket;
import com.elnovio.groupsdklib.groupreq.GetMyGroupsPacket;
import com.elnovio.groupsdklib.groupreq.GroupMngOptionalPacket;
import com.elnovio.groupsdklib.groupreq.GroupOwnerTransferPacket;
import com.elnovio.groupsdklib.groupreq.InviteMembersPacket;
import com.elnovio.groupsdklib.groupreq.KickGroupMemberPacket;
import com.elnovio.groupsdklib.groupreq.ModifyGroupAnnouncementPacket;
import com.elnovio.groupsdklib.groupreq.ModifyGroupInfoPacket;
import com.elnovio.groupsdklib.groupreq.ModifyGroupMyNickPacket;
import com.elnovio.groupsdklib.groupreq.SetGroupNobotherPacket;
import com.elnovio.groupsdklib.groupreq.SetGroupTopPacket;
import com.elnovio.groupsdklib.groupreq.UpdateGroupRemarkPacket;
import com.elnovio.groupsdklib.entities.GroupAnnouncement;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.GroupSearchBean;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.IGroupService;
import com.elnovio.groupsdklib.prefs.SharedPrefs;
import com.elnovio.groupsdklib.service.GroupManager2;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.Preconditions;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IGroupService on top of BaseService and takes its constants from GroupDefine. The
 * class keeps no state of its own beyond the singleton reference; group data lives in
 * GroupManager2, GroupShare, the member tables and SharedPrefs, so several callers of getInstance
 * see the same data.
 */
public final class GroupService extends BaseService implements GroupDefine, IGroupService {

    /**
     * Set once by getInstance and never cleared in this class.
     */
    private static GroupService instance;

    /**
     * Private so that getInstance is the only way to obtain the service.
     */
    private GroupService() {
    }


    // Only the default group type (0) is accepted
    private void checkGroupType(int groupType) {
        if (groupType != 0) {
            // reqCreateGroup catches this exception, logs it and returns without calling its
            // callback, so a caller passing another type gets no answer at all.
            throw new IllegalArgumentException("The param groupType is not legal!");
        }
    }

    /**
     * Sends the member-list request as code 15 for one group. refreshGetGroupMembers calls this
     * only after the group id was found in the user's group list. The callback goes to commonSend
     * with the request, so the reply, not this method, answers it.
     */
    private void sendGroupMembersRequest(final String groupId, final IGroupNotifyCallback.GroupMemberListCallback callback) {
        YLog.d("GroupService", "refreshGetGroupMembers: " + groupId);
        work(new Runnable() {
            @Override
            public void run() {
                GroupManager2.getInstance().dissolveGroup(groupId);
                // No body is sent: the group id is the request target and the caller's own id is
                // the sender.
                commonSend(15,
                        YueyunClient.getInstance().getSelfId(),groupId,
                        null,callback);
            }
        });
    }

    /**
     * Sends the disband request as code 5 with no body; reqDisbandGroup reaches this only after
     * its membership check passed.
     */
    private void sendDisbandRequest(final String groupId, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupService", "reqDisbandGroup groupId : " + groupId );
                commonSend(5,
                        YueyunClient.getInstance().getSelfId(), groupId,
                        null,callback);
            }
        });
    }

    /**
     * Both ids were checked as non-empty strings by reqKickGroupMember, and the group was
     * confirmed among the user's groups, before this runs.
     */
    private void sendKickMemberRequest(final String groupId,
                                       final String kickedId,final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupService", "reqKickGroupMember groupId: " + groupId +
                        ",kickedId:" + kickedId);
                String body = KickGroupMemberPacket.buildKickGroupMember(kickedId);
                // Here kickedId is passed to commonSend a second time, after the body, as the
                // extra value that travels with the request.
                commonSend(8,
                        YueyunClient.getInstance().getSelfId(), groupId,
                        body,kickedId,callback);
            }
        });
    }

    /**
     * reqInviteMembers reads the group name before calling this, because the invite packet carries
     * the group id, the group name and the member ids together.
     */
    private void sendInviteRequest(final String groupId,
                                   final String groupName,
                                   final List<String> members,final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupService", "reqInviteMembersImpl  groupId: " + groupId +
                        "--groupName:" + groupName + "--members:" + members);
                String body = InviteMembersPacket.buildInviteMembers(groupId, groupName, members);
                // The member list is handed to commonSend after the body as the extra value that
                // travels with the request.
                commonSend(2,
                        YueyunClient.getInstance().getSelfId(),
                        groupId,body,members,callback);
            }
        });
    }



    /**
     * Answers from the cache when isGroupMemberSync2 reports the group's members as synced.
     * Otherwise it falls through to refreshGetGroupMembers, which does the membership check and
     * the network request and then answers the same callback.
     */
    private void loadGroupMembers(final String groupId,
                                  final IGroupNotifyCallback.GroupMemberListCallback callback) {
        YLog.d("GroupService", "reqGetGroupMembersNew: " + groupId);
        work(new Runnable() {
            @Override
            public void run() {
                if (!GroupManager2.getInstance().isGroupMemberSync2(groupId)) {
                    refreshGetGroupMembers(groupId, callback);
                } else {
                    final List<GroupUserEntity> members = GroupManager2.getInstance().getGroupMembers(groupId);
                    // Collects members whose basic user info is missing, so that info can be
                    // requested once the list has been handed back.
                    final List<String> noUserIds = new ArrayList<>();
                    if (members != null && members.size() > 0) {
                        for (GroupUserEntity member : members) {
                            if (member.getUserBasicBean() == null) {
                                noUserIds.add(member.getUserId());
                            }
                        }
                    }
                    // Copied into a list of the interface type because the callback takes
                    // List<IGroupUserEntity>; a null cache result is passed on as null, not as an
                    // empty list.
                    final List<IGroupUserEntity> groupUserEntities = members != null ?
                            new ArrayList<IGroupUserEntity>(members) : null;
                    // The callback runs through main(...), while the rest of this work task
                    // carries on without waiting for it.
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackSucc(groupUserEntities);
                            }
                        }
                    });

                    // The missing info is requested with no callback, so the list already
                    // delivered is not changed by this call. Example: with three cached members
                    // and one of them lacking a basic bean, the batch request holds that one user
                    // id.
                    if (!noUserIds.isEmpty()) {
                        YLog.d("GroupService", "reqGetGroupMembersNew$run: req no data user :" + noUserIds);
                        YueyunClient.getInstance().getFriendService().reqUserBasicInfoBatch2(noUserIds, null);
                    }
                }
            }
        });
    }


    /**
     * Sends the exit request as code 4 with a packet from ExitGroupPacket; reqExitGroup reaches
     * this only after its membership check passed.
     */
    private void sendExitRequest(final String groupId, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupService", "reqExitGroup  groupId: " + groupId);
                String body = ExitGroupPacket.buildExitGroup();
                commonSend(4,YueyunClient.getInstance().getSelfId(),groupId,body,callback);
            }
        });
    }

    /**
     * Builds a rename packet from groupName and sends it as code 10; reqModifyGroupInfo has
     * already checked the name and the group's membership.
     */
    private void sendModifyInfoRequest(final String groupId,
                                       final String groupName,
                                       final INotifyCallBack.CommonCallback callback) {
        YLog.d("GroupService", "reqModifyGroupInfo groupId: " + groupId + ",groupName:" + groupName);
        work(new Runnable() {
            @Override
            public void run() {
                String body = ModifyGroupInfoPacket.buildModifyGroupInfo(groupName);
                commonSend(10,
                        YueyunClient.getInstance().getSelfId(),
                        groupId,body,callback);
            }
        });
    }






    //===============================open methods================================================
    public static GroupService getInstance(){
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test under the class lock stops two first callers from each building their own
        // instance.
        if (instance == null) {
            synchronized (GroupService.class) {
                if (instance == null) {
                    instance = new GroupService();
                }
            }
        }
        return instance;
    }

    /**
     * Supplies the user's group ids, and every membership-checked request in this class starts
     * here. When the synced flag is set the ids come straight from GroupManager2; otherwise
     * reqGetMyGroups loads the list first.
     */
    public void fetchGroupIds(final IGroupNotifyCallback.GroupIdListCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // Reads the per-user flag written by markGroupSynced and clearGroupSynced.
                if (isGroupSynced()) {
                    final List<String> list = GroupManager2.getInstance().getGroupIds();
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackSucc(list);
                            }
                        }
                    });
                } else {
                    // In this branch the ids are read from GroupManager2 after the list call
                    // succeeds, so its data argument is not used. The callback is called directly
                    // here, not through main(...), so it runs on whatever thread reqGetMyGroups
                    // answers on.
                    reqGetMyGroups(new IGroupNotifyCallback.GroupListCallback() {
                        @Override
                        public void callbackSucc(List<IGroupEntity> data) {
                            final List<String> list = GroupManager2.getInstance().getGroupIds();
                            if (callback != null) {
                                callback.callbackSucc(list);
                            }
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            if (callback != null) {
                                callback.callbackErr(errCode);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Forces a fresh load: the cache version in GroupManager2 is reset before the request goes
     * out, and the request is sent with group type 1. reqGetMyGroups takes this path whenever the
     * synced flag is false.
     */
    public void loadMyGroups(IGroupNotifyCallback.GroupListCallback callback) {
        GroupManager2.getInstance().resetCacheVersion();
        sendGroupListRequest(callback, 1);
    }

    /**
     * Builds the list packet for the given type and sends it as code 41. This form of commonSend
     * takes no sender or group id, only the packet and the callback.
     */
    public void sendGroupListRequest(final IGroupNotifyCallback.GroupListCallback callback, final int groupType) {
        work(new Runnable() {
            @Override
            public void run() {
                String request = GetMyGroupsPacket.buildGetMyGroups(groupType);
                commonSend(41,
                        request,callback);
            }
        });
    }

    /**
     * Asks the server for one group's details as code 11, with no body. An empty or invalid
     * groupId is logged and dropped without calling the callback.
     */
    public void fetchGroupInfo(final String groupId, final IGroupNotifyCallback.GroupInfoCallback callback) {
        YLog.d("GroupService", "reqGetGroupInfoImpl: groupId :" + groupId);
        try {
            Preconditions.checkString(groupId, "reqGetGroupInfoImpl", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqGetGroupInfoImpl) is wrong:" + e.getMessage());
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {
                // addGroupId records the id in GroupShare; when it returns false and there is no
                // callback, the request is logged as a duplicate and dropped. Example:
                // queryGroupInfo calling twice in a row for the same unnamed group sends only one
                // request. Any call with a callback still goes through to commonSend.
                boolean needReset2 = getServiceShare().addGroupId(groupId);
                if (!needReset2 && callback == null) {
                    YLog.d("GroupService", "reqGetGroupInfoImpl duplicate req :" + groupId);
                    return;
                }
                commonSend(11,
                        YueyunClient.getInstance().getSelfId(),
                        groupId,null,callback);
            }
        });
    }

    /**
     * Shared sender for manager changes: reqAddGroupMng passes optType 9 and reqDelGroupMng passes
     * 10. The packet carries the group, the user and the type and goes out as code 33, with no
     * argument checks on this path.
     */
    public void sendGroupOptionRequest(final String groupId, final String userId
            , final int optType, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String request = GroupMngOptionalPacket.buildGroupMngOptional(groupId, userId, optType);
                commonSend(33,
                        YueyunClient.getInstance().getSelfId(),
                        groupId,request,callback);
            }
        });
    }

    /**
     * Reads one member from the local member table inside the work task and hands the result to
     * the callback through main(...); no network request is made here. reqGetGroupMember calls
     * this after syncing members when needed.
     */
    public void queryMemberAsync(final String groupId, final String userId, final IGroupNotifyCallback.GroupUserInfoCallback callback) {
        Log.d("GroupService", "queryGroupMember: ");
        work(new Runnable() {
            @Override
            public void run() {
                final GroupUserEntity entity = GroupMemberDao2.getInstance().queryMember(groupId, userId);
                Log.d("GroupService", "run: ");
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackSucc(entity);
                        }
                    }
                });
            }
        });
    }

    boolean isGroupSynced() {
        // The flag is kept per signed-in user, because the key is the self id plus a fixed suffix.
        // Example: self id 1001 reads key 1001_GROUP_SYNC, which is false when never written.
        return (boolean) SharedPrefs.getPreference(YueyunClient.getInstance().getSelfId() + "_GROUP_SYNC", false);
    }

    void clearGroupSynced() {
        // Writing false makes the next reqGetMyGroups or fetchGroupIds go to the network instead
        // of the cache.
        SharedPrefs.putPreference(YueyunClient.getInstance().getSelfId()+"_GROUP_SYNC",false);
    }

    void markGroupSynced() {
        // Once this is true, reqGetMyGroups and fetchGroupIds answer from GroupManager2 with no
        // request.
        SharedPrefs.putPreference(YueyunClient.getInstance().getSelfId()+"_GROUP_SYNC",true);
    }

    //============interface===============================================================

    @Override
    public void clearGroupAnnouncement(String groupId, INotifyCallBack.CommonCallback callback) {
        // Clearing is an announcement update with null content, so it uses the same packet builder
        // and request code 35 as reqUpdateGroupAnnouncement.
        reqUpdateGroupAnnouncement(groupId, null, callback);
    }

    @Override
    public int getServiceId() {
        return 23;
    }

    @Override
    public GroupShare getServiceShare() {
        // The GroupShare singleton holds the ids used by fetchGroupInfo's duplicate check and by
        // isGroupDel's lookup.
        return GroupShare.getInstance();
    }

    @Override
    protected String getWorkThreadName() {
        // Thread name this service supplies to BaseService.
        return "GP_THREAD";
    }

    @Override
    public boolean isGroupDel(String groupId) {
        try {
            Preconditions.checkString(groupId, "isGroupDel", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(isGroupDel) is wrong:" + e.getMessage());
            return false;
        }
        // Answers from the id list kept in GroupShare only, with no request or database read; an
        // invalid groupId is logged and reported as false.
        return getServiceShare().getGroupIdList().contains(groupId);
    }

    @Override
    public void registerGroupAddPushNotify(IGroupNotifyCallback.GroupAddPushNotify notify) {
        // Each push notify kind maps to one event key. The same key is also registered by
        // registerGroupAddNotify, so one notifier object may be reached through either method.
        registNotifier(385877504, notify);
    }

    @Override
    public void registerGroupCreatePushNotify(IGroupNotifyCallback.GroupCreatePushNotify notify) {
        // The create push key is also one of the three keys used by registerGroupAddNotify.
        registNotifier(385877248, notify);
    }

    @Override
    public void registerGroupKickedPushNotify(IGroupNotifyCallback.GroupKickedPushNotify notify) {
        // The kicked push key is also one of the four keys used by registerGroupDeleteNotify.
        registNotifier(385877760, notify);
    }

    @Override
    public void registerGroupDisbandPushNotify(IGroupNotifyCallback.GroupDisbandPushNotify notify) {
        // The disband push key is also one of the four keys used by registerGroupDeleteNotify.
        registNotifier(385878016, notify);
    }

    @Override
    public void unregisterGroupAddPushNotify(IGroupNotifyCallback.GroupAddPushNotify notify) {
        // Removes the notifier only from the add push key; a notifier registered through
        // registerGroupAddNotify stays under its other two keys.
        unRegistNotifier(385877504, notify);
    }

    @Override
    public void unregisterGroupCreatePushNotify(IGroupNotifyCallback.GroupCreatePushNotify notify) {
        // Undoes registerGroupCreatePushNotify for this one key only.
        unRegistNotifier(385877248, notify);
    }

    @Override
    public void unregisterGroupKickedPushNotify(IGroupNotifyCallback.GroupKickedPushNotify notify) {
        // Undoes registerGroupKickedPushNotify for this one key only.
        unRegistNotifier(385877760, notify);
    }

    @Override
    public void unregisterGroupDisbandPushNotify(IGroupNotifyCallback.GroupDisbandPushNotify notify) {
        // Undoes registerGroupDisbandPushNotify for this one key only.
        unRegistNotifier(385878016, notify);
    }

    @Override
    public GroupEntity queryGroupInfo(final String groupId) {
        // Synchronous lookup: the cached group is returned at once on the calling thread.
        YLog.d("GroupService", "queryGroupInfo groupId: " + groupId);
        try {
            Preconditions.checkString(groupId, "queryGroupInfo", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(queryGroupInfo) is wrong:" + e.getMessage());
            return null;
        }
        GroupEntity group = GroupManager2.getInstance().getGroup(groupId);
        // When the cached name is empty, fetchGroupInfo runs in the background with no callback to
        // refresh it. The caller still gets the current entity, and the refreshed data only shows
        // on a later call.
        if (TextUtils.isEmpty(group.getGroupName())) {
            this.fetchGroupInfo(groupId, null);
        }
        return group;
    }


    @Override
    public IGroupUserEntity queryGroupMember(final String groupId, final String userId) {
        // Reads the local table directly on the calling thread, with no sync check and no network
        // fallback; reqGetGroupMember is the variant that syncs the members first.
        return GroupMemberDao2.getInstance().queryMember(groupId, userId);
    }

    @Override
    public void refreshGetGroupMembers(final String groupId, final IGroupNotifyCallback.GroupMemberListCallback callback) {
        try {
            // An invalid groupId is logged and dropped without answering the callback.
            Preconditions.checkString(groupId, "refreshGetGroupMembers", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(refreshGetGroupMembers) is wrong:" + e.getMessage());
            return;
        }
        // loadGroupMembers and reqGetGroupMember both land here when their cache is not synced.
        // The group must be in the user's id list before the member request is sent; otherwise the
        // callback gets error code 18 and no request goes out.
        this.fetchGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(List<String> data) {
                if (data == null || !data.contains(groupId)) {
                    if (callback != null) {
                        callback.callbackErr(18);
                    }
                    return;
                }
                sendGroupMembersRequest(groupId, callback);
            }

            @Override
            public void callbackErr(int errCode) {
                if (callback != null) {
                    callback.callbackErr(errCode);
                }
            }
        });
    }

    // Covers the create push, add push and create notifications
    @Override
    public void registerGroupAddNotify(IGroupNotifyCallback.GroupAddNotify notify) {
        // Because these three keys are shared with registerGroupCreatePushNotify,
        // registerGroupAddPushNotify and registerGroupCreateNotify, unregisterGroupAddNotify has
        // to remove the notifier from all three.
        registNotifier(385877248, notify);
        registNotifier(385877504, notify);
        registNotifier(385875969, notify);
    }

    @Override
    @Deprecated
    public void registerGroupChangeNotify(IGroupNotifyCallback.GroupChangeNotify notify) {
        // Registers under the update, top-changed and no-bother keys, the same ones used by
        // registerGroupUpdateNotify, registerGroupTopChangedNotify and
        // registerGroupNobotherChangedNotify.
        registNotifier(385875979, notify);
        registNotifier(385875987, notify);
        registNotifier(385875986, notify);
    }

    @Override
    public void registerGroupDeleteNotify(IGroupNotifyCallback.GroupDeleteNotify notify) {
        // Four keys: the kicked push and disband push keys and the exit and disband keys, matching
        // the four single-kind register methods, so one notifier hears every way a group leaves
        // the user's list.
        registNotifier(385877760, notify);
        registNotifier(385878016, notify);
        registNotifier(385875972, notify);
        registNotifier(385875973, notify);
    }


    //============interface===============================================================

    @Override
    public void reqAddGroupMng(final String groupId, final String userId, INotifyCallBack.CommonCallback callback) {
        // Passes optType 9 to sendGroupOptionRequest with no argument check here; reqDelGroupMng
        // uses the same path with 10.
        sendGroupOptionRequest(groupId, userId, 9, callback);
    }

    @Override
    public void reqCreateGroup(final String groupName, final List<String> members, final int groupType, final IGroupNotifyCallback.CreateGroupCallback callback) {
        try {
            // members must not be null and groupType must be 0; either failure is logged and the
            // method returns without calling the callback.
            Preconditions.checkListNotNull(members, "reqCreateGroup", "members");
            checkGroupType(groupType);
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqCreateGroup) is wrong:" + e.getMessage());
            return;
        }
        // A null or empty name is replaced by a fixed default name before the packet is built, so
        // the server never gets an empty name from this path.
        final String name = TextUtils.isEmpty(groupName) ? "群聊" : groupName;
        work(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupService", "reqCreateGroup  groupName: " + name + ",members:" + members + ",groupType:" + groupType);
                // A local entity holds the sponsor, name and type and is passed to commonSend
                // after the body. It carries a placeholder id because the create request has no
                // group id of its own.
                GroupEntity group = new GroupEntity("tmp_group");
                group.setSponsorId(YueyunClient.getInstance().getSelfId());
                group.setGroupName(name);
                group.setType(groupType);
                String body = CreateGroupPacket.buildCreateGroup(name, members);
                commonSend(1,
                        body,group,callback);
            }
        });
    }

    @Override
    public void reqDelGroupMng(final String groupId, final String userId, INotifyCallBack.CommonCallback callback) {
        // Same path as reqAddGroupMng, with optType 10 instead of 9.
        sendGroupOptionRequest(groupId, userId, 10, callback);
    }

    @Override
    public void reqDisbandGroup(final String groupId, final INotifyCallBack.CommonCallback callback) {
        try {
            Preconditions.checkString(groupId, "reqDisbandGroup", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqDisbandGroup) is wrong:" + e.getMessage());
            return;
        }
        // Confirms membership through fetchGroupIds, then sends through sendDisbandRequest; a
        // group missing from the id list ends with error 18, and a list failure forwards its own
        // code.
        this.fetchGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(List<String> data) {
                if (data == null || !data.contains(groupId)) {
                    if (callback != null) {
                        callback.callbackErr(18);
                    }
                    return;
                }
                sendDisbandRequest(groupId, callback);
            }

            @Override
            public void callbackErr(int errCode) {
                if (callback != null) {
                    callback.callbackErr(errCode);
                }
            }
        });
    }

    @Override
    public void reqExitGroup(final String groupId, final INotifyCallBack.CommonCallback callback) {
        try {
            Preconditions.checkString(groupId, "reqExitGroup", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqExitGroup) is wrong:" + e.getMessage());
            return;
        }
        // Same membership gate as reqDisbandGroup before sendExitRequest, so exiting a group the
        // user is not in never reaches the server.
        this.fetchGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(List<String> data) {
                if (data == null || !data.contains(groupId)) {
                    if (callback != null) {
                        callback.callbackErr(18);
                    }
                    return;
                }
                sendExitRequest(groupId, callback);
            }

            @Override
            public void callbackErr(int errCode) {
                if (callback != null) {
                    callback.callbackErr(errCode);
                }
            }
        });
    }

    @Override
    public void reqGetGroupInfo(final String groupId, final IGroupNotifyCallback.GroupInfoCallback callback) {
        try {
            Preconditions.checkString(groupId, "reqGetGroupInfo", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqGetGroupInfo) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                final GroupEntity entity = GroupManager2.getInstance().getGroup(groupId);
                // The cached entity counts as incomplete when it is null or lacks either the
                // sponsor id or the name. Then fetchGroupInfo asks the server and its reply
                // answers the callback. Example: an entity with a sponsor but an empty name still
                // goes to the network, while a complete one is returned through main(...).
                if (entity == null || TextUtils.isEmpty(entity.getSponsorId()) ||
                        TextUtils.isEmpty(entity.getGroupName())) {
                    fetchGroupInfo(groupId, callback);
                } else {
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackSucc(entity);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void reqGetGroupMember(final String groupId, final String userId, final IGroupNotifyCallback.GroupUserInfoCallback callback) {
        // There is no groupId check here. When the members are not synced, the full list is
        // refreshed first and the single member is then read from the local table; refresh errors
        // reach the callback through main(...).
        work(new Runnable() {
            @Override
            public void run() {
                if (!GroupManager2.getInstance().isGroupMemberSync2(groupId)) {
                    refreshGetGroupMembers(groupId, new IGroupNotifyCallback.GroupMemberListCallback() {
                        @Override
                        public void callbackSucc(List<IGroupUserEntity> data) {
                            queryMemberAsync(groupId, userId, callback);
                        }

                        @Override
                        public void callbackErr(final int errCode) {
                            main(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.callbackErr(errCode);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    queryMemberAsync(groupId, userId, callback);
                }
            }
        });
    }

    @Override
    public void reqGetGroupMembers(final String groupId, final IGroupNotifyCallback.GroupMemberListCallback callback) {
        try {
            Preconditions.checkString(groupId, "reqGetGroupMembers", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqGetGroupMembers) is wrong:" + e.getMessage());
            return;
        }
        // Only groupId is validated here; loadGroupMembers decides between cache and network.
        this.loadGroupMembers(groupId, callback);
    }

    @Override
    public void reqGetMyGroups(final IGroupNotifyCallback.GroupListCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                YLog.d("GroupService", "reqGetMyGroups: " + callback);
                // With the synced flag set, the groups come from GroupManager2 and are copied into
                // an IGroupEntity list for the callback. Without it, loadMyGroups resets the cache
                // version and sends the list request, and that reply answers the callback.
                if (isGroupSynced()) {
                    final List<GroupEntity> data = GroupManager2.getInstance().getGroups();
                    final List<IGroupEntity> groups = data != null ? new ArrayList<IGroupEntity>(data) : null;
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackSucc(groups);
                            }
                        }
                    });
                } else {
                    loadMyGroups(callback);
                }
            }
        });
    }

    @Override
    public void reqGroupOwnerTransfer(final String groupId, final String userId, final INotifyCallBack.CommonCallback callback) {
        // There are no argument or membership checks on this path; the packet carries the group id
        // and the new owner id and goes out as code 32.
        work(new Runnable() {
            @Override
            public void run() {
                String body = GroupOwnerTransferPacket.buildGroupOwnerTransfer(groupId, userId);
                commonSend(32,
                        YueyunClient.getInstance().getSelfId(),
                        groupId,body,callback);
            }
        });


    }

    @Override
    public void reqInviteMembers(final String groupId,
                                 final List<String> members,final INotifyCallBack.CommonCallback callback) {
        YLog.d("GroupService", "reqInviteMembers  groupId: " + groupId + "--members:" + members);
        try {
            // Both the group id and a non-null member list are required; on failure nothing is
            // sent and the callback is not called.
            Preconditions.checkString(groupId, "reqInviteMembers", "groupId");
            Preconditions.checkListNotNull(members, "reqInviteMembers", "members");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqInviteMembers) is wrong:" + e.getMessage());
            return;
        }
        this.fetchGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(List<String> data) {
                if (data == null || !data.contains(groupId)) {
                    if (callback != null) {
                        callback.callbackErr(18);
                    }
                    return;
                }
                // The invite packet needs the group name, so the info is read first through
                // reqGetGroupInfo, from the cache or the network. A null info result ends with
                // error 18, just like a group missing from the list.
                reqGetGroupInfo(groupId, new IGroupNotifyCallback.GroupInfoCallback() {
                    @Override
                    public void callbackSucc(IGroupEntity data) {
                        if (data == null) {
                            if (callback != null) {
                                callback.callbackErr(18);
                            }
                            return;
                        }
                        String groupName = data.getGroupName();
                        sendInviteRequest(groupId, groupName, members,callback);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        if (callback != null) {
                            callback.callbackErr(errCode);
                        }
                    }
                });
            }

            @Override
            public void callbackErr(int errCode) {
                if (callback != null) {
                    callback.callbackErr(errCode);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void reqIsGroupNobother(final String groupId, final IFriendCallback.BooleanCallback callback) {
        YLog.d("GroupService", "reqIsGroupNobother: " + groupId);
        // With no callback there is nobody to answer, so nothing is fetched at all.
        if (callback == null) {
            return;
        }
        this.fetchGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(List<String> data) {
                YLog.d("GroupService", "reqIsGroupNobother callbackSucc: " + data);
                // Every path that does not reach the group's info, whether the group is missing
                // from the list, the info request fails or the id list fails, answers false
                // instead of an error code.
                if (data.contains(groupId)) {
                    reqGetGroupInfo(groupId, new IGroupNotifyCallback.GroupInfoCallback() {
                        @Override
                        public void callbackSucc(IGroupEntity data) {
                            callback.callback(data.getGroupExtraBean().isChatNobother());
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            callback.callback(false);
                        }
                    });
                } else {
                    callback.callback(false);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                callback.callback(false);
            }
        });
    }

    @Override
    @Deprecated
    public void reqIsGroupTop(final String groupId, final IFriendCallback.BooleanCallback callback) {
        if (callback == null) {
            return;
        }
        this.fetchGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(List<String> data) {
                // Same flow as reqIsGroupNobother, but it reads the top flag from the group's
                // extra bean; failures again answer false.
                if (data.contains(groupId)) {
                    reqGetGroupInfo(groupId, new IGroupNotifyCallback.GroupInfoCallback() {
                        @Override
                        public void callbackSucc(IGroupEntity data) {
                            callback.callback(data.getGroupExtraBean().isChatTop());
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            callback.callback(false);
                        }
                    });
                } else {
                    callback.callback(false);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                callback.callback(false);
            }
        });
    }

    @Override
    public void reqKickGroupMember(final String groupId, final String kickedId,
                                   final INotifyCallBack.CommonCallback callback) {
        try {
            // Both ids must pass the string check before the membership check runs;
            // sendKickMemberRequest also passes kickedId to commonSend.
            Preconditions.checkString(groupId, "reqKickGroupMember", "groupId");
            Preconditions.checkString(kickedId, "reqKickGroupMember", "kickedId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqKickGroupMember) is wrong:" + e.getMessage());
            return;
        }
        this.fetchGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(List<String> data) {
                if (data == null || !data.contains(groupId)) {
                    if (callback != null) {
                        callback.callbackErr(18);
                    }
                    return;
                }
                sendKickMemberRequest(groupId, kickedId,callback);
            }

            @Override
            public void callbackErr(int errCode) {
                if (callback != null) {
                    callback.callbackErr(errCode);
                }
            }
        });
    }

    @Override
    public void reqModifyGroupInfo(final String groupId,
                                   final String groupName, final INotifyCallBack.CommonCallback callback) {
        YLog.d("GroupService", "reqModifyGroupInfo groupId: " + groupId + ",groupName:" + groupName);
        try {
            Preconditions.checkString(groupId, "reqModifyGroupInfo", "groupId");
            // groupName is checked here as well, so an empty name is rejected before the
            // membership check or any request.
            Preconditions.checkString(groupName, "reqModifyGroupInfo", "groupName");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqModifyGroupInfo) is wrong:" + e.getMessage());
            return;
        }
        this.fetchGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(List<String> data) {
                if (data == null || !data.contains(groupId)) {
                    if (callback != null) {
                        callback.callbackErr(18);
                    }
                    return;
                }
                sendModifyInfoRequest(groupId, groupName, callback);
            }

            @Override
            public void callbackErr(int errCode) {
                if (callback != null) {
                    callback.callbackErr(errCode);
                }
            }
        });
    }

    @Override
    public void reqModifyGroupMyNick(final String groupId, final String nick, final INotifyCallBack.CommonCallback callback) {
        // No argument checks; a Pair of group id and nick travels to commonSend with the request
        // code 36.
        work(new Runnable() {
            @Override
            public void run() {
                String body = ModifyGroupMyNickPacket.buildModifyGroupMyNick(groupId, nick);
                commonSend(36,
                        YueyunClient.getInstance().getSelfId(),
                        groupId,body,new Pair<>(groupId,nick),callback);
            }
        });
    }

    @Override
    public void reqSetGroupNobother(final String groupId, final boolean noBother, final INotifyCallBack.CommonCallback callback) {
        YLog.d("GroupService", "reqSetGroupNobother: groupId :" + groupId + ",noBother:" + noBother);
        try {
            Preconditions.checkString(groupId, "reqSetGroupNobother", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqSetGroupNobother) is wrong:" + e.getMessage());
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {
                String body = SetGroupNobotherPacket.buildSetGroupNobother(noBother);
                // The group id and the new flag travel as a Pair beside the body with code 16;
                // reqSetGroupTop does the same with code 17.
                Pair<String, Boolean> recvMap = new Pair(groupId, noBother);
                commonSend(16,
                        YueyunClient.getInstance().getSelfId(),groupId,
                        body,recvMap,callback);
            }
        });
    }

    @Override
    public void reqSetGroupTop(final String groupId, final boolean top, final INotifyCallBack.CommonCallback callback) {
        YLog.d("GroupService", "reqSetGroupTop: groupId :" + groupId + ",top:" + top);
        try {
            Preconditions.checkString(groupId, "reqSetGroupTop", "groupId");
        } catch (Exception e) {
            YLog.e("GroupService", "The parameter of the calling method(reqSetGroupTop) is wrong:" + e.getMessage());
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {
                String body = SetGroupTopPacket.buildSetGroupTop(top);
                Pair<String, Boolean> recvMap = new Pair(groupId, top);
                commonSend(17,
                        YueyunClient.getInstance().getSelfId(),
                        groupId,body,recvMap,callback);
            }
        });
    }

    @Override
    public void reqUpdateGroupAnnouncement(final String groupId, final String content, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // A local announcement entity, stamped with the caller's id and the current time,
                // is passed with the request. content may be null, and clearGroupAnnouncement uses
                // that to clear the announcement.
                GroupAnnouncement entity = new GroupAnnouncement(groupId);
                entity.setPubUserId(YueyunClient.getInstance().getSelfId());
                entity.setPubTimestamp(YDateUtils.currentTime());
                entity.setContent(content);
                String body = ModifyGroupAnnouncementPacket.buildModifyGroupAnnouncement(groupId, content);
                commonSend(35,
                        YueyunClient.getInstance().getSelfId(),groupId,
                        body,entity,callback);
            }
        });
    }

    @Override
    public void reqUpdateGroupRemark(final String groupId, final String remark, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // Remark request code 37, with a Pair of group id and remark passed along; there
                // are no argument checks, so a null remark reaches the packet builder unchanged.
                final String body = UpdateGroupRemarkPacket.buildUpdateGroupRemark(groupId, remark);
                commonSend(37,
                        YueyunClient.getInstance().getSelfId(),
                        groupId,body,new Pair<>(groupId,remark),callback);
            }
        });
    }

    @Override
    public void searchLocalGroup(final String searchKey, final IGroupNotifyCallback.GroupSearchCallback callback) {
        if (callback == null) {
            return;
        }
        // Searches the user's groups, taken from the cache or the network through reqGetMyGroups.
        // Each group is added at most once: the remark is tested first, then the name, and only
        // when both miss is the member table searched. Example: key "abc" with the group name "abc
        // team" adds the group with no member; a group named "x" with a matching member adds the
        // group together with that member.
        reqGetMyGroups(new IGroupNotifyCallback.GroupListCallback() {
            @Override
            public void callbackSucc(List<IGroupEntity> data) {
                List<GroupSearchBean> result = new ArrayList<>();
                for (IGroupEntity entity : data) {
                    String groupRemark = entity.getGroupExtraBean().getGroupRemark();
                    String groupName = entity.getGroupName();
                    if (!TextUtils.isEmpty(groupRemark) && groupRemark.contains(searchKey)) {
                        result.add(new GroupSearchBean(entity.getGroupId(), entity, null));
                    } else if (!TextUtils.isEmpty(groupName) && groupName.contains(searchKey)) {
                        result.add(new GroupSearchBean(entity.getGroupId(), entity, null));
                    } else {
                        // Only one member per group is taken from the table search, so a group
                        // whose name already matched never carries member data.
                        GroupUserEntity groupUserEntity = TableFactory.getGroupMemberTable().searchGroupMember(entity.getGroupId(), searchKey);
                        if (groupUserEntity != null) {
                            result.add(new GroupSearchBean(entity.getGroupId(), entity, groupUserEntity));
                        }
                    }
                }
                // The results are handed to the callback directly, on whatever thread
                // reqGetMyGroups answers on.
                callback.callbackSucc(result);
            }

            @Override
            public void callbackErr(int errCode) {

            }
        });
    }

    @Override
    public void unregisterGroupAddNotify(IGroupNotifyCallback.GroupAddNotify notify) {
        // Removes the notifier from the same three keys registerGroupAddNotify used; leaving one
        // out would keep it subscribed to that event.
        unRegistNotifier(385877248, notify);
        unRegistNotifier(385877504, notify);
        unRegistNotifier(385875969, notify);
    }

    @Override
    @Deprecated
    public void unregisterGroupChangeNotify(IGroupNotifyCallback.GroupChangeNotify notify) {
        // Mirrors registerGroupChangeNotify's three keys, so it also undoes any single update, top
        // or no-bother registration of the same object.
        unRegistNotifier(385875979, notify);
        unRegistNotifier(385875987, notify);
        unRegistNotifier(385875986, notify);
    }

    @Override
    public void unregisterGroupDeleteNotify(IGroupNotifyCallback.GroupDeleteNotify notify) {
        // Mirrors registerGroupDeleteNotify's four keys.
        unRegistNotifier(385877760, notify);
        unRegistNotifier(385878016, notify);
        unRegistNotifier(385875972, notify);
        unRegistNotifier(385875973, notify);
    }

    @Override
    public void registerGroupMngAddNotify(IGroupNotifyCallback.GroupMngAddNotify notify) {
        // Manager-added events have their own key, not shared with any combined register method
        // here.
        registNotifier(385881856, notify);
    }

    @Override
    public void registerGroupMngDeleteNotify(IGroupNotifyCallback.GroupMngDeleteNotify notify) {
        // Manager-removed events have their own key, separate from the manager-added one.
        registNotifier(385882112, notify);
    }

    @Override
    @Deprecated
    public void registerGroupNobotherChangedNotify(IGroupNotifyCallback.GroupNobotherNotify notify) {
        // Uses the no-bother key that registerGroupChangeNotify also registers.
        registNotifier(385875986, notify);
    }

    @Override
    @Deprecated
    public void registerGroupTopChangedNotify(IGroupNotifyCallback.GroupTopChangedNotify notify) {
        // Uses the top-changed key that registerGroupChangeNotify also registers.
        registNotifier(385875987, notify);
    }

    @Override
    public void registerGroupUpdateNotify(IGroupNotifyCallback.GroupUpdateNotify notify) {
        // Uses the update key that registerGroupChangeNotify also registers.
        registNotifier(385875979, notify);
    }

    @Override
    public void registerGroupDisbandNotify(IGroupNotifyCallback.GroupDisbandNotify notify) {
        // Uses the disband key, which is also one of registerGroupDeleteNotify's four keys.
        registNotifier(385875973, notify);
    }

    @Override
    public void registerGroupExitNotify(IGroupNotifyCallback.GroupExitNotify notify) {
        // Uses the exit key, which is also one of registerGroupDeleteNotify's four keys.
        registNotifier(385875972, notify);
    }

    @Override
    public void registerGroupNameChangedNotify(IGroupNotifyCallback.GroupNameChangedNotify notify) {
        // The name-changed key is separate from the update key used by registerGroupUpdateNotify.
        registNotifier(385881600, notify);
    }

    @Override
    public void registerGroupMemberChangedNotify(IGroupNotifyCallback.GroupMemberChangedNotify notify) {
        // The member-changed key is not shared with any combined register method.
        registNotifier(385880832, notify);
    }

    @Override
    public void registerGroupMemberExitPushNotify(IGroupNotifyCallback.GroupMemberExitPushNotify notify) {
        // Member-exit push events have their own key, distinct from the user's own exit key.
        registNotifier(385880320, notify);
    }

    @Override
    public void unregisterGroupMemberChangedNotify(IGroupNotifyCallback.GroupMemberChangedNotify notify) {
        // Undoes registerGroupMemberChangedNotify for its single key.
        unRegistNotifier(385880832, notify);
    }

    @Override
    public void unregisterGroupMemberExitPushNotify(IGroupNotifyCallback.GroupMemberExitPushNotify notify) {
        // Undoes registerGroupMemberExitPushNotify for its single key.
        unRegistNotifier(385880320, notify);
    }

    @Override
    public void unregisterGroupDisbandNotify(IGroupNotifyCallback.GroupDisbandNotify notify) {
        // Removing the disband key here also removes it from a notifier registered through
        // registerGroupDeleteNotify if the same object is passed.
        unRegistNotifier(385875973, notify);
    }

    @Override
    public void unregisterGroupExitNotify(IGroupNotifyCallback.GroupExitNotify notify) {
        // Removing the exit key here also removes it from a notifier registered through
        // registerGroupDeleteNotify if the same object is passed.
        unRegistNotifier(385875972, notify);
    }

    @Override
    public void unregisterGroupNameChangedNotify(IGroupNotifyCallback.GroupNameChangedNotify notify) {
        // Undoes registerGroupNameChangedNotify.
        unRegistNotifier(385881600, notify);
    }

    @Override
    public void unregisterGroupMngAddNotify(IGroupNotifyCallback.GroupMngAddNotify notify) {
        // Undoes registerGroupMngAddNotify.
        unRegistNotifier(385881856, notify);
    }

    @Override
    public void unregisterGroupMngDeleteNotify(IGroupNotifyCallback.GroupMngDeleteNotify notify) {
        // Undoes registerGroupMngDeleteNotify.
        unRegistNotifier(385882112, notify);
    }

    @Override
    @Deprecated
    public void unregisterGroupNobotherChangedNotify(IGroupNotifyCallback.GroupNobotherNotify notify) {
        // Removes only the no-bother key of the three that registerGroupChangeNotify may have
        // added.
        unRegistNotifier(385875986, notify);
    }

    @Override
    @Deprecated
    public void unregisterGroupTopChangedNotify(IGroupNotifyCallback.GroupTopChangedNotify notify) {
        // Removes only the top-changed key of the three that registerGroupChangeNotify may have
        // added.
        unRegistNotifier(385875987, notify);
    }

    @Override
    public void unregisterGroupUpdateNotify(IGroupNotifyCallback.GroupUpdateNotify notify) {
        // Removes only the update key of the three that registerGroupChangeNotify may have added.
        unRegistNotifier(385875979, notify);
    }

    @Override
    public void registerGroupMembersAddPushNotify(IGroupNotifyCallback.GroupMembersAddPushNotify notify) {
        // Push events for members added to a group use their own key.
        registNotifier(385880064, notify);
    }

    @Override
    public void unregisterGroupMembersAddPushNotify(IGroupNotifyCallback.GroupMembersAddPushNotify notify) {
        // Undoes registerGroupMembersAddPushNotify.
        unRegistNotifier(385880064, notify);
    }

    @Override
    public void registerGroupMemberDeleteNotify(IGroupNotifyCallback.GroupMemberDeletedNotify notify) {
        // The member-deleted key is separate from the member-kicked push key below.
        registNotifier(385881088, notify);
    }

    @Override
    public void unregisterGroupMemberDeleteNotify(IGroupNotifyCallback.GroupMemberDeletedNotify notify) {
        // Undoes registerGroupMemberDeleteNotify.
        unRegistNotifier(385881088, notify);
    }

    @Override
    public void registerGroupMemberKickedPushNotify(IGroupNotifyCallback.GroupMemberKickedPushNotify notify) {
        // Push events for a member being kicked have their own key, distinct from the user's own
        // kicked push key.
        registNotifier(385880576, notify);
    }

    @Override
    public void unregisterGroupMemberKickedPushNotify(IGroupNotifyCallback.GroupMemberKickedPushNotify notify) {
        // Undoes registerGroupMemberKickedPushNotify.
        unRegistNotifier(385880576, notify);
    }

    @Override
    public void registerGroupCreateNotify(IGroupNotifyCallback.GroupCreateNotify notify) {
        // Uses the create key that registerGroupAddNotify also registers, so one object given to
        // both is reached by the same event twice only if the notifier list allows duplicates.
        registNotifier(385875969, notify);
    }

    @Override
    public void unregisterGroupCreateNotify(IGroupNotifyCallback.GroupCreateNotify notify) {
        // Removing the create key here also takes it away from a notifier registered through
        // registerGroupAddNotify if the same object is passed.
        unRegistNotifier(385875969, notify);
    }


}
