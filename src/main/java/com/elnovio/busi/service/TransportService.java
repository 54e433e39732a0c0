/*
 * Request layer for a transport module: each public request method builds a small JSON payload and
 * hands it, with the caller's callback, to the inherited commonSend under a numeric code and the
 * shared PRODUCT_ID. Most methods first call checkEntInfoConfirmedNew, which fetches the current
 * user's info through reqTransUserInfo and passes the enterprise id on. So one call becomes two
 * requests in sequence, and the enterprise id lands in the payload, usually under "w". Payloads
 * are built and sent inside runnables given to the inherited work method. One lazily created
 * instance is shared, and a driver-bill notifier can be added and removed under one fixed id.
 */
package com.elnovio.busi.service;

import android.text.TextUtils;

import com.elnovio.busi.constants.TransportDefine;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.ITransportService;
import com.elnovio.busi.remote.pkgs.DepartmentPersonPkg;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TransportService extends BaseService implements TransportDefine,ITransportService{

    public static final String TAG = TransportService.class.getSimpleName();

    /**
     * Held volatile so the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    private volatile static TransportService instance;

    /**
     * Sent as the third argument of every commonSend call here; being a non-final static,
     * reassigning it changes the value for all later requests from every caller.
     */
    public static String PRODUCT_ID = "2025";

    /**
     * The unsynchronized first check keeps later calls lock-free, and the second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static TransportService getInstance(){
        if (instance == null){
            synchronized (TransportService.class){
                if(instance==null){
                    instance = new TransportService();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain the service.
     */
    private TransportService(){

    }

    /**
     * Returns the shared TransportServiceShare singleton, not an object owned by this instance.
     */
    @Override
    public TransportServiceShare getServiceShare() {
        return TransportServiceShare.getInstance();
    }

    /**
     * Overrides the base class hook for the work thread's name, returning "TR_THREAD".
     */
    @Override
    protected String getWorkThreadName() {
        return "TR_THREAD";
    }

    /**
     * Works like checkEntInfoConfirmedNew but hands the whole EntUserInfo to reqUserInfoCallback
     * instead of just the enterprise id. A null result and any request error both reach callback
     * as 18001, so the original error code is lost. A null reqUserInfoCallback silently drops a
     * successful result.
     */
    @Override
    public void checkUserInfoCallback2(final INotifyCallBack.CommonAbsCallback callback, final ITransportNotifyCallback.ReqUserInfoCallback2 reqUserInfoCallback) {
        YLog.d(TAG, "checkUserInfoCallback :");
        reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo data) {
                if (data != null){
                    if (reqUserInfoCallback != null){
                        reqUserInfoCallback.callback(data);
                    }
                }else{
                    if (callback != null){
                        callback.callbackErr(18001);
                    }
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (callback != null){
                    callback.callbackErr(18001);
                }
            }
        });
    }

    /**
     * Sends code 110 with the given userId, converted to a string, as the second argument instead
     * of the current user's id; the payload carries only the enterprise id. If the enterprise
     * check fails, callback gets 18001 or the fetch error, and nothing is sent.
     */
    @Override
    public void reqSfz(final int userId, final ITransportNotifyCallback.SfzCallBack callback) {
        checkEntInfoConfirmedNew(callback, new EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                // Sending happens on the work path only after the enterprise id has arrived, so
                // the id is known when the payload is built.
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("w", entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(110, userId + "", PRODUCT_ID, obj.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * Same flow as reqSfz but with code 111, adding type under "h". For example, userId 7, type 2
     * and enterprise 300 send "7" as the second argument and a payload with w 300 and h 2.
     */
    @Override
    public void reqOtherCard(final int userId, final int type, final ITransportNotifyCallback.LicenseCallBack callback) {
        checkEntInfoConfirmedNew(callback, new EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("w", entId);
                            obj.put("h", type);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(111, userId + "", PRODUCT_ID, obj.toString(), callback);
                    }
                });
            }
        });
    }

    /**
     * Always delegates to reqTransUserInfoOther, and every enterprise check in this class goes
     * through here. Nothing is cached in this class, so each check issues a fresh user-info
     * request.
     */
    @Override
    public void reqTransUserInfo(ITransportNotifyCallback.TransUserInfoCallback callback) {
        reqTransUserInfoOther(callback);
    }

    /**
     * Requests info for the current client user with code 120. The self id goes into the payload
     * as a string under "userId" and is also passed as the second commonSend argument.
     */
    @Override
    public void reqTransUserInfoOther(final ITransportNotifyCallback.TransUserInfoCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("userId", YueyunClient.getInstance().getSelfId()+"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(120, YueyunClient.getInstance().getSelfId(), PRODUCT_ID, obj.toString(), callback);
            }
        });
    }

    /**
     * Fetches the user info directly rather than through checkEntInfoConfirmedNew. A null result
     * becomes 18001 and returns before anything is sent, while a request error is forwarded with
     * its own code.
     */
    @Override
    public void reqCompanyUserInfo(final String searchName, final ITransportNotifyCallback.CompanyUserInfoCallback callback) {
        reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(final EntUserInfo data) {
                if (data == null){
                    if (callback != null){
                        callback.callbackErr(18001);
                    }
                    return;
                }
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            // TextUtils.isEmpty is true for both null and "", so a missing name
                            // leaves "b" out of the payload instead of sending it empty.
                            if (!TextUtils.isEmpty(searchName)){
                                obj.put("b", searchName);
                            }
                            // x is fixed at 1 and y at 1000, and the enterprise id is written
                            // under both "f" and "w". This request shares code 11 with
                            // reqDepartmentPersonImpl.
                            obj.put("x", 1);
                            obj.put("y", 1000);
                            obj.put("f", data.getEntId());
                            obj.put("w", data.getEntId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(11, YueyunClient.getInstance().getSelfId(), PRODUCT_ID, obj.toString(), callback);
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
     * Skips the enterprise check entirely: productId goes under "aa", and 0 is passed as the
     * second commonSend argument where most other requests pass the current user's id.
     */
    @Override
    public void reqProductInfo(final ITransportNotifyCallback.ProductInfoCallBack callBack, final int productId) {
        work(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("aa", productId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonSend(44, 0, PRODUCT_ID, obj.toString(), callBack);
            }
        });
    }


    /**
     * type is wrapped in a one-element JSON array under "a"; for type "X" and enterprise 300, the
     * payload holds a as ["X"] and w as 300.
     */
    @Override
    public void reqDataDic(final String type, final ITransportNotifyCallback.DataDicListCallback callback) {
        checkEntInfoConfirmedNew(callback, new EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            JSONArray array = new JSONArray();
                            array.put(type);
                            obj.put("a", array);
                            obj.put("w", entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(124, YueyunClient.getInstance().getSelfId(), PRODUCT_ID, obj.toString(), callback);
                    }
                });
            }
        });
    }

    @Override
    public void reqDepartment(final int id, final ITransportNotifyCallback.DepartmentCallBack callBack) {
        checkEntInfoConfirmedNew(callBack, new EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("a", id);
                            obj.put("w", entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(106, YueyunClient.getInstance().getSelfId(), PRODUCT_ID, obj.toString(), callBack);
                    }
                });
            }
        });
    }

    /**
     * Returns at once on a null callback because the listener below calls callBack without
     * checking it. After the enterprise check, a DepUserMultiRequest is built from entId and
     * depId, and its person list or error code is passed straight through. That request is started
     * directly, not through work.
     */
    @Override
    public void reqDepartmentPersons(final int depId, final ITransportNotifyCallback.DepartmentPersonCallBack callBack) {
        if (callBack == null){
            return;
        }
        checkEntInfoConfirmedNew(callBack, new EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                new DepUserMultiRequest(entId, depId, new DepUserMultiRequest.DepUserMultiRequestListener() {
                    @Override
                    public void onReqSuccess(List<DepartmentPerson> persons) {
                        callBack.callbackSucc(persons);
                    }

                    @Override
                    public void onReqError(int errCode) {
                        callBack.callbackErr(errCode);
                    }
                }).start();
            }
        });
    }

    /**
     * Sends one page of a department's members with code 11, taking the payload from
     * DepartmentPersonPkg instead of building it inline. It skips the enterprise check, so callers
     * must pass a confirmed entId, as reqDepartmentPerson does.
     */
    public void reqDepartmentPersonImpl(final int depId, final int page, final int entId, final ITransportNotifyCallback.DepartmentPersonCallBack callBack) {
        work(new Runnable() {
            @Override
                    public void run() {
                String json = DepartmentPersonPkg.pkgDepartmentPerson(depId, page, entId);
                commonSend(11, YueyunClient.getInstance().getSelfId(), PRODUCT_ID, json, callBack);
                    }
                });
    }

    /**
     * Parameter order differs from reqDepartmentPersonImpl: page comes first here and depId first
     * there, and this method swaps them when forwarding.
     */
    @Override
    public void reqDepartmentPerson(final int page, final int depId, final ITransportNotifyCallback.DepartmentPersonCallBack callBack) {
        checkEntInfoConfirmedNew(callBack, new EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                reqDepartmentPersonImpl(depId, page, entId, callBack);
            }
        });
    }

    /**
     * isDriver picks the request code, 108 for true and 109 for false. The payload holds page
     * under "x", the fixed value 20 under "y" and the enterprise id under "w".
     */
    @Override
    public void reqDepartmentDriverOrEscort(final int page, final boolean isDriver, final ITransportNotifyCallback.DepartmentDriverCallBack callBack) {
        checkEntInfoConfirmedNew(callBack, new EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("x", page);
                            obj.put("y", 20);
                            obj.put("w", entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(isDriver?108:109, YueyunClient.getInstance().getSelfId(), PRODUCT_ID, obj.toString(), callBack);
                    }
                });
            }
        });
    }

    /**
     * Sends code 107 with only the enterprise id in the payload.
     */
    @Override
    public void reqFapiao(final ITransportNotifyCallback.FapiaoDriverCallBack callBack) {
        checkEntInfoConfirmedNew(callBack, new EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("w", entId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(107, YueyunClient.getInstance().getSelfId(), PRODUCT_ID, obj.toString(), callBack);
                    }
                });
            }
        });
    }

    /**
     * The order is reversed from the other enterprise-checked methods: the check starts inside
     * work, and the payload is then built and sent directly in the confirmation callback. There is
     * no second pass through work, so this part runs on whichever thread delivers the user-info
     * result.
     */
    @Override
    public void getLineDetails(final int lineId, final ITransportNotifyCallback.LineDetailsCallBack callBack) {
        work(new Runnable() {
            @Override
            public void run() {
                checkEntInfoConfirmedNew(callBack, new EntInfoConfirmedNewCallback() {
                    @Override
                    public void callback(final int entId) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("w", entId);
                            obj.put("aa", lineId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(39, YueyunClient.getInstance().getSelfId(), PRODUCT_ID, obj.toString(), callBack);
                    }
                });
            }
        });
    }

    /**
     * Follows the same ordering as getLineDetails, sending code 37 with lineName under "b", page
     * under "x" and the fixed value 10 under "y". There is no emptiness check here, so "" is sent
     * as is; since JSONObject.put removes the key for a null value, a null name leaves "b" out.
     */
    @Override
    public void getLineList(final String lineName, final int page, final ITransportNotifyCallback.LineListCallBack callBack) {
        work(new Runnable() {
            @Override
            public void run() {
                checkEntInfoConfirmedNew(callBack, new EntInfoConfirmedNewCallback() {
                    @Override
                    public void callback(final int entId) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("w", entId);
                            obj.put("b", lineName);
                            obj.put("x", page);
                            obj.put("y", 10);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commonSend(37, YueyunClient.getInstance().getSelfId(), PRODUCT_ID, obj.toString(), callBack);
                    }
                });
            }
        });
    }

    /**
     * Fetches the current user's info and hands its enterprise id to confirmedCallback;
     * reports 18001 to callback when no user info comes back.
     */
    public void checkEntInfoConfirmedNew(final INotifyCallBack.CommonAbsCallback callback, final EntInfoConfirmedNewCallback confirmedCallback) {
        // An error from the user-info request reaches callback with its original code, unlike
        // checkUserInfoCallback2, which always substitutes 18001. A null callback drops failures
        // silently, and a null confirmedCallback drops a success silently.
        YLog.d(TAG, "checkEntInfoConfirmedNew :");
        reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo data) {
                YLog.d(TAG, "checkEntInfoConfirmedNew reqTransUserInfo callback Success:");
                if (data!=null){
                    if (confirmedCallback != null){
                        confirmedCallback.callback(data.getEntId());
                    }
                }else{
                    if (callback != null){
                        callback.callbackErr(18001);
                    }
                }
            }

            @Override
            public void callbackErr(int errCode) {
                YLog.d(TAG, "checkEntInfoConfirmedNew reqEntInfo callbackErr :"+ errCode);
                if (callback != null){
                    callback.callbackErr(errCode);
                }
            }
        });
    }

    /**
     * Must use the same notifier id as registerDriverNewBill, or the notifier added there would
     * not be removed.
     */
    @Override
    public void unregisterDriverNewBill(ISaasNotifyCallback.DriverNewBillNotify notify) {
        unRegistNotifier(956301387, notify);
    }

    /**
     * Passes notify to the inherited registNotifier under the fixed id that
     * unregisterDriverNewBill also uses.
     */
    @Override
    public void registerDriverNewBill(ISaasNotifyCallback.DriverNewBillNotify notify) {
        registNotifier(956301387, notify);
    }

    /**
     * Returns the fixed id 57 for this service to the base class.
     */
    @Override
    public int getServiceId() {
        return 57;
    }

}
