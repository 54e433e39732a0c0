/*
 * Fetches basic info for a list of user ids in chunks of at most 30 and reports the merged results
 * once. start sends one FriendService batch request per chunk and counts it in reqCount. The
 * shared callback decrements the count on success, adds that chunk's data to resultData2, and
 * calls onReqFinished when the count reaches zero. callbackErr passes each error on but leaves
 * reqCount unchanged, so after a failing chunk onReqFinished is not called. An empty id list sends
 * nothing and calls nothing.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.ArrayList;
import java.util.List;

public class UserBasicInfoBatchHandler {

    private List<String> mUserIds;
    private HandlerInterface2 mHandlerInterface2;

    private int reqCount = 0;

    private List<IUserBasicBean> resultData2 = new ArrayList<>();
    private IFriendCallback.UserBasicListCallback2 userBasicListCallback2 = new IFriendCallback.UserBasicListCallback2() {

        @Override
        public void callbackSucc(List<IUserBasicBean> data) {
            reqCount--;
            if (data != null) {
                resultData2.addAll(data);
            }
            if (reqCount == 0) {
                if (mHandlerInterface2 != null) {
                    mHandlerInterface2.onReqFinished(resultData2);
                }
            }
        }

        @Override
        public void callbackErr(int err) {
            if (mHandlerInterface2 != null) {
                mHandlerInterface2.onReqErr(err);
            }
        }
    };

    /**
     * Stores the caller's list itself, so start reads its contents at the time start is called.
     */
    public UserBasicInfoBatchHandler(List<String> userIds, HandlerInterface2 anInterface) {
        reqCount = 0;
        this.mUserIds = userIds;
        mHandlerInterface2 = anInterface;
    }

    public void start() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mUserIds.size(); i++) {
            ids.add(mUserIds.get(i));
            /**
             * 每30（最大）条做一次查询
             */
            if (ids.size() == 30) {
                // Example: 65 ids give chunks of 30, 30 and 5, so reqCount reaches 3 and
                // onReqFinished waits for three successes.
                reqCount++;
                // With no listener, reqCount still rises but no request is sent.
                if (mHandlerInterface2 != null) {
                    FriendService.getFriendService().reqUserBasicInfoBatchPatch2(ids, userBasicListCallback2);
                }
                ids.clear();
            }
        }
        /**
         * 不是30的倍数，查剩下的
         */
        if (ids.size() != 0) {
            reqCount++;
            if (mHandlerInterface2 != null) {
                FriendService.getFriendService().reqUserBasicInfoBatchPatch2(ids, userBasicListCallback2);
            }
            ids.clear();
        }
    }

    interface HandlerInterface2 {
        void onReqFinished(List<IUserBasicBean> data);

        void onReqErr(int errCode);
    }
}
