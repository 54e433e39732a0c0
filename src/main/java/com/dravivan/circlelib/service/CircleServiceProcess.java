/*
 * Applies server responses and pushes for the circle feature (posts, praises, comments,
 * collections) to local tables and notifies the UI, as a single process-wide instance. Most
 * response handlers first look up the local request parameter stored under the response's message
 * id, and log and return if it is missing. They then queue a Runnable through process() that calls
 * commonHandle with an RspHandle; its onSuccess parses the payload, writes CircleTableManager
 * tables (often inside one DbTxUtils transaction) and calls notifyUI with a numeric event code.
 * Push handlers parse, apply the change, then ack. Private synchronized helpers serialize comment
 * and circle add/delete work that both paths share.
 */
package com.dravivan.circlelib.service;

import android.text.TextUtils;
import android.util.Pair;

import com.dravivan.circlelib.constant.CircleDefine;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.circlelib.entities.CircleIdsReqBean;
import com.dravivan.circlelib.entities.CollectionEntity;
import com.dravivan.circlelib.entities.Praise;
import com.dravivan.circlelib.entities.ShareComment;
import com.dravivan.circlelib.iservice.ICircleServiceProcess;
import com.dravivan.circlelib.local.CircleTableManager;
import com.dravivan.circlelib.remote.CircleParser;
import com.dravivan.circlelib.remote.parsers.CircleCommentDeletePushParser;
import com.dravivan.circlelib.remote.parsers.CircleCommentDetailParser;
import com.dravivan.circlelib.remote.parsers.CircleCommentIdListParser;
import com.dravivan.circlelib.remote.parsers.CircleCommentListParser;
import com.dravivan.circlelib.remote.parsers.CircleCommentPushParser;
import com.dravivan.circlelib.remote.parsers.CircleCommentSendParser;
import com.dravivan.circlelib.remote.parsers.CircleDeletePushParser;
import com.dravivan.circlelib.remote.parsers.CircleDetailParser;
import com.dravivan.circlelib.remote.parsers.CircleIdListParser;
import com.dravivan.circlelib.remote.parsers.CircleListParser;
import com.dravivan.circlelib.remote.parsers.CirclePraisePushParser;
import com.dravivan.circlelib.remote.parsers.CircleSendParser;
import com.dravivan.circlelib.utils.SPUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

final class CircleServiceProcess extends BaseServiceProcess implements CircleDefine, ICircleServiceProcess {

    private static final String TAG = "CircleServiceProcess";

    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile CircleServiceProcess instance;

    private CircleServiceProcess() {
        super();
    }

    /**
     * Double-checked lazy singleton: the outer null test avoids locking once the instance exists,
     * and the inner test stops two threads that both saw null from creating two instances.
     */
    public static CircleServiceProcess getInstance() {
        if (instance == null) {
            synchronized (CircleServiceProcess.class) {
                if (instance == null) {
                    instance = new CircleServiceProcess();
                }
            }
        }
        return instance;
    }


    @Override
    public CircleServiceShare getServiceShare() {
        return CircleServiceShare.getInstance();
    }


    @Override
    public void onStatusChanged() {
        YLog.d(TAG, "onStatusChanged: ");
    }


    @Override
    public void beforeSyncModuleData() {
        YLog.d(TAG, "beforeSyncModuleData: ");
    }

    @Override
    protected void syncModuleData() {

        YLog.d("CircleServiceProcess syncModuleData()");

        CircleServiceProcess serviceProcess = getInstance();
        // Object.notify requires holding the object's monitor, otherwise it throws
        // IllegalMonitorStateException; getInstance() returns the same object as serviceProcess,
        // so the lock and the notify target match.
        synchronized (serviceProcess) {
            YLog.protocolLog("circle notify");
            getInstance().notify();
        }
    }

    @Override
    public void handleShareRspJson(RspParam rspParam) {
        // The entity the caller stored when publishing; the response only fills server-assigned
        // fields into it.
        final CircleEntity circleEntity = (CircleEntity) getParam(rspParam.getMsgId());
        if (circleEntity == null) {
            YLog.e("handleShareRspJson local param error");
            return;
        }

        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param,new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Fills the server's reply into circleEntity in place, so the rows
                        // inserted below carry the server-side values.
                        CircleSendParser.parseCirclePublish(param.getParam(),circleEntity);

                        // All three inserts run in one transaction so the general, own and
                        // per-user tables either all gain the post or none do.
                        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                            @Override
                            public void run(SQLiteDatabase db) {
                                CircleTableManager.getCircleTable().insertShare(db,circleEntity);
                                CircleTableManager.getMyCircleTable().insertOne(db,circleEntity);
                                CircleTableManager.getUserShareTable().insertOne(db,circleEntity, YueyunClient.getInstance().getSelfId());
                            }
                        });

                        // Same event code as the forward response, so the UI handles a new post
                        // and a forwarded post alike.
                        notifyUI(335571200,circleEntity);
                        return null;
                    }
                });

                // Placed after commonHandle rather than inside onSuccess, so the sending task is
                // removed whether the publish succeeded or failed.
                getServiceShare().removeSendingTask(circleEntity.getCircleId());
            }
        });

    }

    @Override
    public void handleCircleDelJson(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        // The id of the post the caller asked to delete; an empty id means no matching request was
        // recorded.
        final String circleId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(circleId)) {
            YLog.e("handleCircleDelJson local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        handleCircleDeleted(circleId);
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleCircleDelPush(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                String circleId = CircleDeletePushParser.parseShareDelPushJson(param.getParam());
                if (!TextUtils.isEmpty(circleId)) {
                    handleCircleDeleted(circleId);
                }

                ack(param);
            }
        });
    }

    /**
     * Synchronized because both the delete response and the delete push reach it. Does nothing if
     * the circle is not in the local circle table.
     */
    synchronized private void handleCircleDeleted(final String circleId) {
        CircleEntity delEntity = CircleTableManager.getCircleTable().queryShareById(circleId);
        if (delEntity != null) {
            // The UI is notified before the rows are removed, using the entity just read, because
            // it cannot be queried after deletion.
            notifyUI(335572992,delEntity);

            // Removes the post, its attachments and its entries in the own-post and per-user
            // tables together so no orphan rows remain.
            DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                @Override
                public void run(SQLiteDatabase db) {
                    CircleTableManager.getCircleTable().delShareById(db,circleId);
                    CircleTableManager.getShareAttachTable().delAttachByShareId(db,circleId);
                    CircleTableManager.getMyCircleTable().deleteOne(db,circleId);
                    CircleTableManager.getUserShareTable().deleteOne(db,circleId);
                }
            });
        }

    }

    @Override
    public void handlePushShareJson(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                String userid = param.getFiid();
                // Pushes with no sender or sent by the current user set nothing. For example, self
                // id "u1" and sender "u2" store "u2" under key "u1CIRCLE_RED_USER_ID".
                if (!TextUtils.isEmpty(userid) && !userid.equals(YueyunClient.getInstance().getSelfId())) {
                    //设置当前登录用户显示红点信息
                    SPUtils.put(YueyunClient.getInstance().getSelfId() + "CIRCLE_RED_USER_ID", userid);
                    // The same event code is sent with an empty string from handleRefreshList when
                    // the red point is cleared.
                    notifyUI(335569664, userid);
                }
                ack(param);
            }
        });
    }

    @Override
    public void handlePraiseRspJson(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        final String shareId = (String) getParam(param.getMsgId());

        if (TextUtils.isEmpty(shareId)) {
            YLog.e("handlePraiseRspJson local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param,new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Marks that the current user has praised this post; only the own-post
                        // table tracks this flag.
                        CircleTableManager.getMyCircleTable().updateMyPraiseFlag(shareId,true);

                        notifyCircleUpdate(shareId);
                        return null;
                    }
                });

                // Runs after commonHandle returns, so the pending praise request is dropped on
                // both success and failure.
                CircleServiceShare.getInstance().removePraiseReq(shareId);
            }
        });
    }

    /**
     * Reads the freshest copy, preferring the own-post table and falling back to the general
     * circle table, and notifies nothing if neither holds the id.
     */
    public void notifyCircleUpdate(String circleId){
        CircleEntity updateEntity = CircleTableManager.getMyCircleTable().queryCircle(circleId);
        if(updateEntity == null){
            updateEntity = CircleTableManager.getCircleTable().queryShareById(circleId);
        }

        if (updateEntity != null) {
            notifyUI(335573248, updateEntity);
        }
    }

    @Override
    public void handlePushPraiseJson(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                // A null result means the payload could not be parsed; the push is still acked
                // below.
                Praise praise = CirclePraisePushParser.parsePraisePushJson(param.getParam());

                if (praise != null) {
                    String userid = param.getFiid();
                    // own praises are not counted, only acknowledged
                    if (TextUtils.isEmpty(userid) || userid.equals(YueyunClient.getInstance().getSelfId())) {
                        ack(param);
                        return;
                    }
                    praise.setUserId(userid);
                    // Type 3 counts as adding a praise; any other type passes false to
                    // updatePraiseCount. For example, type 3 from user "u2" updates the count with
                    // true and appends "u2" to the praisers.
                    boolean add = praise.getType() == 3;
                    CircleTableManager.getCircleTable().updatePraiseCount(praise.getShareId(),add);
                    if (add) {
                        // The praiser's id is recorded only on an add; for other types just the
                        // count is updated.
                        CircleTableManager.getCircleTable().addPraiseUserId(praise.getShareId(),praise.getUserId());
                    }

                    notifyCircleUpdate(praise.getShareId());
                }


                // Only reached for praises from other users or unparsable pushes. The early return
                // above acks before returning.
                ack(param);
            }
        });
    }

    @Override
    public void handleForwardRspJson(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        final CircleEntity circleEntity = (CircleEntity) getParam(param.getMsgId());
        if(circleEntity == null){
            YLog.e("handleForwardRspJson local param error");
            return;
        }
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param,new RspHandle() {
                    @Override
                    public Object onSuccess() {

                        CircleSendParser.parseCirclePublish(param.getParam(),circleEntity);
                        //插入到数据库
                        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                            @Override
                            public void run(SQLiteDatabase db) {
                                CircleTableManager.getCircleTable().insertShare(db,circleEntity);
                                CircleTableManager.getMyCircleTable().insertOne(db,circleEntity);
                                CircleTableManager.getUserShareTable().insertOne(db,circleEntity, YueyunClient.getInstance().getSelfId());
                            }
                        });

                        //通知新增
                        notifyUI(335571200,circleEntity);

                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleReportRspJson(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param);
            }
        });

    }

    @Override
    public void handleCollectRspJson(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        // The collection entry prepared by the caller; the server reply supplies its id and time.
        final CollectionEntity collectionEntity = (CollectionEntity) getParam(param.getMsgId());

        if(collectionEntity == null){
            YLog.e("handleCollectRspJson local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param,new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // The pair holds the server collect id first and the collect time second;
                        // a null pair leaves the table and UI untouched.
                        Pair<String,Long> collectInfo = CircleParser.collect(param.getParam());

                        if(collectInfo != null){
                            collectionEntity.setCollectId(collectInfo.first);
                            collectionEntity.setCollectTime(collectInfo.second);

                            CircleTableManager.getCollectionTable().insertOrUpdateOne(collectionEntity);
                            notifyUI(335573504,collectionEntity);
                        }

                        return null;
                    }
                });

                // Pending collect requests are keyed by article id, not collect id, and are
                // removed after commonHandle on either outcome.
                CircleServiceShare.getInstance().removeCollectReq(collectionEntity.getArticleId());
            }
        });


    }

    @Override
    public void handleDelCollectRspJson(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        final String  collectId = (String) getParam(param.getMsgId());

        if (TextUtils.isEmpty(collectId)){
            YLog.e("handleDelCollectRspJson local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        // Queried before deleting so the removed entity can still be passed to the
                        // UI; if it was not stored locally, the delete runs but no notification is
                        // sent.
                        CollectionEntity collectionEntity = CircleTableManager.getCollectionTable().queryOne(collectId);
                        CircleTableManager.getCollectionTable().deleteCollect(collectId);

                        if(collectionEntity != null){
                            notifyUI(335573760,collectionEntity);
                        }

                        return null;
                    }
                });

                // Pending uncollect requests are keyed by the collect id, removed after either
                // outcome.
                CircleServiceShare.getInstance().removeUnCollectReq(collectId);
            }
        });
    }

    @Override
    public void handleReqCollectList(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        // The paging timestamp the request was sent with; it decides below whether the list
        // replaces or extends the stored data.
        final Long timestamp = (Long) getParam(param.getMsgId());

        if(timestamp == null){
            YLog.e("handleReqCollectList local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<CollectionEntity> list = CircleParser.parseRefreshCollect(param.getParam());
                        // A timestamp of 0 or less means a first-page refresh, so stored
                        // collections are replaced. For example, 0 calls resetData, while 5 calls
                        // addData to append an older page.
                        if(timestamp <= 0){
                            CircleTableManager.getCollectionTable().resetData(list);
                        }else{
                            CircleTableManager.getCollectionTable().addData(list);
                        }
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleReqComment(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        final ShareComment comment = (ShareComment) getParam(param.getMsgId());

        if (comment == null){
            YLog.e("handleReqComment local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param,new RspHandle() {
                    @Override
                    public Object onSuccess() {

                        // The sender of a comment sent from this device is the current user, set
                        // before parsing the server's reply into it.
                        comment.setUserId(YueyunClient.getInstance().getSelfId());
                        CircleCommentSendParser.parseCommentPublish(param.getParam(),comment);
                        //插入到数据库
                        handleCommentAdd(comment);

                        return null;
                    }
                });
            }
        });

    }

    /**
     * Synchronized and idempotent: both the send response and the comment push call it, so the
     * existence check by comment id keeps one comment from being inserted or counted twice.
     */
    synchronized private void handleCommentAdd(final ShareComment comment){
        ShareComment existComment = CircleTableManager.getCircleCommentTable().queryComment(comment.getCommentId());
        if (existComment != null){
            return;
        }

        // Inserts the comment, raises the post's comment count and records the comment id in one
        // transaction, keeping the count in step with the rows.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                CircleTableManager.getCircleCommentTable().insertComment(db,comment);
                CircleTableManager.getCircleTable().updateCommentCount(db,comment.getShareId(),true);
                CircleTableManager.getCircleCommentIdTable().insertOne(db,comment);
            }
        });

        // Runs after the transaction so the notified entity already carries the increased comment
        // count.
        notifyCircleUpdate(comment.getShareId());

        // Comments flagged with extra detail fetch it first and are announced only after that
        // request succeeds. On error the failure is just logged, so the UI gets no add event for
        // that comment.
        if(comment.isHasDetail()){
            CircleService.getInstance().reqGetCommentAddtion(comment.getCommentId(), new ICircleCallbackNotify.CircleTxtCallback() {
                @Override
                public void callbackSucc(String data) {
                    comment.setAddtion(data);
                    notifyUI(335570688,comment);
                }

                @Override
                public void callbackErr(int errType) {
                    YLog.e(TAG,"handleCommentAdd reqGetCommentAddtion callbackErr: "+errType);
                }
            });
        }else{
            notifyUI(335570688,comment);
        }
    }

    @Override
    public void handlePushComment(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                // The sender id from the push envelope is passed to the parser together with the
                // payload.
                ShareComment comment = CircleCommentPushParser.commentPushJson(param.getFiid(),param.getParam());

                if(comment != null){
                    handleCommentAdd(comment);
                }

                ack(param);
            }
        });
    }

    @Override
    public void handleRefreshShareComm(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        // Pair of the paging timestamp (first) and circle id (second) stored when the comment id
        // list was requested.
        final Pair<Long,String> pair = (Pair<Long,String>) getParam(param.getMsgId());
        if (pair == null){
            YLog.d("handleRefreshShareComm local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param,new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<ShareComment> dataList = CircleCommentIdListParser.parseGetCommnentIds(param.getParam());

                        long  timestamp = pair.first;
                        String circleId = pair.second;

                        // A null list changes nothing; an empty non-null list still reaches
                        // resetData or addData.
                        if (dataList == null) return null;

                        // Timestamp 0 or less replaces the stored comment ids of this circle only;
                        // a positive value appends the page without touching other entries.
                        if(timestamp <= 0){
                            CircleTableManager.getCircleCommentIdTable().resetData(circleId,dataList);
                        }else{
                            CircleTableManager.getCircleCommentIdTable().addData(dataList);
                        }

                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleReqGetCommentAddtion(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        final String comId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(comId)){
            YLog.d("handleReqGetCommentAddtion local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                // Unlike the other handlers, its onSuccess returns the parsed detail text, which
                // reqGetCommentAddtion's callback in handleCommentAdd receives as data.
                commonHandle(param, new RspHandle(false) {
                    @Override
                    public Object onSuccess() {
                        String addtionInfo = CircleCommentDetailParser.parseCommnentAddtion(param.getParam());
                        // The detail is written to the stored comment before being returned, so
                        // later reads of the comment include it.
                        CircleTableManager.getCircleCommentTable().updateDetail(comId,addtionInfo);
                        return addtionInfo;
                    }
                });
            }
        });

    }

    @Override
    public void handleCircleContent(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        final String circleId = (String) getParam(param.getMsgId());
        if (TextUtils.isEmpty(circleId)) {
            YLog.d("handleCircleContent local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        // Only a non-empty body overwrites the stored content; the parsed value is
                        // returned from onSuccess in either case.
                        String content = CircleDetailParser.parseCircleContent(param.getParam());
                        if (!TextUtils.isEmpty(content)) {
                            CircleTableManager.getCircleTable().updateContent(circleId, content);
                        }
                        return content;
                    }
                });
            }
        });
    }

    @Override
    public void handleDelComment(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        // Pair of comment id (first) and circle id (second) stored when the delete was requested.
        final Pair<String,String> pair = (Pair<String,String>) getParam(param.getMsgId());
        if (pair == null){
            YLog.d("handleDelComment local param error");
            return;
        }
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param,new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        String commentId = pair.first;
                        String circleId = pair.second;

                        handleCommentDeleted(commentId,circleId);

                        return null;
                    }
                });
            }
        });
    }

    /**
     * Synchronized because both the delete response and the delete push call it. Nothing happens
     * when the comment is not stored locally, so a repeated delete does not lower the count twice.
     */
    synchronized private void handleCommentDeleted(final String commentId, final String circleId) {
        ShareComment deleteEntity = CircleTableManager.getCircleCommentTable().queryComment(commentId);
        if (deleteEntity != null) {
            // Notified before the rows are removed, because the entity cannot be read back
            // afterwards.
            notifyUI(335570944, deleteEntity);

            DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
                @Override
                public void run(SQLiteDatabase db) {
                    CircleTableManager.getCircleCommentTable().delComment(db, commentId);
                    CircleTableManager.getCircleTable().updateCommentCount(db, circleId, false);
                    CircleTableManager.getCircleCommentIdTable().delComment(db, commentId);
                }
            });

            // Runs after the transaction so the UI receives the post with its lowered comment
            // count.
            notifyCircleUpdate(circleId);
        }
    }

    @Override
    public void handleDelCommentPush(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                // A null pair means an unparsable push; it is acked without any local change.
                Pair<String,String> pair = CircleCommentDeletePushParser.parseDelCommentPush(param.getParam());
                if (pair != null){
                    String commentId = pair.first;
                    String circleId = pair.second;
                    handleCommentDeleted(commentId,circleId);
                }

                ack(param);
            }
        });
    }

    @Override
    public void handleCancelPraiseRspJson(final RspParam param) {
        final String shareId = (String) getParam(param.getMsgId());

        if (TextUtils.isEmpty(shareId)) {
            YLog.e("handleCancelPraiseRspJson local param error");
            return;
        }

        commonHandle(param,new RspHandle() {
            @Override
            public Object onSuccess() {
                // Clears the current user's praise flag on the own-post table, the reverse of
                // handlePraiseRspJson.
                CircleTableManager.getMyCircleTable().updateMyPraiseFlag(shareId,false);

                notifyCircleUpdate(shareId);
                return null;
            }
        });

        // Runs after commonHandle, so the pending unpraise request is removed on both success and
        // failure.
        CircleServiceShare.getInstance().removeUnPraiseReq(shareId);

    }

    @Override
    public void handleRefreshList(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);
        // Carries the request's type, user id and paging timestamp, which pick the target table
        // and whether to replace or append.
        final CircleIdsReqBean circleIdsReqBean = (CircleIdsReqBean) getParam(rspParam.getMsgId());
        if (circleIdsReqBean == null){
            YLog.e("handleRefreshList local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param,new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        List<CircleEntity> circleEntities = CircleIdListParser.parseCircleIdList(param.getParam());
                        String userid = circleIdsReqBean.getUserId();

                        int reqType     = circleIdsReqBean.getReqType();

                        // An empty or null id list returns early, so even a first-page refresh
                        // leaves stored data and the red point unchanged.
                        if(circleEntities == null || circleEntities.isEmpty()){
                            return null;
                        }

                        // Request type 1 writes to the current user's own-post table; any other
                        // type writes to the per-user share table for the bean's user id.
                        if(reqType == 1){
                            // A first page (timestamp 0 or less) clears the red point, tells the
                            // UI with an empty user id, then replaces the list; later pages
                            // append.
                            if(circleIdsReqBean.getTimestamp() <= 0){
                                //清空圈子红点
                                CircleService.getInstance().clearCircleRedPoint();
                                notifyUI(335569664,"");
                                CircleTableManager.getMyCircleTable().resetDatas(circleEntities);
                            }else{
                                CircleTableManager.getMyCircleTable().addDatas(circleEntities);
                            }
                        }else{
                            if(circleIdsReqBean.getTimestamp() <= 0){
                                CircleTableManager.getUserShareTable().resetDatas(userid,circleEntities);
                            }else{
                                CircleTableManager.getUserShareTable().addDatas(userid,circleEntities);
                            }
                        }
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleGetContentList(RspParam rspParam) {
        final RspParam param = new RspParam(rspParam);

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                       // Full post contents from the server are inserted into the general circle
                       // table; no local request parameter is needed.
                       List<CircleEntity> circleEntities = CircleListParser.parseCircleList(param.getParam());
                       if(circleEntities == null || circleEntities.isEmpty()) return null;
                       CircleTableManager.getCircleTable().insertShares(circleEntities);
                       return null;
                    }
                });
            }
        });
    }

    public void handleGetCommenetList(RspParam rspParam){
        final RspParam param = new RspParam(rspParam);
        // The circle whose comments were requested; the parser attaches it to each parsed comment.
        final String circleId = (String) getParam(rspParam.getMsgId());

        if(TextUtils.isEmpty(circleId)){
            YLog.e( "handleGetCommenetList local param error");
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onSuccess() {

                        // The whole parsed list is inserted in one call without the existence
                        // check used by handleCommentAdd.
                        List<ShareComment> comments = CircleCommentListParser.parseCommentList(circleId,param.getParam());
                        CircleTableManager.getCircleCommentTable().insertComments(comments);

                        return null;
                    }
                });
            }
        });
    }

    @Override
    protected String getAckThreadName() {
        // Name the base class gives to the thread used for acks.
        return "CIRCLE_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        // Name the base class gives to the thread used by process().
        return "CIRCLE_PROCESS_THREAD";
    }

    @Override
    public int getServiceId() {
        return 20;
    }
}
