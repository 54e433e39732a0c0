/*
 * Uploads a batch of car bill entries to SaasService one at a time, sending the next entry only
 * after the previous one succeeds. Each success calls startReq again, which takes the next entry
 * from the head of the queue. When the queue is empty, requestSuccess fires. The first failure
 * reports requestFailed and ends the chain, so the remaining entries are not sent.
 */
package com.elnovio.saas.saasui.work;

import com.elnovio.busi.entities.bean.UpLoadCarbillBean;
import com.elnovio.busi.service.SaasService;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.ArrayList;
import java.util.List;

public class AddCarBillRequest {

    public static final String TAG = AddCarBillRequest.class.getSimpleName();

    /**
     * The request's own queue: the constructor copies the caller's entries into it, and startReq
     * consumes it, so the caller's list is never emptied.
     */
    private final List<UpLoadCarbillBean> list = new ArrayList<>();
    private RequestCallback requestCallback;

    public AddCarBillRequest(List<UpLoadCarbillBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void startReq() {
        // An empty queue completes at once. With a batch of zero entries, requestSuccess fires
        // without any network call, but only if the callback was set before startReq.
        if (list.isEmpty()) {
            if (requestCallback != null) {
                requestCallback.requestSuccess();
            }
            return;
        }

        // The entry is removed before it is sent, so after a failure it is already gone and a new
        // startReq continues with the following entry.
        UpLoadCarbillBean bean = list.remove(0);
        SaasService.getInstance()
                .reqAddCarBill(bean.getTruckId(), bean.getCostType(), bean.getCostValue(), bean.getCostName(),
                        bean.getRemarks(), bean.getVoucher(), new INotifyCallBack.CommonCallback() {

                            @Override
                            public void callbackSucc() {
                                // The next request starts before requestOnSuccess is reported.
                                // With two entries A and B: A succeeds, then B is sent, then
                                // requestOnSuccess runs for A. B succeeds, startReq finds the
                                // queue empty and calls requestSuccess, and only then does
                                // requestOnSuccess run for B.
                                startReq();
                                if (requestCallback != null) {
                                    requestCallback.requestOnSuccess();
                                }
                            }

                            @Override
                            public void callbackErr(int i) {
                                if (requestCallback != null) {
                                    requestCallback.requestFailed(i);
                                }
                            }
                        });

    }

    /**
     * Returns this so the callback can be chained between the constructor and startReq.
     */
    public  AddCarBillRequest setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    public interface RequestCallback {
        void requestSuccess();

        void requestOnSuccess();

        void requestFailed(int code);

    }

}
