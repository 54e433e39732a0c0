package com.elnovio.busi.service;

import android.text.TextUtils;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.constants.SaasDefine;
import com.elnovio.busi.entities.bean.CaseInfoAddDTO;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.ISaasService;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.ITransportService;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.remote.pkgs.CreateNewExamPkg;
import com.elnovio.busi.remote.pkgs.DriverBillListPkg;
import com.elnovio.busi.remote.pkgs.ExamHistoryPkg;
import com.elnovio.busi.remote.pkgs.LocationReportPkg;
import com.elnovio.busi.remote.pkgs.PoundInfoListPkg;
import com.elnovio.busi.remote.pkgs.PoundUploadPkg;
import com.elnovio.busi.remote.pkgs.SubmitExamResultPkg;
import com.elnovio.busi.utils.Arith;
import com.elnovio.busi.utils.ArrayUtils;
import com.elnovio.busi.utils.DateUtils;
import com.elnovio.busi.utils.FileUploaderTcp;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.Preconditions;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no per-request fields. Every request keeps its arguments in final locals captured by the
 * anonymous callbacks, so calls that run at the same time do not share payload state; the only
 * static state is the singleton reference.
 */
public class SaasService  extends BaseService implements ISaasService, SaasDefine {

    /**
     * Used as the log tag for the debug line in reqNewLocationReport.
     */
    public static final String TAG = SaasService.class.getSimpleName();

    /**
     * Marked volatile so that a thread which sees a non-null instance in the unlocked first check
     * also sees a fully constructed object, as the Java memory model requires for double-checked
     * locking.
     */
    private volatile static SaasService instance;

    /**
     * The outer null check avoids taking the class lock once the instance exists. The inner check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static SaasService getInstance() {

        if (null == instance) {
            synchronized (SaasService.class) {
                if (null == instance) {
                    instance = new SaasService();
                }
            }
        }
        return instance;
    }


    /**
     * Private, so the only instance comes from getInstance.
     */
    private SaasService() {}

    /**
     * Returns the SaasServiceShare singleton, not a new object on each call.
     */
    @Override
    public BaseServiceShare getServiceShare() {
        return SaasServiceShare.getInstance();
    }

    /**
     * Fetches the driver bill list filtered by the caller's type list and sends it as request code
     * 44. The Loop, Current and History variants pass null for the type list instead.
     */
    @Override
    public void reqDriverBillList(List<Integer> type,int finalPage, ISaasNotifyCallback.DriverBillListCurrentCallback callback) {
        // Runs synchronously on the caller's thread, before the enterprise lookup or any work()
        // queueing, so a null type list is rejected before anything is sent.
        Preconditions.checkNotNull(type, "reqDriverBillList","type");
        // The payload needs the confirmed enterprise id, so it is built only when
        // checkEntInfoConfirmedNew passes entId to this callback. The caller's callback is handed
        // over as well and later receives the commonSend reply.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                // The package building and commonSend run inside a Runnable given to work(), not
                // directly in the lookup callback; every request in this class follows the same
                // pattern.
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = DriverBillListPkg.pkgDriverBillList(type,finalPage,entId);
                        // commonSend takes, in order: the request code, the user's own id as
                        // sender, TransportService.PRODUCT_ID, the payload string, and the
                        // callback that receives the reply.
                        commonSend(44, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                    }
                });
            }
        });

    }

    /**
     * Builds the same payload as reqDriverBillListCurrent, with a null type list, but sends
     * request code 76 instead of 77.
     */
    @Override
    public void reqDriverBillListLoop(int finalPage, ISaasNotifyCallback.DriverBillListCurrentCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = DriverBillListPkg.pkgDriverBillList(null,finalPage,entId);
                        // The code passed to commonSend is the only thing that separates this
                        // request from reqDriverBillListCurrent.
                        commonSend(76, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                    }
                });
            }
        });

    }

    /**
     * Builds the same null-type payload as reqDriverBillListLoop and sends it as request code 77.
     * Both methods answer through DriverBillListCurrentCallback.
     */
    @Override
    public void reqDriverBillListCurrent(int finalPage, ISaasNotifyCallback.DriverBillListCurrentCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = DriverBillListPkg.pkgDriverBillList(null,finalPage,entId);
                        commonSend(77, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                    }
                });
            }
        });
    }

    /**
     * Pages fee records with a fixed page size: w is the confirmed enterprise id, x the requested
     * page and y the constant 10, sent as request code 78. reqFeiyongedList builds the same object
     * and differs only in using code 79.
     */
    @Override
    public void reqFeiyongingList(int page, ISaasNotifyCallback.DriverBillListCurrentCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("w",entId);
                            jo.put("x",page);
                            jo.put("y",10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(78, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });


    }

    /**
     * Builds the same w, x and y object as reqFeiyongingList, with page size 10, but sends request
     * code 79.
     */
    @Override
    public void reqFeiyongedList(int page, ISaasNotifyCallback.DriverBillListCurrentCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("w",entId);
                            jo.put("x",page);
                            jo.put("y",10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(79, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });

            }
        });
    }

    /**
     * Gets the details for a new exam from two chained lookups: reqSelfInfo2 supplies the cell
     * phone, then reqTransUserInfo supplies position, enterprise id and driver name.
     * reqCreateNewExamImpl sends request code 114 only after both lookups succeed.
     */
    @Override
    public void reqCreateNewExam(int whpId, String whpName, IExamCallbackNotify.QuestionListCallback callback) {
        YueyunClient.getInstance().getFriendService().reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean iUserBasicBean) {
                // This lookup is nested inside the success callback of reqSelfInfo2, so
                // iUserBasicBean is still in scope when the exam is created.
                TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
                    @Override
                    public void callbackSucc(EntUserInfo entUserInfo) {
                        // A successful lookup that returns no EntUserInfo is reported as error -2,
                        // and no exam request is sent.
                        if(entUserInfo == null){
                            callback.callbackErr(-2);
                            return;
                        }
                         // Arguments go to reqCreateNewExamImpl in the order whpId, whpName,
                         // position, cell phone, enterprise id and driver name, which is the order
                         // CreateNewExamPkg expects here.
                         reqCreateNewExamImpl(whpId,whpName,entUserInfo.getUserPosition(),iUserBasicBean.getCellPhone(),entUserInfo.getEntId(),entUserInfo.getDriverName(),callback);
                    }

                    // An error from either lookup is passed on unchanged, and only when the caller
                    // gave a callback.
                    @Override
                    public void callbackErr(int errCode) {
                        if(callback != null){
                            callback.callbackErr(errCode);
                        }
                    }
                });
            }

            @Override
            public void callbackErr(int errCode) {
                if(callback != null){
                    callback.callbackErr(errCode);
                }

            }
        });


    }

    /**
     * Wraps the package building and the send in work(); the QuestionListCallback receives the
     * reply to request code 114.
     */
    private void reqCreateNewExamImpl(final int whpId, final String whpName, final String userPosition, final String cellPhone, final int entId, final String driverName, final IExamCallbackNotify.QuestionListCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkg = CreateNewExamPkg.pkgCreateNewExam(whpId,whpName,userPosition,cellPhone,entId,driverName);
                commonSend(114, YueyunClient.getInstance().getSelfId(),
                        TransportService.PRODUCT_ID,
                        pkg, callback);
            }
        });
    }

    /**
     * Submits one finished exam and sends it as request code 117. The payload holds the position
     * string and address, the exam id, start and end times, the wrong and right answer lists, and
     * the enterprise id from the EntUserInfo that checkUserInfoCallback2 supplies.
     */
    @Override
    public void reqSubmitExamResult(String longitudeLatitude, String address, int examId,  long startTime, long endTime, List<QuestionBean> failList, List<QuestionBean> rightList, INotifyCallBack.CommonCallback callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback,new ITransportNotifyCallback.ReqUserInfoCallback2() {
                @Override
                public void callback(final EntUserInfo data) {
                    work(new Runnable() {
                        @Override
                        public void run() {
                            // data.getEntId() is read inside the Runnable, from the EntUserInfo
                            // captured by the enclosing callback.
                            String pkg = SubmitExamResultPkg.pkgSubmitExamResult(longitudeLatitude,address,
                                    examId,startTime,endTime,failList,rightList,data.getEntId());
                            commonSend(117, YueyunClient.getInstance().getSelfId(),
                                    TransportService.PRODUCT_ID,
                                    pkg, callback);
                        }
                    });
                }
            });
    }

    /**
     * Uses the same id that unregisterExamSubmitNotify removes, so passing the same notify object
     * there undoes this registration.
     */
    @Override
    public void registerExamSubmitNotify(ISaasNotifyCallback.ExamSubmitNotify notify) {
        registNotifier(973078645,notify);
    }

    @Override
    public void unregisterExamSubmitNotify(ISaasNotifyCallback.ExamSubmitNotify notify) {
        unRegistNotifier(973078645, notify);
    }


    /**
     * Waits for the confirmed enterprise id but does not put it in the payload. Only the waybill
     * id is sent, under key a, as request code 80.
     */
    @Override
    public void reqWaybillTimeLine(int waybillId, ISaasNotifyCallback.DriverBillListTimeLineCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",waybillId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(80, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });

    }

    /**
     * Pages emergency cases filtered by status and sends request code 81. The payload holds x for
     * the page, y for the fixed size 10, i for the status, e for the user's own id and w for the
     * enterprise id.
     */
    @Override
    public void reqEmergencyList(final int page, final int status, ISaasNotifyCallback.EmergencyListCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("x",page);
                            jo.put("y",10);
                            jo.put("i",status);
                            jo.put("e",YueyunClient.getInstance().getSelfId());
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(81, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });


    }

    /**
     * Sends request code 82 with the case id under a and the confirmed enterprise id under w.
     */
    @Override
    public void reqEmergencyDetails(int id, ISaasNotifyCallback.EmergencyProcessCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",id);
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(82, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * Reports an emergency case, uploading its attachments first when there are any. Pictures or
     * videos and audio clips are merged into one list, so one upload batch and one payload array
     * cover both kinds.
     */
    @Override
    public void reqEmergency(final CaseInfoAddDTO dto, final INotifyCallBack.CommonCallback callback) {
        List<CircleFile> allFiles = dto.getPicOrVideo();
        // After this call, allFiles holds the pictures or videos first and then the audio clips,
        // which is the order the attachment array k follows.
        allFiles.addAll(dto.getMp3s());
        // The copy constructor copies references, so task holds the same CircleFile objects as
        // allFiles. Ids written in callbackOneSucc are therefore visible when reportEmergencyImpl
        // reads allFiles.
        final ArrayList<CircleFile> task = new ArrayList<>(allFiles);
        // When there is nothing to upload, the report is sent at once and k goes out as an empty
        // array.
        if(ArrayUtils.isEmpty(allFiles)){
            reportEmergencyImpl(dto,allFiles,callback);
        }else {
            FileUploaderTcp.getInstance().uploadAttachs(task,
                    new FileUploaderTcp.TaskCallback() {
                        @Override
                        public void callbackTask(String token, boolean success) {
                            // Only a successful batch leads to the report. reportEmergencyImpl
                            // then reads the real ids that callbackOneSucc wrote onto the objects
                            // in allFiles.
                            if (success) {
                                reportEmergencyImpl(dto,allFiles,callback);
                            }
                        }

                        @Override
                        public void callbackOneSucc(FileTransferParam taskParam, int sucCount) {
                            // Finds the uploaded file's CircleFile by comparing its local id with
                            // the transfer's file id, then stores the server-side id. The break
                            // means that if two attachments share a local id, only the first one
                            // is updated.
                            for (CircleFile attach : allFiles) {
                                if (attach.getLocalFileId().equals(taskParam.getFileId())) {
                                    attach.setRealFileId(taskParam.getRealUploadfileId());
                                    break;
                                }
                            }
                        }

                        @Override
                        public void callbackOneFail(FileTransferParam taskParam, int errCode) {
                            // Posts error 10002 to the caller through main() each time a file
                            // fails, and does not send the report from this path.
                            main(new Runnable() {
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

    }

    /**
     * Gets EntUserInfo for the enterprise id and driver name, then sends request code 84 with the
     * case fields from dto and the attachment array k.
     */
    private void reportEmergencyImpl(final CaseInfoAddDTO dto, final List<CircleFile> allFiles, final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
                    @Override
                    public void callbackSucc(final EntUserInfo data) {
                        // A null EntUserInfo ends the report with error -2 before anything is
                        // queued.
                        if(data == null){
                            callback.callbackErr(-2);
                            return;
                        }
                        work(new Runnable() {
                            @Override
                            public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("w", data.getEntId());
                            // b is wrapped with Integer.valueOf, so it holds an Integer; other
                            // requests put getSelfId() under their keys unchanged.
                            jo.put("b", Integer.valueOf(YueyunClient.getInstance().getSelfId()));
                            jo.put("c", data.getDriverName());
                            jo.put("d",dto.getType());
                            jo.put("e", dto.getPoint());
                            jo.put("f",dto.getAddress());
                            jo.put("h",dto.getCoId());
                            jo.put("i", dto.getCarId());
                            jo.put("j", dto.getCarNo());
                            jo.put("l", dto.getUpTime());
                            JSONArray ja = new JSONArray();
                            // Each attachment becomes an object with b as a kind tag and c as its
                            // real file id. Type 2 maps to b=2 with its duration as a string under
                            // d, type 1 maps to b=1, and any other type maps to b=3. For example,
                            // a type-2 file with duration 15 gives b=2 and d="15".
                            if (!ArrayUtils.isEmpty(allFiles)) {
                                for (CircleFile file : allFiles) {
                                    JSONObject jo1 = new JSONObject();
                                    if (file.getFileType() == 2) {
                                        jo1.put("b", 2);
                                        jo1.put("d", String.valueOf(file.getDuration()));
                                    } else if (file.getFileType() == 1) {
                                        jo1.put("b", 1);
                                    } else {
                                        jo1.put("b", 3);
                                    }

                                    jo1.put("c", file.getRealFileId());
                                    ja.put(jo1);
                                }
                            }

                            // k is put even when allFiles is empty, in which case it is an empty
                            // array.
                            jo.put("k", ja);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(84, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                            }
                        });
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        // Lookup errors go straight to the caller's callback.
                        callback.callbackErr(errCode);
                    }
                });

    }

    /**
     * Pages the user's check history and sends request code 107. The values of list are copied in
     * order into array ah, with x for the page, y for size 10, d for the user's own id and w for
     * the enterprise id. list must not be null, because size() is called on it.
     */
    @Override
    public void reqCheckHistoryPass(final int page, final List<Integer> list, final int reserved1, final int reserved2, ISaasNotifyCallback.DriverUserCheckLogCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            JSONArray arr = new JSONArray();
                            // Copying by index keeps the list order in ah; an empty list gives an
                            // empty array.
                            for(int i=0;i<list.size();i++){
                                arr.put(list.get(i));
                            }
                            jo.put("x",page);
                            jo.put("y",10);
                            jo.put("d",YueyunClient.getInstance().getSelfId());
                            jo.put("ah",arr);
                            jo.put("w",entId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(107, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });

    }

    /**
     * This overload and the date overload below both send request code 105. This one builds x for
     * the page, y for 10, d for the user's own id and w for the enterprise id directly, while the
     * other uses ExamHistoryPkg with a date.
     */
    @Override
    public void reqExamHistory(final int page, final int reserved1, final int reserved2, ISaasNotifyCallback.DriverUserExamLogCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("x",page);
                            jo.put("y", 10);
                            jo.put("d", YueyunClient.getInstance().getSelfId());
                            jo.put("w",entId);

                        } catch (JSONException e) {
                        }

                        commonSend(105, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });

    }

    /**
     * Builds the payload with ExamHistoryPkg from the date, the page and the confirmed enterprise
     * id, and sends it under the same code 105 as the paged overload.
     */
    @Override
    public void reqExamHistory(final String date, final int page,ISaasNotifyCallback.DriverUserExamLogCallback callBack) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callBack, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = ExamHistoryPkg.pkgExamHistory(date,page,entId);
                        commonSend(105, YueyunClient.getInstance().getSelfId(),
                                TransportService.PRODUCT_ID,
                                pkg, callBack);
                    }
                });
            }
        });



    }


    /**
     * Sends the same null-type DriverBillListPkg payload as the current list, but under request
     * code 45, and answers through DriverBillListHistoryCallback.
     */
    @Override
    public void reqDriverHistoryBillList(final int page, ISaasNotifyCallback.DriverBillListHistoryCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = DriverBillListPkg.pkgDriverBillList(null,page,entId);
                        commonSend(45, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                    }
                });
            }
        });

    }

    /**
     * Uses the charge-bill builder with the fixed first argument 5 plus the page and enterprise
     * id, and sends request code 71.
     */
    @Override
    public void reqDriverChargeBillList(final int page, ISaasNotifyCallback.DriverBillListChargeCallback callback) {

        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkg = DriverBillListPkg.pkgDriverChargeBillList(5, page,entId);
                        commonSend(71, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                    }
                });
            }
        });

    }

    /**
     * Confirms one fee record with request code 66. Here bizId is a payload value under a, not the
     * request code; w carries the confirmed enterprise id.
     */
    @Override
    public void reqFeiyongConfirm(final int bizId, final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",bizId);
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(66, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, jo.toString(), callback);
                    }
                });
            }
        });


    }

    /**
     * Waits for the confirmed enterprise id even when the caller supplies one, then picks which id
     * to send before building the waybill info package for request code 46.
     */
    @Override
    public void reqWayBillsInfoList(final int bizId, final int entId, ISaasNotifyCallback.DriverBillDetailsCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int confirmedEntId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        // 未指定企业时使用已确认的企业
                        int targetEntId = confirmedEntId;
                        if (entId != 0){
                            targetEntId = entId;
                        }

                        // For example, entId 0 with a confirmed id of 12 sends 12, while entId 7
                        // sends 7 whatever the confirmed id is.
                        String pkg = PoundInfoListPkg.pkgWaybillsInfoList(bizId,targetEntId);
                        commonSend(46, YueyunClient.getInstance().getSelfId(),
                                TransportService.PRODUCT_ID,
                                pkg, callback);
                    }
                });
            }
        });



    }

    /**
     * Skips the enterprise lookup and uses the caller's entId as given, sending request code 47
     * from work().
     */
    @Override
    public void reqPoundLists(final int bizId, final int entId, ISaasNotifyCallback.PoundListCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkg = PoundInfoListPkg.pkgPoundInfoList(bizId,entId);
                commonSend(47, YueyunClient.getInstance().getSelfId(),
                        TransportService.PRODUCT_ID,
                        pkg, callback);
            }
        });
    }

    /**
     * @param poundType 1 在磅单;   其他 离磅单
     */
    @Override
    public void reqPoundInfo(final int wayBillId, final int poundType, final List<CircleFile> attachs,
                             final double wt, final String lnglat, final String address, final INotifyCallBack.CommonCallback callback) {

        // Once the enterprise id is known, only attachments without a real file id are collected
        // for upload, so files already uploaded in an earlier call are not sent again.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                final List<CircleFile> task = new ArrayList<>();
                for (CircleFile attach : attachs) {
                    if (TextUtils.isEmpty(attach.getRealFileId())) {
                        task.add(attach);
                    }
                }

                // When every attachment already has a real id, the picture list is built straight
                // away. Only fileType 1 entries are joined: for example, types 1, 2, 1 with ids
                // p1, v1, p2 give "p1,p2".
                if (ArrayUtils.isEmpty(task)) {
                    final StringBuilder picId = new StringBuilder();

                    for (CircleFile attach : attachs) {
                        String fileId = attach.getRealFileId();
                        if (attach.getFileType() == 1) {
                            // Checking whether the builder is still empty decides whether a comma
                            // goes before the next id, so the result never starts with a comma.
                            if (TextUtils.isEmpty(picId.toString())) {
                                picId.append(fileId);
                            } else {
                                picId.append(",");
                                picId.append(fileId);
                            }
                        }
                    }

                    // reqPoundUploadImpl queues its own Runnable with work(), so calling it
                    // directly from this callback is enough.
                    reqPoundUploadImpl(wayBillId, poundType, picId.toString(), wt, entId, lnglat, address, callback);
                } else {
                    // task holds references to objects in attachs, so callbackOneSucc's updates to
                    // attachs also reach the uploaded files.
                    FileUploaderTcp.getInstance().uploadAttachs(task,
                            new FileUploaderTcp.TaskCallback() {
                                @Override
                                public void callbackTask(String token, boolean success) {
                                    if (success) {
                                        // Rebuilt over all of attachs, not only task, so ids of
                                        // pictures that were already uploaded stay next to the new
                                        // ones.
                                        final StringBuilder picId = new StringBuilder();

                                        for (CircleFile attach : attachs) {
                                            String fileId = attach.getRealFileId();
                                            if (attach.getFileType() == 1) {
                                                if (TextUtils.isEmpty(picId.toString())) {
                                                    picId.append(fileId);
                                                } else {
                                                    picId.append(",");
                                                    picId.append(fileId);
                                                }
                                            }
                                        }

                                        // This work() wraps a call that queues a second Runnable
                                        // inside reqPoundUploadImpl, so the send runs two work()
                                        // steps after the upload callback.
                                        work(new Runnable() {
                                            @Override
                                            public void run() {
                                                reqPoundUploadImpl(wayBillId, poundType, picId.toString(), wt, entId, lnglat, address, callback);
                                            }
                                        });

                                    }
                                }

                                @Override
                                public void callbackOneSucc(FileTransferParam taskParam, int sucCount) {
                                    for (CircleFile attach : attachs) {
                                        // The null checks on taskParam and on the local id mean an
                                        // attachment without a local id is skipped instead of
                                        // throwing; the first match wins.
                                        if (taskParam != null && attach.getLocalFileId() != null && (attach.getLocalFileId().equals(taskParam.getFileId()))) {
                                            attach.setRealFileId(taskParam.getRealUploadfileId());
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void callbackOneFail(FileTransferParam taskParam, int errCode) {
                                    // Each failed file reports 10002 through main(), and no upload
                                    // request follows from this path.
                                    main(new Runnable() {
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
            }
        });


    }

    /**
     * Public, so a caller with file ids already in hand can use it directly. A poundType of 1
     * sends request code 29 and any other value sends code 31, matching the 1-versus-other split
     * documented on reqPoundInfo.
     */
    public void reqPoundUploadImpl(final int wayBillId, final int poundType, final String picId, final double wt,
                                   final int entId, final String lnglat, final String address, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkg = PoundUploadPkg.pkgPoundUpload(wayBillId,picId,wt, lnglat, address, entId);
                if (poundType == 1) {
                    commonSend(29, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                } else {
                    commonSend(31, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                }
            }
        });
    }


    /**
     * Reports a location with optional pictures. On both the direct path and the upload path, type
     * 1 sends request code 62 and any other type sends code 63.
     */
    @Override
    public void reqNewLocationReport(final int checkId, final double latitude, final double longitude, final String addrStr,
                                     final int type, final List<CircleFile> attachs, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "reqLocationReport truckbillId:" + checkId + ",latitude:" + latitude + ",longitude:" + longitude + ",addrStr:" + addrStr + ",addrStr:" + type);

        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                // With no attachments, the pictures argument to locationNewReport is null rather
                // than an empty string.
                if (ArrayUtils.isEmpty(attachs)) {
                    work(new Runnable() {
                        @Override
                        public void run() {
                            String pkg = LocationReportPkg.locationNewReport(checkId, latitude, longitude, addrStr, entId, null);
                            if (type == 1) {
                                commonSend(62, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                            } else {
                                commonSend(63, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                            }
                        }
                    });
                } else {
                    // Unlike reqPoundInfo, every attachment is uploaded, including ones that
                    // already have a real id.
                    final ArrayList<CircleFile> task = new ArrayList<>(attachs);
                    FileUploaderTcp.getInstance().uploadAttachs(task,
                            new FileUploaderTcp.TaskCallback() {
                                @Override
                                public void callbackTask(String token, boolean success) {
                                    if (success) {
                                        final StringBuilder picId = new StringBuilder();

                                        for (CircleFile attach : attachs) {
                                            String fileId = attach.getRealFileId();
                                            // As in the other upload paths, only fileType 1 ids go
                                            // into the comma-separated list; other kinds are
                                            // uploaded but not listed.
                                            if (attach.getFileType() == 1) {
                                                if (TextUtils.isEmpty(picId.toString())) {
                                                    picId.append(fileId);
                                                } else {
                                                    picId.append(",");
                                                    picId.append(fileId);
                                                }
                                            }
                                        }

                                        work(new Runnable() {
                                            @Override
                                            public void run() {
                                                String pkg = LocationReportPkg.locationNewReport(checkId, latitude, longitude, addrStr, entId, picId.toString());
                                                if (type == 1) {
                                                    commonSend(62, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                                                } else {
                                                    commonSend(63, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, pkg, callback);
                                                }
                                            }
                                        });

                                    }
                                }

                                @Override
                                public void callbackOneSucc(FileTransferParam taskParam, int sucCount) {
                                    for (CircleFile attach : attachs) {
                                        // Every attachment needs a non-null local id here, because
                                        // equals is called on it without a check.
                                        if (attach.getLocalFileId().equals(taskParam.getFileId())) {
                                            attach.setRealFileId(taskParam.getRealUploadfileId());
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void callbackOneFail(FileTransferParam taskParam, int errCode) {
                                    main(new Runnable() {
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
            }
        });

    }
    /***
     *   删除过磅单
     * @param poundId
     * @param poundType    1 在磅单;   其他 离磅单
     */
    @Override
    public void reqDeletePound(final int poundId, final int poundType, final int entId, final INotifyCallBack.CommonCallback callback) {
        // No enterprise lookup is done: w takes the caller's entId and receiptid the pound id.
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("receiptid",poundId);
                    jo.put("w",entId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Picks code 30 for poundType 1 and code 32 for anything else; for example,
                // poundType 2 gives 32. Unlike elsewhere, bizId here is the request code, not a
                // payload value.
                int bizId = 0;
                if (poundType == 1){
                    bizId = 30;
                }else{
                    bizId = 32;
                }
                commonSend(bizId, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                        jo.toString(), callback);
            }
        });
    }

    /**
     * Pages a truck's bills with y set to 20, not the 10 used by the other list requests here, and
     * sends request code 33.
     */
    @Override
    public void reqCarBillList(final int truckId, final int page, final ISaasNotifyCallback.CarBillListCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("b",truckId);
                            jo.put("x",page);
                            jo.put("y",20);
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(33, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });

    }
    /**
     * Sends costId under a and the confirmed enterprise id under w as request code 35.
     */
    @Override
    public void reqDeleteCarBill(final int reserved, final int costId,final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",costId);
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(35, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * Uploads every attachment first; addCarBillImpl then looks up the enterprise id and sends. So
     * the enterprise lookup comes after the upload, the reverse of reqPoundInfo.
     */
    @Override
    public void reqAddCarBill(final int truckId, final int costType, final double costValue, final String costName, final String remarks, final ArrayList<CircleFile> attachs, final INotifyCallBack.CommonCallback callback) {
        // task is a separate list holding the same objects as attachs, so the real ids set in
        // callbackOneSucc are read back from attachs in callbackTask.
        final ArrayList<CircleFile> task = new ArrayList<>(attachs);
        FileUploaderTcp.getInstance().uploadAttachs(task,
                new FileUploaderTcp.TaskCallback() {
                    @Override
                    public void callbackTask(String token, boolean success) {
                        // Only type-1 attachments make it into the comma list, which is passed on
                        // and sent under e.
                        if (success) {
                            final StringBuilder picId = new StringBuilder();

                            for (CircleFile attach : attachs) {
                                String fileId = attach.getRealFileId();
                                if (attach.getFileType() == 1) {
                                    if (TextUtils.isEmpty(picId.toString())) {
                                        picId.append(fileId);
                                    } else {
                                        picId.append(",");
                                        picId.append(fileId);
                                    }
                                }
                            }

                            addCarBillImpl(truckId,costType,costValue,costName,remarks, picId.toString(),callback);

                        }
                    }

                    @Override
                    public void callbackOneSucc(FileTransferParam taskParam, int sucCount) {
                        for (CircleFile attach : attachs) {
                            // Calls equals on each attachment's local id without a null check, so
                            // every attachment here must have a local id.
                            if (attach.getLocalFileId().equals(taskParam.getFileId())) {
                                attach.setRealFileId(taskParam.getRealUploadfileId());
                                break;
                            }
                        }
                    }

                    @Override
                    public void callbackOneFail(FileTransferParam taskParam, int errCode) {
                        main(new Runnable() {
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

    /**
     * Sends request code 53 with b for the truck, c for the cost type, d for the Arith.mul result
     * of costValue and 100.0, e for the picture ids, f for the remarks, g for the cost name and w
     * for the enterprise id.
     */
    private void addCarBillImpl(final int truckId, final int costType, final double costValue, final String costName, final String remarks,  final String picId,final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("b", truckId);
                            jo.put("c",costType);
                            // d is not costValue itself but the Arith.mul result of costValue and
                            // 100.0; modifyCarBillImpl uses the same form.
                            jo.put("d", Arith.mul(costValue,100.0));
                            jo.put("e",picId);
                            jo.put("f",remarks);
                            jo.put("g", costName);
                            jo.put("w",entId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(53, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });

    }

    /**
     * Follows the reqPoundInfo pattern: only attachments without a real id are uploaded, and when
     * none are pending the edit is sent straight away.
     */
    @Override
    public void reqModifyCarBill(final int costId, final int truckId, final double costValue, final String remarks, final ArrayList<CircleFile> attachs, final INotifyCallBack.CommonCallback callback) {
        final List<CircleFile> task = new ArrayList<>();
        for (CircleFile attach : attachs) {
            if (TextUtils.isEmpty(attach.getRealFileId())) {
                task.add(attach);
            }
        }

        // The empty check on task, not on attachs, decides the path; so an edit with only
        // already-uploaded pictures, or with no attachments at all, skips the uploader.
        if (ArrayUtils.isEmpty(task)) {
            final StringBuilder picId = new StringBuilder();

            for (CircleFile attach : attachs) {
                String fileId = attach.getRealFileId();
                if (attach.getFileType() == 1) {
                    if (TextUtils.isEmpty(picId.toString())) {
                        picId.append(fileId);
                    } else {
                        picId.append(",");
                        picId.append(fileId);
                    }
                }
            }

            // Already-uploaded pictures keep their ids in the comma list, so unchanged photos are
            // still listed under e.
            modifyCarBillImpl(costId, truckId, costValue, remarks,  picId.toString(), callback);
        } else {
            FileUploaderTcp.getInstance().uploadAttachs(task,
                    new FileUploaderTcp.TaskCallback() {
                        @Override
                        public void callbackTask(String token, boolean success) {
                            if (success) {

                                final StringBuilder picId = new StringBuilder();

                                for (CircleFile attach : attachs) {
                                    String fileId = attach.getRealFileId();
                                    if (attach.getFileType() == 1) {
                                        if (TextUtils.isEmpty(picId.toString())) {
                                            picId.append(fileId);
                                        } else {
                                            picId.append(",");
                                            picId.append(fileId);
                                        }
                                    }
                                }

                                // Called from the uploader callback without work();
                                // modifyCarBillImpl queues the send itself after the enterprise
                                // lookup.
                                modifyCarBillImpl(costId, truckId, costValue, remarks,  picId.toString(), callback);
                            }
                        }

                        @Override
                        public void callbackOneSucc(FileTransferParam taskParam, int sucCount) {
                            for (CircleFile attach : attachs) {
                                // Same guarded match as in reqPoundInfo: a missing taskParam or
                                // local id skips the entry instead of throwing.
                                if (taskParam != null && attach.getLocalFileId() != null && (attach.getLocalFileId().equals(taskParam.getFileId()))) {
                                    attach.setRealFileId(taskParam.getRealUploadfileId());
                                    break;
                                }
                            }
                        }

                        @Override
                        public void callbackOneFail(FileTransferParam taskParam, int errCode) {
                            main(new Runnable() {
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
    }

    /**
     * Accept and refuse send the same payload, truckId under a and the enterprise id under w. Only
     * the request code differs: 48 here and 49 in reqDriverRefuse.
     */
    @Override
    public void reqDriverAccept(final int truckId, final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",truckId);
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(48, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });
    }
    /**
     * Mirrors reqDriverAccept but sends request code 49.
     */
    @Override
    public void reqDriverRefuse(final int truckId, final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",truckId);
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(49, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * The payload is a JSON array holding one object, unlike the plain objects most requests send.
     * The object holds a for the waybill, b for the value from DateUtils.getCurrentHHMMSS, c for
     * the user's own id, d for the car, and aa for the caller's entId; request code 102.
     */
    @Override
    public void reqCheckResult(final int carId, final int guaId, final int wayBillid, final int entId, final ISaasNotifyCallback.CarExamResultCallBack callback) {
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject jo = new JSONObject();
                JSONArray ja = new JSONArray();
                try {
                    jo.put("a",wayBillid);
                    jo.put("b", DateUtils.getCurrentHHMMSS());
                    jo.put("c",YueyunClient.getInstance().getSelfId());
                    jo.put("d",carId);
                    // e is left out when guaId is zero or negative, so only a positive guaId is
                    // sent.
                    if(guaId>0){
                        jo.put("e",guaId);
                    }
                    jo.put("aa",entId);
                    // The object is added to the array last, after all its keys are set; the array
                    // is what gets sent.
                    ja.put(jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                commonSend(102, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                        ja.toString(), callback);
            }
        });

    }

    /**
     * Uses the same one-element array shape as reqCheckResult, with d set to dangerId and no e
     * key, and sends request code 100.
     */
    @Override
    public void reqExamResult(final int wayBillid, final int dangerId, final int entId, final ISaasNotifyCallback.CarExamResultCallBack callback) {
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject jo = new JSONObject();
                JSONArray ja = new JSONArray();
                try {
                    jo.put("a",wayBillid);
                    jo.put("b", DateUtils.getCurrentHHMMSS());
                    jo.put("c",YueyunClient.getInstance().getSelfId());
                    jo.put("d",dangerId);
                    jo.put("aa",entId);
                    ja.put(jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                commonSend(100, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                        ja.toString(), callback);
            }
        });

    }

    /**
     * Waits for checkUserInfoCallback2 but builds the payload only from bean and the two times,
     * then sends request code 103.
     */
    @Override
    public void reqHandCheck(final long startTime, final long endTime, final DriverResultBean bean, final INotifyCallBack.CommonCallback callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback,new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(EntUserInfo data) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",bean.getWaybillId());
                            jo.put("aa",bean.getCarExamId());
                            // ab is one less than the bean's exam result, so a result of 2 is sent
                            // as 1; reqHandPaper2 sends the result unchanged.
                            jo.put("ab",bean.getExamResult()-1);
                            // ac is the elapsed time: a start of 1000 and an end of 61000 give
                            // 60000, in whatever unit the two longs use. ae carries the end time
                            // itself.
                            jo.put("ac",endTime-startTime);
                            jo.put("ad",bean.getCanOutCar());
                            jo.put("ae",endTime);
                            jo.put("af",bean.getExamId());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(103, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });


    }

    /**
     * Hands in an exam paper under request code 101. The single time argument goes to ae, and no
     * elapsed time is sent.
     */
    @Override
    public void reqHandPaper2(final long time, final DriverResultBean bean, final INotifyCallBack.CommonCallback callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(EntUserInfo data) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            // a is left out when the bean's waybill id is 0.
                            if (bean.getWaybillId()!=0) {
                                jo.put("a", bean.getWaybillId());
                            }
                            jo.put("aa",bean.getCarExamId());
                            jo.put("ab",bean.getExamResult());
                            jo.put("ad",bean.getCanOutCar());
                            jo.put("ae",time);
                            jo.put("af",bean.getExamId());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(101, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });


    }

    /**
     * Uses request code 101, the same as reqHandPaper2, but sends only a and aa.
     */
    @Override
    public void reqGiveUpExam(final int waybillId, final int examId3a, final INotifyCallBack.CommonCallback callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(EntUserInfo data) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",waybillId);
                            jo.put("aa",examId3a);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(101, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * Uses request code 103, like reqHandCheck, but sends only a and aa.
     */
    @Override
    public void reqGiveUpCheck(final int waybillId, final int checkId3a, final INotifyCallBack.CommonCallback callback) {
        TransportManager.getTransportService().checkUserInfoCallback2(callback, new ITransportNotifyCallback.ReqUserInfoCallback2() {
            @Override
            public void callback(EntUserInfo data) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",waybillId);
                            jo.put("aa",checkId3a);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(103, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * Does no enterprise lookup and sends request code 75 with the waybill id and the caller's
     * entId.
     */
    @Override
    public void reqWayBillRead(final int wayBillId, final int entId, final INotifyCallBack.CommonCallback callBack) {
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("a",wayBillId);
                    jo.put("w",entId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(75, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, jo.toString(), callBack);
            }
        });


    }

    /**
     * Like reqEmergencyList without paging, with i fixed to 0, and sends request code 109.
     */
    @Override
    public void reqEmergencyNum(final ISaasNotifyCallback.EmergencyNumCallBack callBack) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callBack, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("i",0);
                            jo.put("e",YueyunClient.getInstance().getSelfId());
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(109, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callBack);
                    }
                });
            }
        });


    }

    /**
     * Here a carries the user's own id, not a waybill id, together with the enterprise id under w;
     * request code 110.
     */
    @Override
    public void reqWaybillUnreadNum(final ISaasNotifyCallback.WaybillUnreadNumCallBack callBack) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callBack, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a",YueyunClient.getInstance().getSelfId());
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        commonSend(110, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callBack);
                    }
                });
            }
        });


    }

    /**
     * Sends request code 34 with a for costId, b for the truck, d for the Arith.mul result of
     * costValue and 100.0, e for the pictures, f for the remarks and w for the enterprise. Unlike
     * addCarBillImpl, it sends no cost type or cost name.
     */
    private void modifyCarBillImpl(final int costId, final int truckId, final double costValue, final String remarks, final String picId,final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("a", costId);
                            jo.put("b",truckId);
                            jo.put("d", Arith.mul(costValue,100.0));
                            jo.put("e",picId);
                            jo.put("f",remarks);
                            jo.put("w",entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(34, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID,
                                jo.toString(), callback);
                    }
                });
            }
        });

    }

    /**
     * Fixed id 58 that this BaseService subclass reports.
     */
    @Override
    public int getServiceId() {
        return 58;
    }

    /**
     * Name this service returns for its work thread.
     */
    @Override
    protected String getWorkThreadName() {
        return "SAAS_THREAD1" ;
    }

    /**
     * Uses id 973078590, which registCheckPoundNotify also uses. Each unregister method removes
     * only the notify object it is given.
     */
    @Override
    public void registSignInNotify(ISaasNotifyCallback.SignInLoadPushNotify notify) {
        registNotifier(973078590,notify);
    }

    @Override
    public void unRegistSignInNotify(ISaasNotifyCallback.SignInLoadPushNotify notify) {
         unRegistNotifier(973078590,notify);
    }

    /**
     * Registers one listener object under two ids. unRegistReportPoundNotify removes the same two,
     * so any id added here must be added there too.
     */
    @Override
    public void registReportPoundNotify(ISaasNotifyCallback.UploadPoundNotify uploadPoundNotify) {
        registNotifier(973078557, uploadPoundNotify);
        registNotifier(973078559, uploadPoundNotify);
    }

    @Override
    public void unRegistReportPoundNotify(ISaasNotifyCallback.UploadPoundNotify uploadPoundNotify) {
        unRegistNotifier(973078557, uploadPoundNotify);
        unRegistNotifier(973078559, uploadPoundNotify);
    }

    /**
     * Registers one notifier under five ids; the unregister method below repeats them in the same
     * order.
     */
    @Override
    public void registCheckPoundNotify(ISaasNotifyCallback.CheckPoundNotify uploadPoundNotify) {
        registNotifier(973078590, uploadPoundNotify);
        registNotifier(973078591, uploadPoundNotify);
        registNotifier(973078558, uploadPoundNotify);
        registNotifier(973078560, uploadPoundNotify);
        registNotifier(973078594, uploadPoundNotify);

    }

    @Override
    public void unRegistCheckPoundNotify(ISaasNotifyCallback.CheckPoundNotify uploadPoundNotify) {
        unRegistNotifier(973078590, uploadPoundNotify);
        unRegistNotifier(973078591, uploadPoundNotify);
        unRegistNotifier(973078558, uploadPoundNotify);
        unRegistNotifier(973078560, uploadPoundNotify);
        unRegistNotifier(973078594, uploadPoundNotify);
    }

    /**
     * Registers three ids, which unRegistCreateCarBillNotify repeats.
     */
    @Override
    public void registCreateCarBillNotify(ISaasNotifyCallback.CreateCarBillNotify createCarBillNotify) {
        registNotifier(973078581, createCarBillNotify);
        registNotifier(973078562, createCarBillNotify);
        registNotifier(973078563, createCarBillNotify);
    }

    @Override
    public void unRegistCreateCarBillNotify(ISaasNotifyCallback.CreateCarBillNotify createCarBillNotify) {
        unRegistNotifier(973078581, createCarBillNotify);
        unRegistNotifier(973078562, createCarBillNotify);
        unRegistNotifier(973078563, createCarBillNotify);
    }

    /**
     * Registers two ids, which unRegistDriverAccept repeats.
     */
    @Override
    public void registDriverAccept(ISaasNotifyCallback.MyNotify notify) {
        registNotifier(973078576,notify);
        registNotifier(973078577,notify);
    }

    @Override
    public void unRegistDriverAccept(ISaasNotifyCallback.MyNotify notify) {
        unRegistNotifier(973078576,notify);
        unRegistNotifier(973078577,notify);
    }
}
