/*
 * Serves the chat message search screen by sending its three requests to different services:
 * messages to the IM service, group info to the group router service and user info to the friend
 * service. Each reply comes back through a callback field and goes to the view only while
 * checkView() holds. Failed group and user lookups go to view.showError. groupRouterService is
 * assigned in initNotify, so reqGetGroupInfo needs that hook to have run first.
 */
package com.elnovio.saas.search.chatmsgsearch;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.IGroupRouterService;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class ChatMsgSearchPresenter extends BaseAbsPresenter<ChatMsgSearchContract.View>
        implements ChatMsgSearchContract.Presenter {

    public static final String TAG = ChatMsgSearchPresenter.class.getSimpleName();

    /**
     * Null until initNotify runs.
     */
    private IGroupRouterService groupRouterService;
    /**
     * Used for group chats; the activity calls reqGetGroupInfo only when chatType is 2.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            if (checkView()) {
                view.handleGroupInfo(groupEntity);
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
     * Used for single chats; the activity calls reqUserBasic2 only when chatType is 1.
     */
    private IFriendCallback.UserBasicCallback2 userInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()) {
                view.handleUserInfo(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    public ChatMsgSearchPresenter(ChatMsgSearchContract.View view) {
        super(view);
    }


    @Override
    protected void initNotify() {
        super.initNotify();
        groupRouterService = BaseServiceManager.getInstance().getGroupRouterService();
    }

    @Override
    public void searchChatMsgByCondition(String chatId, int chatType, String condition) {
        // chatId and chatType are passed on unchanged from the activity, and the reply comes back
        // through messageListCallback below.
        ImManager.getService().searchChatMsgByCondition(chatId, chatType, condition, messageListCallback);
    }

    @Override
    public void reqGetGroupInfo(String chatId) {
        groupRouterService.reqGetGroupInfo(chatId, groupInfoCallback);
    }

    @Override
    public void reqUserBasic2(String chatId) {
        YueyunClient.getInstance().getFriendService().reqUserBasic2(chatId, userInfoCallback);
    }

    /**
     * The list goes to handleChatMsgListCallback unchanged, so the view decides whether a reply
     * still matches its current query.
     */
    public IImNotifyCallback.MessageListCallback messageListCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> list) {
            if (checkView()) {
                view.handleChatMsgListCallback(list);
            }
        }
    };


}
