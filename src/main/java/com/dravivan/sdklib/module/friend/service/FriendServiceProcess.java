/*
 * Handles server responses and pushes for the friend module: full and incremental friend sync,
 * adding and deleting friends, invites, tags and tag members, permissions, and user basic and
 * extra info. Most handlers wrap the raw response in a new RspParam and run any cheap precondition
 * check on the calling thread. They then pass the work to process(), where commonHandle gets an
 * RspHandle whose onSuccess parses the body, writes FriendDataRepository or FriendTableManager,
 * and reports through notifyUI with an event code. Request data kept on the sending side is
 * recovered with getParam(msgId). Shared state lives in FriendServiceShare, and the end of a
 * friend sync wakes any thread waiting on the singleton's monitor.
 */
package com.dravivan.sdklib.module.friend.service;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.dravivan.sdklib.component.sdk.SdkSpUtils;
import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.module.auth.remote.parsers.GetCodeParser;
import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.module.friend.dao.FriendDataRepository;
import com.dravivan.sdklib.module.friend.local.FriendTableManager;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabelUser;
import com.dravivan.sdklib.module.friend.remote.entities.FriendInvite;
import com.dravivan.sdklib.module.friend.remote.entities.PushOneFriendEntry;
import com.dravivan.sdklib.module.friend.remote.entities.TagUserOperate;
import com.dravivan.sdklib.module.friend.remote.parses.AddNewFriendTagParser;
import com.dravivan.sdklib.module.friend.remote.parses.BaseQueryParser;
import com.dravivan.sdklib.module.friend.remote.parses.BatchPushParser;
import com.dravivan.sdklib.module.friend.remote.parses.ExtraQueryParser;
import com.dravivan.sdklib.module.friend.remote.parses.FriendInviteParser;
import com.dravivan.sdklib.module.friend.remote.parses.FriendTagListParser;
import com.dravivan.sdklib.module.friend.remote.parses.FriendTagUserListParser;
import com.dravivan.sdklib.module.friend.remote.parses.FullSyncParser;
import com.dravivan.sdklib.module.friend.remote.parses.GetFriendPermissionParser;
import com.dravivan.sdklib.module.friend.remote.parses.GetSelfPermissionParser;
import com.dravivan.sdklib.module.friend.remote.parses.PartSyncParser;
import com.dravivan.sdklib.module.friend.remote.parses.SearchUserParser;
import com.dravivan.sdklib.module.friend.remote.parses.TimestampParser;
import com.dravivan.sdklib.module.friend.remote.parses.UpdateTagUserParser;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.friend.constant.FriendDefine;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSyncBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A single instance serves the whole module; getServiceId and the two thread names identify it to
 * BaseServiceProcess.
 */
final class FriendServiceProcess extends BaseServiceProcess implements FriendDefine, IFriendServiceProcess {
    public static final String TAG = "FriendServiceProcess";
    private static FriendServiceProcess instance;

    /**
     * Uses lazy double-checked creation under the class lock, so concurrent first callers still
     * share one instance. doFullSync synchronizes and calls notify on this same object.
     */
    static FriendServiceProcess getInstance() {
        if (instance == null) {
            synchronized (FriendServiceProcess.class) {
                if (instance == null) {
                    instance = new FriendServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public FriendServiceShare getServiceShare() {
        return FriendServiceShare.getInstance();
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the object.
     */
    private FriendServiceProcess() {
    }

    /**
     * Before syncing, clears the self user's cached head file and stored user data, then asks for
     * fresh self info. Without the removals, stale self data could stay visible until the new
     * reply arrives.
     */
    @Override
    public void beforeSyncModuleData() {
        YLog.d(TAG, "beforeSyncModuleData: ");
        String iid = YueyunClient.getInstance().getSelfId();
        FriendManager.getService().removeLocalHeadFile(iid);
        removeUserData(iid);
        FriendManager.getService().reqSelfInfo2(null);
    }

    @Override
    protected void syncModuleData() {
        YLog.d(TAG, "syncModuleData()");
        // Starts the friend sync with an offset of 0 and no callback; the reply reaches
        // handleFriendPost, and pushed data reaches handleFullSync.
        FriendManager.getServiceInner().reqFriendPost(0, null);
    }

    /**
     * Asks for friends again only while the shared friend-synced flag is unset. Once it is set, no
     * request is sent, and notify wakes a thread waiting on this object's monitor so it does not
     * block for a sync that is already done.
     */
    @Override
    protected void syncModuleData2() {
        YLog.d(TAG, "syncModuleData2: ");
        if (!getServiceShare().isFriendSynced()) {
            YLog.d(TAG, "syncModuleData2  friendSynced  false: ");
            FriendManager.getServiceInner().reqFriendPost(0, null);
        } else {
            YLog.d(TAG, "syncModuleData2  friendSynced  true: ");
            // Calling notify requires holding the monitor, so the synchronized block is required;
            // without it notify throws IllegalMonitorStateException.
            synchronized (this) {
                this.notify();
            }
        }
    }

    @Override
    protected String getAckThreadName() {
        return "FR_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        return "FR_PROCESS_THREAD";
    }

    @Override
    public void onStatusChanged() {
        YLog.d(TAG, "onStatusChanged: ");
    }

    /**
     * Called when an add-friend request is passed. The new friend's id comes from the response
     * itself, and the response is dropped before queuing when that id is empty.
     */
    @Override
    public void handleAddFriendPass(final RspParam rawParam) {
        YLog.d(TAG, "handleAddFriendPass: ");
        final RspParam param = new RspParam(rawParam);
        final String newFriendId = param.getFiid();
        if (TextUtils.isEmpty(newFriendId)) {
            YLog.e(TAG, "handleAddFriendPass getFiid error");
            return;
        }
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // The friend is added through the same path as a pushed add, which returns
                        // early if the id is already a friend, so repeated passes do not notify
                        // twice.
                        handleFriendIncrement(newFriendId, param.getTimestamp());
                        return null;
                    }
                });
            }
        });
    }

    /**
     * After a successful head upload, the self user's stored data is removed before basic info is
     * requested again, so the next read cannot return the old head.
     */
    @Override
    public void handleUploadNewHeadPost(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        String iid = YueyunClient.getInstance().getSelfId();
                        removeUserData(iid);
                        FriendService.getFriendService().reqUserBasicImpl2(iid, null);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Removes only the repository's user data for iid; callers decide whether a re-request
     * follows.
     */
    private void removeUserData(String iid) {
        FriendDataRepository.getInstance().removeUserData(iid);
    }

    /**
     * An empty body is ignored on the process thread; otherwise doFullSync handles one page of the
     * friend id list.
     */
    @Override
    public void handleFullSync(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                String strParam = param.getParam();
                if (TextUtils.isEmpty(strParam)) {
                    return;
                }
                doFullSync(param);
            }
        });
    }

    /**
     * Any friend-info-changed push is answered by re-requesting that user's basic info. The fiid
     * is not checked here.
     */
    @Override
    public void handleFriendInfoChanged(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                String fiid = param.getFiid();
                FriendService.getFriendService().reqUserBasicImpl2(fiid, null);
            }
        });
    }

    /**
     * getParam returns the Pair of (friend id, remark) stored under this message id. With nothing
     * stored, the response is dropped before queuing.
     */
    @Override
    public void handleAddFriendRemark(final RspParam rawParam) {
        final Pair<String, String> userData = (Pair<String, String>) getParam(rawParam.getMsgId());

        if (userData == null) {
            return;
        }

        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        String friendId = userData.first;
                        String remark = userData.second;
                        // The remark is written first, then the full user record is read back, so
                        // the UI gets the stored record with the new remark merged in.
                        FriendDataRepository.getInstance().updateUserRemark(friendId, remark);
                        UserBasicBean object = FriendDataRepository.getInstance().queryUserInfoData(friendId);
                        UserChangedBean userChangedBean = new UserChangedBean(object);
                        notifyUI(318768640, userChangedBean);
                        return null;
                    }
                });
            }
        });

    }

    /**
     * The tag name comes from the local request, while the tag id and create time come from the
     * server reply parsed into label.
     */
    @Override
    public void handleAddNewFriendTag(final RspParam rawParam) {
        final String tagName = (String) getParam(rawParam.getMsgId());
        if (TextUtils.isEmpty(tagName)) {
            return;
        }

        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        ContactLabel label = new ContactLabel();
                        AddNewFriendTagParser.parserAddNewFriendTag(param.getParam(), label);
                        label.setTagName(tagName);
                        // The sync flag is set only on the returned and notified object; addTag
                        // receives just the id, name and create time.
                        label.setSync(true);

                        FriendTableManager.getUserTagTable().addTag(label.getTagId(), tagName,
                                label.getCreateTime());

                        notifyUI(318771456, label);
                        return label;
                    }
                });
            }
        });
    }

    /**
     * Deletes the tag row and every user entry of that tag, then notifies with a label that
     * carries only the tag id.
     */
    @Override
    public void handleRemoveFriendTag(final RspParam rawParam) {
        final String tagId = (String) getParam(rawParam.getMsgId());
        if (TextUtils.isEmpty(tagId)) {
            return;
        }
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        FriendTableManager.getUserTagTable().removeTag(tagId);
                        FriendTableManager.getUserTagDetailTable().removeOneTag(tagId);
                        ContactLabel label = new ContactLabel();
                        label.setTagId(tagId);
                        notifyUI(318771712, label);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * operate holds the add-or-remove flag, tag id and user id of the local request; the reply
     * supplies only the join time.
     */
    @Override
    public void handleUpdateTagUser(final RspParam rawParam) {
        final TagUserOperate operate = (TagUserOperate) getParam(rawParam.getMsgId());
        if (operate == null) {
            return;
        }

        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        boolean isAdd = operate.isAdd;
                        String tagId = operate.tagId;
                        String userId = operate.userId;

                        // The parsed time becomes the join time for an add. For a removal it is
                        // still placed on the notified ContactLabelUser but not stored.
                        long addTime = UpdateTagUserParser.parserUpdateTagUser(param.getParam());
                        ContactLabelUser user = new ContactLabelUser(tagId, userId);
                        user.setJoinTime(addTime);
                        if (isAdd) {
                            FriendTableManager.getUserTagDetailTable().addOneUserTag(
                                    tagId, userId, addTime);
                            notifyUI(318772224, user);
                        } else {
                            FriendTableManager.getUserTagDetailTable().removeOneUserTag(
                                    tagId, userId);
                            notifyUI(318772480, user);
                        }

                        // After either branch, the tag is re-read and sent under the same event
                        // code as a rename, so tag listeners refresh counts or members.
                        ContactLabel tag = FriendTableManager.getUserTagTable().queryTag(tagId);
                        notifyUI(318771968, tag);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * data is (tag id, new name); the name is stored, then the full tag row is re-read so the
     * notified label carries all stored fields.
     */
    @Override
    public void handleModifyFriendTag(final RspParam rawParam) {
        final Pair<String, String> data = (Pair<String, String>) getParam(rawParam.getMsgId());
        if (data == null) {
            return;
        }

        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        String tagId = data.first;
                        String newTagName = data.second;
                        FriendTableManager.getUserTagTable().updateUserTag(tagId, newTagName);

                        ContactLabel label = FriendTableManager.getUserTagTable().queryTag(tagId);
                        notifyUI(318771968, label);
                        return null;
                    }
                });
            }
        });

    }

    @Override
    public void handleFriendTagList(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        // The per-user flag (self id followed by FRIEND_TAG_LIST_SYNC) is set
                        // before parsing, so it is set even when the list is null or empty.
                        JSPUtil.put(YueyunClient.getInstance().getAppContext(),
                                YueyunClient.getInstance().getSelfId() + "FRIEND_TAG_LIST_SYNC",
                                true);
                        // Tags are added without clearing the table first, so tags no longer on
                        // the server stay stored. A null list adds nothing.
                        List<ContactLabel> tgList = FriendTagListParser.parserFriendTagList(param.getParam());
                        if (null != tgList) {
                            for (ContactLabel label : tgList) {
                                FriendTableManager.getUserTagTable().addTag(label.getTagId(),
                                        label.getTagName(), label.getCreateTime());
                            }
                        }

                        return null;
                    }
                });
            }
        });
    }

    /**
     * Replaces all members of one tag with the server's list. The tag id comes from the local
     * request, and an empty id drops the response.
     */
    @Override
    public void handleFriendTagUserList(final RspParam rawParam) {
        final String tagId = (String) getParam(rawParam.getMsgId());
        if (TextUtils.isEmpty(tagId)) {
            return;
        }

        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        FriendTableManager.getUserTagTable().updateUserTagSync(tagId);
                        // Old members are removed before the new ones are added, so the table
                        // mirrors the reply. If parsing returns null, the tag is left with no
                        // members.
                        FriendTableManager.getUserTagDetailTable().removeOneTag(tagId);
                        List<ContactLabelUser> list = FriendTagUserListParser.parserFriendTagUserList(tagId, param.getParam());
                        Log.d(TAG, "onSuccess: " + list);
                        if (null != list) {
                            for (ContactLabelUser user : list) {
                                FriendTableManager.getUserTagDetailTable().addOneUserTag(
                                        user.getTagId(), user.getUserId(), user.getJoinTime());
                            }
                        }
                        ContactLabel tag = FriendTableManager.getUserTagTable().queryTag(tagId);
                        notifyUI(318771968, tag);
                        return list;
                    }
                });
            }
        });
    }

    /**
     * The permission reply needs no local update; commonHandle alone handles it.
     */
    @Override
    public void handleSetFriendPermission(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param);
            }
        });
    }

    /**
     * type is the Integer saved with the request. The value 1 picks the self-permission parser,
     * and any other value picks the friend-permission parser; both results are returned to
     * commonHandle.
     */
    @Override
    public void handleGetFriendPermission(final RspParam rawParam) {
        final Integer type = (Integer) getParam(rawParam.getMsgId());
        if (type == null) {
            return;
        }

        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        // type is unboxed here; it cannot be null because a null value returned
                        // earlier.
                        if (type == 1) {
                            return GetSelfPermissionParser.parserGetSelfPermission(param.getParam());
                        }
                        return GetFriendPermissionParser.parserGetFriendPermission(param.getParam());
                    }
                });
            }
        });
    }

    @Override
    public void handleSetSelfPermission(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param);
            }
        });
    }


    /**
     * Handles one page of the full friend-id sync. The parsed ids are added to the stored friend
     * id set, and the parser's returned timestamp decides whether the sync is finished.
     */
    private void doFullSync(RspParam param) {
        String param1 = param.getParam();
        String msgID = param.getMsgId();
        if (TextUtils.isEmpty(param1)) {
            return;
        }
        ArrayList<UserBasicBean> list = new ArrayList<>();
        long timestamp = FullSyncParser.parseUserIds(param1, list);
        // Stored friend ids are cleared only when addMyFriendSetReq returns true for this message
        // id. Further pages with a message id it has already seen are appended without clearing,
        // so a multi-page reply builds one set.
        if (getServiceShare().addMyFriendSetReq(msgID)) {
            FriendDataRepository.getInstance().deleteFriendIds();
        }
        FriendDataRepository.getInstance().addFriendIds(list);
        YLog.d("timestamp " + timestamp);
        // A zero timestamp stores the page's ids but leaves the synced flag unset, sends no UI
        // event and wakes no waiter. For example, a page with timestamp 0 followed by one with a
        // nonzero timestamp completes the sync only on the second.
        if (0 != timestamp) {
            getServiceShare().setFriendSynced();
            // The UI event and the batch request are both built from the whole stored set, not
            // only from this page, so they include ids saved by earlier pages.
            Set<String> set = FriendDataRepository.getInstance().reqGetMyFriendIdsData();
            List<String> iidList = new ArrayList<>(set);
            List<UserBasicBean> allFriends = FriendDataRepository.getInstance().queryAllFriends();
            notifyUI(318769152, new FriendSyncBean(allFriends));
            // Basic info is requested in one batch only when the set is non-empty, which avoids an
            // empty batch request.
            if (!iidList.isEmpty()) {
                FriendManager.getService().reqUserBasicInfoBatch2(iidList, null);
            }
            // The finishing timestamp is stored under this key so a later request can know when
            // the friend sync last completed.
            ReqTimeManager.getInstance().addOrUpdateLog("318767120_reqFriendSync", timestamp);
            // wake up the thread waiting for the friend sync to finish
            synchronized (getInstance()) {
                YLog.protocolLog("friend notify");
                getInstance().notify();
            }
        }
    }

    /**
     * Handles a single pushed friend change. Push type 1 adds the friend and type 2 deletes it;
     * any other type, or a body the parser cannot read, is only logged.
     */
    @Override
    public void handleFriendIncrementPush(RspParam rawParam) {
        Log.d(TAG, "handleFriendIncrementPush: ");
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                PushOneFriendEntry entry = PartSyncParser.parseUserIds(param);
                if (entry == null) {
                    YLog.e(TAG, "handleFriendIncrementPush: error");
                    return;
                }
                String iid = entry.getIid();
                if (entry.getPushType() == 1) {
                    //add
                    handleFriendIncrement(iid, entry.getTimestamp());
                } else if (entry.getPushType() == 2) {
                    //delete
                    handleFriendDelete(iid, entry.getTimestamp());
                } else {
                    YLog.e("error push type");
                }
            }
        });
    }

    /**
     * Re-reads the unread invite count from the repository and sends it to the UI. Callers invoke
     * it after any change to invite status or rows.
     */
    public void notifyInviteUnreadCountChanged() {
        int unreadCount = FriendDataRepository.getInstance().queryUnreadInviteCount();
        notifyUI(318769408, unreadCount);
    }

    /**
     * Stores a pushed friend invite. It is dropped when it cannot be parsed, when the sender id is
     * empty or is the self user, when an unprocessed record from that user already exists, or when
     * the sender is already a friend.
     */
    @Override
    public void handleFriendInvitePush(RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                FriendInvite invite = FriendInviteParser.parseInvite(param);
                String fiid = param.getFiid();
                if (invite == null || TextUtils.isEmpty(fiid)) {
                    YLog.e(TAG, "handleFriendInvite push param error");
                    return;
                }
                if (fiid.equals(YueyunClient.getInstance().getSelfId())) {
                    YLog.e(TAG, "handleFriendInvite push param error,self iid");
                    return;
                }
                // The sender id and timestamp come from the RspParam, not from the parsed invite,
                // so they are set before any repository lookup uses them.
                invite.setUserId(fiid);
                invite.setTimestamp(param.getTimestamp());

                if (FriendDataRepository.getInstance().existNotProcRecord(invite.getUserId())) {
                    YLog.d(TAG, "handleFriendInvite push already existed");
                    return;
                }
                if (!FriendDataRepository.getInstance().isFriendExist(invite.getUserId())) {
                    // A known sender is reported as an update, a new one as an add. Either way the
                    // invite is then inserted and the unread count is re-sent.
                    if (FriendDataRepository.getInstance().inviteExist(invite.getUserId())) {
                        notifyInviteChanged(null, invite);
                    } else {
                        notifyInviteChanged(invite, null);
                    }
                    FriendDataRepository.getInstance().insertInvite(invite);
                    notifyInviteUnreadCountChanged();
                }

            }
        });
    }

    /**
     * The friend-list request reply needs no local work here; the id list itself reaches
     * handleFullSync.
     */
    @Override
    public void handleFriendPost(RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param);
            }
        });
    }

    /**
     * Shared by pushed adds, passed requests and accepted invites. It does nothing when iid is
     * already a friend, so each new friend is notified only once.
     */
    private void handleFriendIncrement(final String iid, long timestamp) {
        Log.d(TAG, "handleFriendIncrement: " + iid);
        if (FriendDataRepository.getInstance().isFriendExist(iid)) {
            Log.d(TAG, "handleFriendIncrement exist return:  " + iid);
            return;//already existed
        }
        FriendDataRepository.getInstance().addFriend(iid);
        //update invite status
        FriendDataRepository.getInstance().updateInviteStatus(iid, 1);

        // Taking iid out of the shared deleted-friend list keeps a re-added friend from still
        // counting as deleted.
        getServiceShare().getDelFriendList().remove(iid);

        //notify invite status changed
        FriendInvite updateInvite = FriendDataRepository.getInstance().queryInvite(iid);
        notifyInviteChanged(null, updateInvite);
        notifyInviteUnreadCountChanged();

        UserBasicBean userBasicBean = FriendDataRepository.getInstance().queryUserInfoData(iid);
        //notify friend changed
        FriendChangedBean bean = new FriendChangedBean(userBasicBean, null, timestamp);
        Log.d(TAG, "handleFriendIncrement NOTIFY_ID_FRIEND_CHANGE_NOTIFY2: " + bean);
        notifyUI(318768896, bean);
        //request user basic info
        FriendService.getFriendService().reqUserBasicImpl2(iid, null);
    }

    /**
     * Stores a batch of basic user records, then re-reads each one. The UI therefore gets the
     * merged stored records, with local fields such as remarks, rather than the raw parsed ones.
     */
    @Override
    public void handleUserBasicInfoBatchAndPush2(RspParam rawParam) {
        YLog.d(TAG, "handleUserBasicInfoBatchAndPush2: ");
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        String strParam = param.getParam();
                        // An empty body returns null before parsing. A null parse result skips
                        // storage and notification, but the null list is still returned.
                        if (TextUtils.isEmpty(strParam)) {
                            return null;
                        }
                        List<UserBasicBean> list = BatchPushParser.parseBatchUsers2(strParam);
                        if (list != null) {
                            FriendDataRepository.getInstance().updateUserBasicInfos2(list);
                            List<UserBasicBean> userChangedBeanList = new ArrayList<>();
                            for (UserBasicBean userBasicBean : list) {
                                UserBasicBean userData = FriendDataRepository.getInstance().queryUserInfoData(userBasicBean.getUserId());
                                userChangedBeanList.add(userData);
                            }

                            Log.d(TAG, "  onSuccess userChangedBean: " + userChangedBeanList);
                            // The whole batch is sent as one UserChangedBean, not one event per
                            // user.
                            UserChangedBean userChangedBean = new UserChangedBean(userChangedBeanList);
                            notifyUI(318768640, userChangedBean);
                        }
                        return list;
                    }
                });

            }
        });
    }

    /**
     * The add-friend request reply only passes through commonHandle; the friendship itself is
     * recorded when a pass arrives in handleAddFriendPass.
     */
    @Override
    public void handleAddFriend(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param);
            }
        });
    }

    /**
     * The friend to delete comes from the response's fiid, and an empty id drops the response
     * before queuing.
     */
    @Override
    public void handleDelFriend(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        final String iid = param.getFiid();
        if (TextUtils.isEmpty(iid)) {
            YLog.e(TAG, "handleDelFriend: getFiid error");
            return;
        }

        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // The timestamp parsed from the body only decides whether to delete: zero
                        // leaves local data unchanged. The value passed on is the RspParam's own
                        // timestamp. The id is returned either way.
                        long timestamp = TimestampParser.parseTimestamp(param.getParam());
                        if (timestamp != 0) {
                            //remove user db
                            handleFriendDelete(iid, param.getTimestamp());
                        }
                        return iid;
                    }
                });
            }
        });

    }

    /**
     * Deletes iid from stored friends and records it in the shared deleted-friend list, which
     * handleFriendIncrement clears again if the user is re-added. The UI gets a bean that carries
     * only the id, in the removed slot.
     */
    private void handleFriendDelete(String iid, long timestamp) {
        FriendDataRepository.getInstance().deleteFriend(iid);
        getServiceShare().getDelFriendList().add(iid);

        UserBasicBean bean = new UserBasicBean(iid);
        FriendChangedBean changedBean = new FriendChangedBean(null, bean, timestamp);
        notifyUI(318768896, changedBean);
    }

    /**
     * Search results are parsed into a new list and returned through commonHandle. Nothing is
     * stored and the UI is not notified here.
     */
    @Override
    public void handleSearchFriend2(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        final ArrayList<IUserBasicBean> list = new ArrayList<>();
                        SearchUserParser.parseBatchUsers2(param.getParam(), list);
                        return list;
                    }
                });
            }
        });
    }

    /**
     * pair is (sender id, agreed) from the local reply request. It is read before queuing, and a
     * missing pair drops the response.
     */
    @Override
    public void handleReplyInvite(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        final Pair<String, Boolean> pair = (Pair<String, Boolean>) getParam(param.getMsgId());
        if (pair == null) {
            YLog.e("handleReplyInvite local param error");
            return;
        }
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        String fiid = pair.first;
                        boolean agree = pair.second;
                        long timestamp = TimestampParser.parseTimestamp(param.getParam());
                        // A zero timestamp changes nothing, though fiid is still returned. For
                        // example, ("u1", true) with a nonzero timestamp sets status 1, notifies,
                        // then adds u1 as a friend. With false, it sets status 2 and adds no
                        // friend.
                        if (timestamp != 0) {
                            FriendDataRepository.getInstance().updateInviteStatus(fiid, agree ? 1 : 2);
                            //query new invite object
                            FriendInvite updateInvite = FriendDataRepository.getInstance().queryInvite(fiid);
                            notifyInviteChanged(null, updateInvite);
                            notifyInviteUnreadCountChanged();
                            if (agree) {
                                handleFriendIncrement(fiid, timestamp);
                            }
                        }
                        return fiid;
                    }
                });
            }
        });
    }

    /**
     * Exactly one argument is expected to be non-null: invite for a new invite, update for a
     * changed one. Both are put into one bean under a single event code.
     */
    private void notifyInviteChanged(FriendInvite invite, FriendInvite update) {
        FriendInviteChangeBean bean = new FriendInviteChangeBean();
        bean.setAddInvite(invite);
        bean.setUpdateInvite(update);
        notifyUI(318767872, bean);
    }

    /**
     * Stores one user's basic info, or marks the user as missing. The target id comes from the
     * response, and an empty one drops it.
     */
    @Override
    public void handleGetUserBasicInfo2(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        final String fiid = param.getFiid();
        if (TextUtils.isEmpty(fiid)) {
            YLog.e(TAG, "handleGetUserBasicInfo2 param error");
            return;
        }
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        UserBasicBean bean = BaseQueryParser.parseUserBasicInfo2(param);

                        if (bean != null) {
                            FriendDataRepository.getInstance().updateUserBasicInfo(bean);
                            // The parsed bean is replaced by the stored record after the update,
                            // so the UI and the caller see merged local fields.
                            bean = FriendDataRepository.getInstance().queryUserInfoData(bean.getUserId());
                            UserChangedBean userChangedBean = new UserChangedBean(bean);
                            notifyUI(318768640, userChangedBean);
                        }
                        return bean;
                    }

                    @Override
                    public Object onFailure() {
                        //not exist detect
                        if (param.getErrcode() == 19) {
                            getServiceShare().getUserNotExistList().add(fiid);
                        }
                        return null;
                    }
                });
                // Runs after commonHandle on both success and failure, so the pending basic-info
                // entry for fiid is always cleared once the reply is handled.
                getServiceShare().removeUserBasicReq(fiid);
            }
        });
    }

    /**
     * Stores one user's extra info. When the reply parses to null, an empty bean for fiid is
     * stored instead.
     */
    @Override
    public void handleGetUserExtraInfo(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        final String fiid = param.getFiid();
        if (TextUtils.isEmpty(fiid)) {
            YLog.e(TAG, "handleGetUserExtraInfo: getFiid error");
            return;
        }


        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        UserExtraBean bean = ExtraQueryParser.parseExtraInfo(param);
                        // save extra not exist flag to db
                        if (bean == null) {
                            bean = new UserExtraBean(fiid);
                        }
                        // The local flag is set to 1 on every stored bean, including the empty
                        // one, so a stored row exists even when the server returned no extra info.
                        bean.setLocalExtraInfoFlag(1);
                        YLog.d("handleGetUserExtraInfo " + bean.toString());
                        FriendDataRepository.getInstance().insertOrUpdateExtraInfo(bean);
                        // notify changed
                        UserBasicBean user = FriendDataRepository.getInstance().queryUserInfoData(bean.getUserId());
                        UserChangedBean userChangedBean = new UserChangedBean(user);
                        notifyUI(318768640, userChangedBean);
                        return bean;
                    }

                    @Override
                    public Object onFailure() {
                        //not exist detect
                        if (param.getErrcode() == 19) {
                            getServiceShare().getUserNotExistList().add(fiid);
                        }
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Stores the extra info saved with the request once the server accepts it and returns the bean
     * to commonHandle. No UI event is sent, unlike handleModifyExtra.
     */
    @Override
    public void handleModifyOtherInfo(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        final UserExtraBean extraBean = (UserExtraBean) getParam(param.getMsgId());
        if (extraBean == null) {
            YLog.e("handleModifyExtra local param error");
            return;
        }
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        FriendDataRepository.getInstance().insertOrUpdateExtraInfo(extraBean);
                        return extraBean;
                    }
                });
            }
        });
    }

    /**
     * Stores the requested extra info on success, then re-reads that user's basic record and sends
     * it under the user-changed event. It returns null rather than the bean.
     */
    @Override
    public void handleModifyExtra(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        final UserExtraBean extraBean = (UserExtraBean) getParam(param.getMsgId());
        if (extraBean == null) {
            YLog.e("handleModifyExtra local param error");
            return;
        }
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        FriendDataRepository.getInstance().insertOrUpdateExtraInfo(extraBean);
                        // notify changed
                        UserBasicBean user = FriendDataRepository.getInstance().queryUserInfoData(extraBean.getUserId());
                        UserChangedBean userChangedBean = new UserChangedBean(user);
                        notifyUI(318768640, userChangedBean);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * The new nick comes from the local request. It is written for the self user at once, and
     * basic info is then requested so the stored record matches the server.
     */
    @Override
    public void handleModifyNick(final RspParam rawParam) {
        final RspParam param = new RspParam(rawParam);
        final String newNick = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(newNick)) {
            YLog.e("handleModifyNick local param error");
            return;
        }
        process(new Runnable() {
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        String selfId = YueyunClient.getInstance().getSelfId();
                        FriendDataRepository.getInstance().updateUserNick(selfId, newNick);
                        FriendService.getFriendService().reqUserBasicImpl2(selfId, null);
                        return newNick;
                    }
                });
            }
        });
    }


    /**
     * Unlike the handlers above, this runs commonHandle on the calling thread without process().
     * On success it writes the requested value to the protocol preferences with apply.
     */
    @Override
    @Deprecated
    public void handleModifyPwd(final RspParam param) {
        final String newPassword = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(newPassword)) {
            YLog.e("handleModifyPwd local param error");
            return;
        }
        commonHandle(param, new RspHandle() {

            @Override
            public Object onSuccess() {
                SdkSpUtils.getProtocolEditor(YueyunClient.getInstance().getAppContext())
                        .putString("SHARE_KEY_PASSWORD", newPassword)
                        .apply();
                return null;
            }
        });
    }

    /**
     * Runs directly on the calling thread and only passes the reply through commonHandle.
     */
    @Override
    @Deprecated
    public void handleBindPhone(final RspParam param) {
        commonHandle(param);
    }

    @Override
    @Deprecated
    public void handleGetHeadParam(final RspParam param) {
    }

    /**
     * Runs on the calling thread and returns the parsed result to commonHandle; nothing is stored
     * here.
     */
    @Override
    @Deprecated
    public void handleGetCode(final RspParam param) {
        commonHandle(param, new RspHandle() {

            @Override
            public Object onSuccess() {
                return GetCodeParser.parseGetCode(param);
            }
        });
    }

    /**
     * Returns this service's fixed id to BaseServiceProcess.
     */
    @Override
    public int getServiceId() {
        return 19;
    }
}
