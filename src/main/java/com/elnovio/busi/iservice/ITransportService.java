/*
 * Lists the transport module's asynchronous requests: user info, departments and their staff,
 * products, data dictionaries, invoices, lines and identity documents. Each request method returns
 * nothing and delivers its result through a callback type from ITransportNotifyCallback, which
 * this interface extends together with the SDK's IBaseService.
 */
package com.elnovio.busi.iservice;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

public interface ITransportService extends IBaseService, ITransportNotifyCallback {

    /**
     * Reports a confirmation result as a message string; EntInfoConfirmedNewCallback reports it as
     * an int code instead.
     */
    interface EntInfoConfirmedCallback{
        void callback(String msg);
    }

    interface EntInfoConfirmedNewCallback{
        void callback(int code);
    }

    void reqTransUserInfo(final TransUserInfoCallback callback);
    void reqTransUserInfoOther(final TransUserInfoCallback callback);
    void reqDepartment(int pid, final DepartmentCallBack callback);
    void reqDepartmentPersons(int did, final DepartmentPersonCallBack callback);
    /**
     * isDriver selects between drivers and escorts, while the callback parameter has the same type
     * for both choices.
     */
    void reqDepartmentDriverOrEscort(int did, boolean isDriver, final DepartmentDriverCallBack callback);
    void reqDepartmentPerson(int did, int pid, final DepartmentPersonCallBack callback);
    /**
     * The callback comes before the id here, unlike the other request methods, where the id comes
     * first.
     */
    void reqProductInfo(final ProductInfoCallBack callback, int productId);

    void reqDataDic(String dicCode, final DataDicListCallback callback);
    void reqCompanyUserInfo(String userName, final CompanyUserInfoCallback callback);
    void checkUserInfoCallback2(final INotifyCallBack.CommonAbsCallback callback, ReqUserInfoCallback2 listener);

    /**
     * The notify object is the handle, so callers keep the reference they registered in order to
     * pass it to unregisterDriverNewBill later.
     */
    void registerDriverNewBill(final ISaasNotifyCallback.DriverNewBillNotify notify);
    void unregisterDriverNewBill(final ISaasNotifyCallback.DriverNewBillNotify notify);

    void reqFapiao(final FapiaoDriverCallBack callback);

    void getLineDetails(int lineId, final ITransportNotifyCallback.LineDetailsCallBack callback);
    void getLineList(String tripNo, int type, final LineListCallBack callback);
    void reqSfz(int userId, final SfzCallBack callback);
    void reqOtherCard(int type, int userId, final LicenseCallBack callback);
}
