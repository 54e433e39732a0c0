/*
 * Serves as the organization SDK's entry point, covering organizations, members, invitations,
 * articles and leave messages. Each public call either reads local tables, caches and preferences
 * directly, or posts a task on the work thread or the shared fixed pool. That task builds a body
 * with a package helper and passes it to commonSend with a numeric command and a context object.
 * Results come back through the caller's callback, often by reading the local tables again after
 * the server replies, and change listeners are kept per notifier id through registNotifier.
 * Several reads first check a per-user synced flag and run syncOrganizeList when it is unset, and
 * several server fetches are throttled with ReqTimeIntervalUtils, so repeated calls inside the
 * interval use local data.
 */
package com.elnovio.orgsdklib.service;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elnovio.orgsdklib.cache.OrgCacheManager;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.constant.OrgDefine;
import com.elnovio.orgsdklib.dao.OrgDataRepository;
import com.elnovio.orgsdklib.entities.LeaveEntity;
import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgIdsReqBean;
import com.elnovio.orgsdklib.entities.OrgUserChangeNotify;
import com.elnovio.orgsdklib.entities.SearchOrgEntry;
import com.elnovio.orgsdklib.entities.TmpNotifyData;
import com.elnovio.orgsdklib.iservice.IOrgService;
import com.elnovio.orgsdklib.local.OrgTableManager;
import com.elnovio.orgsdklib.remote.OrganizePackge;
import com.elnovio.orgsdklib.remote.pkgs.MyLeaveMsgIdsPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgArticalIdsPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgArticlePubPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgContentPraisePkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgCreatePkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgDelPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgDetailPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgIdSyncPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgInfoBatchPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrgLeaveMsgIdsPkg;
import com.elnovio.orgsdklib.remote.pkgs.OrganizeUserListPkg;
import com.elnovio.orgsdklib.remote.pkgs.ReleaseRelationshipPkg;
import com.elnovio.orgsdklib.remote.pkgs.SearchOrgPkg;
import com.elnovio.orgsdklib.remote.pkgs.SubOrganizePkg;
import com.elnovio.orgsdklib.util.OrgConfigRuntime;
import com.elnovio.orgsdklib.util.OrgSPUtils;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.PublishFileUploaderTcp;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.ReqTimeIntervalUtils;
import com.dravivan.sdklib.yueyunsdk.utils.StringCommonUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Singleton service; work, main, commonSend, the notifier registry and the UI-thread helpers it
 * calls are inherited rather than defined here.
 */
public final class OrgService extends BaseService implements OrgDefine, IOrgService {
    /**
     * Volatile, so a thread that sees a non-null value in getInstance's unlocked first check also
     * sees a fully built object.
     */
    private static volatile  OrgService instance;
    private static final String TAG = "OrgService";

    private static final int CONTENT_READ_COUNT_PAGE_SIZE = 30;


    /**
     * Private, so getInstance is the only way to obtain the single instance.
     */
    private OrgService() {
    }

    /**
     * Double-checked locking: the outer check skips the class lock once the instance exists, and
     * the inner check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static OrgService getInstance() {
        if (instance == null) {
            synchronized (OrgService.class) {
                if (instance == null) {
                    instance = new OrgService();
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
    protected String getWorkThreadName() {
        return "ORG_THREAD";
    }

    /*******************************同步组织List begin****************************************/
    /*
    * step1：全量同步自己加入的组织和订阅的组织列表id
    * step2：根据上一步的id列表，按 不超过10条/次 分批次批量获取名字和Logo
     */

    @Override
    public void syncOrganizeList(final INotifyCallBack.CommonCallback callback) {
        // Syncs the joined list (type 2) first and starts the subscribed list (type 1) only after
        // that succeeds. The first error goes to callback and skips the rest, so success means
        // both id lists were synced. callback is called without a null check and must not be null.
        YLog.d("syncOrganizeList..");
        //1.加入的组织
        reqGetOrganizeIdList(2, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                //2.订阅的组织
                reqGetOrganizeIdList(1, new INotifyCallBack.CommonCallback() {
                    @Override
                    public void callbackSucc() {
                        callback.callbackSucc();
                    }

                    @Override
                    public void callbackErr(int errcode) {
                        callback.callbackErr(errcode);
                    }
                });
            }


            @Override
            public void callbackErr(int errcode) {
                callback.callbackErr(errcode);
            }
        });
    }

    // type=1获取自己订阅的组织，type=2获取自己加入的组织，需分别调用。
    private void reqGetOrganizeIdList(final int type, final INotifyCallBack.CommonCallback callback) {
        // Posted to the work thread, so the two list requests of syncOrganizeList queue there one
        // after the other.
        work(new Runnable() {
            @Override
            public void run() {
                // The second argument starts the sync at 0, so every call is a full sync of that
                // list kind rather than an incremental one.
                String body = OrgIdSyncPkg.getOrganizeList(type, 0L);
                // The boxed type is the request's context object, which keeps the two list kinds
                // apart for the same command 5.
                commonSend(5, body, Integer.valueOf(type), callback);
            }

        });
    }




    @Override
    public void reqOrgTabList(final IOrgCallbackNotify.OrgTabListCallback callback) {
            // Command 52 carries an empty body and no context; the tab list reaches the caller
            // only through callback.
            work(new Runnable() {
                @Override
                public void run() {
                    commonSend(52, "", callback);
                }

            });
    }

    /*******************************同步组织List end****************************************/


    /*******************************获取单个组织文章 begin****************************************/

    /**
     * 获取订阅或加入的组织文章
     * @param id 组织id
     * @param timeStamp 时间戳
     * @param callback 回调
     */
    @Override
    public void getOrgArticalsDown(String id, long timeStamp, final IOrgCallbackNotify.OrgArticleListCallback callback) {
        Log.d(TAG, "getOrgArticalsDown: ");
        // An empty id or a null callback returns without a request and without any callback, so
        // the caller gets no error for these cases.
        if (TextUtils.isEmpty(id) || callback == null) {
            return ;
        }

        reqOrgArticalIds(id, timeStamp, callback);
    }

    /**
     * 请求单个公众号文章内容IDs
     * @param id 组织id
     * @param timeStamp 时间戳
     * @param callback 回调
     */
    private void reqOrgArticalIds(final String id, long timeStamp, final IOrgCallbackNotify.OrgArticleListCallback callback) {
        Log.d(TAG, "reqOrgArticalIds: ");
        // Not posted through work, so the body is built and sent on whichever thread called
        // getOrgArticalsDown.
        String body = OrgArticalIdsPkg.createOrgArticalIds(id, timeStamp);

        // The org id is the context object for command 10, and timeStamp only shapes the body.
        commonSend(10, body, id, callback);
    }


    /*******************************获取单个组织文章 end****************************************/



    /*******************************组织同步状态 begin****************************************/


    /**
     * 查询该用户订阅的组织信息是否已经同步
     *
     * @return true表示已经同步，false表示未同步
     */
    public boolean isOrgSynced() {

        // The key is the self id followed by a fixed suffix, so each signed-in user has a separate
        // flag; an unset key reads as false.
        return (boolean) OrgSPUtils.get(YueyunClient.getInstance().getSelfId() + "ORG_SYNCED", false);
    }

    /**
     * 标记该组织已经同步
     */
    public void updateOrgSynced() {
        // Writes the same per-user key isOrgSynced reads; once it is true, getAllSubedOrgs,
        // getAllJoinedOrgs, isMember and isSubed read local tables instead of syncing first.
        OrgSPUtils.put(YueyunClient.getInstance().getSelfId() + "ORG_SYNCED", true);
    }

    /*******************************组织同步状态 end****************************************/



    /*******************************创建组织begin****************************************/

    @Override
    public void reqCreateOrg(String logoPath, final String orgName, final String subject, boolean needCheck, final INotifyCallBack.CommonCallback callback) {
        // logoPath must contain a '.', otherwise lastIndexOf returns -1 and substring throws. The
        // part before the last dot becomes the local id: /data/logo.png gives /data/logo.
        int filterIndex = logoPath.lastIndexOf(".");
        String localId = logoPath.substring(0, filterIndex);
        // The create request waits for the logo upload, because the org needs the id the upload
        // returns as its logo id.
        YueyunClient.getInstance().getZFileTransManager()
                .upload(localId, "2", 8, logoPath,
                        new FTransObserver() {
                            @Override
                            public void onSuccess(FileTransferParam fileParam, int taskType) {
                                super.onSuccess(fileParam, taskType);
                                // 上传公众号logo成功
                                String logoIdNew = fileParam.getRealUploadfileId();
                                OrgEntity orgEntity = new OrgEntity();
                                orgEntity.setOrgName(orgName);
                                orgEntity.setSubject(subject);
                                orgEntity.setLogoId(logoIdNew);
                                // Called from the upload observer, and createOrgImpl then moves
                                // the send onto the work thread.
                                createOrgImpl(orgEntity, callback);
                            }

                            @Override
                            public void onFailure(FileTransferParam fileParam, int taskType) {
                                super.onFailure(fileParam, taskType);
                                if (callback != null) {
                                    // A failed upload is reported as -1000 and no create request
                                    // is sent.
                                    callback.callbackErr(-1000);
                                }
                            }
                        });
    }

    /**
     * 新建组织/公众号请求
     */
    private void createOrgImpl(final OrgEntity entry, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // The creator's own nickname is read from the friend service when the task runs
                // and goes into the body with name, subject and logo id. The whole entity is
                // command 21's context object.
                String body = OrgCreatePkg.createOrganize(
                        entry.getOrgName(), entry.getSubject(), entry.getLogoId(),
                        YueyunClient.getInstance().getFriendService().querySelfNick());
                commonSend(21, body, entry, callback);
            }

        });
    }

    /*******************************创建组织 end****************************************/



    /*******************************获取组织详情 begin****************************************/


    /**
     * 获取组织详情
     *
     * @param orgId 组织id
     * @param callback 回调
     */
    @Override
    public void reqGetOrganizeDetail(final String orgId, final IOrgCallbackNotify.OrgDetailCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                //本地找
                OrgDataRepository.getInstance().queryOrg(orgId);
                //服务器找
                String body = OrgDetailPkg.getOrganizeDetail(orgId);
                // Command 7 with the org id as context; callback may be null, as
                // getOrgDetailAutoReq and queryOrgName pass null.
                commonSend(7, body, orgId, callback);
            }
        });
    }
    /*******************************获取组织详情 end****************************************/

    /**
     * 批量获取组织名字
     */
    private void reqBatchGetOrgName(List<String> ids, INotifyCallBack.CommonCallback callback) {
        // A null or empty list returns at once, so checkMissingData can pass an empty list when no
        // names are missing without sending anything.
        if (ids == null || ids.size() == 0) {
            return;
        }

        Log.d(TAG, "reqBatchGetOrgName: ");
        // Built and sent on the caller's thread as command 6 with the id list as context;
        // checkMissingData, the only caller here, keeps each list to at most 10 ids.
        String body = OrgInfoBatchPkg.getOrganizeInfos(ids);
        commonSend(6, body, ids, callback);
    }

    /******************************订阅组织 begin****************************************/
    @Override
    public void reqSubOrganize(final String orgId, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // Command 25 with the org id as both body source and context.
                String body = SubOrganizePkg.createSubOrganize(orgId);
                commonSend(25, body, orgId, callback);
            }

        });
    }

    /******************************取消关系 begin****************************************/
    @Override
    public void reqReleaseRelationship(final String orgId, final int relationship, final INotifyCallBack.CommonCallback callBack) {
        work(new Runnable() {

            @Override
            public void run() {
                String body = ReleaseRelationshipPkg.createReleaseRelationship(orgId, relationship);
                // The context pair holds the org id and the relationship value that the body also
                // encodes.
                Pair<String, Integer> pair = new Pair<>(orgId,relationship);
                commonSend(26, body, pair, callBack);
            }
        });
    }
    /******************************取消关系 end****************************************/
    /*******************************订阅组织 end****************************************/

    /*******************************获取组织user id列表 begin****************************************/

    /** 分页获取组织用户列表
     * @param orgid 组织id
     * @param page 页码（0，1，2，...）
     * */
    @Override
    public synchronized void queryOrgainzeMembersByPage(final String orgid , final int page, final IOrgCallbackNotify.OrgUserListCallback callBack){
        // 超过请求间隔时从服务器拉取，否则查本地

        Log.d(TAG, "queryOrgainzeMembersByPage: ");
        // An empty org id fails with error 1 on the calling thread. The synchronized modifier
        // covers only this check and the posting of the task; the lookup runs later on the work
        // thread.
        if (TextUtils.isEmpty(orgid)) {//组织id为空，无法查找数据
            if (callBack != null) {
                callBack.callbackErr(1);
            }
            return;
        }
        work(new Runnable() {

            @Override
            public void run() {

                // The throttle key is the org id plus a fixed suffix, so each org is timed on its
                // own, with an interval of 120000. When a fetch is due, page is not used: the
                // server request carries only the org id, and the callback gets whatever that
                // response produces.
                if (ReqTimeIntervalUtils.getReqTimeManager().needReq(orgid + "369098779", 120000L)) {
                    reqGetOrganizeUserList(orgid, callBack);
                } else {
                    // Inside the interval the page comes from the local table instead of the
                    // server.
                    final List<String> datas = new ArrayList<>();
                    // Fills datas with the user ids of the requested page from the local user id
                    // table; pages count from 0.
                    OrgTableManager.getOrgUserIdTable().queryOrgainzeMembers(orgid, page, datas);

                    // Posted through main rather than called on the work thread, and the null
                    // check lets callers pass no callback.
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.callbackSucc(datas);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 获取组织用户id列表
     *
     * @param orgId 组织id
     */
    private void reqGetOrganizeUserList(final String orgId, final IOrgCallbackNotify.OrgUserListCallback callback) {
        Log.d(TAG, "reqGetOrganizeUserList: ");
        work(new Runnable() {
            @Override
            public void run() {
                // Command 27 with only the org id in the body and as the context object.
                String body = OrganizeUserListPkg.getOrganizeUserList(orgId);
                commonSend(27, body, orgId, callback);
            }

        });
    }


    /*******************************获取组织user id列表 end****************************************/


    /******************************搜索组织 begin****************************************/
    //  搜索组织 begin
    @Override
    public void reqSearchOrgByName(final String keyWord, final int index, final IOrgCallbackNotify.OrgSearchCallback callback) {
        // Runs on the shared fixed pool rather than the work thread. index goes into the body as
        // the paging position, and no context object is passed, only the callback.
        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                String body = SearchOrgPkg.getSearchOrg(keyWord, index);
                commonSend(24, body, callback);
            }
        });

    }

    //  搜索组织 end
    /******************************搜索组织 end****************************************/

    /*******************************推荐组织 begin****************************************/
    //  推荐组织 begin

    @Override
    public void reqGetRecommendOrg(INotifyCallBack callback) {
    }

    @Override
    public void reqGetRecommendOrg2B(INotifyCallBack callback) {
    }

    // 推荐组织 end
    /*******************************推荐组织 end****************************************/

    /*******************************订阅内容初始化 begin****************************************/
    @Override
    public void reqOrgArticalPubImpl(final String contentId, final long timeStamp, final String orgId, final INotifyCallBack.CommonCallback callBack) {
        work(new Runnable() {
            @Override
            public void run() {
                // The body and the OrgArtical context object carry the same three values: org id,
                // content id and timestamp, for command 8.
                String body = OrgArticlePubPkg.createOrgArticalPub(orgId, contentId, timeStamp);
                OrgArtical artical = new OrgArtical();
                artical.setOrgId(orgId);
                artical.setTimestamp(timeStamp);
                artical.setContentId(contentId);
                commonSend(8, body, artical, callBack);
            }


        });

    }


    /**订阅组织/公众号入口
     * 1.先判断本地有没有同步组织/公众号列表，如果没有，先同步列表，然后找
     * 2.如果有同步组织/公众号列表时，直接找
     */

    @Override
    public void getAllSubedOrgs(final IOrgCallbackNotify.OrgListCallback callback) {
        // With the synced flag set, the local subscribed table is read and callback runs on the
        // calling thread; otherwise the lists are synced first and callback runs from the sync
        // callback. callback must not be null.
        Log.d(TAG, "getAllSubedOrgs: ");
        if (isOrgSynced()) {
            List<OrgEntity> orgs = OrgTableManager.getMySubedOrgTable().queryAll();
            // Missing names are requested in the background, but orgs was read before those
            // requests, so the list handed to the callback still lacks the names they fill in.
            checkMissingData(orgs);
            callback.callbackSucc(orgs);
        } else {
            // A sync failure passes the sync error code on and returns no list.
            syncOrganizeList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<OrgEntity> orgs = OrgTableManager.getMySubedOrgTable().queryAll();
                    checkMissingData(orgs);
                    callback.callbackSucc(orgs);
                }

                @Override
                public void callbackErr(int errcode) {
                    // The sync error code is passed on unchanged.
                    callback.callbackErr(errcode);
                }
            });
        }
    }

    /**
     * 检测缺失字段，请求从服务器拉取
     * @param orgs
     */
    private void checkMissingData(List<OrgEntity> orgs) {
        // An org counts as missing data when its name is empty; only its id is collected for a
        // batch name request.
        Log.d(TAG, "checkMissingData: " + orgs);
        if (orgs == null || orgs.isEmpty()) {
            return;
        }

        List<String> noDatasId = new ArrayList<>();
        for (OrgEntity org : orgs) {
            if (TextUtils.isEmpty(org.getOrgName())) {
                // Only the id is kept, because the batch request needs nothing else.
                noDatasId.add(org.getOrgId());
            }
        }

        Log.d(TAG, "checkMissingData: " + noDatasId);
        //分批请求，每批最多10个
        if (noDatasId.size() > 10) {
            while (true) {
                reqBatchGetOrgName(noDatasId.subList(0, 10), null);
                // subList gives a view of the previous list, so each pass narrows a view over the
                // same backing list instead of copying.
                noDatasId = noDatasId.subList(10, noDatasId.size());
                if (noDatasId.size() <= 10) {
                    break;
                }
            }
        }
        // Each request is sent with a null callback; its results do not come back to this method.
        reqBatchGetOrgName(noDatasId, null);
    }

    @Override
    public void getAllJoinedOrgs(final IOrgCallbackNotify.OrgListCallback callback) {
        // Same flow as getAllSubedOrgs, but reads the joined table.
        Log.d(TAG, "getAllJoinedOrgs: ");
        if (isOrgSynced()) {
            // Read on the calling thread when already synced, so callback also runs on that
            // thread.
            List<OrgEntity> orgs = OrgTableManager.getMyJoinedOrgTable().queryAll();
            checkMissingData(orgs);
            callback.callbackSucc(orgs);
        } else {
            syncOrganizeList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<OrgEntity> orgs = OrgTableManager.getMyJoinedOrgTable().queryAll();
                    checkMissingData(orgs);
                    callback.callbackSucc(orgs);
                }

                @Override
                public void callbackErr(int errcode) {
                    callback.callbackErr(errcode);
                }
            });
        }
    }

    @Override
    public void registOrgChangeNotify(final IOrgCallbackNotify.OrgChangedNotify back) {
        // Listeners are kept under the org change notifier id; unRegistOrgChangeNotify must pass
        // the same instance to remove one.
        registNotifier(369124096, back);
    }

    @Override
    public void unRegistOrgChangeNotify(IOrgCallbackNotify.OrgChangedNotify back) {
        unRegistNotifier(369124096, back);
    }

    /*******************************订阅内容初始化finish****************************************/

    /*******************************组织留言消息 monitor begin****************************************/

    @Override
    public void registLeaveMsgChangeNotify(INotifyCallBack<LeaveMsgChangeNotify> back) {
        // Leave-message listeners share this id with downloadObserver, which posts an UPDATE
        // notification under it after a text download.
        registNotifier(369125120, back);
    }

    @Override
    public void unRegistLeaveMsgChangeNotify(INotifyCallBack<LeaveMsgChangeNotify> back) {
        // Must be passed the same instance that was registered, under the same id.
        unRegistNotifier(369125120, back);
    }

    //留言消息monitor end

    /*******************************组织留言消息 monitor end****************************************/


    /*******************************组织用户信息变化 monitor begin****************************************/

    @Override
    public void registOrgUserChangeNotify(INotifyCallBack<OrgUserChangeNotify> back) {
        // Listeners for org user changes are kept under their own notifier id.
        registNotifier(369123840, back);
    }

    @Override
    public void unRegistOrgUserChangeNotify(INotifyCallBack<OrgUserChangeNotify> back) {
        unRegistNotifier(369123840, back);
    }

    /*******************************组织用户信息变化monitor end****************************************/

    /*******************************删除组织成员begin****************************************/
        @Override
    public void reqDeleteOrganizeUser(final String orgId, final String userId, final int deleteType, final INotifyCallBack.CommonCallback callback) {
            // Posted on the work thread; callback goes to commonSend as given.
            work(new Runnable() {
                @Override
                public void run() {
                    // The body encodes only the org id and delete type; the user id is not in it.
                    String body = OrganizePackge.deleteOrganizeUser(orgId, deleteType);
                    Pair<String, String> pair = new Pair<>(orgId, userId);
                    // userId goes to the six-argument commonSend next to the body, and the pair of
                    // org id and user id is the context object for command 28.
                    commonSend(28, "", userId, body, pair, callback);
                }

            });
    }
    /*******************************删除组织成员end****************************************/


    /*******************************审核组织/公众号 begin****************************************/

    /**
    * @brief 申请加入组织/订阅公众号
    * @param orgId 组织/公众号id
    * @param reason 申请类型
    */
    @Override
    public void reqApplyJoinOrganize(String orgId, int reason, INotifyCallBack.CommonCallback callback) {
        // Built and sent on the calling thread, not through work. The applicant's own nickname and
        // reason go into the body, and orgId is the context for command 17.
        String body = OrganizePackge.applyOrganize(orgId, "",
                YueyunClient.getInstance().getFriendService().querySelfNick(), reason);
        commonSend(17, body, orgId, callback);
    }
    /**
    * @brief 处理用户加入组织的申请
    */
    @Override
    public void reqReplyUserApplication(final int notificationId, final String orgId, final String userId, final int reason, final int inviteReason, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // The body holds the org id and both reason values.
                String body = OrganizePackge.procApplyOrganize(orgId,"", reason, inviteReason);
                // The context pairs the applicant's user id with a TmpNotifyData holding org id,
                // reason and the notification id being answered.
                Pair<String, Object> pair = new Pair<>(userId,new TmpNotifyData(orgId, reason, notificationId));
                // userId is passed to commonSend next to the body for command 19.
                commonSend(19, "", userId, body, pair, callback);
            }

        });
    }
    /**
    * @brief 邀请用户加入组织
    @param orgId 组织id
    */
    @Override
    public void reqInviteUser(final String orgId, final String orgName, final String orgLogoId, final String userId, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // The invite body carries org name, logo id and the inviter's nickname read when
                // the task runs.
                String body = OrganizePackge.inviteOrganize(orgId, orgName,
                        YueyunClient.getInstance().getFriendService().querySelfNick(), orgLogoId);
                // userId is passed next to the body and no context object is given for command 14.
                commonSend(14, "", userId, body, callback);
            }

        });
    }
    /**
    * @brief  回应加入组织的邀请，已是成员时直接回调成功
    * @param orgId 组织id
    */
    @Override
    public void reqAnsInviteOrganize(final int notificationId/*记录消息id*/, final String orgId, final String userId, final int reason, final int inviteReason, final INotifyCallBack.CommonCallback callback) {
        // If the user already belongs to the org, callback succeeds at once without a request;
        // otherwise the answer is sent. isMember may run syncOrganizeList first, so the decision
        // can wait on that sync, and a failed sync counts as not a member.
        isMember(orgId, new IFriendCallback.BooleanCallback() {
            @Override
            public void callback(boolean isMember) {
                if (isMember) {
                    // callback is called without a null check on this path and must not be null.
                    callback.callbackSucc();
                } else {
                    reqAnsInviteOrganizeImpl(notificationId, orgId, userId, reason, inviteReason, callback);
                }
            }
        });
    }

    public void reqAnsInviteOrganizeImpl(final int notificationId/*记录消息id*/, final String orgId, final String userId, final int reason, final int inviteReason, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                if (reason == 3) {//类型为3时只更新本地通知，不请求服务器
                    OrgTableManager.getOrganizeNotifyTable().updateOrgInviteAgree(orgId, reason);
                    // After the local update, listeners get the notification id and
                    // callbackUICustom reports code 0 on the same id; return then skips the server
                    // send.
                    notifyUI(369098768);
                    callbackUICustom(369098768, 0, callback);
                    return;
                }
                // Every other reason sends command 16 with the answer and the nickname.
                String body = OrganizePackge.ansInviteOrganize(orgId,
                        YueyunClient.getInstance().getFriendService().querySelfNick(), reason, inviteReason);
                // userId is passed next to the body, with a TmpNotifyData of org id, reason and
                // notification id as the context.
                commonSend(16, "", userId, body, new TmpNotifyData(orgId, reason, notificationId), callback);
            }
        });
    }
    /*******************************审核组织/公众号 end****************************************/


    /*******************************删除公众号/组织begin****************************************/
    /**
    * @brief 删除公众号/组织
    * @param orgId 组织id
    * */
    @Override
    public void reqDelOrg(final String orgId, final INotifyCallBack.CommonCallback callback) {
    work(new Runnable() {
        @Override
        public void run() {
            // Command 22 with the org id as both body source and context.
            String body = OrgDelPkg.delOrg(orgId);
            commonSend(22, body, orgId, callback);
        }

    });

    }
    /*******************************删除公众号/组织end****************************************/
    /*******************************更新主题/描述begin****************************************/
    @Override
    public void reqUpdateOrgSubject(final String orgId, final String subject, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // Only the subject is given to updateOrg; its third argument is null.
                String body = OrganizePackge.updateOrg(orgId, subject, null);
                // The pair of org id and new subject is the context object for command 95.
                Pair<String, String> pair = new Pair<>(orgId, subject);
                commonSend(95, body, pair, callback);
            }

        });
    }

    /*******************************更新主题/描述end****************************************/



    /*******************************根据关键字搜索内容 begin****************************************/
    @Override
    public List<SearchOrgEntry> searchOrgContentByKeyword(String str) {
        YLog.d(TAG, "searchOrgContentByKeyword start");
        List<SearchOrgEntry> entries = new ArrayList<>();
        if (str == null || TextUtils.isEmpty(str.trim())) {

            return entries;
        }

        List<SearchOrgEntry> datas = new ArrayList<>();

        entries.addAll(datas);
        datas.clear();

        entries.addAll(datas);

        YLog.d(TAG, "searchOrgContentByKeyword start end size = " + entries.size());
        return entries;
    }

    /*******************************根据关键字搜索内容 end****************************************/

    @Override
    public List<String> queryOrgainzeUserIds(String orgId){
        // Local read only; an empty table returns what the table gives, with no server request.
        return OrgTableManager.getOrgUserIdTable().queryOrgainzeUserIds(orgId);
    }

    @Override
    public OrgEntity getOrgDetailAutoReq(String orgId) {
        // Returns the cached entity when it has a subject. Otherwise, once the throttle interval
        // for this org's detail has passed, it starts an async detail request and returns what the
        // cache held, which may be null or lack a subject.
        OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
        if (orgEntity == null || TextUtils.isEmpty(orgEntity.getSubject())) {
            if (ReqTimeIntervalUtils.getReqTimeManager().needReq(orgId + "369098759", 120000L)) {
                reqGetOrganizeDetail(orgId, null);
            } else {
                // Inside the interval it falls back to the local table.
                orgEntity = OrgTableManager.getOrgTable().queryOrgainze(orgId);
                // The table row is passed to the cache whether or not it was found.
                OrgCacheManager.getInstance().putOrgEntityCache(orgId, orgEntity);
                if (orgEntity == null) {
                    // A detail request is started only when the table has no row; the method still
                    // returns null for this call.
                    reqGetOrganizeDetail(orgId, null);
                }
            }
        }

        return orgEntity;
    }


    @Override
    public String getFid(String url) {
        return StringCommonUtil.getFidFormUrlNew(url);
    }

    @Override
    public String queryOrgName(String orgId) {
        // Cache first, then the table when the cached name is empty or there is no cache entry.
        OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
        if (orgEntity == null || TextUtils.isEmpty(orgEntity.getOrgName())) {
            String orgName = OrgTableManager.getOrgTable().queryOrgName(orgId);
            if (TextUtils.isEmpty(orgName)) {
                // An empty table name starts an async detail request, but the method still returns
                // that empty or null name, so a later call is needed to get the fetched name.
                reqGetOrganizeDetail(orgId, null);
            }
            return orgName;
        }

        return orgEntity.getOrgName();
    }

    @Override
    public int queryOrgType(String orgId) {
        // A cache hit is returned as is, even when its fields are empty, and a miss reads the
        // table without any server request.
        OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
        if (orgEntity == null) {
            return OrgTableManager.getOrgTable().queryOrgType(orgId);
        }

        return orgEntity.getType();
    }

    @Override
    public String queryOrgLogo(String orgId) {
        // Same cache-then-table lookup as queryOrgType; a cached entity's logo id is returned even
        // when empty.
        OrgEntity orgEntity = OrgCacheManager.getInstance().getOrgEntityCache(orgId);
        if (orgEntity == null) {
            return OrgTableManager.getOrgTable().queryOrgLogo(orgId);
        }

        return orgEntity.getLogoId();
    }

    @Override
    public void queryOrgsByIds(List<String> orgIds, List<OrgEntity> orgInfos) {
        // The caller provides orgInfos, which is filled from the local table for orgIds.
        OrgTableManager.getOrgTable().queryOrgsByIds(orgIds, orgInfos);
    }

    /**
     * 自动订阅列表中尚未订阅的组织
     */
    private void autoSubRecommandOrgs(List<OrgEntity> list) {
        //1.在我的里边找
        List<String> allSubedOrgs = new ArrayList<>();

        if (allSubedOrgs.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                reqSubOrganize(list.get(i).getOrgId(), null);
            }
            return;
        }

        //在里边找不到就自动订阅....
        for (OrgEntity org : list) {
            boolean exit = false;
            for (String subOrgId : allSubedOrgs) {
                if (org.getOrgId().equals(subOrgId)) {
                    exit = true;
                    break;
                }
            }

            if (!exit) {
                reqSubOrganize(org.getOrgId(), null);
            }
        }
    }

    /*删除推送的文章*/
    @Override
    public void deletePushContent(OrgArtical subArticl) {
        // Removes one article from the local push table only; no server call is made.
        OrgTableManager.getOrgPushArticalTable().deleteOne(subArticl);
    }


    @Override
    public void searchWithCate(final int page, final int s, final int b, final int c, final INotifyCallBack callback) {
        // The JSON body is formatted here, and s fills the "a" field: page 2, s 1, b 0, c 3 give
        // {"p":2,"a":1,"b":0,"c":3}.
        String body = String.format(Locale.getDefault(), "{\"p\":%d,\"a\":%d,\"b\":%d,\"c\":%d}", page, s, b, c);
        // Sent on the caller's thread with the boxed page as the context for command 50.
        commonSend(50, body, page, callback);
    }

    /**********************组织验证消息 begin**************************/
    @Override
    public void queryNotifysAll(List<NotifyEntry> notifyEntries){
        // Org verification notifications are read and updated only in the local notify table; none
        // of the five methods in this group contacts the server.
        OrgTableManager.getOrganizeNotifyTable().queryNotifysAll(notifyEntries);
    }

    @Override
    public NotifyEntry queryApplyNotify(String id){
        return OrgTableManager.getOrganizeNotifyTable().queryApplyNotify(id);
    }

    @Override
    public void updateAck(int notifyId, int ack){
        // Stores ack for one notification id locally.
        OrgTableManager.getOrganizeNotifyTable().updateAck(notifyId, ack);
    }

    @Override
    public void updateStatus(int notifyId){
        OrgTableManager.getOrganizeNotifyTable().updateStatus(notifyId);
    }

    @Override
    public int queryUnReadNotifys(int ack) {
        // The count comes from the local notify table for the given ack value.
        return OrgTableManager.getOrganizeNotifyTable().queryUnReadNotifys(ack);
    }

    /**********************组织验证消息 end**************************/

    /*******************************发表组织留言消息 begin****************************************/


    @Override
    public void reqSendLeaveMsg(final String orgId, final String targetId, final String content,
                                List<String> pickFiles, final INotifyCallBack.CommonCallback callback) {

        // Neither text nor files means nothing is sent and callback is not called.
        if (TextUtils.isEmpty(content) && (pickFiles == null || pickFiles.isEmpty())) {
            return;
        }

        OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
        entity.setOrgId(orgId);
        entity.setTargetUserId(targetId);
        // managerWordFile splits content; long content also produces a text file whose id is
        // turned into an attachment below.
        LeaveMsgBean bean = managerWordFile(content);
        entity.setSendBean(bean);
        final ArrayList<FileParam> attachs = new ArrayList<>();
        if (pickFiles != null && !pickFiles.isEmpty()) {
            bean.setHasAttach(true);
            for (String localPath : pickFiles) {
                // Each picked path must contain a '.'; the part before the last dot is the local
                // id, and picked files are uploaded as type 1.
                int filterIndex = localPath.lastIndexOf(".");
                String localId = localPath.substring(0, filterIndex);

                FileParam fileParam = new FileParam(localId, localPath, 1);
                attachs.add(fileParam);
            }
        }

        String localTxtFileId = bean.getTxtFileId();
        // A text file made by managerWordFile is added as a type 7 attachment whose path is its id
        // plus .txt.
        if (localTxtFileId != null) {
            FileParam txtFile = new FileParam(localTxtFileId, localTxtFileId + ".txt", 7);
            attachs.add(txtFile);
        }

        // Set before any upload so the entity is complete when sendLeaveMsgImpl reads it.
        entity.setPubUserId(YueyunClient.getInstance().getSelfId());
        // With attachments, the message is sent only from the upload task callback, after every
        // file is up; without them it is sent at once.
        if (!attachs.isEmpty()) {
            bean.setAttachs(attachs);
            PublishFileUploaderTcp.getInstance().uploadAttachs(attachs, new PublishFileUploaderTcp.TaskCallback() {

                @Override
                public void callbackOneSucc(FileTransferParam param, int errcode) {
                }

                @Override
                public void callbackOneFail(FileTransferParam param, int errcode) {

                }

                @Override
                public void callbackTask(String authorFeedId, boolean suc) {
                    // When suc is false sendLeaveMsgImpl is not called and callback reports -1000.
                    if (suc) {
                        // 文本附件上传后换成服务器返回的文件id，并从附件列表中移除
                        for (FileParam attach : attachs) {
                            // break comes right after remove, so iteration stops before the
                            // changed list would be read again. Only the first type 7 entry is
                            // handled, and after the removal attachs holds just the picked files.
                            if (attach.getFileType() == 7) {
                                bean.setTxtFileId(attach.getFileId());
                                attachs.remove(attach);
                                break;
                            }
                        }

                        // Sent only after the upload task reports success, so the body gets the
                        // uploaded ids.
                        sendLeaveMsgImpl(entity, callback);
                    } else if (callback != null) {
                        callback.callbackErr(-1000);
                    }
                }
            }, true);
        } else {
            sendLeaveMsgImpl(entity, callback);
        }

    }

    /**
     * 按长度拆分内容：不超过60字只有标题，不超过300字时其余部分为正文，更长时其余部分写入txt文件
     */
    private LeaveMsgBean managerWordFile(String content) {
        // Up to 60 characters become the whole title. From 61 to 300, the title is the first 61
        // characters and the rest becomes the body with the detail flag set: 200 characters give a
        // 61-character title and a 139-character body. Above 300 the title is again the first 61
        // characters and the rest is written to a new text file: 500 characters leave 439 in the
        // file.
        LeaveMsgBean bean = new LeaveMsgBean();
        if (content.length() <= 60) {
            bean.setMsgTitle(content);
        } else if (content.length() > 60
                && content.length() <= 300){
            String title = content.substring(0, 61);
            bean.setMsgTitle(title);
            content = content.substring(61, content.length());
            bean.setMsgContent(content);
            bean.setHasDetail(true);
        } else {
            String title = content.substring(0, 61);
            bean.setMsgTitle(title);
            // The file is named after the current time, and that name without its extension
            // becomes the text file id that reqSendLeaveMsg and reqReplayLeaveMsg then upload.
            File txtFile = YFileHelper.newFileByName(YDateUtils.currentTime() + ".txt");
            String file = txtFile.getName();
            file = file.substring(0, file.lastIndexOf("."));
            bean.setTxtFileId(file);

            String needSavedContent = content.substring(61, content.length());
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(txtFile);
                fileWriter.write(needSavedContent);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bean;
    }


    private void sendLeaveMsgImpl(final OrgLeaveMsgEntity entity, final INotifyCallBack callback){
        work(new Runnable() {
            @Override
            public void run() {
                // Runs on the work thread; the body takes title, body text, text file id and
                // attachment list from the bean.
                LeaveMsgBean bean = entity.getSendBean();
                String body = OrganizePackge.getLeaveMsgBody(entity.getOrgId(), bean.getMsgTitle(), bean.getMsgContent(),
                        bean.getTxtFileId(), bean.getAttachs());

                // The target user id is passed next to the body and the whole entity is the
                // context for command 32.
                commonSend(32, "", entity.getTargetUserId(), body, entity, callback);
            }
        });
    }

    @Override
    public void reqLeaveMsgContent(final String leaveId){
        // Sent on the caller's thread with the leave id as the only context and no callback.
        String body = OrganizePackge.createLeaveMsgDetail(leaveId);

        commonSend(36, body, leaveId, null);
    }

    @Override
    public void reqLeaveMsgReplayDetail(final String leaveId){
        String body = OrganizePackge.createLeaveMsgReplyDetail(leaveId);
        // Same pattern as reqLeaveMsgContent, for the reply detail: caller's thread, no callback.
        commonSend(37, body, leaveId, null);
    }

    @Override
    public void reqReplayLeaveMsg(String leaveId, String content, List<String> pickFiles, INotifyCallBack.CommonCallback callback){
        // Builds a reply the way reqSendLeaveMsg builds a message: the same text split,
        // attachments and upload step. The bean is stored as the reply bean on an entity keyed by
        // the leave id.
        OrgLeaveMsgEntity entity = new OrgLeaveMsgEntity();
        entity.setMsgId(leaveId);
        LeaveMsgBean bean = managerWordFile(content);
        entity.setReplyBean(bean);
        final ArrayList<FileParam> attachs = new ArrayList<>();
        if (pickFiles != null && !pickFiles.isEmpty()) {
            bean.setHasAttach(true);
            for (String localPath : pickFiles) {
                int filterIndex = localPath.lastIndexOf(".");
                String localId = localPath.substring(0, filterIndex);

                FileParam fileParam = new FileParam(localId, localPath, 1);
                attachs.add(fileParam);
            }
        }

        String localTxtFileId = bean.getTxtFileId();
        if (localTxtFileId != null) {
            FileParam txtFile = new FileParam(localTxtFileId, localTxtFileId + ".txt", 7);
            attachs.add(txtFile);
        }

        if (!attachs.isEmpty()) {
            bean.setAttachs(attachs);
            PublishFileUploaderTcp.getInstance().uploadAttachs(attachs, new PublishFileUploaderTcp.TaskCallback() {

                @Override
                public void callbackOneSucc(FileTransferParam param, int errcode) {
                }

                @Override
                public void callbackOneFail(FileTransferParam param, int errcode) {

                }

                @Override
                public void callbackTask(String authorFeedId, boolean suc) {
                    // When suc is false, sendReplyMsgImpl is not called and callback reports -1000.
                    if (suc) {
                        // 文本附件上传后换成服务器返回的文件id，并从附件列表中移除
                        for (FileParam attach : attachs) {
                            // The first type 7 attachment's id is replaced by the id after upload
                            // and removed from attachs; break stops the loop right after the
                            // removal.
                            if (attach.getFileType() == 7) {
                                bean.setTxtFileId(attach.getFileId());
                                attachs.remove(attach);
                                break;
                            }
                        }

                        sendReplyMsgImpl(entity, callback);
                    } else if (callback != null) {
                        callback.callbackErr(-1000);
                    }
                }
            }, true);
        } else {
            sendReplyMsgImpl(entity, callback);
        }
    }

    private void sendReplyMsgImpl(final OrgLeaveMsgEntity entity, final INotifyCallBack callback){
        // Not posted through work, so after an upload the send runs on the upload callback's
        // thread. getLeaveReplyBody reads everything from the entity, which is also command 38's
        // context.
        String body = OrganizePackge.getLeaveReplyBody(entity);
        commonSend(38, body, entity, callback);
    }

    /*******************************发表组织留言消息 end****************************************/
    @Override
    public long obtainTimeStamp(int reqType, List<LeaveEntity> datas) {
        // Null or empty input gives 0 for every type.
        if (datas == null || datas.size() == 0) {
            return 0;
        }

        long ts = 0;
        // Only entries with from equal to 1 count. Type 1 returns their newest update time, 0 if
        // none; type 2 returns the oldest, Long.MAX_VALUE if none; any other type returns 0. For
        // update times 5 (from 1), 9 (from 2) and 7 (from 1), type 1 gives 7 and type 2 gives 5.
        if (1 == reqType) {
            for (LeaveEntity orgLeaveMsg : datas) {
                if (orgLeaveMsg.getFrom() != 1) {
                    continue;
                }
                if (orgLeaveMsg.getUpdateTime() > ts) {
                    ts = orgLeaveMsg.getUpdateTime();
                }
            }
        } else if (2 == reqType) {
            ts = Long.MAX_VALUE;
            for (LeaveEntity orgLeaveMsg : datas) {
                if (orgLeaveMsg.getFrom() != 1) {
                    continue;
                }

                if (orgLeaveMsg.getUpdateTime() < ts) {
                    ts = orgLeaveMsg.getUpdateTime();
                }
            }
        }

        return ts;
    }

    @Override
    public void ignoreLeave(String leaveMsgId) {
        // OR with 0x200 sets that one bit and keeps the rest: a status of 0x3 becomes 0x203, and
        // calling again changes nothing.
        int oldStatus = OrgTableManager.getLeaveMsgTable().queryStatus(leaveMsgId);
        int newStatus = oldStatus | 0x200;
        OrgTableManager.getLeaveMsgTable().updateStatus(leaveMsgId, newStatus);
        // The entity holds only the id, the new status and the current time as reply time, and
        // goes to updateUpdateTime.
        LeaveEntity leaveEntity = new LeaveEntity();
        leaveEntity.setId(leaveMsgId);
        leaveEntity.setStatus(newStatus);
        leaveEntity.setReplayTime(YDateUtils.currentTime());
        OrgTableManager.getLeaveMsgTable().updateUpdateTime(leaveEntity);
    }

    @Override
    public void isMember(final String orgId, final IFriendCallback.BooleanCallback callback) {
        // When synced, the joined id list is read and callback runs on the calling thread;
        // otherwise after a sync. A null list or a failed sync both give false, so false can mean
        // not a member or not known.
        boolean yes = false;
        if (isOrgSynced()) {
            List<String> myOrgs = OrgTableManager.getMyJoinedOrgTable().queryAllIds();
            if (myOrgs != null && myOrgs.contains(orgId)) {
                callback.callback(true);
            } else {
                callback.callback(yes);
            }
        } else {
            syncOrganizeList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<String> myOrgs = OrgTableManager.getMyJoinedOrgTable().queryAllIds();
                    if (myOrgs != null && myOrgs.contains(orgId)) {
                        callback.callback(true);
                    } else {
                        callback.callback(false);
                    }
                }

                @Override
                public void callbackErr(int errcode) {
                    callback.callback(false);
                }
            });
        }
    }

    @Override
    public void isSubed(String orgId, IFriendCallback.BooleanCallback callback) {
        // Same flow as isMember against the subscribed id list; a failed sync also gives false.
        if (isOrgSynced()) {
            List<String> myOrgs = OrgTableManager.getMySubedOrgTable().queryAllIds();
            if (myOrgs != null && myOrgs.contains(orgId)) {
                callback.callback(true);
            } else {
                callback.callback(false);
            }
        } else {
            syncOrganizeList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    List<String> myOrgs = OrgTableManager.getMySubedOrgTable().queryAllIds();
                    if (myOrgs != null && myOrgs.contains(orgId)) {
                        callback.callback(true);
                    } else {
                        callback.callback(false);
                    }
                }

                @Override
                public void callbackErr(int errcode) {
                    callback.callback(false);
                }
            });
        }
    }

    /*******************************留言摘要消息 接口 begin****************************************/

    @Override
    public void reqLeaveMsgInfos(List<OrgLeaveMsgEntity> datas, INotifyCallBack icb) {
        // Sent on the caller's thread with no context object; callbackMyLeaveMsgAndReqNextDatas
        // uses it to complete entries that lack a publisher.
        String body = OrganizePackge.createLeaveMsgInfos(datas);

        commonSend(41, body, icb);
    }
    /*******************************留言摘要消息 接口 end****************************************/

    /*******************************我的留言列表 begin****************************************/

    @Override
    public void getMyPubLeaveMsgsDown(final long timeStamp, final INotifyCallBack<LeaveMsgListCallback> callBack) {
        //我发出的
        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                // Type 1 is my published messages. A timestamp of 0 or less is a refresh: once the
                // interval for this list's fixed key has passed, the id list is fetched before
                // reading locally, otherwise only local rows are read.
                if (timeStamp <= 0) {
                    if (ReqTimeIntervalUtils.getReqTimeManager().needReq("1369098787", 120000L)) {
                        // refreshUp true marks a refresh request; a failed fetch reports its code
                        // with REFRESH_UP and no list.
                        reqMyLeaveMsgIds(timeStamp, 1, true, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData data) {
                                if (data.isRspSuccess()) {
                                    getMyPubMsgSucc(timeStamp, callBack, 1);
                                } else {
                                    LeaveMsgListCallback uiData = new LeaveMsgListCallback(data.getErrorCode(), null,
                                            LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
                                    runOnUIThreadObj(callBack, uiData);
                                }
                            }
                        });
                    } else {
                        getMyPubMsgSucc(timeStamp, callBack, 1);
                    }
                } else {
                    // A positive timestamp loads older items: 10 or more local rows after it are
                    // used as they are, and fewer trigger a server fetch first.
                    List<OrgLeaveMsgEntity> dataTemp = OrgTableManager.getMyPubLeaveMsgTable().queryNextMsgs(timeStamp);
                    //有足够多的数据
                    if (dataTemp != null && dataTemp.size() >= 10) {
                        callbackMyLeaveMsgAndReqNextDatas(1, null, timeStamp, callBack, dataTemp);
                    } else {
                        // refreshUp false marks a load-more request; a failure reports
                        // REFRESH_DOWN with no list.
                        reqMyLeaveMsgIds(timeStamp, 1, false, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData data) {
                                if (data.isRspSuccess()) {
                                    getMyPubMsgSucc(timeStamp, callBack, 1);
                                } else {
                                    LeaveMsgListCallback uiData = new LeaveMsgListCallback(data.getErrorCode(), null,
                                            LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
                                    runOnUIThreadObj(callBack, uiData);
                                }
                            }
                        });
                    }
                }

            }
        });

    }


    /**
     * 请求我的留言id列表
     *
     * @param timeStamp 时间戳
     * @param reqType 数据类型
     * @param refreshUp 是否是向上刷新
     * @param callBack 回调函数
     */
    private void reqMyLeaveMsgIds(final long timeStamp, final int reqType, final boolean refreshUp, final INotifyCallBack callBack) {
        Log.d(TAG, "reqMyLeaveMsgIds: ");
        work(new Runnable() {
            @Override
            public void run() {
                // The same path serves published (1) and received (2) lists; reqType and timestamp
                // go into the body.
                String body = MyLeaveMsgIdsPkg.createMyLeaveMsgIds(timeStamp, reqType, refreshUp);
                // The request bean holds no org id, the reqType and the timestamp, and is command
                // 35's context.
                OrgLeaveMsgIdsReqBean bean = new OrgLeaveMsgIdsReqBean(null, reqType, timeStamp);
                commonSend(35, body, bean, callBack);
            }

        });
    }

    /**
     * 请求单个组织下的留言id列表
     *
     * @param orgId 组织id，
     * @param timeStamp 时间戳
     * @param refreshUp 是否是向上刷新
     * @param callBack 回调
     */

    private void reqOrgLeaveMsgIds(final long timeStamp, final String orgId, final boolean refreshUp, final INotifyCallBack callBack) {
        Log.d(TAG, "reqOrgLeaveMsgIds: ");
        work(new Runnable() {
            @Override
            public void run() {
                String body = OrgLeaveMsgIdsPkg.createOrgLeaveMsgIds(timeStamp, orgId, refreshUp);
                // The bean is typed 3 and holds the org id, matching type 3 in
                // callbackMyLeaveMsgAndReqNextDatas; it is command 40's context.
                OrgLeaveMsgIdsReqBean bean = new OrgLeaveMsgIdsReqBean(orgId, 3, timeStamp);
                commonSend(40, body, bean, callBack);
            }

        });
    }


    /*******************************我的留言列表 end****************************************/

    /**获取单个组织的留言，用时间戳分页
     * @param orgId 组织id
     * @param timeStamp 小于等于0表示刷新，否则表示加载更多（向下刷新）
     * 先从本地查找，数据不足时再从服务器拉取
     */
    @Override
    public void getOrgLeaveMsgsDown(final long timeStamp, final String orgId, final INotifyCallBack callBack) {
        // Same refresh and load-more rules as the personal lists, but runs on the work thread,
        // throttles per org and reads the org's own table.
        work(new Runnable() {
            @Override
            public void run() {
                if (timeStamp <= 0) {// 刷新时，判断时间
                    // The throttle key is the org id plus a fixed suffix, so each org's list is
                    // timed on its own.
                    if (ReqTimeIntervalUtils.getReqTimeManager().needReq(orgId + "369098793", 120000L)) {
                        reqOrgLeaveMsgIds(timeStamp, orgId, true,
                                new INotifyCallBack<UIData>() {
                                    @Override
                                    public void notifyCallBack(UIData data) {

                                        if (data.isRspSuccess()) {
                                            getOrgMsgSucc(orgId, timeStamp, callBack, 3);
                                        } else {
                                            LeaveMsgListCallback uiData = new LeaveMsgListCallback(data.getErrorCode(), orgId,
                                                    LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
                                            runOnUIThreadObj(callBack, uiData);
                                        }
                                    }
                                });
                    } else {
                        getOrgMsgSucc(orgId, timeStamp, callBack, 3);
                    }
                } else {


                    List<OrgLeaveMsgEntity> data = OrgTableManager.getOrgLeaveMsgIdsTable().queryNextMsgs(orgId, timeStamp);
                    // 10 local rows are enough to skip the server for a load-more.
                    if (data != null && data.size() >= 10) {
                        callbackMyLeaveMsgAndReqNextDatas(3, orgId, timeStamp, callBack, data);
                    } else {
                        reqOrgLeaveMsgIds(timeStamp, orgId, false,
                                new INotifyCallBack<UIData>() {
                                    @Override
                                    public void notifyCallBack(UIData data) {

                                        if (data.isRspSuccess()) {
                                            getOrgMsgSucc(orgId, timeStamp, callBack, 3);
                                        } else {
                                            LeaveMsgListCallback uiData = new LeaveMsgListCallback(data.getErrorCode(), null,
                                                    LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
                                            runOnUIThreadObj(callBack, uiData);
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }


    private void getMyPubMsgSucc(long timeStamp, final INotifyCallBack<LeaveMsgListCallback> callBack, int reqType) {
        // Reads the rows after timeStamp from the local table again; any rows go on to summary
        // completion.
        List<OrgLeaveMsgEntity> dataTemp = OrgTableManager.getMyPubLeaveMsgTable().queryNextMsgs(timeStamp);
        if (dataTemp != null && !dataTemp.isEmpty()) {
            callbackMyLeaveMsgAndReqNextDatas(reqType, null, timeStamp, callBack, dataTemp);
        } else {
            LeaveMsgListCallback uiData;
            // No rows means an empty success: REFRESH_UP for a refresh (timestamp 0 or less),
            // REFRESH_DOWN otherwise.
            if (timeStamp <= 0) {
                uiData = new LeaveMsgListCallback(0, null,
                        LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
            } else {
                uiData = new LeaveMsgListCallback(0, null,
                        LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
            }

            runOnUIThreadObj(callBack, uiData);
        }
    }

    private void getMyReceivedMsgSucc(long timeStamp, final INotifyCallBack<LeaveMsgListCallback> callBack, int reqType) {
        // Same as getMyPubMsgSucc, but for the received table.
        List<OrgLeaveMsgEntity> dataTemp = OrgTableManager.getMyReceivedLeaveMsgTable().queryNextMsgs(timeStamp);
        if (dataTemp != null && !dataTemp.isEmpty()) {
            callbackMyLeaveMsgAndReqNextDatas(reqType, null, timeStamp, callBack, dataTemp);
        } else {
            LeaveMsgListCallback uiData;
            if (timeStamp <= 0) {
                uiData = new LeaveMsgListCallback(0, null,
                        LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
            } else {
                uiData = new LeaveMsgListCallback(0, null,
                        LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
            }

            runOnUIThreadObj(callBack, uiData);
        }
    }

    private void getOrgMsgSucc(String orgId, long timeStamp, final INotifyCallBack<LeaveMsgListCallback> callBack, int reqType) {
        // Same as getMyPubMsgSucc, but for one org's table; the org id goes into every result.
        List<OrgLeaveMsgEntity> dataTemp = OrgTableManager.getOrgLeaveMsgIdsTable().queryNextMsgs(orgId, timeStamp);
        if (dataTemp != null && !dataTemp.isEmpty()) {
            callbackMyLeaveMsgAndReqNextDatas(reqType, orgId, timeStamp, callBack, dataTemp);
        } else {
            LeaveMsgListCallback uiData;
            if (timeStamp <= 0) {
                uiData = new LeaveMsgListCallback(0, orgId,
                        LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
            } else {
                uiData = new LeaveMsgListCallback(0, orgId,
                        LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
            }

            runOnUIThreadObj(callBack, uiData);
        }
    }

    /**
     * 回调缓存里边的留言，并请求更多的留言摘要消息
     * @param requestType 请求类型
     * @param orgId 组织id
     * @param timeStamp 时间戳
     * @param callBack 回调
     * @param dataTemp 缓存的数据
     */
    private void callbackMyLeaveMsgAndReqNextDatas(final int requestType, final String orgId, final long timeStamp,
                                                   final INotifyCallBack<LeaveMsgListCallback> callBack, final List<OrgLeaveMsgEntity> dataTemp) {
        // Only entries with an empty publisher id go to reqLeaveMsgInfos; when there are none,
        // dataTemp is returned unchanged.
        List<OrgLeaveMsgEntity> requestDatas = new ArrayList<>();
        for (OrgLeaveMsgEntity data : dataTemp) {
            if (TextUtils.isEmpty(data.getPubUserId())) {//缺少发布者的留言需要请求摘要
                requestDatas.add(data);
            }
        }

        final LeaveMsgListCallback.RefreshType refreshType;
        // The direction follows the timestamp: 0 or less is REFRESH_UP, anything else
        // REFRESH_DOWN.
        if (timeStamp <= 0) {
            refreshType =  LeaveMsgListCallback.RefreshType.REFRESH_UP;
        } else {
            refreshType =  LeaveMsgListCallback.RefreshType.REFRESH_DOWN;
        }
        if (!requestDatas.isEmpty()) {
            reqLeaveMsgInfos(requestDatas ,new INotifyCallBack() {
                @Override
                public void notifyCallBack(Object o) {
                    UIData uiData = (UIData)o;
                    List<OrgLeaveMsgEntity> msgListTemp = null;
                    if (uiData.isRspSuccess()) {

                        // Once the summaries arrive, the rows are read again from the table that
                        // matches requestType, so the result holds the filled-in fields rather
                        // than the older dataTemp. A requestType other than 1, 2 or 3 leaves the
                        // list null.
                        switch (requestType) {
                            case 1:
                                msgListTemp = OrgTableManager.getMyPubLeaveMsgTable().queryNextMsgs(timeStamp);
                                break;
                            case 2:
                                msgListTemp = OrgTableManager.getMyReceivedLeaveMsgTable().queryNextMsgs(timeStamp);
                                break;
                            case 3:
                                msgListTemp = OrgTableManager.getOrgLeaveMsgIdsTable().queryNextMsgs(orgId, timeStamp);
                                break;
                        }

                        LeaveMsgListCallback listCallback = new LeaveMsgListCallback(0, orgId,
                                refreshType, msgListTemp);
                        runOnUIThreadObj(callBack, listCallback);
                    } else {
                        // A failed summary request reports its error code with no list, even
                        // though dataTemp already had rows.
                        LeaveMsgListCallback listCallback = new LeaveMsgListCallback(uiData.getErrorCode(), orgId,
                                refreshType, null);
                        runOnUIThreadObj(callBack, listCallback);
                    }
                }
            });
        } else {
            LeaveMsgListCallback listCallback = new LeaveMsgListCallback(0, orgId,
                    refreshType, dataTemp);
            runOnUIThreadObj(callBack, listCallback);
        }
    }

    /*******************************组织内容点赞begin****************************************/
    @Override
    public void reqOrgContentPraise(final String orgId, final String contentId, final boolean isPraise, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // isPraise is encoded in the body; command 48 gets no context object.
                String body = OrgContentPraisePkg.createOrgContentPraise(orgId, contentId, isPraise);
                commonSend(48, body, callback);
            }

        });
    }
    /*******************************组织内容点赞end****************************************/

    @Override
    public void getMyReceivedLeaveMsgsDown(final long timeStamp, final INotifyCallBack<LeaveMsgListCallback> callBack) {
        //我收到的
        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                // Same flow as getMyPubLeaveMsgsDown for received messages: type 2, with its own
                // throttle key.
                if (timeStamp <= 0) {
                    if (ReqTimeIntervalUtils.getReqTimeManager().needReq("2369098787", 120000L)) {
                        reqMyLeaveMsgIds(timeStamp, 2, true, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData data) {
                                if (data.isRspSuccess()) {
                                    getMyReceivedMsgSucc(timeStamp, callBack, 2);
                                } else {
                                    LeaveMsgListCallback uiData = new LeaveMsgListCallback(data.getErrorCode(), null,
                                            LeaveMsgListCallback.RefreshType.REFRESH_UP, null);
                                    runOnUIThreadObj(callBack, uiData);
                                }
                            }
                        });
                    } else {
                        getMyReceivedMsgSucc(timeStamp, callBack, 2);
                    }

                } else {


                    // Load-more reads the received table first and goes to the server only with
                    // fewer than 10 rows.
                    List<OrgLeaveMsgEntity> dataTemp = OrgTableManager.getMyReceivedLeaveMsgTable().queryNextMsgs(timeStamp);
                    //有足够多的数据
                    if (dataTemp != null && dataTemp.size() >= 10) {
                        callbackMyLeaveMsgAndReqNextDatas(2, null, timeStamp, callBack, dataTemp);
                    } else {
                        reqMyLeaveMsgIds(timeStamp, 2, false, new INotifyCallBack<UIData>() {
                            @Override
                            public void notifyCallBack(UIData data) {
                                if (data.isRspSuccess()) {
                                    getMyReceivedMsgSucc(timeStamp, callBack, 2);
                                } else {
                                    LeaveMsgListCallback uiData = new LeaveMsgListCallback(data.getErrorCode(), null,
                                            LeaveMsgListCallback.RefreshType.REFRESH_DOWN, null);
                                    runOnUIThreadObj(callBack, uiData);
                                }
                            }
                        });
                    }
                }

            }
        });

    }

    @Override
    public void clearLeaveMsgRedPoint() {
        // The red point is the leave-message push flag: clearing it writes the same setting
        // configLeaveMsgPush writes, and hasLeaveMsgRedPoint and getLeaveMsgPush read that
        // setting.
        OrgConfigRuntime.getInstance().configLeaveMsgPush(YueyunClient.getInstance().getAppContext(), false);
    }


    @Override
    public boolean hasLeaveMsgRedPoint() {
        return OrgConfigRuntime.getInstance().getLeaveMsgPush(YueyunClient.getInstance().getAppContext());
    }

    @Override
    public LeaveEntity queryOrgLeaveMsg(String id) {
        // Local leave message table only, through queryActive.
        return OrgTableManager.getLeaveMsgTable().queryActive(id);
    }

    /*******************************组织文章获取***************************************/

    /**
     * 按时间戳查询推送文章
     * @param currentTime
     * @return
     */
    @Override
    public List<OrgArtical> queryOrgPushArticalsDown(long currentTime) {
        // Reads the local push article table by time; no server fetch.
        final List<OrgArtical> data = OrgTableManager.getOrgPushArticalTable().queryOrgPushArticals(currentTime);
        return data;
    }

    /**
     * 按组织id查询推送文章
     * @param orgId
     * @return
     */
    @Override
    public List<OrgArtical> queryOrgPushArticalsDown(String orgId) {
        // Reads the local push article table for one org; no server fetch.
        final List<OrgArtical> data = OrgTableManager.getOrgPushArticalTable().queryOrgPushArticals(orgId);
        return data;
    }

    /**=============================获取组织文章结束================================>*/

    @Override
    public void deleteSubActical() {
        // Clears every row of the local push article table.
        OrgTableManager.getOrgPushArticalTable().deleteAll();
    }

    @Override
    public OrgLeaveMsgEntity queryLeaveMsg(String msgId) {
        return OrgTableManager.getOrgLeaveMsgTable().queryOne(msgId);
    }

    @Override
    public void downloadLeaveMsgTxt(final String fileId) {
        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                // The output path is built from the file id's text file name.
                String outputPath = YFileHelper.getPathByName(YFileHelper.makeTxtName(fileId));
                boolean isDownloading = YueyunClient.getInstance().getZFileTransManager()
                        .isDownloading(fileId, 7);
                // A type 7 download already running for this id is not started a second time.
                if (isDownloading) {
                    return;
                }
                // Every download shares downloadObserver, which finds the message by file id when
                // it completes.
                YueyunClient.getInstance().getZFileTransManager()
                        .download(fileId, "2",
                                7,outputPath, downloadObserver);
            }
        });
    }

    /**
     * Shared by every leave-message text download. On success it looks up the message that owns
     * the file id, posts an UPDATE notification to leave-message listeners, then removes the
     * finished task by its path. Cancel, failure, progress and other events do nothing, so
     * listeners hear only about completed downloads.
     */
    private FTransObserver downloadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam fileParam, int taskType) {
            String fileId = fileParam.getFileId();
            OrgLeaveMsgEntity entity = OrgTableManager.getOrgLeaveMsgTable().queryOneByFileId(fileId);
            LeaveMsgChangeNotify notify = new LeaveMsgChangeNotify(entity, LeaveMsgChangeNotify.ChangeType.UPDATE);
            notifyUIObj(369125120, notify);
            YueyunClient.getInstance().getZFileTransManager().delelteOneSuccessTask(fileParam.getFilePath());
        }

        @Override
        public void onCancel(FileTransferParam fileParam, int taskType) {
        }

        @Override
        public void onFailure(FileTransferParam fileParam, int taskType) {

        }

        @Override
        public void onProgress(FileTransferParam fileParam, long current, long total) {

        }

        @Override
        public void onOtherEvent(FileTransferParam fileParam, int taskType) {

        }
    };

    @Override
    public void getPushLeaveMsgUp(INotifyCallBack<LeaveMsgListCallback> callback) {
        // Delegates with timestamp 0, which getPushLeaveMsgDown treats as a refresh up.
        getPushLeaveMsgDown(0, callback);
    }


    @Override
    public void getPushLeaveMsgDown(final long timeStamp, final INotifyCallBack<LeaveMsgListCallback> mCallback) {
        getServiceShare().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                // Reads only the local notify table, with no server fetch and no summary
                // completion, unlike the other leave-message lists.
                List<OrgLeaveMsgEntity> dataTemp = OrgTableManager.getLeaveMsgNotifyTable()
                        .queryNextDatas(timeStamp);

                LeaveMsgListCallback.RefreshType refreshType;
                if (timeStamp<= 0) {
                    refreshType = LeaveMsgListCallback.RefreshType.REFRESH_UP;
                } else {
                    refreshType = LeaveMsgListCallback.RefreshType.REFRESH_DOWN;
                }

                LeaveMsgListCallback listCallback = new LeaveMsgListCallback(0, null, refreshType, dataTemp);
                runOnUIThreadObj(mCallback, listCallback);
            }
        });
    }

    @Override
    public void setLeaveMsgReaded(String msgId) {
        // Marks the message read only in the local table.
        OrgTableManager.getOrgLeaveMsgTable().setReaded(msgId, true);
    }

    @Override
    public void registOrgPushArticals(final INotifyCallBack callBack) {
        // Push article listeners are kept under their own notifier id.
        registNotifier(369098761, callBack);
    }

    @Override
    public void unRegistOrgPushArticals(final INotifyCallBack callBack) {
        unRegistNotifier(369098761, callBack);
    }

    @Override
    public boolean getLeaveMsgRedTitle() {
        // Kept in the runtime config against the app context, apart from the push flag.
        return OrgConfigRuntime.getInstance().getLeaveMsgRedTitle(YueyunClient.getInstance().getAppContext());
    }

    @Override
    public void configLeaveMsgRedTitle(boolean show) {
        OrgConfigRuntime.getInstance().configLeaveMsgRedTitle(YueyunClient.getInstance().getAppContext(), show);
    }

    @Override
    public boolean getLeaveMsgPush() {
        return OrgConfigRuntime.getInstance().getLeaveMsgPush(YueyunClient.getInstance().getAppContext());
    }

    @Override
    public void configLeaveMsgPush(boolean push) {
        OrgConfigRuntime.getInstance().configLeaveMsgPush(YueyunClient.getInstance().getAppContext(), push);
    }

    @Override
    public void registerMyOrgChangedNotify(IOrgCallbackNotify.MyOrgChangedNotify callback) {
        // Listeners for changes to my own orgs are kept under their own notifier id.
        registNotifier(369123584, callback);
    }

    @Override
    public void unregisterMyOrgChangedNotify(IOrgCallbackNotify.MyOrgChangedNotify callback) {
        unRegistNotifier(369123584, callback);
    }

    @Override
    public boolean hasUnReadContent() {
        return false;
    }

    @Override
    public int getServiceId() {
        return 22;
    }
}
