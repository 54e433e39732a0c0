/*
 * Sends the exam, checklist, study-material and training-task requests of one client session, and
 * registers listeners for pushed notices. Most request methods follow one path: obtain enterprise
 * and user data through the transport service, the friend service or both, then queue a runnable
 * through work(). That runnable builds a JSON or package string and hands it to commonSend with a
 * numeric first argument and the caller's callback. Requests with pictures upload them first
 * through ExamFileUploaderTcp and collect the returned file ids in a list that the final send
 * reads. Question-list requests run in two stages, fetching id lists and then filling in full
 * questions through QuestionMultiRequest.
 */
package com.elnovio.busi.service;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.busi.constants.ExamDefine;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckAnswerBean;
import com.elnovio.busi.entities.CheckListReq;
import com.elnovio.busi.entities.CheckListResultReq;
import com.elnovio.busi.entities.CheckResBean;
import com.elnovio.busi.entities.TrainAnswerBean;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.IExamService;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.ITransportService;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.remote.pkgs.ExamPkg;
import com.elnovio.busi.remote.pkgs.TaskAnswerQuestionIdsPkg;
import com.elnovio.busi.remote.pkgs.TaskAnswerResultPkg;
import com.elnovio.busi.remote.pkgs.TrainSubmitExamPkg;
import com.elnovio.busi.utils.ArrayUtils;
import com.elnovio.busi.utils.DateUtils;
import com.elnovio.busi.utils.ExamFileUploaderTcp;
import com.elnovio.busi.utils.FastJsonUtils;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance serves every caller, so nothing request-specific is kept in fields. Each
 * request carries its state in final locals captured by its anonymous callbacks and runnables.
 */
public final class ExamService extends BaseService implements ExamDefine, IExamService  {
    /**
     * Declared volatile so that a thread reading a non-null value in getInstance also sees the
     * fully constructed object under the Java memory model, which double-checked locking relies
     * on.
     */
    private static volatile ExamService instance;


    /**
     * Lazily creates the singleton with double-checked locking. The unsynchronized first test
     * keeps later calls lock-free, and the lock is taken only while the field is still null.
     */
    public static ExamService getInstance(){
        if(instance==null){
            synchronized(ExamService.class){
                // Tested again inside the lock because a second thread may have passed the outer
                // test and then waited for the lock while the first thread created the instance;
                // without this check two instances could be built.
                if(instance==null){
                    instance=new ExamService();
                }
            }}
        return instance;
    }
    /**
     * Private so that getInstance is the only way to obtain the service, which keeps every
     * notifier registration on one object.
     */
    private ExamService(){
    }

    @Override
    public ExamServiceShare getServiceShare() {
        return ExamServiceShare.getInstance();
    }

    @Override
    protected String getWorkThreadName() {
        return "EXAM_THREAD";
    }

    @Override
    public int getServiceId() {
        return 81;
    }

    //题目列表
    @Override
    public void reqExamQuestionList(final int dangerGoodsId, final IExamCallbackNotify.QuestionListCallback callback) {
        // The caller's callback goes to checkUserInfoCallback2 along with the continuation, and
        // the exam request is built only once an EntUserInfo arrives. ExamPkg packs the goods id,
        // enterprise id and driver name into the payload.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                // Payload building and sending are queued through work() instead of running inside
                // the user-info callback; nearly every request method here does the same.
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = ExamPkg.examQuestionListPkgs(dangerGoodsId,info.getEntId(),info.getDriverName());
                        // This is the common send shape: numeric first argument, the client's own
                        // id, TransportService.PRODUCT_ID, the payload and the callback. Across
                        // most methods only the first argument and the payload change.
                        commonSend(1,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,pkg,callback);
                    }
                });
            }
        });
    }

    //重新考试
    @Override
    public void reqRepeatExam(final int examId, final IExamCallbackNotify.QuestionListCallback callback) {
        // Builds the repeat-exam request from the exam id and the enterprise id of the current
        // user, sent with first argument 24.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        // The JSON object is built fresh in each run, so a queued runnable never
                        // shares a payload with another request.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("a",examId);
                            object.put("w",info.getEntId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(24,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                    }
                });
            }
        });
    }

    //进入考试
    @Override
    public void reqExamList(final int type, final int examId, final IExamCallbackNotify.QuestionListCallback callback) {
        // Only examId goes into the payload. The user-info lookup still has to succeed before
        // anything is sent, because the send sits inside its continuation.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("a",examId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Uses the commonSend overload with an extra int between payload and
                        // callback, here the exam id; reqDataFinish passes its finished flag in
                        // the same place.
                        commonSend(32,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),examId,callback);

                    }
                });
            }
        });
    }

    @Override
    public void reqExamListWithExamId(final int type, int examId, final IExamCallbackNotify.QuestionListCallback callback) {
        // Stage one fetches the exam through reqExamList; stage two expands its question list
        // through QuestionMultiRequest before the caller hears anything.
        reqExamList(type, examId, new IExamCallbackNotify.QuestionListCallback() {
            @Override
            public void callbackSucc(final ExamListsBean data) {
                // A null result, a null list or an empty list are all reported as success with
                // null data rather than as an error, so callers must treat null data as "no
                // questions".
                if (data==null||data.getQuestionBeans()==null||data.getQuestionBeans().isEmpty()){
                    if (callback!=null){
                        callback.callbackSucc(null);
                    }
                }else{
                    List<QuestionBean> beans = data.getQuestionBeans();
                    // QuestionMultiRequest receives the list from stage one and reports either one
                    // full replacement list or one error code. The caller gets exactly one of
                    // callbackSucc or callbackErr from this stage.
                    new QuestionMultiRequest(beans).setRequestCallback(new QuestionMultiRequest.RequestCallback() {
                        @Override
                        public void requestSuccess(List<QuestionBean> questionBeans) {
                            if (callback!=null){
                                // The fetched list replaces the one inside the same ExamListsBean,
                                // so the caller receives the stage-one object carrying the
                                // detailed questions.
                                data.setQuestionBeans(questionBeans);
                                callback.callbackSucc(data);
                            }
                        }

                        @Override
                        public void requestFailed(int errorCode) {
                            if (callback!=null){
                                callback.callbackErr(errorCode);
                            }
                        }
                    }).startReq();
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                // Errors from the first stage go straight to the caller's callback without a
                // second request.
                callback.callbackErr(errorCode);
            }
        });
    }

    @Override
    public void reqHandCheck(final int size, final int isfrist, final int islast, int ceId, final int pass, CircleFile file, String remark, final int carCeId, final IExamCallbackNotify.HandPaperCallback callback) {
        if (file!=null){
            // The uploader takes a list, so the single file is wrapped in a one-element list.
            List<CircleFile> files = new ArrayList<>();
            files.add(file);
            // Filled by callbackOneSucc as uploads finish and read once in callbackTask. It must
            // be final because the anonymous uploader callback captures it.
            final List<String> ids = new ArrayList<>();
            ExamFileUploaderTcp.getInstance().uploadAttachs(files, new ExamFileUploaderTcp.TaskCallback() {
                @Override
                public void callbackTask(String filePara, final boolean bsucess) {
                    // The outcome is decided by whether any id was collected, not by the bsucess
                    // flag. For example, one successful upload leaves one id, and that id is sent
                    // as picId; no ids reports error 0.
                    if (ArrayUtils.isEmpty(ids)){
                        callback.callbackErr(0);
                    }else{
                        String picId =  ids.get(0);
                        reqHandCheckImp(size,isfrist,islast,ceId,pass,picId,remark,carCeId,callback);
                    }
                }

                @Override
                public void callbackOneSucc(FileTransferParam param, int sequence) {
                    // Records the server-side id of each uploaded file, which later becomes the
                    // "c" field.
                    ids.add(param.getRealUploadfileId());
                }

                @Override
                public void callbackOneFail(FileTransferParam param, int sequence) {
                    // A failed upload reports 10002 through main(). callbackTask still runs
                    // afterwards and acts on whatever ids were collected.
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback!=null){
                                callback.callbackErr(10002);
                            }
                        }
                    });

                }
            },true);
        }else{
            // Passing a null file id makes reqHandCheckImp leave out the "c" field, because
            // TextUtils.isEmpty(null) is true.
            reqHandCheckImp(size,isfrist,islast,ceId,pass,null,remark,carCeId,callback);
        }

    }

    @Override
    public void reqHandCheck(final int size, final int isfrist, final int islast, int ceId, final int pass, final List<CircleFile> list, final String remark, final int carCeId,final String longitudelatitude,final String address, final IExamCallbackNotify.HandPaperCallback callback) {
        if (list==null||list.isEmpty()){
            // With no pictures the result is sent immediately with a null file id, so "c" is
            // omitted.
            reqHandCheckImp(size,isfrist,islast,ceId,pass,null,remark,carCeId,longitudelatitude,address,callback);
        }else{
            final List<String> ids = new ArrayList<>();
            ExamFileUploaderTcp.getInstance().uploadAttachs(list, new ExamFileUploaderTcp.TaskCallback() {
                @Override
                public void callbackTask(String filePara, final boolean bsucess) {
                    // When no upload produced an id, this returns without sending and without
                    // calling the callback. Only callbackOneFail's 10002 reaches the caller in
                    // that case.
                    if (ArrayUtils.isEmpty(ids)){
                        return;
                    } else{
                        // Joins the ids with commas and then removes the trailing one. For
                        // example, ids ["p1","p2"] becomes "p1,p2,", which is trimmed to "p1,p2".
                        StringBuilder builder = new StringBuilder();
                        for (String id:ids){
                            builder.append(id);
                            builder.append(",");
                        }
                        // Safe to index length()-1 here only because the empty-list case returned
                        // above, so at least one id and one comma were appended.
                        builder.deleteCharAt(builder.length()-1);
                        reqHandCheckImp(size,isfrist,islast,ceId,pass,builder.toString(),remark,carCeId,longitudelatitude,address,callback);
                    }
                }

                @Override
                public void callbackOneSucc(FileTransferParam param, int sequence) {
                    // Ids are appended in completion order as the uploader reports them, and that
                    // order is the order of the joined string.
                    ids.add(param.getRealUploadfileId());
                }

                @Override
                public void callbackOneFail(FileTransferParam param, int sequence) {
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback!=null){
                                callback.callbackErr(10002);
                            }
                        }
                    });
                }
            },true);
        }
    }

    /**
     * Builds and sends a check result with location fields. It fetches enterprise data through
     * reqTransUserInfo and reports 18001 when that data is null, so a missing enterprise record
     * never produces a request.
     */
    private void reqHandCheckImp(final int size, final int isfrist, final int islast, final int ceId, final int pass, final String fileid, final String remark, final int carCeid,final String longitudelatitude,final String address,final IExamCallbackNotify.HandPaperCallback callback) {
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(final EntUserInfo entUserInfo) {
                if (entUserInfo == null){
                    if (callback != null){
                        callback.callbackErr(18001);
                    }
                    return;
                }
                // Queued through work() only after the enterprise data is known, so the driver
                // name and enterprise id are available when the payload is built.
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("a",ceId);
                            object.put("b",pass);
                            // Adds the file id only when it is non-empty, so a check without
                            // pictures sends no "c" key at all.
                            if (!TextUtils.isEmpty(fileid))
                                object.put("c",fileid);
                            object.put("h",size);
                            object.put("i",islast);
                            object.put("f",isfrist);
                            // The remark is sent only when it is non-empty and pass is not 1. For
                            // example, pass 1 with remark "ok" sends no "d", while pass 0 with the
                            // same remark sends "d":"ok".
                            if (!TextUtils.isEmpty(remark)&&pass!=1)
                                object.put("d",remark);
                            object.put("e", carCeid);
                            object.put("g",entUserInfo.getDriverName());
                            object.put("w",entUserInfo.getEntId());
                            // Android's JSONObject.put removes the name when the value is null, so
                            // a null location or address leaves out "j" or "k" instead of sending
                            // a JSON null.
                            object.put("j",longitudelatitude);
                            object.put("k",address);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Both reqHandCheckImp overloads send with first argument 6 and differ
                        // only in the "j" and "k" fields.
                        commonSend(6,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                    }
                });
            }

            @Override
            public void callbackErr(int errCode) {
                callback.callbackErr(errCode);
            }
        });
    }

    /**
     * Same as the overload above but without location and address; the single-picture reqHandCheck
     * uses it.
     */
    private void reqHandCheckImp(final int size, final int isfrist, final int islast, final int ceId, final int pass, final String fileid, final String remark, final int carCeid, final IExamCallbackNotify.HandPaperCallback callback) {
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(final EntUserInfo entUserInfo) {
                if (entUserInfo == null){
                    if (callback != null){
                        callback.callbackErr(18001);
                    }
                    return;
                }
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("a",ceId);
                            object.put("b",pass);
                            if (!TextUtils.isEmpty(fileid))
                                object.put("c",fileid);
                            object.put("h",size);
                            object.put("i",islast);
                            object.put("f",isfrist);
                            if (!TextUtils.isEmpty(remark)&&pass!=1)
                                object.put("d",remark);
                            object.put("e", carCeid);
                            object.put("g",entUserInfo.getDriverName());
                            object.put("w",entUserInfo.getEntId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(6,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                    }
                });
            }

            @Override
            public void callbackErr(int errCode) {
                // The error from reqTransUserInfo goes to the caller unchanged.
                callback.callbackErr(errCode);
            }
        });
    }

    @Override
    public void reqCheckItem(final int ceId, final IExamCallbackNotify.CheckItemCallback callback) {
        // Uses checkEntInfoConfirmedNew, which gives this continuation only an enterprise id, and
        // sends the check id with it under first argument 5.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("a",ceId);
                            object.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(5,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                    }
                });
            }
        });
    }
    //检查项列表
    @Override
    public void reqCheckItemDetails(final int page,final boolean isAnswerId, final int checkId, final IExamCallbackNotify.CheckFailedListCallBack callback) {
        // Unlike the methods above, this sends with no user or enterprise lookup; the payload
        // holds only the page and check id.
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("a",page);
                    object.put("b",checkId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // isAnswerId picks between two requests with the same payload: false sends with
                // 19, true sends with 25.
                if (!isAnswerId)
                    commonSend(19,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                else
                    commonSend(25,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
            }
        });

    }
    //我的检查项列表
    @Override
    public void reqCheckProcess(final int checkId, final IExamCallbackNotify.CheckProcessCallBack callback) {
        // Sends only the check id, with first argument 20, again with no user lookup.
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("a",checkId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(20,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
            }
        });

    }

    @Override
    public void reqSafeKnowledge(final int page, final String searchStr, final IExamCallbackNotify.MsdsKnowledgeCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    // A null searchStr leaves out "a", because put with a null value removes the
                    // name.
                    object.put("a",searchStr);
                    object.put("b",page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(22,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
            }
        });

    }

    @Override
    public void reqMsdsKnowledge(final int page, final String searchStr, final IExamCallbackNotify.MsdsKnowledgeCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("a",searchStr);
                    object.put("b",page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(21,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
            }
        });

    }

    @Override
    public void reqEmergencySumKnowledge(final int page, final String searchStr, final IExamCallbackNotify.MsdsKnowledgeCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("a",searchStr);
                    object.put("b",page);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(23,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
            }
        });

    }

    //日常检查
    @Override
    public void reqDailyCheck(final int truckId, final int truckGuaId, final String carNum, final String guaNum, final int vecheckeventId, final String veCheckEventName, final IExamCallbackNotify.CheckListCallback callback) {
        // Needs both the caller's basic profile, for the phone number, and the enterprise record.
        // It chains reqSelfInfo2, then checkUserInfoCallback2, then work(), and sends only after
        // both lookups succeed.
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(final IUserBasicBean data) {
                TransportManager.getTransportService().checkUserInfoCallback2(callback,  new ITransportNotifyCallback.ReqUserInfoCallback2() {
                    @Override
                    public void callback(final EntUserInfo info) {
                        work(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject object = new JSONObject();
                                try {
                                    // The enterprise id is written under both "w" and "c".
                                    object.put("w",info.getEntId());
                                    object.put("b",TransportService.PRODUCT_ID);
                                    object.put("c",info.getEntId());
                                    object.put("d",carNum);
                                    // The trailer plate number is added only when present, so a
                                    // truck with no trailer sends no "e" key.
                                    if (!TextUtils.isEmpty(guaNum))
                                        object.put("e",guaNum);
                                    // The time field is taken when the runnable runs, not when the
                                    // method is called, so queueing delay moves it.
                                    object.put("t", DateUtils.getCurrentHHMMSS());
                                    object.put("f",info.getDriverName());
                                    object.put("h",vecheckeventId);
                                    object.put("i", veCheckEventName);
                                    object.put("j",truckId);
                                    object.put("k", truckGuaId);
                                    // Taken from the profile delivered by reqSelfInfo2 at the
                                    // start of the chain.
                                    object.put("l",data.getCellPhone());
                                    object.put("m",info.getEntName());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                commonSend(4, YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                            }
                        });
                    }
                });
            }
            @Override
            public void callbackErr(int errorCode) {
                // A profile lookup failure is reported here; failures of the enterprise lookup are
                // handled by checkUserInfoCallback2, which also receives the callback.
                callback.callbackErr(errorCode);
            }
        });
    }

    @Override
    public void reqDailyCheck(DriverResultBean bean, final String carNum, final String guaNum, final IExamCallbackNotify.CheckListCallback callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w",info.getEntId());
                            object.put("b",TransportService.PRODUCT_ID);
                            object.put("c",info.getEntId());
                            object.put("d",carNum);
                            if (!TextUtils.isEmpty(guaNum))
                                object.put("e",guaNum);
                            object.put("t", DateUtils.getCurrentHHMMSS());
                            object.put("f",info.getDriverName());
                            object.put("m",info.getEntName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(4, YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                    }
                });
            }
        });
    }

    @Override
    public void reqExamQuesItem(final int quesId, final IExamCallbackNotify.QuestionItemCallBack callback) {
        // Fetches one question by id with first argument 2, the same first argument reqExamId uses
        // with a different payload.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w",info.getEntId());
                            object.put("a",quesId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(2,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                    }
                });
            }
        });
    }

    @Override
    public void reqSubmitExamResult(final String  driverName, final String examName, final int userId, final long startTime, final long finishTime, final List<QuestionBean> rightAswerlist, final List<QuestionBean> wrongAswerlist, final INotifyCallBack.CommonCallback callback) {
            Log.d(TAG, "reqSubmitExamResult: ");
            SaasManager.getSaasService().reqSubmitExamResult(driverName,examName,userId,startTime,finishTime,rightAswerlist,wrongAswerlist,callback);
    }





    //交卷
    @Override
    public void reqHandPaper(final int examId, final List<QuestionBean> failList, final List<QuestionBean> rightList, final IExamCallbackNotify.HandPaperCallback callback) {
        // Submits an exam paper. ExamPkg.handCheck receives the exam id, enterprise id and the
        // wrong-answer list before the right-answer list, and the result is sent with first
        // argument 3.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = ExamPkg.handCheck(examId,info.getEntId(),failList,rightList);
                        commonSend(3,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,pkg,callback);
                    }
                });
            }
        });
    }

    //安全信息学习
    @Override
    public void reqSafeData(final int page, final int groupId, final IExamCallbackNotify.SafeDataCallback callback) {
        // Pages the study data of one group. The page number goes under "x" and a fixed 10 under
        // "y", so the page size cannot be changed by callers.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("a",groupId);
                            object.put("w",entId);
                            object.put("x",page);
                            object.put("y",10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(7,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                    }
                });
            }
        });

    }

    @Override
    public void reqSafeGroup(final int page, final IExamCallbackNotify.SafeGroupListCallBack callback) {
        // Same paging fields as reqSafeData, but the payload has no group id and the first
        // argument is 8.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w",entId);
                            object.put("x",page);
                            object.put("y",10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(8,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
                    }
                });
            }
        });
    }
    //获取每日答题examid
    @Override
    public void reqExamId(final int examType,final IExamCallbackNotify.AnswerDayCallback callback) {
        // ExamPkg.dayAnswerPkgs builds the payload from the exam type and enterprise id; it is
        // sent with first argument 2.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = ExamPkg.dayAnswerPkgs(examType, info.getEntId());
                        commonSend(2,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,pkg,callback);
                    }
                });
            }
        });
    }

    //每日答题完成情况
    @Override
    public void reqCheckAnswerDay(final IExamCallbackNotify.CheckDayAnswerCallback callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        // The client's own id goes both into the package and into the send call.
                        String pkg = ExamPkg.checkDayAnswerPkgs(YueyunClient.getInstance().getSelfId(), info.getEntId());
                        commonSend(49,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,pkg,callback);
                    }
                });
            }
        });
    }

    //每日答题的题目list
    @Override
    public void reqQuestionList(final int examId, final int page, final IExamCallbackNotify.QuestionListCallback callback) {
        // Pages the question list of one exam through ExamPkg.questionListPkgs, with first
        // argument 3, which reqHandPaper also uses.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = ExamPkg.questionListPkgs(examId, page, info.getEntId());
                        commonSend(3,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,pkg,callback);
                    }
                });
            }
        });
    }

    //每日答题的考试列表
    @Override
    public void reqExamList(final int type, final int page, final IExamCallbackNotify.ExamListCallback callback) {
        // Overloads reqExamList(int,int,QuestionListCallback), and Java picks between them only by
        // callback type. Passing an ExamListCallback reaches this paged version, while a
        // QuestionListCallback enters an exam.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = ExamPkg.examListPkgs(page, info.getEntId());
                        commonSend(6,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,pkg,callback);
                    }
                });
            }
        });
    }


    //安全信息完成情况
    @Override
    public void reqFinishComp(final int dataId, final int isFinished, final int page, final IExamCallbackNotify.SafeFinishedCallback callback) {
        // Looks up the enterprise, reports 18001 on null data, and builds and sends directly in
        // the lookup callback without going through work().
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo info) {
                if (info == null){
                    if (callback != null){
                        callback.callbackErr(18001);
                    }
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("a",dataId);
                    object.put("w",info.getEntId());
                    object.put("c",isFinished);
                    object.put("x",page);
                    // Pages of 20 here, where the other paged study requests send 10.
                    object.put("y",20);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(16,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),callback);
            }

            @Override
            public void callbackErr(int errCode) {
                callback.callbackErr(errCode);
            }
        });
    }

    @Override
    public void  reqDataFinish(final int dataId, final long time, final int finished, final INotifyCallBack.CommonCallback callback){
        // Reports the finish state of one data item with the driver name and enterprise id; like
        // reqFinishComp it sends directly in the lookup callback.
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo info) {
                if (info == null){
                    if (callback != null){
                        callback.callbackErr(18001);
                    }
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("a",dataId);
                    object.put("b",time);
                    object.put("c",finished);
                    object.put("d",info.getDriverName());
                    object.put("w",info.getEntId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The finished flag is passed twice, in the payload under "c" and as the extra int
                // of the five-argument commonSend.
                commonSend(9,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,object.toString(),finished,callback);
            }

            @Override
            public void callbackErr(int errCode) {
                callback.callbackErr(errCode);
            }
        });
    }

    @Override
    public void reqHandCheck(int examId, long startTime, long finishTime, List<QuestionBean> rightAswerlist, final IExamCallbackNotify.HandCheckCallback callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    //答题
    @Override
    public void reqExamListDetail(final int page, final int examId, final IExamCallbackNotify.ExamListDetailCallback callback) {
        // ExamPkg.examListDetailPkgs builds the payload from page, exam id and enterprise id; it
        // is sent with first argument 7, which reqSafeData also uses.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = ExamPkg.examListDetailPkgs(page, examId, info.getEntId());
                        commonSend(7,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,pkg,callback);
                    }
                });
            }
        });
    }

    //检查清单
    @Override
    public void reqCheckList(final int page, final int testPagerId, final IExamCallbackNotify.CheckListCallBack1 callback) {
        // Builds the request as a CheckListReq bean and serializes it with FastJsonUtils instead
        // of filling a JSONObject by hand. The page size is fixed at 50.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        CheckListReq checkListReq = new CheckListReq();
                        checkListReq.setEntId(info.getEntId());
                        checkListReq.setSize(50);
                        checkListReq.setPage(page);
                        checkListReq.setTestPaperId(testPagerId);
                        String json = FastJsonUtils.getBeanToJson(checkListReq);
                        // First argument 16 is also used by reqFinishComp, which sends a different
                        // payload.
                        commonSend(16,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,json,callback);
                    }
                });
            }
        });
    }

    @Override
    public void registerSafeHandlerSuc(IExamCallbackNotify.SafeLearningNotify notify) {
        // getInstance() returns this same singleton, so this registers on the current object. The
        // fixed key is what ties a pushed notice to this listener.
        getInstance().registNotifier(1358954505,notify);
    }

    @Override
    public void unRegisterSafeHandlerSuc(IExamCallbackNotify.SafeLearningNotify notify) {
        // Must use the same key as registerSafeHandlerSuc, or the listener stays registered.
        getInstance().unRegistNotifier(1358954505,notify);
    }

    @Override
    public void registerCheckSubmit(IExamCallbackNotify.CheckSubmitNotify notify) {
        // Check-submit and exam-submit listeners share the CheckSubmitNotify type but use
        // different keys, so a listener receives only the notices of the key it was registered
        // under.
        getInstance().registNotifier(1358954502,notify);
    }

    @Override
    public void unRegisterCheckSubmit(IExamCallbackNotify.CheckSubmitNotify notify) {
        getInstance().unRegistNotifier(1358954502,notify);
    }

    @Override
    public void registerExamSubmit(IExamCallbackNotify.CheckSubmitNotify notify) {
        // The same CheckSubmitNotify type is registered under its own key, separate from
        // registerCheckSubmit.
        getInstance().registNotifier(1358954499,notify);
    }

    @Override
    public void unRegisterExamSubmit(IExamCallbackNotify.CheckSubmitNotify notify) {
        getInstance().unRegistNotifier(1358954499,notify);
    }

    @Override
    public void reqExamHistory(String userId, int page, ISaasNotifyCallback.DriverUserExamLogCallback callback) {
        // Forwarded to the SaaS service unchanged.
        SaasManager.getSaasService().reqExamHistory(userId,page,callback);
    }

    @Override
    public void reqCreateNewExam(int userId, String driverName, final IExamCallbackNotify.QuestionListCallback callback) {
        // The new exam comes from the SaaS service; its question list is then expanded through
        // QuestionMultiRequest, in the same two stages as reqExamListWithExamId.
        SaasManager.getSaasService().reqCreateNewExam(userId, driverName, new IExamCallbackNotify.QuestionListCallback() {
            @Override
            public void callbackSucc(final ExamListsBean data) {
                // No questions is reported as success with null data, matching the other two-stage
                // requests.
                if (data == null || data.getQuestionBeans() == null || data.getQuestionBeans().isEmpty()) {
                    if (callback != null) {
                        callback.callbackSucc(null);
                    }
                } else {
                    List<QuestionBean> beans = data.getQuestionBeans();
                    new QuestionMultiRequest(beans).setRequestCallback(new QuestionMultiRequest.RequestCallback() {
                        @Override
                        public void requestSuccess(List<QuestionBean> questionBeans) {
                            if (callback != null) {
                                data.setQuestionBeans(questionBeans);
                                callback.callbackSucc(data);
                            }
                        }

                        @Override
                        public void requestFailed(int errorCode) {
                            if (callback != null) {
                                callback.callbackErr(errorCode);
                            }
                        }
                    }).startReq();
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                // Unlike reqExamListWithExamId's error path, this one checks the callback for null
                // first.
                if (callback != null) {
                    callback.callbackErr(errorCode);
                }
            }
        });

    }

    @Override
    public void reqCheckListRes(final int examId, final List<CircleFile> picFiles, final List<CheckResBean> picList, final List<CheckResBean> texList, final IExamCallbackNotify.HandCheckCallback1 callback) {
        // Created outside the runnable so that the upload callbacks and reqCheckListResImpl share
        // the same list of ids.
        final List<String> ids = new ArrayList<>();
        work(new Runnable() {
            @Override
            public void run() {
                // With no pictures, the empty id list is passed on, so picList must also be empty
                // at this point.
                if (ArrayUtils.isEmpty(picFiles)){
                    reqCheckListResImpl(examId,picList,texList,ids,callback);
                }else{
                    ExamFileUploaderTcp.getInstance().uploadAttachs(picFiles, new ExamFileUploaderTcp.TaskCallback() {
                        @Override
                        public void callbackTask(String realUploadfileId, final boolean isSuccess) {
                            // Sends on task completion only when every picture was uploaded. A
                            // failed picture has already reported 10002, so nothing is sent.
                            if (!isSuccess){
                                return;
                            }
                            reqCheckListResImpl(examId,picList,texList,ids,callback);
                        }

                        @Override
                        public void callbackOneSucc(FileTransferParam fileTransferParam, int i) {
                            // Each successful upload appends its server id, and the j-th id is
                            // later paired with the j-th picList entry.
                            ids.add(fileTransferParam.getRealUploadfileId());
                        }

                        @Override
                        public void callbackOneFail(FileTransferParam fileTransferParam, int i) {
                            // Upload failures are reported on main() with 10002.
                            main(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback!=null){
                                        callback.callbackErr(10002);
                                    }
                                }
                            });

                        }

                    },true);
                }
            }
        });

    }

    private void reqCheckListResImpl(final int examId, final List<CheckResBean> picList, final List<CheckResBean> texList, final List<String> ids, final IExamCallbackNotify.HandCheckCallback1 callback) {
        // Needs the profile for user id, name and phone, and the enterprise record for the company
        // id. It chains reqSelfInfo2, then checkUserInfoCallback2, then work().
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(final IUserBasicBean data) {
                TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
                    @Override
                    public void callback(final EntUserInfo info) {
                        work(new Runnable() {
                            @Override
                            public void run() {
                                CheckListResultReq checkListResultReq = new CheckListResultReq();
                                checkListResultReq.setTestPaperId(examId);
                                checkListResultReq.setCpyId(info.getEntId());
                                // Integer.parseInt and Long.parseLong throw NumberFormatException
                                // if the profile's user id or phone is not plain digits, and the
                                // request is then not sent.
                                checkListResultReq.setUserId(Integer.parseInt(data.getUserId()));
                                checkListResultReq.setUserName(data.getUserName());
                                checkListResultReq.setPhoneNum(Long.parseLong(data.getCellPhone()));
                                // The answer content of picture j is ids.get(j), so ids must hold
                                // at least picList.size() entries in matching order, or get throws
                                // IndexOutOfBoundsException.
                                for (int j = 0;j<picList.size();j++){
                                    CheckAnswerBean bean = new CheckAnswerBean();
                                    CheckResBean resBean1 = picList.get(j);
                                    bean.setQuestonContent(ids.get(j));
                                    bean.setQuestonId(resBean1.getPrimaryKeyId());
                                    bean.setQuestonName(resBean1.getTitle());
                                    bean.setQuestonType(resBean1.getType());
                                    checkListResultReq.getAnswerBean().getLists().add(bean);
                                }
                                for (int i = 0;i<texList.size();i++){
                                    CheckAnswerBean bean = new CheckAnswerBean();
                                    CheckResBean resBean = texList.get(i);
                                    // Text answers carry the pass flag, written as a string, as
                                    // their content.
                                    bean.setQuestonContent(String.valueOf(resBean.getIsPassed()));
                                    bean.setQuestonId(resBean.getPrimaryKeyId());
                                    bean.setQuestonName(resBean.getTitle());
                                    bean.setQuestonType(resBean.getType());
                                    // The last text entry is not added to the list; its pass flag
                                    // and remark fill the separate otherType and otherRemark
                                    // fields instead. For example, three text entries give two
                                    // list items plus the other fields from the third.
                                    if (i == texList.size()-1){
                                        checkListResultReq.getAnswerBean().setOtherType(resBean.getIsPassed());
                                        checkListResultReq.getAnswerBean().setOtherRemark(resBean.getOtherRemark());
                                    }else{
                                        checkListResultReq.getAnswerBean().getLists().add(bean);
                                    }
                                }
                                // The filled bean is serialized with FastJsonUtils and sent with
                                // first argument 5.
                                String json = FastJsonUtils.getBeanToJson(checkListResultReq);
                                commonSend(5,YueyunClient.getInstance().getSelfId(),TransportService.PRODUCT_ID,json,callback);
                            }
                        });
                    }
                });
            }

            @Override
            public void callbackErr(final int errCode) {
                // A profile lookup failure is posted through main() before the callback is called.
                main(new Runnable() {
                    @Override
                    public void run() {
                        if(callback!=null)
                            callback.callbackErr(errCode);
                    }
                });
            }

        });
    }

    @Override
    public void reqTaskAnswerQuestions(final int taskId, final IExamCallbackNotify.TrainAnswerCallback callback) {
        reqTaskAnswerQuestionIds(taskId, new IExamCallbackNotify.TrainAnswerCallback() {
            @Override
            public void callbackSucc(final TrainAnswerBean data) {
                // A null bean or an empty question list is reported as success with null data.
                if (data == null || data.getQuestionBeans() == null || data.getQuestionBeans().isEmpty()) {
                    if (callback != null) {
                        callback.callbackSucc(null);
                    }
                } else {
                    List<QuestionBean> beans = data.getQuestionBeans();
                    new QuestionMultiRequest(beans).setRequestCallback(new QuestionMultiRequest.RequestCallback() {
                        @Override
                        public void requestSuccess(List<QuestionBean> questionBeans) {
                            if (callback != null) {
                                data.setQuestionBeans(questionBeans);
                                callback.callbackSucc(data);
                            }
                        }

                        @Override
                        public void requestFailed(int errorCode) {
                            if (callback != null) {
                                callback.callbackErr(errorCode);
                            }
                        }
                    }).startReq();
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (callback != null) {
                    callback.callbackErr(errorCode);
                }
            }
        });
    }

    /**
     * Resolves the enterprise id and the user name from two lookups, then calls the four-argument
     * overload, which does the sending.
     */
    public void reqTaskAnswerQuestionIds(final int taskId, final IExamCallbackNotify.TrainAnswerCallback callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo info) {
                YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
                    @Override
                    public void callbackSucc(IUserBasicBean bean) {
                        // The profile's user name is passed on as the driver name in the package.
                        reqTaskAnswerQuestionIds(info.getEntId(), taskId, bean.getUserName(), callback);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        if (callback != null) {
                            callback.callbackErr(errorCode);
                        }
                    }
                });
            }
        });
    }

    /**
     * Can be called directly when the enterprise id and driver name are already known, skipping
     * both lookups.
     */
    public void reqTaskAnswerQuestionIds(final int entId, final int taskId, final String driverName, final IExamCallbackNotify.TrainAnswerCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkg = TaskAnswerQuestionIdsPkg.pkgTaskAnswerQuestionIds(entId, taskId, driverName);
                // Uses the shorter commonSend overload, which takes no own id or product id; the
                // task id is passed as its extra int.
                commonSend(34, pkg, taskId, callback);
            }
        });
    }

    @Override
    public void reqTaskAnswerResult(final int taskId, final IExamCallbackNotify.TrainAnswerCallback callback) {
        reqTaskAnswerResultImpl(taskId, new IExamCallbackNotify.TrainAnswerCallback() {
            @Override
            public void callbackSucc(final TrainAnswerBean data) {
                if (data == null || data.getQuestionBeans() == null || data.getQuestionBeans().isEmpty()) {
                    if (callback != null) {
                        callback.callbackSucc(null);
                    }
                } else {
                    List<QuestionBean> beans = data.getQuestionBeans();
                    new QuestionMultiRequest(beans).setRequestCallback(new QuestionMultiRequest.RequestCallback() {
                        @Override
                        public void requestSuccess(List<QuestionBean> questionBeans) {
                            if (callback != null) {
                                data.setQuestionBeans(questionBeans);
                                callback.callbackSucc(data);
                            }
                        }

                        @Override
                        public void requestFailed(int errorCode) {
                            if (callback != null) {
                                callback.callbackErr(errorCode);
                            }
                        }
                    }).startReq();
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (callback != null) {
                    callback.callbackErr(errorCode);
                }
            }
        });
    }

    /**
     * Public and lookup-free; the payload holds only the task id and is sent with first argument
     * 35.
     */
    public void reqTaskAnswerResultImpl(final int taskId, final IExamCallbackNotify.TrainAnswerCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkg = TaskAnswerResultPkg.pkgTaskAnswerResult(taskId);
                commonSend(35, pkg, taskId, callback);
            }
        });
    }

    @Override
    public void reqTaskAnswerSubmit(final int taskId, final int examId, final long startTime, final long finishTime, final List<QuestionBean> failList, final List<QuestionBean> rightList, final INotifyCallBack.CommonCallback callback) {
        TransportManager.getTransportService().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(final EntUserInfo entInfo) {
                if (entInfo == null){
                    if (callback != null){
                        callback.callbackErr(18001);
                    }
                    return;
                }
                YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
                    @Override
                    public void callbackSucc(IUserBasicBean bean) {
                        // Enterprise id and name come from the transport lookup, and the driver
                        // name comes from the profile's user name.
                        reqTaskAnswerSubmitImpl(taskId, examId, startTime, finishTime,
                                failList, rightList, entInfo.getEntId(), entInfo.getEntName(), bean.getUserName(), callback);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        if (callback != null) {
                            callback.callbackErr(errorCode);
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

    public void reqTaskAnswerSubmitImpl(final int taskId, final int examId, final long startTime, final long finishTime, final List<QuestionBean> failList, final List<QuestionBean> rightList, final int entId, final String entName, final String driverName, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                // The parameter order is failList then rightList, but the package builder receives
                // rightList first, then failList; keep this order when changing either signature.
                String pkg = TrainSubmitExamPkg.pkgTrainSubmitExam(taskId, examId, startTime, finishTime, rightList,
                        failList, entId, entName, driverName);
                // Sent with first argument 33, using the full commonSend form with own id and
                // product id.
                commonSend(33, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
            }
        });
    }

    @Override
    public void registerTrainTaskAnswerFinishNotify(IExamCallbackNotify.TrainTaskAnswerFinishNotify notify) {
        // Registers directly on this instance under its own key; the unregister method below must
        // pass the same key and the same notify object.
        registNotifier(1358954529, notify);
    }

    @Override
    public void unregisterTrainTaskAnswerFinishNotify(IExamCallbackNotify.TrainTaskAnswerFinishNotify notify) {
        unRegistNotifier(1358954529, notify);
    }
}
