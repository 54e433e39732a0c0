/*
 * Processes the organization module's server responses and pushes, and writes their results into
 * local storage. Most request handlers first fetch the value that was stored against the message
 * id when the request was sent (getParam); they return early if it is missing. They then parse the
 * payload, either inside a commonHandle RspHandle or after checking getErrcode() directly. Results
 * go to OrgTableManager tables and, for org entities, to OrgCacheManager, and the UI hears through
 * numbered notifyUI events or callbackUI. Error code 21 is treated as "organization no longer
 * exists" by several handlers, which route it to onOrgNotExist to purge every local table row for
 * that org. The class is a lazily built singleton, and syncModuleData signals completion through
 * the instance's monitor.
 */
package com.elnovio.orgsdklib.service;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elnovio.orgsdklib.cache.OrgCacheManager;
import com.elnovio.orgsdklib.constant.OrgDefine;
import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.elnovio.orgsdklib.entities.LeaveEntity;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgIdsReqBean;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.entities.OrgUserChangeNotify;
import com.elnovio.orgsdklib.entities.TmpNotifyData;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.elnovio.orgsdklib.local.OrgTableManager;
import com.elnovio.orgsdklib.remote.OrganizeParser;
import com.elnovio.orgsdklib.remote.parsers.BatchOrgInfosParser;
import com.elnovio.orgsdklib.remote.parsers.OrgApplyResultPushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgContentIdsParser;
import com.elnovio.orgsdklib.remote.parsers.OrgContentPushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgCreateParser;
import com.elnovio.orgsdklib.remote.parsers.OrgDelPushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgDetailParser;
import com.elnovio.orgsdklib.remote.parsers.OrgInvitePushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgTabListParser;
import com.elnovio.orgsdklib.remote.parsers.OrgUserDelPushParser;
import com.elnovio.orgsdklib.remote.parsers.OrgUserListParser;
import com.elnovio.orgsdklib.remote.parsers.SearchOrgParser;
import com.elnovio.orgsdklib.remote.parsers.SyncOrgIdsParser;
import com.elnovio.orgsdklib.util.OrgConfigRuntime;
import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.ReqTimeIntervalUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Singleton response processor for service id 22. It is reached through getInstance(), since the
 * constructor is private. Handlers share no fields of their own: all state lives in
 * OrgTableManager tables, OrgCacheManager and OrgServiceShare.
 */
final
class OrgServiceProcess
        extends BaseServiceProcess
        implements OrgDefine, IOrgServiceProcess{

    private static final String TAG = "OrgServiceProcess";
    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed object from
     * any thread.
     */
    private static volatile OrgServiceProcess instance;

    private OrgServiceProcess(){}

    /**
     * Double-checked locking: the unsynchronized first null check avoids taking the class lock
     * once the instance exists. The second check inside the lock stops two racing threads from
     * each creating an instance.
     */
    public static OrgServiceProcess getInstance(){
        if (instance == null){
            synchronized (OrgServiceProcess.class){
                if (instance == null){
                    instance = new OrgServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public OrgServiceShare getServiceShare() {
        return OrgServiceShare.getInstance();
    }

    @Override
    protected void syncModuleData() {
        YLog.d("OrgServiceProcess syncModuleData()");

        // Starts the org list sync; both callbacks below end by signalling on the singleton's
        // monitor.
        OrgManager.getService().syncOrganizeList(new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                // notify() must be called while holding the object's monitor, otherwise Java
                // throws IllegalMonitorStateException, hence the synchronized block on the same
                // instance.
                synchronized (getInstance()) {
                    YLog.protocolLog("org notify");
                    getInstance().notify();
                }
            }

            @Override
            public void callbackErr(int ret) {
                // The error path signals exactly like the success path, so a thread waiting on
                // this instance is woken whether or not the sync succeeded.
                synchronized (getInstance()) {
                    YLog.protocolLog("org notify");
                    getInstance().notify();
                }
            }
        });
    }

    @Override
    public void beforeSyncModuleData() {
        Log.d(TAG, "beforeSyncModuleData: ");
    }

    @Override
    public void onStatusChanged() {

    }

    @Override
    protected String getProcessThreadName() {
        return "ORG_PROCESS_THREAD";
    }

    @Override
    protected String getAckThreadName() {
        return "ORG_ACK_THREAD";
    }


    @Override
    public int getServiceId() {
        return 22;
    }

    /**
     * Completes a create-organization request. The OrgEntity saved when the request was sent is
     * filled with the server-assigned id plus local fields, then stored everywhere the org lists
     * read from.
     */
    @Override
    public void handleCreateOrganize(final RspParam param) {
        final OrgEntity org = (OrgEntity) getParam(param.getMsgId());
        // Without the locally saved entity the response is dropped before commonHandle, so no UI
        // callback is produced for it.
        if (org == null){
            YLog.e("handleCreateOrganize local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {


                // The parser yields the new org id and a creation time; only the id is applied
                // below.
                Pair<String, Long> ret = OrgCreateParser.parseCreateOrganize(param.getParam());
                if (ret == null){
                    YLog.e("handleCreateOrganize callback param error");
                    return null;
                }
                String orgId = ret.first;
                Long creatTime = ret.second;

                org.setOrgId(orgId);
                // The creator is the current user, because this response answers our own create
                // request.
                org.setCreater(YueyunClient.getInstance().getSelfId());
                org.setType(6);
                // Pinyin is derived from the org name each time an entity is stored here, so the
                // stored pinyin column matches the name.
                org.setPinyin(PinyinUtil.cn2py(org.getOrgName()));

                // The creator counts as both joined and subscribed, so the org is inserted into
                // both membership tables before the org row and cache entry. The list-change event
                // after that then finds it everywhere.
                OrgTableManager.getMyJoinedOrgTable().insertOne(org.getOrgId());
                OrgTableManager.getMySubedOrgTable().insertOne(org.getOrgId());
                OrgTableManager.getOrgTable().insertOrgainze(org, true);
                OrgCacheManager.getInstance().putOrgEntityCache(org.getOrgId(), org);

                // 创建成功：首先通知更新我订阅的列表和我加入的列表
                notifyUI(369123584);
                return null;
            }
        });
    }

    /**
     * Stores a freshly fetched org detail in the table and cache, then broadcasts an
     * OrgChangeEntity. The entity is also returned from onSuccess, so commonHandle receives it.
     */
    @Override
    public void handleGetOrganizeDetail(final RspParam param) {
        final String orgId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(orgId)){
            YLog.e("handleGetOrganizeDetail local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                OrgEntity org = OrgDetailParser.parseOrganizeEntry(param.getParam());
                if (org == null){
                    YLog.e("handleGetOrganizeDetail callback param error");
                    return null;
                }
                org.setPinyin(PinyinUtil.cn2py(org.getOrgName()));
                OrgTableManager.getOrgTable().insertOrgainze(org, true);
                OrgCacheManager.getInstance().putOrgEntityCache(orgId, org);

                OrgChangeEntity notify = new OrgChangeEntity(org);
                // Records when this org's detail was last fetched, keyed by the org id with a
                // fixed suffix appended; for org id "A1" the key is "A1369098759".
                ReqTimeIntervalUtils.getReqTimeManager().addOrUpdateLog(orgId + "369098759", YDateUtils.currentTime());
                notifyUI(369124096, notify);
                return org;
            }

            @Override
            public Object onFailure() {
                // Error 21 purges the org locally through onOrgNotExist; other errors leave local
                // data untouched.
                if (param.getErrcode() == 21) {
                    onOrgNotExist(orgId);
                }
                return null;
            }
        });
        // Runs after commonHandle on both success and failure, clearing orgId from
        // OrgServiceShare's detail-request record; the early return above skips it.
        getServiceShare().removeReqOrgDetail(orgId);
    }

    /**
     * Stores the id list of subscribed (type 1) or joined (type 2) orgs; the type is the Integer
     * saved when the request was sent.
     */
    @Override
    public void handleGetOrganizeIds(final RspParam param) {
        final Integer type = (Integer) getParam(param.getMsgId());
        if (type == null){
            YLog.e("handleGetOrganizeIds local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                // The sync time is logged before parsing, so even a response with no ids counts as
                // a completed sync.
                ReqTimeIntervalUtils.getReqTimeManager().addOrUpdateLog("syncOrganizeList369098757", YDateUtils.currentTime());


                List<String> orgIds = SyncOrgIdsParser.parseOrganizesIds(param.getParam());
                // For type 1 the synced flag is updated before the null check, so an empty
                // subscribed list still marks the sync done.
                if (type == 1){
                    OrgService.getInstance().updateOrgSynced();
                }
                if (orgIds == null){
                    YLog.d("handleGetOrganizeIds callback param null");
                    return null;
                }

                // Any type other than 1 or 2 stores nothing.
                switch (type){
                    case 1:
                        OrgTableManager.getMySubedOrgTable().insertOrgs(orgIds);
                        break;
                    case 2:
                        OrgTableManager.getMyJoinedOrgTable().insertOrgs(orgIds);
                        break;
                }

                return null;
            }
        });
    }

    /**
     * Stores a batch of org infos that needs no saved request parameter. The change event is sent
     * with whatever the parser returned.
     */
    @Override
    public void handleReqBatchGetOrgInfo(final RspParam param) {
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgEntity> orgs = BatchOrgInfosParser.parseBatchGetOrgInfo(param.getParam());
                if (orgs != null){
                    OrgTableManager.getOrgTable().insertOrgListInfos(orgs);
                }

                notifyUI(369124096, new OrgChangeEntity(orgs));
                return null;
            }
        });
    }

    /**
     * Subscription success: the org goes into the subscribed table and the cached subscriber count
     * goes up by one, if the entity is cached.
     */
    @Override
    public void handleSubOrganize(final RspParam param) {
        final String orgId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(orgId)){
            YLog.e("handleSubOrganize local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {

                OrgTableManager.getMySubedOrgTable().insertOne(orgId);

                OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
                if (orgEntity != null){
                    // Only the in-memory entity is adjusted; the org table row keeps its old
                    // subCount until the next detail fetch overwrites it.
                    orgEntity.setSubCount(orgEntity.getSubCount()+1);
                }

                notifyUI(369123584);
                return null;
            }

            @Override
            public Object onFailure() {
                if (param.getErrcode() == 21) {
                    onOrgNotExist(orgId);
                }
                // After the possible purge, the base RspHandle failure behaviour still runs.
                return super.onFailure();
            }
        });
    }

    /**
     * The saved Pair holds (orgId, reqType). reqType 1 drops a subscription and decrements the
     * cached subscriber count. reqType 3 leaves a joined org, which also removes the current user
     * from the member table and emits a member DELETE. Any other reqType only triggers the
     * list-change event.
     */
    @Override
    public void handleQuitOrganize(final RspParam param) {
        @SuppressWarnings("unchecked")
        Pair<String, Integer> ids = (Pair<String, Integer>) getParam(param.getMsgId());
        if (ids == null){
            YLog.e("handleQuitOrganize local param error");
            return;
        }
        final String orgId = ids.first;
        final Integer reqType = ids.second;
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                // reqType is an Integer and is unboxed by the switch.
                switch (reqType){
                    case 1:
                        OrgTableManager.getMySubedOrgTable().deleteOne(orgId);

                        OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
                        if (orgEntity != null){
                            orgEntity.setSubCount(orgEntity.getSubCount()-1);
                        }

                        break;
                    case 3:
                        OrgTableManager.getMyJoinedOrgTable().deleteOne(orgId);
                        break;
                }
                notifyUI(369123584);

                // Leaving a joined org also changes the member list, so member listeners get a
                // DELETE entry for the current user in addition to the list event above.
                if (reqType == 3) {

                    OrgTableManager.getOrgUserIdTable().deleteOrgainzeMember(orgId, YueyunClient.getInstance().getSelfId());

                    OrgMemberEntry member = new OrgMemberEntry();
                    member.setOrgId(orgId);
                    member.setUserId(YueyunClient.getInstance().getSelfId());

                    OrgUserChangeNotify notify = new OrgUserChangeNotify(orgId, OrgUserChangeNotify.Type.DELETE, member);
                    notifyUI(369123840, notify);
                }
                return null;
            }

            @Override
            public Object onFailure() {
                if (param.getErrcode() == 21) {
                    onOrgNotExist(orgId);
                }
                return super.onFailure();
            }
        });
    }

    /**
     * Purges every trace of an org that the server reports gone. The id is first added to
     * OrgServiceShare's not-exist list. Then, in one DbTxUtils transaction sharing the same db
     * handle, pending invite notifications for the org get the value 50. The org is then deleted
     * from the org, subscribed, joined, article, pushed-article, member-id and leave-message
     * tables. The in-memory OrgCacheManager entry is not touched here.
     */
    private void onOrgNotExist(final String orgId) {
        new OrgEntity().setOrgId(orgId);
        getServiceShare().getOrgNotExistList().add(orgId);

        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                OrgTableManager.getOrganizeNotifyTable()
                        .updateOrgInviteAgree(db, orgId, 50);
                // The notification-table event is raised right after the invite rows are updated,
                // from within the transaction runner.
                notifyUI(369098775);
                OrgTableManager.getOrgTable().deleteOrgainze(db, orgId);
                OrgTableManager.getMySubedOrgTable().deleteOne(db, orgId);
                OrgTableManager.getMyJoinedOrgTable().deleteOne(db, orgId);
                OrgTableManager.getOrgArticalTable().deleteOneOrg(db, orgId);
                OrgTableManager.getOrgPushArticalTable().deleteOneOrg(db, orgId);
                OrgTableManager.getOrgUserIdTable().deleteOrgainzeUsers(db, orgId);
                OrgTableManager.getLeaveMsgTable().delOrgLeave(db, orgId);
            }
        });
    }

    /**
     * Removes one member, given by the saved Pair (orgId, userId), from the local member table
     * after the server accepted the removal. It then tells member listeners with a DELETE entry.
     */
    @Override
    public void handleDeleteOrganizeUser(final RspParam param) {
        @SuppressWarnings("unchecked")
        Pair<String,String> ids = (Pair<String,String>) getParam(param.getMsgId());
        if (ids == null){
            YLog.e("handleDeleteOrganizeUser local param error");
            return;
        }
        final String orgId = ids.first;
        final String userId = ids.second;
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {

                OrgTableManager.getOrgUserIdTable().deleteOrgainzeMember(orgId, userId);

                OrgMemberEntry memberEntry = new OrgMemberEntry();
                memberEntry.setUserId(userId);
                memberEntry.setOrgId(orgId);
                OrgUserChangeNotify notify = new OrgUserChangeNotify(orgId, OrgUserChangeNotify.Type.DELETE, memberEntry);
                notifyUI(369123840, notify);
                return null;
            }
        });
    }

    /**
     * Push telling the current user they were removed from an org. fiid (the pushing party) is
     * stored as the notification's user, with type 50 and the local current time as its timestamp.
     */
    @Override
    public void handleDelOrganizeUserPush(RspParam param) {
        ApplyEntry org = OrgUserDelPushParser.parserDelOrganizeUserPush(param.getParam());
        if (org == null){
            YLog.e("handleDelOrganizeUserPush param error");
            return;
        }

        org.setTimeStamp(String.valueOf(YDateUtils.currentTime()));
        org.setType(50);
        org.setUserId(param.getFiid());

        // 直接删除之前的数据
        OrgTableManager.getOrgUserIdTable().deleteOrgainzeMember(org.getOrgId(), YueyunClient.getInstance().getSelfId());

        // Membership is dropped locally before any event fires, so both the list event and the
        // member DELETE below see the updated tables.
        OrgTableManager.getMyJoinedOrgTable().deleteOne(org.getOrgId());


        notifyUI(369123584);

        OrgMemberEntry memberEntry = new OrgMemberEntry();
        memberEntry.setUserId(YueyunClient.getInstance().getSelfId());
        memberEntry.setOrgId(org.getOrgId());

        OrgUserChangeNotify notify = new OrgUserChangeNotify(org.getOrgId(), OrgUserChangeNotify.Type.DELETE, memberEntry);
        notifyUI(369123840, notify);

        // 插入数据
        OrgTableManager.getOrganizeNotifyTable().insertApply(org);
        notifyUI(369098781);
    }

    /**
     * Replaces the stored member ids of an org with the server's list, then reads the members back
     * from the table. The resulting list is what onSuccess returns.
     */
    @Override
    public void handleGetOrganizeUserList(final RspParam param) {

        final String orgId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(orgId)){
            YLog.e("handleGetOrganizeUserList local param error");
            return;
        }

        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                final List<String> userInfos = new ArrayList<>();

                OrgUserListParser.parserGetOrganizeUserList(param.getParam(), userInfos);

                // The old rows are only deleted when the response has at least one id. An empty or
                // unparseable list keeps the previous members, and the table read below then
                // returns them.
                if (userInfos.size() > 0){
                    OrgTableManager.getOrgUserIdTable().deleteOrgainzeUsers(orgId);
                    OrgTableManager.getOrgUserIdTable().insertOrgainzeUserIds(orgId, userInfos);
                }
                else
                    YLog.e("handleGetOrganizeUserList callback param error");

                // Refresh time key is the org id plus a fixed suffix, e.g. "A1" gives
                // "A1369098779".
                ReqTimeIntervalUtils.getReqTimeManager().addOrUpdateLog(orgId + "369098779", YDateUtils.currentTime());

                ArrayList<OrgMemberEntry> members = new ArrayList<>();
                OrgTableManager.getOrgUserIdTable().queryOrgainzeMembers(orgId, 0, members);

                return members;
            }

            @Override
            public Object onFailure() {
                if (param.getErrcode() == 21) {
                    onOrgNotExist(orgId);
                }
                return super.onFailure();
            }
        });
    }

    /**
     * Answers a processed join request without commonHandle, so error codes are checked here and
     * callbackUI always runs at the end. The saved Pair holds the applicant's userId and the
     * notification data. If it is missing, only the callback happens.
     */
    @Override
    public void handleProcOrganize(RspParam param) {
        @SuppressWarnings("unchecked")
        Pair<String, TmpNotifyData> pair = (Pair<String, TmpNotifyData>) getParam(param.getMsgId());
        String userId = pair == null ? null : pair.first;
        TmpNotifyData tmp = pair == null ? null : pair.second;
        if (param.getErrcode() == 0){
            if (tmp != null){
                int ack = tmp.getAgree();
                OrgTableManager.getOrganizeNotifyTable().updateAck(tmp.getNotificationId(),ack);
                // An ack value of 2 adds the applicant as a member and emits a member ADD; any
                // other ack only updates the notification row.
                if (ack == 2){
                    OrgTableManager.getOrgUserIdTable().insertOrgainzeUserId(tmp.getOrgId(), userId);

                    OrgMemberEntry memberEntry = new OrgMemberEntry();
                    memberEntry.setUserId(userId);
                    memberEntry.setOrgId(tmp.getOrgId());
                    OrgUserChangeNotify notify = new OrgUserChangeNotify(tmp.getOrgId(), OrgUserChangeNotify.Type.ADD, memberEntry);
                    notifyUI(369123840, notify);
                }
            }
        }
        else{
            // For error 21 the notification's ack is set to 50 before the org is purged.
            if (tmp != null && param.getErrcode() == 21){
                OrgTableManager.getOrganizeNotifyTable().updateAck(tmp.getNotificationId(),50);
                onOrgNotExist(tmp.getOrgId());
            }
        }
        callbackUI(param);
    }

    @Override
    public void handleInviteOrganize(RspParam param) {
        callbackUI(param);
    }

    /**
     * Incoming invite push: a minimal org row (id, name, logo, pinyin) is written so the org can
     * be shown before its full detail is fetched. The invite is then stored as a type-20
     * notification from the fiid user.
     */
    @Override
    public void handleInviteOrganizePush(RspParam param) {
        ApplyEntry org = OrgInvitePushParser.parserInviteOrganizePush(param.getParam());
        if (org == null){
            YLog.e("handleInviteOrganizePush param error");
            return;
        }

        org.setUserId(param.getFiid());
        OrgEntity orgEntity = new OrgEntity();
        orgEntity.setOrgId(org.getOrgId());
        orgEntity.setOrgName(org.getOrgName());
        orgEntity.setLogoId(org.getLogoId());
        orgEntity.setPinyin(PinyinUtil.cn2py(org.getOrgName()));

        OrgTableManager.getOrgTable().insertOrgListInfo(orgEntity);


        org.setTimeStamp(String.valueOf(YDateUtils.currentTime()));
        org.setType(20);
        OrgTableManager.getOrganizeNotifyTable().insertApply(org);
        notifyUI(369098767, org);
    }

    /**
     * Completes the current user's answer to an invite, using the TmpNotifyData saved when the
     * answer was sent.
     */
    @Override
    public void handleAnsInviteOrganize(final RspParam param) {
        final TmpNotifyData data = (TmpNotifyData) getParam(param.getMsgId());
        if (data == null){
            YLog.e("handleAnsInviteOrganize local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                // agree == 2 makes the user a member: self goes into the member table, and the org
                // into the joined and subscribed tables, before the list and member events fire.
                if (2 == data.getAgree()) {
                    OrgTableManager.getOrgUserIdTable().insertOrgainzeUserId(data.getOrgId(), YueyunClient.getInstance().getSelfId());

                    OrgTableManager.getMyJoinedOrgTable().insertOne(data.getOrgId());
                    OrgTableManager.getMySubedOrgTable().insertOne(data.getOrgId());

                    notifyUI(369123584);

                    OrgMemberEntry memberEntry = new OrgMemberEntry();
                    memberEntry.setOrgId(data.getOrgId());
                    memberEntry.setUserId(YueyunClient.getInstance().getSelfId());
                    OrgUserChangeNotify notify = new OrgUserChangeNotify(data.getOrgId(), OrgUserChangeNotify.Type.ADD, memberEntry);
                    notifyUI(369123840, notify);
                }
                // The agree value is written to the invite notification for every answer, accepted
                // or not.
                int agree = data.getAgree();
                OrgTableManager.getOrganizeNotifyTable().updateOrgInviteAgree(data.getOrgId(), agree);
                notifyUI(369098768);
                return null;
            }

            @Override
            public Object onFailure() {
                if (param.getErrcode() == 21){
                    onOrgNotExist(data.getOrgId());
                }
                return null;
            }
        });

        // Runs after commonHandle on success and failure, clearing the org from OrgServiceShare's
        // invite-answer record; a missing saved parameter returns before this.
        getServiceShare().removeReqApplyOrgInvite(data.getOrgId());
    }

    /**
     * A successful delete of an org reuses onOrgNotExist, so local cleanup matches the "org not
     * found" path exactly; callbackUI runs on success and failure.
     */
    @Override
    public void handleDelOrg(RspParam param) {
        final String orgId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(orgId)){
            YLog.e("handleDelOrg local param error");
            return;
        }
        if (param.getErrcode() == 0){
            onOrgNotExist(orgId);
        }
        callbackUI(param);
    }

    /**
     * The saved Pair holds (orgId, newSubject). On success both the table row and any cached
     * entity get the new subject.
     */
    @Override
    public void handleUpdateOrgSubject(RspParam param) {
        @SuppressWarnings("unchecked")
        Pair<String, String> org = (Pair<String, String>) getParam(param.getMsgId());
        if (org == null){
            YLog.e("handleUpdateOrgSubject local param error");
            return;
        }
        final String orgId = org.first;
        final String subject = org.second;
        if (param.getErrcode() == 0){
            OrgTableManager.getOrgTable().updateOrgSubject(orgId, subject);

            OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
            if (orgEntity != null){
                orgEntity.setSubject(subject);
            }
            // getOrgDetailAutoReq supplies the entity for the change event; when it returns null
            // no OrgChangeEntity event is sent, though callbackUI still runs.
            OrgEntity orgDetail = OrgService.getInstance().getOrgDetailAutoReq(orgId);
            if (orgDetail != null){
                OrgChangeEntity notify = new OrgChangeEntity(orgDetail);
                notifyUI(369124096, notify);
            }
        }
        callbackUI(param);
    }


    @Override
    public void handleOrgApplyAnsResultPush(RspParam param) {

    }

    /**
     * Updates the ack of the matching apply notification (by org and user) and forwards the parsed
     * result with the event; an unparseable push is ignored.
     */
    @Override
    public void handleOrgResultPush(RspParam param) {
        ApplyEntry result = OrgApplyResultPushParser.parserOrgResultPush(param.getParam());
        if (result != null){
            OrgTableManager.getOrganizeNotifyTable().updateApplyAck(result.getOrgId(), result.getUserId(), result.getAck());
            notifyUI(369098772, result);
        }
    }

    /**
     * Org-deleted push. Pushes whose user is the current user are ignored completely: no notice
     * and no purge.
     */
    @Override
    public void handleOrgDelPush(RspParam param) {
        ApplyEntry parser = OrgDelPushParser.parserOrgDelPush(param.getParam());
        if (parser != null){

            final String orgId = parser.getOrgId();
            // Deduplication: a type-80 notice is only stored when none exists yet for this org and
            // user.
            boolean hasNotify = OrgTableManager.getOrganizeNotifyTable()
                    .existNofify(80, orgId, parser.getUserId());
            boolean self = TextUtils.equals(YueyunClient.getInstance().getSelfId(), parser.getUserId());


            if (!self && !hasNotify){
                parser.setType(80);
                parser.setTimeStamp(String.valueOf(YDateUtils.currentTime()));
                // The notice is filled with the org's name and logo before the local data is
                // purged below; if no detail is available, no notice is stored.
                OrgEntity orgDetailAutoReq = OrgService.getInstance().getOrgDetailAutoReq(orgId);
                if (orgDetailAutoReq != null) {
                    parser.setOrgName(orgDetailAutoReq.getOrgName());
                    parser.setLogoId(orgDetailAutoReq.getLogoId());
                    OrgTableManager.getOrganizeNotifyTable().insertApply(parser);
                }
            }

            // The purge happens even when a notice already existed, so a repeated push still
            // clears local data.
            if (!self){
                onOrgNotExist(orgId);
            }
        }
    }

    /**
     * Search results are stored as org list infos. On success the UI gets a non-null list, empty
     * when the parser returns null; on failure it gets null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleReqSearchOrgByName(RspParam param) {
        List<OrgEntity> orgEntities = null;
        if (param.getErrcode() == 0){
            orgEntities = SearchOrgParser.parseOrgSearch(param.getParam());
            if (orgEntities == null){
                orgEntities = new ArrayList<>();
            }
            else{
                OrgTableManager.getOrgTable().insertOrgListInfos(orgEntities);
            }
        }
        callbackUI(param, orgEntities);
    }

    @Override
    public void handleOrgContnetJubao(RspParam param) {
        callbackUI(param);
    }

    /**
     * Deprecated member detail handler: stores the parsed content for (orgId, userId) and emits an
     * UPDATE with the row read back from the table.
     */
    @Override
    @Deprecated
    public void handleReqGetOrgMemberDetail(RspParam param) {
        @SuppressWarnings("unchecked")
        Pair<String,String> pair = (Pair<String, String>) getParam(param.getMsgId());
        if (pair == null){
            YLog.e("handleReqGetOrgMemberDetail local param error");
            return;
        }
        final String orgId = pair.first;
        final String userId = pair.second;
        if (param.getErrcode() == 0){
            String content = OrganizeParser.parserPubContent(param.getParam());
            OrgTableManager.getOrganizeUserTable().updateOrgainzeUserDetail(orgId, userId, content);

            OrgMemberEntry entry = OrgTableManager.getOrganizeUserTable().queryOrgainzeMember(orgId, userId);
            OrgUserChangeNotify notify = new OrgUserChangeNotify(orgId, OrgUserChangeNotify.Type.UPDATE, entry);
            notifyUI(369123840, notify);
        }
        callbackUI(param);
    }

    /**
     * Deprecated batch member handler. The saved Pair holds orgId and the list of requested user
     * ids, and that list is mutated in place below.
     */
    @SuppressWarnings("FieldCanBeLocal")
    @Deprecated
    @Override
    public void handleReqGetOrgMemberTitle(RspParam param) {
        @SuppressWarnings("unchecked")
        Pair<String,List<String>> pair = (Pair<String, List<String>>) getParam(param.getMsgId());
        if (pair == null){
            YLog.e("handleReqGetOrgMemberTitle local param error");
            return;
        }
        final String orgId = pair.first;
        final List<String> userIds = pair.second;
        List<OrgMemberEntry> retList = null;

        if (param.getErrcode() == 0){
            retList = OrganizeParser.parseBatchGetMemberInfo(param.getParam());
            if (retList != null && retList.size() > 0){
                for (OrgMemberEntry entry : retList){
                    entry.setOrgId(orgId);
                    // Each returned member is struck from the requested list by its id as a
                    // string. For requested ["7","9"] with only member 7 returned, "9" remains.
                    userIds.remove(String.valueOf(entry.getUserId()));
                }
                OrgTableManager.getOrganizeUserTable().insertOrgainzeUsers(orgId, retList);

            }
            // 用于删除已经离开组织的用户
            if (!userIds.isEmpty()){
                // Every requested id the server did not return is removed from the org's member
                // table.
                for (String userId : userIds){
                    OrgTableManager.getOrgUserIdTable().deleteOrgainzeMember(orgId, userId);
                }
            }
        }
        callbackUI(param, retList);
    }

    /**
     * Recommended orgs for this variant are sent to the UI as Pair(0, list) together with an extra
     * event code argument. On failure the pair stays null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleReqGetRecommendOrg2B(RspParam param) {
        Pair<Integer, List> ret = null;
        List<OrgEntity> recommendOrgs = null;
        if (param.getErrcode() == 0){
            recommendOrgs = OrganizeParser.parseRecommandOrgInfo(param.getParam());
            if (recommendOrgs == null)
                recommendOrgs = new ArrayList<>();
            // The list given to the UI is the same one cached in OrgServiceShare.
            ret = Pair.create(0, recommendOrgs);

            getServiceShare().setRecommendOrgs(recommendOrgs);
        }
        callbackUI(param, Integer.valueOf(369098810), ret);
    }

    /**
     * Same parsing and caching as the variant above, but the UI receives the list itself, which is
     * null on failure.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleReqGetRecommendOrg(RspParam param) {
        List<OrgEntity> recommendOrgs = null;
        if (param.getErrcode() == 0){
            recommendOrgs = OrganizeParser.parseRecommandOrgInfo(param.getParam());
            if (recommendOrgs == null)
                recommendOrgs = new ArrayList<>();

            getServiceShare().setRecommendOrgs(recommendOrgs);
        }
        callbackUI(param, recommendOrgs);
    }

    /**
     * Category search: the saved search type is read only on success and returned with the parsed
     * categories as Pair(searchType, list).
     */
    @Override
    public void handleSearchWithCate(RspParam param) {

        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                // Casting the saved Object to int unboxes an Integer.
                int searchType = (int) getParam(param.getMsgId());
                ArrayList<OrgEntity> cates = new ArrayList<>();
                OrganizeParser.parserSearchCate(param.getParam(), cates);
                return Pair.create(searchType, cates);
            }

        });
    }

    /**
     * Completes publishing a leave message. The parser fills server-assigned fields into the
     * locally saved entity, which is then stored in the message table and in the table of the
     * user's published messages.
     */
    @Override
    public void handlePubLeaveContent(RspParam param) {
        final OrgLeaveMsgEntity leaveEntity = (OrgLeaveMsgEntity)getParam(param.getMsgId());
        if (leaveEntity == null){
            YLog.d("handlePubLeaveContent local param error");
            return;
        }

        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                OrganizeParser.parsePubLeaveMsg(param.getParam(), leaveEntity);

                OrgTableManager.getOrgLeaveMsgTable().insertLeave(leaveEntity);

                OrgTableManager.getMyPubLeaveMsgTable().insertOne(leaveEntity);

                return null;
            }
        });
    }

    /**
     * Pages the user's leave-message id lists. Type 1 is the published list and type 2 the
     * received list.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleReqLeaveMsgList(RspParam param) {
        final OrgLeaveMsgIdsReqBean orgLeaveMsgIdsReqBean = (OrgLeaveMsgIdsReqBean) getParam(param.getMsgId());
        if (orgLeaveMsgIdsReqBean == null){
            YLog.e("handleReqLeaveMsgList local param error");
            return;
        }

        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgLeaveMsgEntity> msgIds = new ArrayList<>();

                OrganizeParser.parserLeaveList(param.getParam(), msgIds);

                int type = orgLeaveMsgIdsReqBean.getType();
                long timestamp = orgLeaveMsgIdsReqBean.getTimestamp();

                // A timestamp of zero or less marks a first-page load. Only that case logs the
                // refresh time, under a key of the type plus a fixed suffix, e.g. 2 gives
                // "2369098787".
                if (timestamp <= 0){
                    ReqTimeIntervalUtils.getReqTimeManager().
                            addOrUpdateLog(type + "369098787", YDateUtils.currentTime());
                }

                // An empty page stops here, so a first-page load that returns nothing leaves the
                // old rows in place rather than clearing them.
                if (msgIds.isEmpty()){
                    return null;
                }
                if (type == 1) {
                    // First page (timestamp <= 0) replaces the stored list through resetData;
                    // later pages append through addData.
                    if (timestamp <= 0) {
                        OrgTableManager.getMyPubLeaveMsgTable().resetData(msgIds);
                    } else {
                        OrgTableManager.getMyPubLeaveMsgTable().addData(msgIds);
                    }

                } else if (type == 2) {
                    if (timestamp <= 0) {
                        OrgTableManager.getMyReceivedLeaveMsgTable().resetData(msgIds);
                    } else {
                        OrgTableManager.getMyReceivedLeaveMsgTable().addData(msgIds);
                    }
                }

                return null;
            }
        });
    }

    /**
     * Same paging scheme as handleReqLeaveMsgList, but for one org's leave-message ids, keyed by
     * the org id from the saved request bean.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void handleReqOrgLeaveMsgList(RspParam param) {
        final OrgLeaveMsgIdsReqBean orgLeaveMsgIdsReqBean = (OrgLeaveMsgIdsReqBean) getParam(param.getMsgId());
        if (orgLeaveMsgIdsReqBean == null){
            YLog.e("handleReqOrgLeaveMsgList local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgLeaveMsgEntity> msgIds = new ArrayList<>();

                OrganizeParser.parserLeaveList(param.getParam(), msgIds);

                String orgId = orgLeaveMsgIdsReqBean.getOrgId();
                long timestamp = orgLeaveMsgIdsReqBean.getTimestamp();

                if (timestamp <= 0){
                    ReqTimeIntervalUtils.getReqTimeManager()
                            .addOrUpdateLog(orgId + "369098793", YDateUtils.currentTime());
                }

                if (msgIds.isEmpty()){
                    return null;
                }

                // resetData is scoped to this org on the first page; addData for later pages takes
                // only the messages.
                if (timestamp <= 0) {
                    OrgTableManager.getOrgLeaveMsgIdsTable().resetData(orgId, msgIds);
                } else {
                    OrgTableManager.getOrgLeaveMsgIdsTable().addData(msgIds);
                }

                return null;
            }
        });
    }

    /**
     * A new leave message pushed to the current user: fiid is the publisher and the current user
     * the target.
     */
    @Override
    public void handleReqLeaveMsgPush(RspParam param) {
        OrgLeaveMsgEntity replay = OrganizeParser.parserLeavePush(param.getParam());
        if (replay != null) {
            replay.setPubUserId(param.getFiid());
            replay.setTargetUserId(YueyunClient.getInstance().getSelfId());

            // The message is recorded as a notification and sets the push flag before being stored
            // as a message and as a received entry. The red-title flag is then set and the events
            // fire.
            OrgTableManager.getLeaveMsgNotifyTable().insertOne(replay);

            OrgConfigRuntime.getInstance().configLeaveMsgPush(YueyunClient.getInstance().getAppContext(), true);
            OrgTableManager.getOrgLeaveMsgTable().insertLeave(replay);

            OrgTableManager.getMyReceivedLeaveMsgTable().insertOne(replay);

            OrgConfigRuntime.getInstance().configLeaveMsgRedTitle(YueyunClient.getInstance().getAppContext(), true);
            notifyUI(369125632);

            LeaveMsgChangeNotify notify = new LeaveMsgChangeNotify(replay, LeaveMsgChangeNotify.ChangeType.NOTIFY);
            notifyUI(369125120, notify);

        }
    }

    /**
     * Only raises an event; the push payload is not read.
     */
    @Override
    public void handleReqMsgPush(RspParam param) {
        notifyUI(369098822);
    }

    /**
     * Completes a reply to a leave message, using the LeaveEntity saved when the reply was sent;
     * callbackUI runs on success and failure.
     */
    @Override
    public void handleReqReLeaveOrgMsgImpl(RspParam param) {
        final LeaveEntity leaveEntity = (LeaveEntity) getParam(param.getMsgId());
        if (leaveEntity == null){
            YLog.e("handleReqReLeaveOrgMsgImpl local param error");
            return;
        }

        if (param.getErrcode() == 0){
            // 0x100 marks the message as replied
            leaveEntity.setStatus(OrgTableManager.getLeaveMsgTable().queryStatus(leaveEntity.getId()) | 0x100);

            OrgTableManager.getLeaveMsgTable().updateReplay(leaveEntity);


            notifyUI(369098821, leaveEntity);
        }
        callbackUI(param, Integer.valueOf(369098821));
    }

    /**
     * Fetches a leave message's full content. An empty result marks the message as having no
     * detail, so the row is updated either way and then re-read for the UPDATE event.
     */
    @Override
    public void handleReqLeaveContent(RspParam param) {
        final String leaveId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(leaveId)){
            YLog.e("handleReqLeaveContent local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                String content = OrganizeParser.parserLeaveContent(param.getParam());
                if (TextUtils.isEmpty(content)){
                    OrgTableManager.getOrgLeaveMsgTable().setLeaveMsgNoDetail(leaveId);
                }
                else {
                    OrgTableManager.getOrgLeaveMsgTable().updateContent(leaveId, content);
                }

                OrgLeaveMsgEntity orgLeaveMsgEntity =
                        OrgTableManager.getOrgLeaveMsgTable().queryOne(leaveId);

                LeaveMsgChangeNotify notify =
                        new LeaveMsgChangeNotify(orgLeaveMsgEntity, LeaveMsgChangeNotify.ChangeType.UPDATE);
                notifyUI(369125120, notify);
                return null;
            }
        });

    }

    /**
     * Stores a reply fetched from the server. If the message is already known it is updated.
     * Otherwise it is inserted as a reply and its full info is requested from OrgService with a
     * one-element list.
     */
    @Override
    public void handleReqLeaveReplay(RspParam param) {

        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                OrgLeaveMsgEntity replay = OrganizeParser.parserLeaveReplay(param.getParam());
                if (replay != null) {
                    if (OrgTableManager.getOrgLeaveMsgTable().exist(replay.getMsgId())) {
                        OrgTableManager.getOrgLeaveMsgTable().updateReply(replay);
                    }
                    else {
                        OrgTableManager.getOrgLeaveMsgTable().insertReply(replay);
                        List<OrgLeaveMsgEntity> leaves = new ArrayList<>();
                        leaves.add(replay);
                        OrgService.getInstance().reqLeaveMsgInfos(leaves, null);
                    }

                    // The event carries the row re-read from the table, not the parsed object, so
                    // it reflects the merged stored state.
                    OrgLeaveMsgEntity orgLeaveMsgEntity =
                            OrgTableManager.getOrgLeaveMsgTable().queryOne(replay.getMsgId());

                    LeaveMsgChangeNotify notify =
                            new LeaveMsgChangeNotify(orgLeaveMsgEntity, LeaveMsgChangeNotify.ChangeType.UPDATE);
                    notifyUI(369125120, notify);
                }
                return null;
            }
        });
    }

    /**
     * Pushed reply: it is stored as a notification, sets the push flag, and is added to the
     * per-org id table before the upsert. It is then marked unread, and an event of type NOTIFY
     * (not UPDATE) is sent.
     */
    @Override
    public void handleReqLeaveReplayPush(RspParam param) {
        OrgLeaveMsgEntity replay = OrganizeParser.parserLeaveReplay(param.getParam());
        if (replay != null) {

            OrgTableManager.getLeaveMsgNotifyTable().insertOne(replay);

            OrgConfigRuntime.getInstance().configLeaveMsgPush(YueyunClient.getInstance().getAppContext(), true);

            OrgTableManager.getOrgLeaveMsgIdsTable().insertOne(replay);

            if (OrgTableManager.getOrgLeaveMsgTable().exist(replay.getMsgId())) {
                OrgTableManager.getOrgLeaveMsgTable().updateReply(replay);
            }
            else {
                OrgTableManager.getOrgLeaveMsgTable().insertReply(replay);
                List<OrgLeaveMsgEntity> leaves = new ArrayList<>();
                leaves.add(replay);
                OrgService.getInstance().reqLeaveMsgInfos(leaves, null);
            }

            // Marking it unread after the upsert overrides any read state that the stored row had.
            OrgTableManager.getOrgLeaveMsgTable().setReaded(replay.getMsgId(), false);

            notifyUI(369125632);

            OrgLeaveMsgEntity orgLeaveMsgEntity =
                    OrgTableManager.getOrgLeaveMsgTable().queryOne(replay.getMsgId());

            LeaveMsgChangeNotify notify =
                    new LeaveMsgChangeNotify(orgLeaveMsgEntity, LeaveMsgChangeNotify.ChangeType.NOTIFY);
            notifyUI(369125120, notify);
        }
    }

    @Override
    public void handlePopPushOrgContent(String fiid) {

    }

    /**
     * Article push: the subscription push flag is set before parsing, so it is set even for an
     * unparseable push. The article is upserted into both the pushed-article and article tables.
     */
    public void handleOrgContentPush(RspParam param) {
        OrgConfigRuntime.getInstance().configSubPush(YueyunClient.getInstance().getAppContext(), true);
        OrgArtical artical = OrgContentPushParser.parserOrgContentPush(param.getParam());
        if (artical != null) {
            OrgTableManager.getOrgPushArticalTable().insertOrUpdateOne(artical);

            OrgTableManager.getOrgArticalTable().insertOrUpdateOne(artical);
        }
    }

    /**
     * Completes sending a reply. The parser writes the server's fields into the saved entry, which
     * is then added to the per-org id table and upserted with the same fetch-on-insert rule as
     * handleReqLeaveReplay.
     */
    @Override
    public void handleSendReplayMsgImpl(RspParam param) {

        final OrgLeaveMsgEntity entry = (OrgLeaveMsgEntity) getParam(param.getMsgId());
        if (entry == null){
            YLog.e("handleSendReplayMsgImpl local param error");
            return;
        }

        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                OrganizeParser.parseLeaveMsgReply(param.getParam(), entry);

                OrgTableManager.getOrgLeaveMsgIdsTable().insertOne(entry);

                if (OrgTableManager.getOrgLeaveMsgTable().exist(entry.getMsgId())) {
                    OrgTableManager.getOrgLeaveMsgTable().updateReply(entry);
                }
                else {
                    OrgTableManager.getOrgLeaveMsgTable().insertReply(entry);
                    List<OrgLeaveMsgEntity> leaves = new ArrayList<>();
                    leaves.add(entry);
                    OrgService.getInstance().reqLeaveMsgInfos(leaves, null);
                }

                OrgLeaveMsgEntity orgLeaveMsgEntity =
                        OrgTableManager.getOrgLeaveMsgTable().queryOne(entry.getMsgId());

                LeaveMsgChangeNotify notify =
                        new LeaveMsgChangeNotify(orgLeaveMsgEntity, LeaveMsgChangeNotify.ChangeType.UPDATE);
                notifyUI(369125120, notify);
                return null;
            }
        });
    }

    /**
     * Syncs the article list of the org saved for this request. Articles are sorted newest first
     * before syncArticals, and the list (possibly null) is returned from onSuccess.
     */
    public void handleOrgContentIds(final RspParam sharedRspParam) {
        final String orgId = (String) getParam(sharedRspParam.getMsgId());
        if (TextUtils.isEmpty(orgId)){
            YLog.e("handleOrgContentIds local param error");
            return;
        }
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgArtical> articals = OrgContentIdsParser.parseContentIds(sharedRspParam.getParam());
                Log.d(TAG, "onSuccess: "+sharedRspParam.getParam());
                Log.d(TAG, "onSuccess: "+articals);
                if (articals != null) {
                    Collections.sort(articals, new Comparator<OrgArtical>() {
                        @Override
                        public int compare(OrgArtical o1, OrgArtical o2) {
                            // Timestamps are compared in whole thousands, newest first: o1=5000
                            // and o2=9000 give 9-5=4, which puts o2 first. Two timestamps within
                            // the same thousand compare equal.
                            return (int)(o2.getTimestamp()/1000 - o1.getTimestamp()/1000);
                        }
                    });

                    OrgTableManager.getOrgArticalTable().syncArticals(orgId, articals);
                }
                Log.d(TAG, "onSuccess: "+articals);
                return articals;
            }

            @Override
            public Object onFailure() {
                // Error 21 purges the org; other failures return null without touching local data.
                if (sharedRspParam.getErrcode() == 21) {
                    onOrgNotExist(orgId);
                }
                return null;
            }
        });
    }

    /**
     * Publishing an article upserts the locally saved OrgArtical once the server accepts it.
     */
    public void handleOrgContentPub(RspParam param) {
        final OrgArtical artical = (OrgArtical) getParam(param.getMsgId());
        if (artical == null) {
            YLog.e("handleOrgContentPub local param error");
            return;
        }
        commonHandle(param, new RspHandle() {
            @Override
            public Object onSuccess() {
                OrgTableManager.getOrgArticalTable().insertOrUpdateOne(artical);
                return null;
            }
        });
    }

    /**
     * Member change push about the fiid user. changeType 1 adds them to the member table with a
     * type-20 notice. changeType 2 removes them with a type-50 notice.
     */
    public void handleOrgMemberChangePush(RspParam param) {
        Pair<String, Integer> pair = OrganizeParser.parseOrgMemberChange(param.getParam());
        if (pair != null){
            String orgId = pair.first;
            Integer changeType = pair.second;
            String userId = param.getFiid();
            OrgMemberEntry memberEntry = new OrgMemberEntry();
            memberEntry.setOrgId(orgId);
            memberEntry.setUserId(userId);

            ApplyEntry entry = new ApplyEntry();
            entry.setOrgId(orgId);
            entry.setTimeStamp(String.valueOf(YDateUtils.currentTime()));
            entry.setUserId(userId);
            // Any other changeType stores the notice with no type set and, through the ternary
            // below, reports DELETE to member listeners.
            if (changeType==1){
                entry.setType(20);
                OrgTableManager.getOrgUserIdTable().insertOrgainzeUserId(orgId, userId);
            }
            else if (changeType == 2){
                entry.setType(50);
                OrgTableManager.getOrgUserIdTable().deleteOrgainzeMember(orgId, userId);
            }
            OrgTableManager.getOrganizeNotifyTable().insertApply(entry);
            notifyUI(369098781);
            notifyUI(369123840, new OrgUserChangeNotify(orgId,
                    changeType==1? OrgUserChangeNotify.Type.ADD : OrgUserChangeNotify.Type.DELETE, memberEntry));
        }
    }

    /**
     * Stores the full leave-message infos that reqLeaveMsgInfos asked for, inserting the whole
     * parsed list at once.
     */
    @Override
    public void handleGetLeaveMsgInfos(RspParam sharedRspParam) {
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                List<OrgLeaveMsgEntity> retList = OrganizeParser.parseBatchGetLeaveMsgInfos(sharedRspParam.getParam());
                OrgTableManager.getOrgLeaveMsgTable().insertLeaves(retList);
                return null;
            }
        });
    }

    @Override
    public void handleOrgContentPraised(RspParam param) {
        // No payload processing; the base commonHandle overload without an RspHandle deals with
        // the response.
        commonHandle(param);
    }

    @Override
    public void handleOrgTabList(RspParam sharedRspParam) {
        // The parsed tab list is returned from onSuccess and stored nowhere locally.
        commonHandle(sharedRspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                return OrgTabListParser.parseOrgTabList(sharedRspParam.getParam());
            }
        });
    }

    @Override
    @Deprecated
    public void handleApplyOrganize(RspParam param) {

    }

    @Override
    @Deprecated
    public void handleApplyOrganizePush(RspParam param) {

    }
}
