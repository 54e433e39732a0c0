/*
 * Works through a private copy of the comments as a chain: startReq takes the head, asks
 * CircleService for its addition, and calls itself again from the success callback, so requests
 * run one at a time in list order.
 */
package com.dravivan.circlelib.service;

import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.interfaces.IShareComment;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐条拉取评论的附加内容（命令14），前一条应答后再发下一条；拉到的内容由 handleReqGetCommentAddtion 存入评论表。
 */
public class MultiCircleCommentDetailRequest {
    private final List<IShareComment> list = new ArrayList<>();
    private RequestCallback requestCallback;

    public MultiCircleCommentDetailRequest(List<IShareComment> srcList) {
        list.addAll(srcList);
    }

    public void startReq() {
        // An empty list, whether given empty or drained, ends the chain with requestSuccess; set
        // the callback before startReq or this result is lost.
        if (list.isEmpty()) {
            if (requestCallback != null) {
                requestCallback.requestSuccess();
            }
            return;
        }
        IShareComment comment = list.remove(0);
        CircleService.getInstance().reqGetCommentAddtion(comment.getCommentId(), new ICircleCallbackNotify.CircleTxtCallback() {
            @Override
            public void callbackSucc(String addition) {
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

    public MultiCircleCommentDetailRequest setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    interface RequestCallback {
        void requestSuccess();

        void requestFailed(int errCode);
    }
}
