/*
 * Client-side entry point for the training feature. Each request method builds a string with a
 * matching *Pkg helper inside a runnable handed to work(), then passes it to commonSend with a
 * per-request command code and the caller's callback. Requests that need the enterprise id first
 * go through TransportService.checkEntInfoConfirmedNew. Its continuation supplies entId to a
 * public overload that does the packing, while the report request instead fetches the user's name
 * and enterprise info before packing. Task completion uploads a signature and attachment files
 * through TrainFileUploaderTcp before sending, exam calls are forwarded to ExamManager's exam
 * service, and push listeners are registered under fixed notifier keys.
 */
package com.elnovio.saas.trainingsdklib.service;

import android.util.Log;

import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.ITransportService;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.busi.service.TransportService;
import com.elnovio.saas.trainingsdklib.TrainFileUploaderTcp;
import com.elnovio.saas.trainingsdklib.constant.ITrainingCallback;
import com.elnovio.saas.trainingsdklib.constant.ITrainingNotify;
import com.elnovio.saas.trainingsdklib.constant.TrainingDefine;
import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.elnovio.saas.trainingsdklib.iservice.ITrainingService;
import com.elnovio.saas.trainingsdklib.remote.pkgs.MyTrainingTasksPkg;
import com.elnovio.saas.trainingsdklib.remote.pkgs.TaskDataFinishPkg;
import com.elnovio.saas.trainingsdklib.remote.pkgs.TaskDataListPkg;
import com.elnovio.saas.trainingsdklib.remote.pkgs.TaskFinishPkg;
import com.elnovio.saas.trainingsdklib.remote.pkgs.TrainingDataCompletionPkg;
import com.elnovio.saas.trainingsdklib.remote.pkgs.TrainingDatasPkg;
import com.elnovio.saas.trainingsdklib.remote.pkgs.TrainingReportPkg;
import com.elnovio.saas.trainingsdklib.remote.pkgs.TrainingTaskDetailPkg;
import com.elnovio.saas.trainingsdklib.remote.pkgs.TranningFoldersPkg;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;

public class TrainingService extends BaseService implements
        TrainingDefine, ITrainingService {

    /**
     * Created lazily by getInstance; the private constructor keeps other code from making a second
     * one.
     */
    private static TrainingService instance;

    private TrainingService() {

    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static TrainingService getInstance() {
        if (instance == null) {
            synchronized (TrainingService.class) {
                if (instance == null) {
                    instance = new TrainingService();
                }
            }
        }
        return instance;
    }

    /**
     * Same id as TrainingServiceProcess.getServiceId, pairing this request side with the response
     * side; both also return TrainingServiceShare from getServiceShare.
     */
    @Override
    public int getServiceId() {
        return 71;
    }


    /**
     * Thread name supplied to BaseService for the thread that runs work() runnables.
     */
    @Override
    protected String getWorkThreadName() {
        return "TRAINING_THREAD";
    }

    @Override
    public TrainingServiceShare getServiceShare() {
        return TrainingServiceShare.getInstance();
    }

    /**
     * No search key is sent here. The folder list is requested only after the enterprise check
     * supplies entId, and callback is handed to that check as well as to the final send.
     */
    @Override
    public void reqTrainingFolders(final int page, final ITrainingCallback.TrainingFoldersCallback callback) {

        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                reqTrainingFolders(null, entId, page, callback);
            }
        });
    }

    /**
     * Same path as the plain folder request but forwards searchKey, so both end in the
     * four-argument overload below.
     */
    @Override
    public void reqTrainingFoldersSearch(final String searchKey, final int page, final ITrainingCallback.TrainingFoldersCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                reqTrainingFolders(searchKey, entId, page, callback);
            }
        });
    }

    /**
     * Shared by the plain and search variants, with searchKey null for the plain list. Packing and
     * sending happen on the work thread, so the caller returns at once.
     */
    public void reqTrainingFolders(final String searchKey, final int entId, final int page, final ITrainingCallback.TrainingFoldersCallback
            callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String data = TranningFoldersPkg.pkgTranningFolders(entId, page, searchKey);
                commonSend(1, data, callback);
            }
        });
    }

    /**
     * Lists entries for one moduleId with no search key, after the enterprise id is known; the
     * search variant below differs only in passing searchKey.
     */
    @Override
    public void reqTrainingDatas(final int moduleId, final int page, final ITrainingCallback.TrainingDatasCallback
            callback) {

        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                reqTrainingDatas(null, entId, moduleId, page, callback);
            }
        });
    }

    @Override
    public void reqTrainingDatasSearch(final String searchKey, final int moduleId, final int page, final ITrainingCallback.TrainingDatasCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                reqTrainingDatas(searchKey, entId, moduleId, page, callback);
            }
        });
    }

    /**
     * Unlike the other requests, moduleId is passed to commonSend as an extra argument.
     * TrainingServiceProcess.handleTrainingDatas needs a moduleId for its parser and looks one up
     * by the reply's message id, dropping the reply when none is found.
     */
    public void reqTrainingDatas(final String searchKey, final int entId, final int moduleId, final int page,
                                  final ITrainingCallback.TrainingDatasCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String data = TrainingDatasPkg.pkgTrainingDatas(entId, moduleId, page, searchKey);
                commonSend(2, data, moduleId, callback);
            }
        });
    }

    /**
     * Fixed type 1; reqMyFinishedTrainTasks sends the same request with type 2.
     */
    @Override
    public void reqMyHandingTrainTasks(int page, ITrainingCallback.TrainingTasksCallback callback) {
        reqMyTrainingTasks(page, 1, callback);
    }

    @Override
    public void reqMyFinishedTrainTasks(int page, ITrainingCallback.TrainingTasksCallback callback) {
        reqMyTrainingTasks(page, 2, callback);
    }

    /**
     * type goes into the package unchanged; the two wrappers above only ever pass 1 or 2, but
     * direct callers may pass any value.
     */
    @Override
    public void reqMyTrainingTasks(final int page, final int type, final ITrainingCallback.TrainingTasksCallback
            callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                reqMyTrainingTasks(entId, page, type, callback);
            }
        });
    }

    /**
     * Skips the enterprise check, so the caller must already hold the entId to send.
     */
    @Override
    public void reqMyTrainingTasks(final int entId, final int page, final int type, final ITrainingCallback.TrainingTasksCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String data = MyTrainingTasksPkg.pkgMyTrainingTasks(entId, page, type);
                commonSend(5, data, callback);
            }
        });
    }

    /**
     * Needs only taskId; no enterprise lookup happens before packing, and the same holds for the
     * task-data and completion requests below.
     */
    @Override
    public void reqTrainingTaskDetail(final int taskId, final ITrainingCallback.TrainingTaskDetailCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String data = TrainingTaskDetailPkg.pkgTrainingTaskDetail(taskId);
                commonSend(11, data, callback);
            }
        });
    }

    /**
     * First stage of a three-stage chain: fetch the current user's basic info, then the enterprise
     * user info, then pack and send. A null bean stops the chain with error -2, and an error code
     * from the friend service is passed through unchanged. Every use of callback is null-checked,
     * so callers may pass null.
     */
    @Override
    public void reqTrainingReport(final int taskId, final int dataId, final long time, final INotifyCallBack
            .CommonCallback callback) {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean basicBean) {
                if (basicBean == null) {
                    if (callback != null) {
                        callback.callbackErr(-2);
                    }
                    return;
                }

                reqTrainingReport(taskId, dataId, time, basicBean.getUserName(), callback);
            }

            @Override
            public void callbackErr(int code) {
                if (callback != null) {
                    callback.callbackErr(code);
                }
            }
        });

    }

    /**
     * Second stage: obtains entId from TransportService.reqTransUserInfo. As in the first stage, a
     * null result gives -2 and a failure code is forwarded as is.
     */
    public void reqTrainingReport(final int taskId, final int dataId, final long time, final String driverName,
                                  final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo entUserInfo) {
                if (entUserInfo == null) {
                    if (callback != null) {
                        callback.callbackErr(-2);
                    }
                    return;
                }

                reqTrainingReport(taskId, dataId, time, driverName, entUserInfo.getEntId(), callback);
            }

            @Override
            public void callbackErr(int code) {
                if (callback != null) {
                    callback.callbackErr(code);
                }
            }
        });
    }

    /**
     * Last stage, also callable directly when driverName and entId are known; driverName comes
     * from the user name fetched in the first stage.
     */
    public void reqTrainingReport(final int taskId, final int dataId, final long time, final String driverName,
                                  final int entId, final INotifyCallBack.CommonCallback callback) {

        work(new Runnable() {
            @Override
            public void run() {
                String data = TrainingReportPkg.pkgTrainingReport(taskId, dataId, time, driverName, entId);
                commonSend(6, data, callback);
            }
        });
    }

    /**
     * Uploads an optional signature and optional attachments as one list, then sends the finish
     * request carrying the server file ids. Example: signPath set plus two attachments gives
     * attachs of three with the signature at index 0. After a successful upload the signature is
     * removed and sent as signFile, and the other two go as trainingFiles.
     */
    @Override
    public void reqTaskFinish(final int taskId, final String signPath, final List<TrainingFile> trainingFiles,
                              final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                final List<TrainingFile> attachs = new ArrayList<>();
                // Records whether index 0 of attachs holds the signature, since the signature is
                // the only entry ever inserted before the attachments.
                boolean b = false;
                if (signPath != null) {
                    TrainingFile file = new TrainingFile();
                    // Type 1 marks the signature entry; attachments keep whatever file type their
                    // caller set.
                    file.setFileType(1);
                    file.setLocalPath(signPath);
                    attachs.add(file);
                    b = true;
                }

                if (trainingFiles != null) {
                    attachs.addAll(trainingFiles);
                }

                // Nothing to upload, so TrainFileUploaderTcp is skipped and the request is sent at
                // once without files. The cast selects the TrainingFile overload, because a bare
                // null would match both reqTaskFinish overloads and fail to compile.
                if (ArrayUtils.isEmpty(attachs)) {
                    reqTaskFinish(taskId, (TrainingFile) null, null, callback);
                    return;
                }
                // The copy holds the same TrainingFile objects as attachs, so realFileId values
                // set in callbackOneSucc are visible when attachs is sent.
                ArrayList uploadList = new ArrayList<>(attachs);
                // Copied into an effectively final local so the anonymous callback can read it.
                final boolean finalB = b;
                TrainFileUploaderTcp.getInstance().uploadAttachs(uploadList, new TrainFileUploaderTcp.TaskCallback() {
                    @Override
                    public void callbackTask(String s, boolean b) {
                        Log.d(TAG, "callbackTask: " + b);
                        // Here b is the upload result from callbackTask, shadowing the outer flag,
                        // which is why finalB carries the outer one. With only a signature,
                        // attachs is an empty list after remove(0), not null.
                        if (b) {
                            if (finalB) {// the sign file was added first
                                TrainingFile file = attachs.remove(0);
                                reqTaskFinish(taskId, file, attachs, callback);
                            } else {
                                reqTaskFinish(taskId, (TrainingFile) null, attachs, callback);
                            }
                        } else {
                            // On upload failure no finish request is sent; the caller gets error
                            // -1000 from a runnable passed to main.
                            main(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.callbackErr(-1000);
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void callbackOneSucc(FileTransferParam fileParam, int errCode) {
                        // Matches the uploaded file to its TrainingFile by local file id and
                        // stores the server-side id on it, which TaskFinishPkg later packs. The
                        // loop stops at the first match.
                        String localFileId = fileParam.getFileId();
                        String realFileId = fileParam.getRealUploadfileId();
                        Log.d(TAG, "callbackOneSucc: " + localFileId);
                        Log.d(TAG, "callbackOneSucc1: " + realFileId);
                        for (TrainingFile file : attachs) {
                            String localFileId1 = file.getLocalFileId();
                            if (localFileId1.equals(localFileId)) {
                                file.setRealFileId(realFileId);
                                break;
                            }
                        }
                    }

                    @Override
                    public void callbackOneFail(FileTransferParam fileParam, int errCode) {

                    }
                }, true);
            }
        });
    }

    /**
     * Final send once uploads are done. signFile is null when no signature was given, and
     * trainingFiles is null only when there was nothing at all to upload.
     */
    public void reqTaskFinish(final int taskId, final TrainingFile signFile, final List<TrainingFile> trainingFiles,
                              final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String data = TaskFinishPkg.pkgTaskFinish(taskId, signFile, trainingFiles);
                commonSend(7, data, callback);
            }
        });
    }

    @Override
    public void reqTaskDataFinish(final int taskId, final int dataId, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String data = TaskDataFinishPkg.pkgTaskDataFinish(taskId, dataId);
                commonSend(10, data, callback);
            }
        });
    }

    /**
     * Paged like the folder and data lists, but keyed by taskId alone.
     */
    @Override
    public void reqTrainingDataCompletion(final int taskId, final int page, final ITrainingCallback
            .TrainingDataCompletionCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String data = TrainingDataCompletionPkg.pkgTrainingDataCompletion(taskId, page);
                commonSend(8, data, callback);
            }
        });
    }

    @Override
    public void reqTaskDataList(final int taskId, final ITrainingCallback.TrainingTaskDatasCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String data = TaskDataListPkg.pkgTaskDataList(taskId);
                commonSend(9, data, callback);
            }
        });
    }

    /**
     * The exam calls go straight to ExamManager's exam service without a work() hop, so they start
     * on the caller's thread.
     */
    @Override
    public void reqTaskAnswerQuestions(int entId, int taskId, IExamCallbackNotify.TrainAnswerCallback callback) {
        ExamManager.getExamService().reqTaskAnswerQuestions(taskId, callback);
    }

    @Override
    public void reqTaskAnswerResult(int entId, int taskId, IExamCallbackNotify.TrainAnswerCallback callback) {
        ExamManager.getExamService().reqTaskAnswerResult(taskId, callback);
    }

    @Override
    public void reqTaskAnswerSubmit(int entId, int taskId, long begin, long end, ArrayList<QuestionBean> questions,
                                    List<QuestionBean> errQuestions, INotifyCallBack.CommonCallback callback) {
        ExamManager.getExamService().reqTaskAnswerSubmit(entId, taskId, begin, end, questions, errQuestions, callback);
    }

    /**
     * TrainingServiceProcess.handleNewTrainingPush passes this same key to notifyUI, so listeners
     * registered here receive the TrainingTaskBean built from each push.
     */
    @Override
    public void registerNewTrainingPush(ITrainingNotify.TrainingPushNotify notify) {
        registNotifier(1191185408, notify);
    }

    @Override
    public void unregisterNewTrainingPush(ITrainingNotify.TrainingPushNotify notify) {
        unRegistNotifier(1191185408, notify);
    }

    /**
     * Each unregister call must pass the same key and listener object as its matching register
     * call.
     */
    @Override
    public void registerTrainTaskDataFinishNotify(ITrainingNotify.TrainTaskDataFinishNotify notify) {
        registNotifier(1191182346, notify);
    }

    @Override
    public void unregisterTrainTaskDataFinishNotify(ITrainingNotify.TrainTaskDataFinishNotify notify) {
        unRegistNotifier(1191182346, notify);
    }

    @Override
    public void registerTrainTaskFinishNotify(ITrainingNotify.TrainTaskFinishNotify notify) {
        registNotifier(1191182343, notify);
    }

    @Override
    public void unregisterTrainTaskFinishNotify(ITrainingNotify.TrainTaskFinishNotify notify) {
        unRegistNotifier(1191182343, notify);
    }
}
