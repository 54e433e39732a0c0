/*
 * Runs a chat-history search through the IM service and hands the results back to the view.
 * searchChatMsgByCondition passes chat id, type and key to ImManager's service with the shared
 * messageListCallback, and the found messages arrive later through that callback.
 */
package com.elnovio.saas.chat.searchchathistory;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

public class SearchChatHistoryPresenter extends BaseAbsPresenter<SearchChatHistoryContract.View>
        implements SearchChatHistoryContract.Presenter {

    public static final String TAG = "SearchChatHisPre";

    public SearchChatHistoryPresenter(SearchChatHistoryContract.View v) {
        super(v);
    }

    @Override
    public void searchChatMsgByCondition(String chatId, int type, String key) {
        Log.d(TAG, "searchChatMsgByCondition: ");
        ImManager.getService().searchChatMsgByCondition(chatId,type,key,messageListCallback);
    }

    public IImNotifyCallback.MessageListCallback messageListCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> messageList) {
            Log.d(TAG, "callbackMessageList: ");
            // Results can arrive after the view is gone, so they are passed on only when
            // checkView() returns true.
            if (checkView()){
                view.handleChatMsgListCallback(messageList);
            }
        }
    };
}
