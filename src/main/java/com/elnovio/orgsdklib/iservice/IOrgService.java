/*
 * Declares the organization module's service contract on top of IBaseService. Most request methods
 * return nothing and take a callback parameter for their outcome, while the query methods return
 * values or lists directly. Listener types come in register and unregister pairs. OrgManager
 * exposes the OrgService singleton as this type through getService, so callers depend on these
 * signatures rather than on the implementation.
 */
package com.elnovio.orgsdklib.iservice;

import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.LeaveEntity;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.entities.OrgUserChangeNotify;
import com.elnovio.orgsdklib.entities.SearchOrgEntry;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public interface IOrgService extends IBaseService {

    /**
     * The method returns nothing, so search results can reach the caller only through
     * OrgSearchCallback, together with the page number passed in.
     */
    void reqSearchOrgByName(String orgName,
                           int page,
                           IOrgCallbackNotify.OrgSearchCallback callback);

    void reqDelOrg(final String fid,
                   final INotifyCallBack.CommonCallback downCallBack);


    void reqInviteUser(final String userName, String phoneNum, String orgId, String subject,
                       final INotifyCallBack.CommonCallback downCallBack);

    void reqDeleteOrganizeUser(String fid, String userId, int type,
                               final INotifyCallBack.CommonCallback callback);

    /**
     * There are two ways to get an organization's detail: this one returns an OrgEntity directly,
     * while reqGetOrganizeDetail below hands its result to OrgDetailCallback.
     */
    OrgEntity getOrgDetailAutoReq(String fid);
    void reqGetOrganizeDetail(final String fid, IOrgCallbackNotify.OrgDetailCallback callback);
    void reqCreateOrg(String orgName, String logoUrl, String desc,
                      boolean needPay, INotifyCallBack.CommonCallback cb);
    /**
     * Joined and subscribed organizations are fetched by separate methods, and both answer through
     * the same OrgListCallback type.
     */
    void getAllJoinedOrgs(IOrgCallbackNotify.OrgListCallback callback);
    void getAllSubedOrgs(IOrgCallbackNotify.OrgListCallback callback);
    String getFid(String subject);
    void updateAck(int instanceId, int groupId);
    void reqSubOrganize(String fid,
                        final INotifyCallBack.CommonCallback callback);
    void reqReleaseRelationship(String fid, int relationType,
                                final INotifyCallBack.CommonCallback callback);
    void reqAnsInviteOrganize(int uid, String fid,
                              String inviteeName, int status, int groupId,
                              final INotifyCallBack.CommonCallback callback);
    void reqReplyUserApplication(int uid, String phone, String fid, int status, int groupId,
                                 final INotifyCallBack.CommonCallback callback);
    void syncOrganizeList(final INotifyCallBack.CommonCallback callback);
    /**
     * Member-change listeners are a generic INotifyCallBack of OrgUserChangeNotify, whereas
     * organization-change listeners below use the dedicated OrgChangedNotify type. Each register
     * method has a matching unregister method taking the same listener type.
     */
    void registOrgUserChangeNotify(INotifyCallBack<OrgUserChangeNotify> notify);
    void unRegistOrgUserChangeNotify(INotifyCallBack<OrgUserChangeNotify> notify);
    void registOrgChangeNotify(IOrgCallbackNotify.OrgChangedNotify notify);
    void unRegistOrgChangeNotify(IOrgCallbackNotify.OrgChangedNotify notify);
    void reqApplyJoinOrganize(String fid, int groupId, final INotifyCallBack.CommonCallback cb);
    List<String> queryOrgainzeUserIds(String fid);
    String queryOrgLogo(String fid);
    int queryOrgType(String fid);
    void reqOrgArticalPubImpl(String type, long srcId, String filePath,
                              final INotifyCallBack.CommonCallback callback);
    void queryOrgainzeMembersByPage(String fid, int type,
                                    IOrgCallbackNotify.OrgUserListCallback callback);
    String queryOrgName(String fid);
    int queryUnReadNotifys(int oldUnRead);
    /**
     * The method returns nothing, so results can reach the caller only through the NotifyEntry
     * list it passes in.
     */
    void queryNotifysAll(List<NotifyEntry> notifyEntries);
    NotifyEntry queryApplyNotify(String applyId);
    /**
     * This follows the same pattern: fids names the organizations, and the passed list is the only
     * channel back for OrgEntity results.
     */
    void queryOrgsByIds(List<String> fids, List<OrgEntity> list);
    void deleteSubActical();
    void deletePushContent(OrgArtical orgArtical);
    /**
     * The method takes a raw INotifyCallBack, so this signature does not fix the payload type. The
     * recommendation requests below are declared the same way.
     */
    void searchWithCate(int orgSource,
                        int area,
                        int prfId,
                        int affairId,
                        INotifyCallBack notify);
    void reqGetRecommendOrg(INotifyCallBack notify);
    void reqGetRecommendOrg2B(INotifyCallBack notify);
    /**
     * Articles are requested per organization with a timestamp argument and delivered to
     * OrgArticleListCallback rather than returned.
     */
    void getOrgArticalsDown(String orgId, long timestamp,
                                IOrgCallbackNotify.OrgArticleListCallback callback);

    void reqUpdateOrgSubject(String orgId, String subject,
                             INotifyCallBack.CommonCallback callback);

    void ignoreLeave(String fid);

    /**
     * Membership and subscription checks answer true or false through
     * IFriendCallback.BooleanCallback instead of a return value.
     */
    void isMember(String fid, IFriendCallback.BooleanCallback callback);
    void isSubed(String fid, IFriendCallback.BooleanCallback callback);
    List<SearchOrgEntry> searchOrgContentByKeyword(String keyword);
    boolean hasLeaveMsgRedPoint();
    void clearLeaveMsgRedPoint();
    void registerMyOrgChangedNotify(IOrgCallbackNotify.MyOrgChangedNotify notify);
    void unregisterMyOrgChangedNotify(IOrgCallbackNotify.MyOrgChangedNotify notify);

    /**
     * 获取我发送的留言
     */
    void getMyPubLeaveMsgsDown(long timestamp, INotifyCallBack<LeaveMsgListCallback> inotify);

    /**
     * 获取我接收的留言
     */
    void getMyReceivedLeaveMsgsDown(long timestamp, INotifyCallBack<LeaveMsgListCallback> inotify);

    void setLeaveMsgReaded(String leaveMsgId);

    void reqLeaveMsgInfos(List<OrgLeaveMsgEntity> leaveMsgEntities, INotifyCallBack inotify);
    OrgLeaveMsgEntity queryLeaveMsg(String leaveMsgId);
    /**
     * This is a setter and getter pair for the leave-message push flag. configLeaveMsgRedTitle and
     * getLeaveMsgRedTitle follow the same shape.
     */
    void configLeaveMsgPush(boolean recvNotify);
    boolean getLeaveMsgPush();

    boolean hasUnReadContent();

    void updateStatus(int status);
    void registOrgPushArticals(INotifyCallBack inotify);
    void unRegistOrgPushArticals(INotifyCallBack inotify);
    /**
     * The method is overloaded: one form selects pushed articles by a timestamp, the other by an
     * organization id. Both return the list synchronously instead of through a callback.
     */
    List<OrgArtical> queryOrgPushArticalsDown(long timestamp);
    List<OrgArtical> queryOrgPushArticalsDown(String orgId);

    /**
     * The Up variant takes no timestamp, while the Down variant takes one, as the other Down
     * methods in this interface do.
     */
    void getPushLeaveMsgUp(INotifyCallBack<LeaveMsgListCallback> inotify);
    void getPushLeaveMsgDown(long timestamp, INotifyCallBack<LeaveMsgListCallback> inotify);


    void reqLeaveMsgContent(String msgId);
    LeaveEntity queryOrgLeaveMsg(String msgId);
    long obtainTimeStamp(int count, List<LeaveEntity> leaveEntities);
    void downloadLeaveMsgTxt(String fileId);
    void registLeaveMsgChangeNotify(INotifyCallBack<LeaveMsgChangeNotify> inotify);
    void unRegistLeaveMsgChangeNotify(INotifyCallBack<LeaveMsgChangeNotify> inotify);
    void getOrgLeaveMsgsDown(long timestamp, String orgId, INotifyCallBack inotify);
    boolean getLeaveMsgRedTitle();
    void configLeaveMsgRedTitle(boolean hasRedPoint);

    /**
     * Sending takes a title, content and a list of attachment strings. Replying takes a title and
     * attachments but has no separate content parameter.
     */
    void reqSendLeaveMsg(String orgId, String leaveTitle, String leaveContent,
                         List<String> leaveAnnex, INotifyCallBack.CommonCallback callback);
    void reqReplayLeaveMsg(String msgId, String replyTitle, List<String> leaveAnnex,
                           INotifyCallBack.CommonCallback callback);

    void reqOrgContentPraise(String recordId, String fid, boolean needPraise,
                                 INotifyCallBack.CommonCallback callback);

    void reqLeaveMsgReplayDetail(String orgId);


    void reqOrgTabList(IOrgCallbackNotify.OrgTabListCallback callback);
}
