/*
 * Client-side request layer that turns app calls about waybills, truck lists, certificates and
 * licenses, weighing checks, tasks, logbooks, messages and company staff into request bodies. Each
 * body goes out through the inherited commonSend with a numeric command. Most public methods first
 * ask TransportService.checkEntInfoConfirmedNew for the enterprise id. Inside that callback they
 * hand a Runnable to the inherited work(...), which builds the body (usually with the id under
 * "w") and sends it with the caller's callback. Results and errors therefore arrive through
 * callbacks, never as return values. The license and car-out requests first upload attachments
 * with FileUploaderTcp, copy each server file id back onto the CircleFile objects as single
 * uploads succeed, and send only once the whole upload task reports success.
 */
package com.elnovio.busi.service;

import android.text.TextUtils;

import com.elnovio.busi.constants.Saas2Define;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.ISaas2Service;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.ITransportService;
import com.elnovio.busi.remote.pkgs.TruckListPkg;
import com.elnovio.busi.utils.ArrayUtils;
import com.elnovio.busi.utils.FileUploaderTcp;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ISaas2Service on top of BaseService, whose work, main and commonSend calls carry
 * every request here; the private constructor makes getInstance the only way to obtain the single
 * shared instance.
 */
public class Saas2Service extends BaseService implements ISaas2Service, Saas2Define {
    public static final String TAG = Saas2Service.class.getSimpleName();

    /**
     * volatile is needed for the double-checked locking below: it guarantees another thread never
     * sees a non-null reference to an instance whose construction has not finished.
     */
    private volatile static Saas2Service instance;
    /**
     * Double-checked lazy creation: the first, unsynchronised check keeps later calls lock-free,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static Saas2Service getInstance() {
        if (instance == null) {
            synchronized (Saas2Service.class) {
                if (instance == null) {
                    instance = new Saas2Service();
                }
            }
        }
        return instance;
    }

    @Override
    public BaseServiceShare getServiceShare() {
        return Saas2ServiceShare.getInstance();
    }

    /**
     * Private so that every caller shares the instance handed out by getInstance.
     */
    private Saas2Service() {
        super();
    }

    @Override
    public int getServiceId() {
        return 59;
    }


    @Override
    public void performWaybill(final int wayBillid, final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("a", wayBillid);
                            object.put("w", entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(33, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });
    }

    @Override
    public void reqTruckList(final String searchKey, final int page, final ISaas2NotifyCallback.TruckListCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int ENT_ID) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkgContent = TruckListPkg.pkgTruckList(1, ENT_ID, page, searchKey);
                        commonSend(51, pkgContent, callback);
                    }
                });

            }
        });

    }

    @Override
    public void reqTruckGuaList(final String searchKey, final int page, final ISaas2NotifyCallback.TruckListCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int ENT_ID) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String pkgContent = TruckListPkg.pkgTruckList(2, ENT_ID, page, searchKey);
                        commonSend(51, pkgContent, callback);
                    }
                });

            }
        });

    }

    @Override
    public void reqSearchTruckNum(final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgContent = "";
                commonSend(51, pkgContent, callback);
            }
        });
    }

    @Override
    public void reqMyCertificates(final Integer type, final int userId, final ISaas2NotifyCallback.CertificatesCallBack callBack) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callBack, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("a", userId);
                            object.put("b", type);
                            object.put("w", entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(52, object.toString(), callBack);
                    }
                });
            }
        });
    }

    @Override
    public void reqModifyLicense(final int licenseType, final Long validPeriod, final String idNum, final List<CircleFile> files, final INotifyCallBack.CommonCallback callback) {
        // files that still need uploading: no server id yet but a local path
        List<CircleFile> list = new ArrayList<>();
        for (CircleFile file : files) {
            if (TextUtils.isEmpty(file.getRealFileId()) && !TextUtils.isEmpty(file.getLocalPath())) {
                list.add(file);
            }
        }

        // Example: files A (type 1, id "p1"), B (type 2, id "v1") and C (type 1, id "p2") give
        // picId "p1,p2"; a comma is added only once picId is already non-empty.
        if (ArrayUtils.isEmpty(list)) {
            StringBuilder picId = new StringBuilder();
            for (CircleFile file : files) {
                String fileid = file.getRealFileId();
                if (file.getFileType() == 1)
                    if (TextUtils.isEmpty(picId.toString())) {
                        picId.append(fileid);
                    } else {
                        picId.append(",").append(fileid);
                    }
            }
            // Called on the caller's thread on this path; reqLicense itself defers its work
            // through checkEntInfoConfirmedNew and work(...).
            reqLicense(licenseType, validPeriod, idNum, picId.toString(), callback);
            return;
        }
        // Only the filtered list goes to the uploader, so files that already carry a server id are
        // not handed over again.
        FileUploaderTcp.getInstance().uploadAttachs(list, new FileUploaderTcp.TaskCallback() {
            @Override
            public void callbackTask(String taskId, boolean success) {
                // On an unsuccessful task nothing is sent from here; errors reach the caller
                // through callbackOneFail below.
                if (success) {
                    // Rebuilt from the full files list, which by now holds the server ids set in
                    // callbackOneSucc, using the same join as the no-upload path.
                    StringBuilder picId = new StringBuilder();
                    for (CircleFile file : files) {
                        String fileid = file.getRealFileId();
                        if (file.getFileType() == 1) {
                            if (TextUtils.isEmpty(picId.toString())) {
                                picId.append(fileid);
                            } else {
                                picId.append(",").append(fileid);
                            }
                        }
                    }
                    // On this path reqLicense is reached through work(...) rather than directly
                    // from the uploader's callback.
                    work(new Runnable() {
                        @Override
                        public void run() {
                            reqLicense(licenseType, validPeriod, idNum, picId.toString(), callback);
                        }
                    });
                }
            }

            @Override
            public void callbackOneSucc(FileTransferParam param, int index) {
                for (CircleFile file : files) {
                    if(param != null && file.getLocalFileId() != null){
                        if (file.getLocalFileId().equals(param.getFileId())) {
                            file.setRealFileId(param.getRealUploadfileId());
                            break;
                        }
                    }
                }
            }

            @Override
            public void callbackOneFail(FileTransferParam param, int index) {
                // Error 10002 is delivered through main(...), guarded against a null callback,
                // once for each call the uploader makes to callbackOneFail.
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
     * Sends command 53. The top-level body holds the enterprise id under "w", and the license
     * fields sit in a nested object. files is the comma-joined id string built by reqModifyLicense
     * and is split back into a JSON array under "ab". validPeriod is a Long, so a null value
     * leaves "c" out of the nested object.
     */
    private void reqLicense(final int licenseType, final Long validPeriod, final String idNum, final String files, final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        JSONObject object2 = new JSONObject();
                        try {
                            object.put("c", validPeriod);
                            object.put("e", idNum);
                            // Example: "p1,p2" becomes ["p1","p2"] under "ab".
                            String[] array = files.split(",");
                            JSONArray jsonArray = new JSONArray();
                            for (String fileId : array) {
                                jsonArray.put(fileId);
                            }
                            object.put("ab", jsonArray);
                            object2.put("w", entId);
                            // the license type selects the key the license data is stored under
                            if (licenseType == 0) {
                                object2.put("a", object);
                            } else if (licenseType == 1) {
                                object2.put("b", object);
                            } else if (licenseType == 2) {
                                object2.put("c", object);
                            } else if (licenseType == 3) {
                                object2.put("d", object);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A licenseType outside 0 to 3 attaches no nested object, so only "w" is
                        // sent. Any exception while building is logged, and the partial body still
                        // goes out.
                        commonSend(53, object2.toString(), callback);
                    }
                });
            }
        });
    }

    @Override
    public void getCheckInfo(final int checkId, final ISaas2NotifyCallback.PoundCheckInfoCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject object = new JSONObject();
                        try {
                            object.put("a", checkId);
                            object.put("w", entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(34, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });
    }

    @Override
    public void getPoundInfo(final int poundId, final ISaas2NotifyCallback.PoundPoundInfoCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("a", poundId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(35, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });
    }

    @Override
    public void getTransportCapacityList(final int page, final ISaas2NotifyCallback.TransportCapacityCallBack callBack) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callBack, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("x", page);
                            object.put("y", 10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(54, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callBack);
                    }
                });
            }
        });

    }

    @Override
    public void getCarTransportCapacityDetails(final int carId, final ISaas2NotifyCallback.CarTransportCapacityCallBack callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("a", carId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(49, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });

    }

    @Override
    public void getGuaTransportCapacityDetails(final int guaId, final ISaas2NotifyCallback.GuaTransportCapacityCallBack callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("aa", guaId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(50, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });

    }

    @Override
    public void getWeather(final String name, final ISaas2NotifyCallback.WeatherCallBack callBack) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callBack, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {

                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("a", name);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(16, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callBack);
                    }
                });
            }
        });

    }

    @Override
    public void getTaskToday(final long time, final ISaas2NotifyCallback.TaskDayCallBack callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("a", time);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(17, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });
    }

    @Override
    public void getTaskEventList(final int id, final ISaas2NotifyCallback.TaskEventCallBack callBack) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callBack, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("a", id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(18, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callBack);
                    }
                });
            }
        });
    }

    @Override
    public void readTaskEvent(final int id, final String lngLat, final String addr, final INotifyCallBack.CommonCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("a", id);
                            object.put("b", lngLat);
                            object.put("c", addr);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(37, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });
    }


    @Override
    public void getCarOut(final int id, final long time, final ISaas2NotifyCallback.CarOutInfoCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            // Zero means "not given": an id or time of 0 leaves out "a" or "b", so
                            // getCarOut(0, 0, cb) sends only "w".
                            if (id != 0)
                                object.put("a", id);
                            if (time != 0)
                                object.put("b", time);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(40, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });
    }

    @Override
    public void getLogbooks(final long time, final ISaas2NotifyCallback.LogbookInfoCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("a", time);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(20, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });
    }

    @Override
    public void getLogBookDetails(final long time, final int waybillId, final ISaas2NotifyCallback.LogbookDetailsInfoCallback callback) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("a", time);
                            object.put("b", waybillId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(21, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * The body carries the enterprise id, the keyword (left out when null) and paging, with a page size of 10.
     */
    @Override
    public void getWorkMessage(final String keyword, final int page, final ISaas2NotifyCallback.MessageInfoCallback callback) {
        // Sent as command 41 through the long commonSend form with the own user id and product id.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("b", keyword);
                            object.put("x", page);
                            object.put("y", 10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(41, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                    }
                });
            }
        });
    }

    @Override
    public void reqCompanyUserInfo2All(final ITransportNotifyCallback.CompanyUserInfoCallback callback) {
        if (callback == null)
            return;
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int ENT_ID) {
                EntUserMultiRequest userMultiRequest = new EntUserMultiRequest(ENT_ID, new EntUserMultiRequest.EntUserMultiRequestListener() {
                    @Override
                    public void onReqSuccess(List<DepartmentPerson> personInfoList) {
                        callback.callbackSucc(personInfoList);
                    }

                    @Override
                    public void onReqError(int errorCode) {
                        callback.callbackErr(errorCode);
                    }
                });
                userMultiRequest.start();
            }
        });
    }

    public void reqCompanyUserInfo2(final int entId, final int page, final ITransportNotifyCallback.CompanyUserInfoCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("x", page);
                    object.put("y", 70);
                    object.put("f", entId);
                    object.put("w", entId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(55, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
            }
        });
    }

    @Override
    public void reqCarout(final int type, final double latitude, final double longitude, final String addrStr, final int mileage, final List<CircleFile> attachs, final long time
            , final INotifyCallBack.CommonCallback callback) {
        if (ArrayUtils.isEmpty(attachs)) {
            TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
                @Override
                public void callback(final int ENT_ID) {
                    work(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("w", ENT_ID);
                                object.put("a", type);
                                // Longitude comes first: latitude 22.5 and longitude 113.9 give
                                // "113.9,22.5".
                                object.put("b", longitude + "," + latitude);
                                object.put("c", addrStr);
                                // int multiplication: a mileage of 12 gives 12000; values above
                                // 2147483 wrap around before being stored.
                                object.put("e", mileage * 1000);
                                if(time != 0){
                                    object.put("f",time);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            commonSend(39, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                        }
                    });
                }
            });
            return;
        }
        // The uploader gets a shallow copy of the whole list, not a filtered one. The list itself
        // is not shared with the caller, but the CircleFile objects are, which lets
        // callbackOneSucc update them through attachs.
        List<CircleFile> copy = new ArrayList<>(attachs);
        FileUploaderTcp.getInstance().uploadAttachs(copy, new FileUploaderTcp.TaskCallback() {
            @Override
            public void callbackTask(String taskId, boolean success) {
                if (success) {
                    // Same type-1 comma join as in reqModifyLicense, read after callbackOneSucc
                    // has filled in the server ids.
                    StringBuilder picId = new StringBuilder();
                    for (CircleFile file : attachs) {
                        String fileid = file.getRealFileId();
                        if (file.getFileType() == 1) {
                            if (TextUtils.isEmpty(picId.toString())) {
                                picId.append(fileid);
                            } else {
                                picId.append(",").append(fileid);
                            }
                        }
                    }
                    // On this path the enterprise check runs only after the upload task has
                    // reported success.
                    TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
                        @Override
                        public void callback(final int ENT_ID) {
                            work(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("w", ENT_ID);
                                        object.put("a", type);
                                        object.put("b", longitude + "," + latitude);
                                        object.put("c", addrStr);
                                        object.put("d", picId.toString());
                                        object.put("e", mileage * 1000);
                                        if(time != 0){
                                            object.put("f",time);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    commonSend(39, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callback);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void callbackOneSucc(FileTransferParam param, int index) {
                for (CircleFile file : attachs) {
                    // getLocalFileId().equals and param.getFileId() are called directly, so each
                    // attachment must have a non-null local file id and param must be non-null
                    // here. The first match receives the server id.
                    if (file.getLocalFileId().equals(param.getFileId())) {
                        file.setRealFileId(param.getRealUploadfileId());
                        break;
                    }
                }
            }

            @Override
            public void callbackOneFail(FileTransferParam param, int index) {
                // Reports 10002 through main(...) for each failed file, with the same null guard
                // as reqModifyLicense.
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

    @Override
    public void reqEvaluate(final int waybillId, final ISaas2NotifyCallback.SafetyEvaluationCallBack callBack) {
        TransportService.getInstance().checkEntInfoConfirmedNew(callBack, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("w", entId);
                            object.put("carorderid", waybillId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(45, YueyunClient.getInstance().getSelfId(), TransportService.PRODUCT_ID, object.toString(), callBack);
                    }
                });
            }
        });
    }

    @Override
    protected String getWorkThreadName() {
        return "SAAS_THREAD2";
    }
}
