/*
 * Client-side request layer for the exam, inspection, knowledge and safe-learning screens. Most
 * request methods first get the current user or enterprise data from the transport service, then
 * build a JSON body and hand it to the inherited commonSend. That call also receives an int chosen
 * per request, the own id from YueyunClient, TransportService.PRODUCT_ID and the caller's
 * callback. Most of them post this work onto the one Handler thread owned by the singleton, so
 * those bodies are built and sent in posting order. Methods that submit pictures upload them
 * through ExamFileUploaderTcp first, collect the returned file ids in a list shared by the upload
 * callbacks, and pass those ids to a private helper that sends the result. The closing block
 * registers and unregisters notify listeners on the singleton under fixed numbers.
 */
package com.elnovio.examlib.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.FastJsonUtils;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.ITransportService;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.TransportService;
import com.elnovio.exam.utils.ExamFileUploaderTcp;
import com.elnovio.examlib.constant.ExamDefine;
import com.elnovio.examlib.constant.IExamCallbackNotify;
import com.elnovio.examlib.entities.CheckAnswerBean;
import com.elnovio.examlib.entities.CheckListReq;
import com.elnovio.examlib.entities.CheckListResultReq;
import com.elnovio.examlib.entities.CheckResBean;
import com.elnovio.examlib.entities.interfaces.QuestionBean;
import com.elnovio.examlib.iservice.IExamService;
import com.elnovio.examlib.remote.pkgs.ExamPkg;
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
 * Singleton, since the constructor is private and getInstance is the only way to obtain an
 * instance. Its single work thread is shared by every request method that posts to mWorkHandler,
 * and the notify registrations at the end act on this same instance.
 */
public final class ExamService extends BaseService implements ExamDefine, IExamService {

    /****控制******/
    private static volatile ExamService instance;

    /**
     * Bound to the looper of the thread started in the constructor. Posting to it runs each
     * request's body building and send one task at a time, in the order the tasks were posted.
     */
    private final Handler mWorkHandler;

    /**
     * The thread is started before getLooper is called because HandlerThread.getLooper returns
     * null for a thread that is not alive. The thread is not quit anywhere here, so it serves
     * every request for as long as the singleton exists.
     */
    private ExamService() {
        HandlerThread workThread = new HandlerThread("TR_THREAD");
        workThread.start();
        mWorkHandler = new Handler(workThread.getLooper());
    }

    /**
     * Double-checked locking: the first null check keeps later calls free of the lock, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * instance and its own work thread.
     */
    public static ExamService getInstance() {
        if (instance == null) {
            synchronized (ExamService.class) {
                if (instance == null) {
                    instance = new ExamService();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared ExamServiceShare singleton rather than a per-service object.
     */
    @Override
    public ExamServiceShare getServiceShare() {
        return ExamServiceShare.getInstance();
    }


    /**
     * Returns the constant 81 on every call. This is the id the BaseService contract receives for
     * this service.
     */
    @Override
    public int getServiceId() {
        return 81;
    }

    /**
     * Reports the name EXAM_THREAD through the BaseService override. The request methods in this
     * class post to mWorkHandler instead, whose thread is named TR_THREAD in the constructor.
     */
    @Override
    protected String getWorkThreadName() {
        return "EXAM_THREAD";
    }



    /****交互******/

    /**
     * 请求首页每日一考考试id
     */
    @Override
    public void reqExamId(final int examType, final IExamCallbackNotify.AnswerDayCallback callback){
        // The body needs the enterprise id, so it waits for the current EntUserInfo first. The
        // request's callback is handed to checkUserInfoCallback2 alongside the continuation that
        // sends the request.
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                // Moves body building and sending off the thread that delivered userInfo and onto
                // the shared work thread. The same hop recurs in most request methods below.
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // ExamPkg builds the body from examType and the enterprise id. The key
                        // layout is decided there, not in this class.
                        String reqBody = ExamPkg.dayAnswerPkgs(examType, userInfo.getEntId());
                        commonSend(2, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody, callback);
                    }
                });
            }
        });
    }

    /**
     * 请求查看首页每日一考考试结果
     */
    @Override
    public void reqCheckAnswerDay(final IExamCallbackNotify.CheckDayAnswerCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the own id from YueyunClient twice: once inside the body next to
                        // the enterprise id, and once as the second commonSend argument.
                        String reqBody = ExamPkg.checkDayAnswerPkgs(YueyunClient.getInstance().getSelfId(), userInfo.getEntId());
                        commonSend(49, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody, callback);
                    }
                });
            }
        });
    }

    /**
     * 请求考试题目列表
     * @param dangerGoodsId 危险品id
     * @param callback
     */
    @Override
    public void reqExamQuestionList(final int dangerGoodsId, final IExamCallbackNotify.QuestionListCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This body also carries the driver name from EntUserInfo along with the
                        // dangerous-goods id and the enterprise id.
                        String reqBody = ExamPkg.examQuestionListPkgs(dangerGoodsId, userInfo.getEntId(), userInfo.getDriverName());
                        commonSend(1, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody, callback);
                    }
                });
            }
        });
    }

    /**
     * 请求试题详情列表
     * @param examId 试卷id
     * @param callback
     */
    @Override
    public void reqQuestionList(final int examId, final int page, final IExamCallbackNotify.QuestionListCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The caller's page is passed through unchanged, so paging is entirely
                        // driven by the caller.
                        String reqBody = ExamPkg.questionListPkgs(examId, page, userInfo.getEntId());
                        commonSend(3, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody, callback);
                    }
                });
            }
        });
    }

    /**
     * 请求重新考试
     * @param examId
     * @param callback
     */
    @Override
    public void reqRepeatExam(final  int examId,final  IExamCallbackNotify.QuestionListCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The body uses single-letter keys. Throughout this class, w carries the
                        // enterprise id and a usually carries the main id of the request, here the
                        // exam id.
                        JSONObject reqBody = new JSONObject();
                        try{
                            reqBody.put("a", examId);
                            reqBody.put("w", userInfo.getEntId());
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        commonSend(24, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * 请求错题列表
     * @param examId 试卷id
     * @param callback
     */
    @Override
    public void reqFailExamList(final int type, final int examId, final IExamCallbackNotify.QuestionListCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject reqBody = new JSONObject();
                        try{
                            // The body holds only the exam id under a.
                            reqBody.put("a", examId);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        commonSend(18, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
                    }
                });
            }
        });
    }


    /**
     * 请求题目详情
     * @param quesId 题目id
     * @param callback
     */
    @Override
    public void reqExamQuesItem(final int quesId, final IExamCallbackNotify.QuestionItemCallBack callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject reqBody = new JSONObject();
                        try{
                            // The enterprise id goes under w and the question id under a, the same
                            // keys used for these values by reqRepeatExam.
                            reqBody.put("w", userInfo.getEntId());
                            reqBody.put("a", quesId);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        commonSend(2, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * 交卷
     * @param examId 试卷id
     * @param failList 错题list
     * @param rightList 正确list
     * @param callback
     */
    @Override
    public void reqHandPaper(final int examId, final List<QuestionBean> failList, final List<QuestionBean> rightList, final IExamCallbackNotify.HandPaperCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // ExamPkg.handCheck builds the body from the exam id, the enterprise id
                        // and both answer lists. The lists are read only later, on the work thread
                        // after the user lookup, so callers should leave them unchanged after
                        // calling.
                        String reqBody = ExamPkg.handCheck(examId, userInfo.getEntId(), failList, rightList);
                        commonSend(3, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody, callback);
                    }
                });
            }
        });
    }

    // 仅校验用户信息,不发送请求
    @Override
    public void reqHandCheck(final int examId, final long startTime, final long endTime, final List<QuestionBean> questions, final IExamCallbackNotify.HandCheckCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * 获取考试列表
     * @param page 分页
     * @param callback
     */
    @Override
    public void reqExamList(final int examType, final int page, final IExamCallbackNotify.ExamListCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the page and the enterprise id go into the body.
                        String reqBody = ExamPkg.examListPkgs(page, userInfo.getEntId());
                        commonSend(6, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody, callback);
                    }
                });
            }
        });
    }

    /**
     * 获取考试项目详情
     * @param examId 考试id
     * @param callback
     */
    @Override
    public void reqExamListDetail(final int page,final int examId, final IExamCallbackNotify.ExamListDetailCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The body takes the page, the exam id and the enterprise id, in that
                        // argument order to ExamPkg.
                        String reqBody = ExamPkg.examListDetailPkgs(page, examId, userInfo.getEntId());
                        commonSend(7, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody, callback);
                    }
                });
            }
        });
    }

    /**
     * Builds the request as a CheckListReq bean serialized by FastJsonUtils instead of a hand-made
     * JSONObject. size is fixed at 50 on every call, while the page and the test paper id come
     * from the caller and the enterprise id from EntUserInfo.
     */
    @Override
    public void reqCheckList(final int page, final int testPagerId, final IExamCallbackNotify.CheckListCallBack1 callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CheckListReq checkListReq = new CheckListReq();
                        checkListReq.setEntId(userInfo.getEntId());
                        checkListReq.setSize(50);
                        checkListReq.setPage(page);
                        checkListReq.setTestPaperId(testPagerId);
                        String reqBody = FastJsonUtils.getBeanToJson(checkListReq);
                        commonSend(16, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody, callback);
                    }
                });
            }
        });
    }

    /**
     * 提交巡护检查结果
     * @param callback
     */
    @Override
    public void reqCheckListRes(final int examId, final List<CircleFile> picFiles, final List<CheckResBean> picList, final List<CheckResBean> texList, final IExamCallbackNotify.HandCheckCallback1 callback) {
        // Created before anything is posted so that the upload callbacks and reqCheckListResImpl
        // share one list. callbackOneSucc appends ids in the order the uploader reports successes,
        // and reqCheckListResImpl later pairs them with picList by index.
        final List<String> ids = new ArrayList<>();
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no picture files, the result goes out straight away with an empty id list.
                // picList must then be empty too, because each picList entry reads ids at its own
                // index.
                if (ArrayUtils.isEmpty(picFiles)) {
                    reqCheckListResImpl(examId, picList, texList, ids, callback);
                    return;
                }

                //发送图片参数
                ExamFileUploaderTcp.getInstance().uploadAttachs(picFiles, new ExamFileUploaderTcp.TaskCallback() {
                    @Override
                    public void callbackTask(String taskId, boolean isTaskSucc) {
                        // A failed picture has already reported 10002, so the result is not sent.
                        if (!isTaskSucc) {
                            return;
                        }
                        // Reached only after the whole upload task reports success. By then ids
                        // holds one entry for each callbackOneSucc call.
                        reqCheckListResImpl(examId, picList, texList, ids, callback);
                    }

                    @Override
                    public void callbackOneSucc(FileTransferParam fileParam, int idx) {
                        // Records the server-side file id that the uploader reports for this file.
                        // That id, not the local file, is what the result request carries.
                        ids.add(fileParam.getRealUploadfileId());
                    }

                    @Override
                    public void callbackOneFail(FileTransferParam fileParam, int idx) {
                        // The 10002 error is posted to the work thread before it reaches the
                        // caller, so it is delivered there and not on the uploader's thread. The
                        // null check lets callers pass no callback.
                        mWorkHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.callbackErr(10002);
                                }
                            }
                        });
                    }
                }, true);
            }
        });
    }

    /**
     * Gathers two profiles before sending. It first fetches the own basic profile through the
     * friend service, then the EntUserInfo through the transport service, and only then posts to
     * the work thread to build a CheckListResultReq. An error from the profile lookup is posted to
     * the work thread and forwarded to callback when one is set.
     */
    private  void reqCheckListResImpl(
            final int examId, final List<CheckResBean> picList, final List<CheckResBean> texList, final List<String> ids, final IExamCallbackNotify.HandCheckCallback1 callback) {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {

            @Override
            public void callbackSucc(final IUserBasicBean userBasicBean) {
                TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
                    @Override
                    public void callback(final EntUserInfo userInfo) {
                        mWorkHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                CheckListResultReq checkListResultReq = new CheckListResultReq();
                                checkListResultReq.setTestPaperId(examId);
                                checkListResultReq.setCpyId(userInfo.getEntId());
                                // userId and cellPhone come as strings and are parsed here. A
                                // value that is not a plain number throws NumberFormatException on
                                // the work thread, and then no request is sent and no callback is
                                // made.
                                checkListResultReq.setUserId(Integer.parseInt(userBasicBean.getUserId()));
                                checkListResultReq.setUserName(userBasicBean.getUserName());
                                checkListResultReq.setPhoneNum(Long.valueOf(userBasicBean.getCellPhone()));
                                // Picture item i takes ids.get(i) as its content, so picList and
                                // the uploaded ids must line up by position. For example, with
                                // picList [A, B] and ids [id1, id2], A carries id1 and B carries
                                // id2. ids must hold at least picList.size() entries.
                                for (int i = 0; i < picList.size(); i++) {
                                    CheckAnswerBean checkAnswerBean = new CheckAnswerBean();
                                    CheckResBean checkResBean = picList.get(i);
                                    checkAnswerBean.setQuestonContent(ids.get(i));
                                    checkAnswerBean.setQuestonId(checkResBean.getPrimaryKeyId());
                                    checkAnswerBean.setQuestonName(checkResBean.getTitle());
                                    checkAnswerBean.setQuestonType(checkResBean.getType());
                                    checkListResultReq.getAnswerBean().getLists().add(checkAnswerBean);
                                }
                                // Text items carry their pass flag, turned into text with
                                // String.valueOf, as their content. Their id, title and type are
                                // copied from CheckResBean the same way as for picture items.
                                for (int i = 0; i < texList.size(); i++) {
                                    CheckAnswerBean checkAnswerBean = new CheckAnswerBean();
                                    CheckResBean checkResBean = texList.get(i);
                                    checkAnswerBean.setQuestonContent(String.valueOf(checkResBean.getIsPassed()));
                                    checkAnswerBean.setQuestonId(checkResBean.getPrimaryKeyId());
                                    checkAnswerBean.setQuestonName(checkResBean.getTitle());
                                    checkAnswerBean.setQuestonType(checkResBean.getType());
                                    // The last text item is never added to the list; its pass flag
                                    // and remark fill otherType and otherRemark instead. With
                                    // three text items, the first two become list entries and the
                                    // third only sets those two fields. With a single text item,
                                    // nothing from texList enters the list.
                                    if (i == texList.size() - 1) {
                                        checkListResultReq.getAnswerBean().setOtherType(checkResBean.getIsPassed());
                                        checkListResultReq.getAnswerBean().setOtherRemark(checkResBean.getOtherRemark());
                                        break;
                                    } else {
                                        checkListResultReq.getAnswerBean().getLists().add(checkAnswerBean);
                                    }

                                }
                                // The whole bean, including the answer list built above, is
                                // serialized by FastJsonUtils into the request body.
                                String reqBody = FastJsonUtils.getBeanToJson(checkListResultReq);
                                commonSend(5, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody, callback);

                            }
                        });
                    }
                });
            }

            @Override
            public void callbackErr(final int errCode) {
                // Posted so that the profile lookup's error reaches the caller on the work thread,
                // the same thread that delivers the other errors in this flow.
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackErr(errCode);
                        }
                    }
                });
            }
        });
    }

    /**
     * 每日检查
     * @param driverResultBean 检查人员
     * @param carNum 检查车辆
     * @param guaNum 挂车
     * @param callback
     */
    @Override
    public void reqDailyCheck(final DriverResultBean driverResultBean, final String carNum, final String guaNum, final IExamCallbackNotify.CheckListCallback callback){
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(final EntUserInfo userInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject reqBody = new JSONObject();
                        try {
                            // w and c both carry the enterprise id and b carries the product id.
                            // The trailer number under e is left out when guaNum is null or empty.
                            // t is taken from DateUtils when the body is built on the work thread,
                            // not when the method is called.
                            reqBody.put("w", userInfo.getEntId());
                            reqBody.put("b", TransportService.PRODUCT_ID);
                            reqBody.put("c", userInfo.getEntId());
                            reqBody.put("d", carNum);
                            if(!TextUtils.isEmpty(guaNum)){
                                reqBody.put("e",guaNum);
                            }
                            reqBody.put("t", DateUtils.getCurrentHHMMSS());
                            reqBody.put("f", userInfo.getDriverName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(4, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * 拉取巡护检查用户自列表
     * @param checkId 巡护考试id
     * @param callback
     */
    @Override
    public void reqCheckItem(final int checkId, final IExamCallbackNotify.CheckItemCallback callback){
        // Uses checkEntInfoConfirmedNew, which delivers only the enterprise id, instead of the
        // full EntUserInfo used by the methods above. Only that id is needed for this body.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject reqBody = new JSONObject();
                        try {
                            reqBody.put("a", checkId);
                            reqBody.put("w", entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(5, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * 拉取巡护检查错误列表
     * @param checkId 巡护考试id
     * @param callback
     */
    @Override
    public void reqCheckProcess(final int checkId, final IExamCallbackNotify.CheckProcessCallBack callback){
        // No user or enterprise lookup happens here. The body is posted to the work thread and
        // sent straight away with only the check id.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject reqBody = new JSONObject();
                try {
                    reqBody.put("a", checkId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(20, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
            }
        });
    }

    /**
     * 拉取不合格巡护详情
     * @param page 分页
     * @param callback
     */
    @Override
    public void reqCheckItemDetails(final int page,final boolean isNormal, final int checkId, final IExamCallbackNotify.CheckFailedListCallBack callback){
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject reqBody = new JSONObject();
                try{
                    reqBody.put("a", page);
                    reqBody.put("b", checkId);
                } catch (JSONException e){
                    e.printStackTrace();
                }
                // isNormal picks the first commonSend argument: false sends 19 and true sends 25.
                // The body, with the page under a and checkId under b, is the same in both cases.
                if(!isNormal){
                    commonSend(19, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
                }else{
                    commonSend(25, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
                }
            }
        });
    }

    /**
     * 拉取MSDS知识
     * @param page 分页
     * @param callback
     */
    @Override
    public void reqMsdsKnowledge(final int page,final String searchStr, final IExamCallbackNotify.MsdsKnowledgeCallback callback){
        // A null searchStr makes JSONObject.put remove key a, so the body then holds only the page
        // under b. The same applies to the two knowledge requests below, which differ from this
        // one only in the number passed to commonSend.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject reqBody = new JSONObject();
                try{
                    reqBody.put("a", searchStr);
                    reqBody.put("b", page);
                } catch (JSONException e){
                    e.printStackTrace();
                }
                commonSend(21, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
            }
        });
    }

    /**
     * 应急支援知识
     * @param page 分页
     * @param callback
     */
    @Override
    public void reqEmergencySumKnowledge(final int page, final String searchStr, final IExamCallbackNotify.MsdsKnowledgeCallback callback){
        // Same body as reqMsdsKnowledge, with searchStr under a and the page under b, sent with 23
        // instead of 21.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject reqBody = new JSONObject();
                try{
                    reqBody.put("a", searchStr);
                    reqBody.put("b", page);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                commonSend(23, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);

            }
        });
    }

    /**
     * 安全知识
     * @param page 分页
     * @param callback
     */
    @Override
    public void reqSafeKnowledge(final int page, final String searchStr, final IExamCallbackNotify.MsdsKnowledgeCallback callback){
        // Same body again, sent with 22.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject reqBody = new JSONObject();
                try{
                    reqBody.put("a", searchStr);
                    reqBody.put("b", page);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                commonSend(22, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);

            }
        });
    }


    /**
     * 拉取安全学习护照列表
     * @param callback
     */
    @Override
    public void reqSafeGroup(final int page, final IExamCallbackNotify.SafeGroupListCallBack callback){
        // x carries the caller's page and y the fixed value 10 on every call.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject reqBody = new JSONObject();
                        try{
                            reqBody.put("w", entId);
                            reqBody.put("x", page);
                            reqBody.put("y", 10);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        commonSend(8, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * 拉取安全学习护照详情
     * @param page 分页
     * @param groupId 组id
     * @param callback
     */
    @Override
    public void reqSafeData(final int page,final int groupId, final IExamCallbackNotify.SafeDataCallback callback){
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject reqBody = new JSONObject();
                        try {
                            // Adds the group id under a to the same w, x and y layout used by
                            // reqSafeGroup, including the fixed 10 under y.
                            reqBody.put("a", groupId);
                            reqBody.put("w", entId);
                            reqBody.put("x", page);
                            reqBody.put("y", 10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(7, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);

                    }
                });
            }
        });
    }

    /**
     * 上传当日考试结果
     * @param dataId 考试id
     * @param finishSeconds 完成耗时
     * @param finished 1完成0未完成
     * @param callback
     */
    @Override
    public void reqDataFinish(final int dataId, final long finishSeconds, final int finished, final INotifyCallBack.CommonCallback callback){
        // Unlike most methods here, the body is built and sent inside callbackSucc without posting
        // to mWorkHandler. It therefore runs on whichever thread reqTransUserInfo calls back on.
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(final EntUserInfo entUserInfo) {
                JSONObject reqBody = new JSONObject();
                try {
                    reqBody.put("a", dataId);
                    reqBody.put("b", finishSeconds);
                    reqBody.put("c", finished);
                    reqBody.put("d", entUserInfo.getDriverName());
                    reqBody.put("w", entUserInfo.getEntId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Uses the commonSend overload that takes one more argument, passing finished
                // boxed as an Integer before the callback.
                commonSend(9, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), Integer.valueOf(finished), callback);
            }

            @Override
            public void callbackErr(int errCode) {
                // callbackErr is called without a null check, so callers must pass a non-null
                // callback to this method.
                callback.callbackErr(errCode);
            }
        });
    }

    /**
     * 完成安全页面数据栈,分页展示
     * @param compId 页面栈id
     * @param page 分页
     * @param isFinish 1完成0未完成
     * @param callback
     */
    @Override
    public void reqFinishComp(final int compId, final int isFinish,final int page,final IExamCallbackNotify.SafeFinishedCallback callback){
        // The body holds compId under a, isFinish under c, the page under x and the fixed value 20
        // under y. As in reqDataFinish, it is sent on the thread that delivers callbackSucc.
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {

            @Override
            public void callbackSucc(EntUserInfo userInfo) {
                JSONObject reqBody = new JSONObject();
                try {
                    reqBody.put("a", compId);
                    reqBody.put("c", isFinish);
                    reqBody.put("x", page);
                    reqBody.put("y", 20);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(16, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
            }

            @Override
            public void callbackErr(int errCode) {
                // Needs a non-null callback, since the error is forwarded without a null check.
                callback.callbackErr(errCode);
            }
        });
    }

    /**
     * 检测任务
     * @param size 线路
     * @param go 1去0回
     * @param isLast 最后一段式1
     * @param ceId 检查单
     * @param remark 备注
     * @param carCeId 车检查单
     * @param callback
     */
    @Override
    public void reqHandCheck(final int size, final int go, final int isLast,final int ceId,final int pass,final CircleFile file, final String remark, final int carCeId, final IExamCallbackNotify.HandPaperCallback callback){
        // With a file, the file is wrapped in a one-item list and uploaded first, and the result
        // is sent with the first uploaded id. Without a file, reqHandCheckImp receives a null
        // fileid and its body omits key c.
        if(file != null){
            final List<CircleFile> files = new ArrayList<>();
            files.add(file);
            final List<String> ids = new ArrayList<>();
            //发送图片参数
            ExamFileUploaderTcp.getInstance().uploadAttachs(files, new ExamFileUploaderTcp.TaskCallback() {
                @Override
                public void callbackTask(String taskId, boolean isTaskSucc) {
                    // Whether to send is decided by ids alone. If no id was recorded,
                    // callbackErr(0) is called directly on the thread that delivers callbackTask,
                    // and no request is made.
                    if(ArrayUtils.isEmpty(ids)){
                        callback.callbackErr(0);
                        return;
                    }
                    reqHandCheckImp(size, go, isLast, ceId, pass, ids.get(0), remark, carCeId, callback);
                }

                @Override
                public void callbackOneSucc(FileTransferParam fileParam, int idx) {
                    ids.add(fileParam.getRealUploadfileId());
                }

                @Override
                public void callbackOneFail(FileTransferParam fileParam, int idx) {
                    // As in reqCheckListRes, a failed file is reported to the caller as 10002
                    // through the work thread, guarded by a null check.
                    mWorkHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackErr(10002);
                            }
                        }
                    });
                }
            }, true);

        } else {
            reqHandCheckImp(size, go, isLast, ceId, pass, null, remark, carCeId, callback);
        }
    }

    /**
     * Waits for EntUserInfo for the driver name and the enterprise id, then builds the body on the
     * work thread. Lookup errors go to callback directly, so callback must be non-null.
     */
    private void reqHandCheckImp(final int size,final  int go,final  int isLast,final  int ceId,
                                 final int pass, final String fileid, final String remark, final int carCeid, final IExamCallbackNotify.HandPaperCallback callback){
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {

            @Override
            public void callbackSucc(final EntUserInfo entUserInfo) {
                mWorkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject reqBody = new JSONObject();
                        try{
                            reqBody.put("a", ceId);
                            reqBody.put("b", pass);
                            // c is added only when an uploaded id exists; a null or empty fileid
                            // leaves it out.
                            if(!TextUtils.isEmpty(fileid)){
                                reqBody.put("c", fileid);
                            }
                            reqBody.put("h", size);
                            reqBody.put("i", isLast);
                            reqBody.put("f", go);
                            // d is sent only for a non-empty remark when pass is not 1. For
                            // example, pass 1 with remark "scratched" omits d, while pass 0 with
                            // the same remark includes it.
                            if(!TextUtils.isEmpty(remark) && pass != 1){
                                reqBody.put("d", remark);
                            }
                            reqBody.put("e", carCeid); // 挂车
                            reqBody.put("g", entUserInfo.getDriverName());
                            reqBody.put("w", entUserInfo.getEntId());
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        // The body also carries the size under h, isLast under i and go under f,
                        // plus the trailer check id, the driver name and the enterprise id.
                        commonSend(6, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, reqBody.toString(), callback);
                    }
                });
            }

            @Override
            public void callbackErr(int errCode) {
                callback.callbackErr(errCode);
            }
        });
    }

    /******************************************
     *                                        *
     *               事件注册区               *
     *                                        *
     ******************************************/

    //安全学习护照
    @Override
    public void registerSafeHandlerSuc(IExamCallbackNotify.SafeLearningNotify notify) {
        // Each register method is paired with an unregister method that uses the same fixed
        // number, so a listener must be removed through its matching unregister call to stop
        // receiving notifications.
        getInstance().registNotifier(1358954505, notify);
    }

    @Override
    public void unRegisterSafeHandlerSuc(IExamCallbackNotify.SafeLearningNotify notify) {
        getInstance().unRegistNotifier(1358954505, notify);
    }

    //巡护签
    @Override
    public void registerCheckSubmit(IExamCallbackNotify.CheckSubmitNotify notify) {
        // Uses a number of its own, separate from the one used for safe-learning listeners.
        getInstance().registNotifier(1358954502, notify);
    }

    @Override
    public void unRegisterCheckSubmit(IExamCallbackNotify.CheckSubmitNotify notify) {
        getInstance().unRegistNotifier(1358954502, notify);
    }

    //每日一考、考试结果
    @Override
    public void registerExamSubmit(IExamCallbackNotify.CheckSubmitNotify notify) {
        // Takes the same CheckSubmitNotify type as registerCheckSubmit but under another number. A
        // listener added here is removed only by unRegisterExamSubmit, not by
        // unRegisterCheckSubmit.
        getInstance().registNotifier(1358954499, notify);
    }

    @Override
    public void unRegisterExamSubmit(IExamCallbackNotify.CheckSubmitNotify notify) {
        getInstance().unRegistNotifier(1358954499, notify);
    }

}
