/*
 * Forwards each search request to the IM service. The returned message list goes to the view only
 * when checkView() returns true at the moment of delivery.
 */
package com.elnovio.saas.search.searchchathistory;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

public class SearchChatHistoryPresenter extends BaseAbsPresenter<SearchChatHistoryContract.View> implements SearchChatHistoryContract.Presenter{
    public static final String TAG = "SearchChatHisPre";

    public SearchChatHistoryPresenter(SearchChatHistoryContract.View view) {
        super(view);
    }

    @Override
    public void searchChatMsgByCondition(String chatId, int chatType, String condition) {
        Log.d(TAG, "searchChatMsgByCondition: ");
        ImManager.getService().searchChatMsgByCondition(chatId, chatType, condition, messageListCallback);
    }

    /**
     * One callback instance serves every search; the list it receives carries no query, and it is
     * handed to the view as it is.
     */
    public IImNotifyCallback.MessageListCallback messageListCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> list) {
            Log.d(TAG, "callbackMessageList: ");
            if (checkView()) {
                view.handleChatMsgListCallback(list);
            }
        }
    };

}
