/*
 * Runs three local searches for one query text: friends, group chats and chat records, each
 * through its own service and its own callback object. Every callback passes a success list to the
 * matching view handler, or an error code to view.showError. It does so only while checkView()
 * reports a view to update. The group search goes through groupRouterService, which is fetched in
 * initNotify, so that hook must have run before searchLocalGroup is called.
 */
package com.elnovio.saas.search;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.IGroupRouterService;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupSearchBean;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;

import java.util.List;

public class SearchPresenter extends BaseAbsPresenter<SearchContract.View>
        implements SearchContract.Presenter {

    public static final String TAG = "SearchPresenter";
    /**
     * Held as a field so the same callback instance serves every friend search; results are logged
     * under TAG before they reach the view.
     */
    private IFriendCallback.FriendSearchCallback friendSearchCallback = new IFriendCallback.FriendSearchCallback() {

        @Override
        public void callbackSucc(List<FriendSearchBean> datas) {
            Log.d(TAG, "callbackSucc: " + datas);
            if (checkView()) {
                view.handleFriendSearchCallback(datas);
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.showError(errType);
            }
        }
    };

    private IImNotifyCallback.ChatSearchListCallback chatSearchCallback = new IImNotifyCallback.ChatSearchListCallback() {
        @Override
        public void callbackSucc(List<ChatSearchBean> chatSearchBeanList) {
            Log.d(TAG, "callbackSucc: " + chatSearchBeanList);
            if (checkView()) {
                view.handleChatListCallback(chatSearchBeanList);
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.showError(errType);
            }
        }
    };

    private IGroupNotifyCallback.GroupSearchCallback groupSearchCallback = new IGroupNotifyCallback.GroupSearchCallback() {
        @Override
        public void callbackSucc(List<GroupSearchBean> list) {
            if (checkView()) {
                view.handleGroupSearchCallback(list);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    /**
     * Null until initNotify assigns it.
     */
    private IGroupRouterService groupRouterService;

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        groupRouterService = BaseServiceManager.getInstance().getGroupRouterService();
    }

    @Override
    public void searchLocalFriend(String condition) {
        // The friend service is looked up from the YueyunClient singleton on each call rather than
        // cached.
        YueyunClient.getInstance().getFriendService().searchLocalFriend(condition, friendSearchCallback);
    }

    @Override
    public void searchLocalGroup(String condition) {
        // Depends on groupRouterService from initNotify, while the friend and chat searches look
        // up their services at call time.
        groupRouterService.searchLocalGroup(condition, groupSearchCallback);
    }

    @Override
    public void searchChatByCondition(String condition) {
        ImManager.getService().searchChatByCondition(condition, chatSearchCallback);
    }

}
