/*
 * Collects every page of check item details for one vecheckId by requesting pages through
 * ExamService until a page comes back empty, then passes the combined list to an
 * OnRequestListener. The callback either appends the page and requests the next one or finishes,
 * so page and result keep their state across the chain.
 */
package com.elnovio.saas.vehiclechecklib.service;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.service.ExamService;

import java.util.ArrayList;
import java.util.List;

public class VecheckDetailMultiRequest {
    /**
     * Page starts at 1 and is never reset, so calling request again after completion carries on
     * from the page after the last non-empty one and adds to the same result list.
     */
    private int page = 1;
    private boolean isError = false;
    private int vecheckId;
    List<CheckFailedBean> result = new ArrayList<>();
    OnRequestListener onRequestListener;
    public VecheckDetailMultiRequest(int vecheckId) {
        this.vecheckId = vecheckId;
    }

    public VecheckDetailMultiRequest(int vecheckId, boolean isError) {
        this.vecheckId = vecheckId;
        this.isError = isError;
    }

    public VecheckDetailMultiRequest setOnRequestListener(OnRequestListener onRequestListener) {
        this.onRequestListener = onRequestListener;
        return this;
    }

    public void request(){
        ExamService.getInstance().reqCheckItemDetails(page, isError, vecheckId, callback);
    }

    private IExamCallbackNotify.CheckFailedListCallBack callback = new IExamCallbackNotify.CheckFailedListCallBack() {
        @Override
        public void callbackSucc(List<CheckFailedBean> results) {
            // A null or empty page ends the paging. For pages of 20, 20 and 0 items, the listener
            // gets 40 items after three requests.
            if (results == null || results.isEmpty()) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestSuccess(result);
                }
            } else {
                result.addAll(results);
                page++;
                request();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (onRequestListener != null) {
                onRequestListener.onRequestError(errCode);
            }
        }
    };

    interface OnRequestListener{
        void onRequestSuccess(List<CheckFailedBean> result);
        void onRequestError(int errCode);
    }
}
