/*
 * Fetches the full item for each question in a list, one request at a time, and keeps each
 * question's chosen option on the fetched copy. startReq takes the head of the pending list and
 * requests it. Each success appends the result to the collected list and calls startReq again.
 * When the pending list is empty, the callback receives the collected list; an error stops the
 * chain and reports its code.
 */
package com.elnovio.busi.service;

import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.interfaces.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionMultiRequest {
    public static final String TAG = QuestionMultiRequest.class.getSimpleName();
    private final List<QuestionBean> list = new ArrayList<>();
    private final List<QuestionBean> list2 = new ArrayList<>();
    private RequestCallback requestCallback;

    public QuestionMultiRequest(List<QuestionBean> srcList) {
        list.clear();
        list.addAll(srcList);
    }


    public void startReq() {
        if (list.isEmpty() && requestCallback != null) {
            requestCallback.requestSuccess(list2);
            return;
        }
        // Taking the head shrinks the pending list, which is what ends the recursion.
        final QuestionBean questionBean = list.remove(0);
        ExamService.getInstance().reqExamQuesItem(questionBean.getQuestionId(), new IExamCallbackNotify.QuestionItemCallBack() {
            @Override
            public void callbackSucc(QuestionBean questionBean1) {
                // Puts the option chosen on the source bean onto the fetched item.
                questionBean1.setChoseOPtion(questionBean.getChoseOPtion());
                list2.add(questionBean1);
                // The next request starts only after this one succeeds, so the collected list
                // keeps the source order.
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

    public QuestionMultiRequest setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    interface RequestCallback {
        void requestSuccess(List<QuestionBean> list);

        void requestFailed(int errCode);
    }
}
