/*
 * Fetches the full item for each question in a list, one request at a time, and hands the results
 * to a callback. The constructor copies the input into a queue. startReq then takes the head, asks
 * ExamService for it, copies the chosen option onto the reply, adds it to the results and calls
 * itself again. Once the queue is empty, requestSuccess gets the results in input order. The first
 * error stops the chain and reports requestFailed, and nothing is delivered for the items already
 * fetched.
 */
package com.elnovio.saas.saasui.work;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.service.ExamService;

import java.util.ArrayList;
import java.util.List;

public class QusitionDetailRequest {

    private final List<QuestionBean> list = new ArrayList<>();
    private final List<QuestionBean> list2 = new ArrayList<>();

    public QusitionDetailRequest(List<QuestionBean> list) {
        // Copying means the caller's list is left intact while items are removed from the head
        // here.
        this.list.clear();
        this.list.addAll(list);
    }

    public void startReq() {
        if (list.isEmpty()) {
            if (requestCallback != null) {
                requestCallback.requestSuccess(list2);
            }
            return;
        }
        QuestionBean questionBean = list.remove(0);

        ExamService.getInstance().reqExamQuesItem(questionBean.getQuestionId(), new IExamCallbackNotify.QuestionItemCallBack() {
            @Override
            public void callbackSucc(QuestionBean item) {
                // Carries the user's chosen option over from the input bean to the fetched item.
                item.setChoseOPtion(questionBean.getChoseOPtion());
                list2.add(item);
                startReq();
            }

            @Override
            public void callbackErr(int errCode) {
                if (requestCallback != null) {
                    requestCallback.requestFailed(errCode);
                }
            }
        });
    }

    interface RequestCallback {
        void requestSuccess(List<QuestionBean> list);

        void requestFailed(int errorCode);
    }

    public static final String TAG = QusitionDetailRequest.class.getSimpleName();

    private RequestCallback requestCallback;

    /**
     * Returns this so the call can be chained before startReq. With no callback set, results and
     * errors are dropped.
     */
    public QusitionDetailRequest setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }
}
