/*
 * Submits the results of a list of check items one at a time through VehicleCheckService, attaches
 * each item's local pictures, and tells an OnSubmitListener when the last item succeeds or any
 * item fails. The constructor scans the list once to count the unpassed items. After that, request
 * submits the bean at idx, and the success callback advances idx and calls request again. Set
 * tmpErrCount and hasTmpError before start, because request reads them on every call.
 */
package com.elnovio.saas.vehiclechecklib.service;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public class MultiVecheckSubmitRequest {

    private final List<CheckBean> list;
    private int idx;
    private int tmpErrCount;
    private boolean hasTmpError;
    /**
     * These are filled by handleData in the constructor and never change afterwards.
     */
    private int unpassSize = 0;
    private int firstUnpassIdx = -1;

    private final int carCeId;
    private OnSubmitListener onSubmitListener;
    private final String longitudeLatitude;
    private final String address;


    public MultiVecheckSubmitRequest(int carCeId, List<CheckBean> list, String longitudeLatitude, String address) {
        this.carCeId = carCeId;
        this.list = list;
        this.longitudeLatitude = longitudeLatitude;
        this.address = address;
        unpassSize = 0;
        firstUnpassIdx = -1;
        handleData();
    }

    public MultiVecheckSubmitRequest setTmpErrCount(int tmpErrCount) {
        this.tmpErrCount = tmpErrCount;
        return this;
    }

    public MultiVecheckSubmitRequest setHasTmpError(boolean hasTmpError) {
        this.hasTmpError = hasTmpError;
        return this;
    }

    public MultiVecheckSubmitRequest setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
        return this;
    }

    /**
     * An item counts as unpassed when its tmpResult is 2. Results 1, 2, 2 give firstUnpassIdx 1
     * and unpassSize 2, and with no unpassed item firstUnpassIdx stays -1, so no idx matches it.
     * Every bean must already hold an item bean.
     */
    private void handleData() {
        for (int i = 0; i < list.size(); i++) {
            CeItemBean ibean = list.get(i).getItemBean();
            if(firstUnpassIdx == -1 && ibean.getTmpResult() == 2) {
                firstUnpassIdx = i;
            }
            if (ibean.getTmpResult() == 2) {
                unpassSize++;
            }
        }
    }

    /**
     * Resets idx so the first submission is for the first item. The list must not be empty.
     */
    public void start() {
        idx = 0;
        request();
    }

    /**
     * The flag after the first one is 1 only for the last item, so three items send 0, 0, 1.
     * unpassSize, with the tmpErrCount of earlier failed items, goes out with every item.
     */
    private void request() {
        // With results 1, 2, 2 and no temporary error, the second flag is sent as 0, 1, 0.
        CheckBean checkBean = list.get(idx);
        CeItemBean itemBean = checkBean.getItemBean();
        List<String> tmpPics = itemBean.getTmpLocalPics();
        List<CircleFile> localPics = null;
        // Each picture is wrapped as a CircleFile with file type 1. With no pictures, localPics
        // stays null rather than an empty list.
        if (!tmpPics.isEmpty()) {
            localPics = new ArrayList<>();
            for (String p : tmpPics) {
                CircleFile circleFile = new CircleFile();
                circleFile.setLocalPath(p);
                circleFile.setFileType(1);
                localPics.add(circleFile);
            }
        }
        // second flag is 1 only for the first unpassed item when there is no temporary error
        VehicleCheckService.getInstance().reqVecheckSubmitSingle(unpassSize + tmpErrCount, hasTmpError || idx != firstUnpassIdx ? 0 : 1, idx == list.size() - 1 ? 1 : 0, checkBean.getCeId(),
                itemBean.getTmpResult(), localPics, itemBean.getTmpDesc(), carCeId, longitudeLatitude,address, handCheckCallback);
    }

    private final IExamCallbackNotify.HandPaperCallback handCheckCallback = new IExamCallbackNotify.HandPaperCallback() {
        @Override
        public void callbackSucc(ExamResult1 result) {
            if (idx == list.size() - 1) {
                if (onSubmitListener != null) {
                    onSubmitListener.onSubmitSuccess();
                }
            } else {
                idx++;
                request();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (onSubmitListener != null) {
                onSubmitListener.onSubmitError(errCode);
            }
        }
    };

    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface OnSubmitListener {
        void onSubmitSuccess();
        void onSubmitError(int errCode);
    }
}
