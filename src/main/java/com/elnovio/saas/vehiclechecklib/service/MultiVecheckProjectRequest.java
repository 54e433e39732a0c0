/*
 * Fetches the check item for each CheckBean in a list one at a time through ExamManager's exam
 * service, stores each reply on its bean, and tells a listener once all are done or at the first
 * error. Requests are chained: each success callback starts the next request, so only one request
 * is in flight and idx marks the current bean.
 */
package com.elnovio.saas.vehiclechecklib.service;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CeItemBean;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.service.ExamManager;

import java.util.List;

public class MultiVecheckProjectRequest {


    /**
     * This list is shared by request and the callback, and its beans are updated in place.
     */
    List<CheckBean> list;
    int idx = 0;
    OnRequestFinishListener onRequestFinishListener;

    public MultiVecheckProjectRequest(List<CheckBean> list) {
        this.list = list;
    }

    public MultiVecheckProjectRequest setOnRequestFinishListener(OnRequestFinishListener onRequestFinishListener) {
        this.onRequestFinishListener = onRequestFinishListener;
        return this;
    }

    /**
     * A null or empty list reports success at once and sends no request. Start resets idx to 0, so
     * the list is walked again from the beginning.
     */
    public void start() {
        if (list == null || list.isEmpty()) {
            if (onRequestFinishListener != null) {
                onRequestFinishListener.onRequestSuccess();
            }
            return;
        }
        idx = 0;
        request();
    }

    private void request() {
        CheckBean checkBean = list.get(idx);
        ExamManager.getExamService().reqCheckItem(checkBean.getCeId(), checkItemCallback);
    }

    private IExamCallbackNotify.CheckItemCallback checkItemCallback = new IExamCallbackNotify.CheckItemCallback() {
        @Override
        public void callbackSucc(CeItemBean result) {
            list.get(idx).setItemBean(result);
            if (idx == list.size() - 1) {
                if (onRequestFinishListener != null) {
                    onRequestFinishListener.onRequestSuccess();
                }
            } else {
                idx++;
                request();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (onRequestFinishListener != null) {
                onRequestFinishListener.onRequestError(errCode);
            }
        }
    };

    public interface OnRequestFinishListener {
        void onRequestSuccess();
        void onRequestError(int error);
    }
}
