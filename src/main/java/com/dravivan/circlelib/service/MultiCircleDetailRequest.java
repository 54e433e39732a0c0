/*
 * Fetches each circle's content in turn from a private copy of the list: startReq pops the first
 * entity, calls reqCircleContent, and on success recurses for the next, so only one request is
 * outstanding at a time.
 */
package com.dravivan.circlelib.service;

import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐条拉取分享的详情文字（命令10），前一条应答后再发下一条；拉到的内容由 handleCircleContent 存入圈子表。
 */
public class MultiCircleDetailRequest {
    private final List<ICircleEntity> list = new ArrayList<>();
    private RequestCallback requestCallback;

    public MultiCircleDetailRequest(List<ICircleEntity> srcList) {
        list.addAll(srcList);
    }

    public void startReq() {
        if (list.isEmpty()) {
            if (requestCallback != null) {
                requestCallback.requestSuccess();
            }
            return;
        }
        ICircleEntity circleEntity = list.remove(0);
        CircleService.getInstance().reqCircleContent(circleEntity.getCircleId(), new ICircleCallbackNotify.CircleTxtCallback() {
            @Override
            public void callbackSucc(String content) {
                // The content string is not used here; success only advances the chain.
                startReq();
            }

            @Override
            public void callbackErr(int errCode) {
                // On an error the remaining entities stay queued without the failed one, and
                // requestFailed fires only if a callback was set.
                if (requestCallback != null) {
                    requestCallback.requestFailed(errCode);
                }
            }
        });
    }

    public MultiCircleDetailRequest setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        return this;
    }

    interface RequestCallback {
        void requestSuccess();

        void requestFailed(int errCode);
    }
}
