/*
 * Forwards the search to the IM service and relays the returned message list to the view, but only
 * while checkView() reports that the view is usable.
 */
package com.elnovio.saas.chat.searchchathistory.date;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

public class SearchChatHistoryByDatePresenter extends BaseAbsPresenter<SearchChatHistoryByDateContract.View> implements SearchChatHistoryByDateContract.Presenter {

    public static final String TAG = "SearchChatHistoryByDatePresenter";

    public SearchChatHistoryByDatePresenter(SearchChatHistoryByDateContract.View view) {
        super(view);
    }

    /**
     * One callback instance serves every search and passes the list on as received, null or empty
     * included, because the grouping happens in the view.
     */
    private IImNotifyCallback.MessageListCallback searchCmByDateCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> imMessages) {
            Log.d(TAG, "callbackMessageList: "+imMessages);
            if (checkView()) {
                view.handleSearchChatMsgGroupByDate(imMessages);
            }
        }
    };

    @Override
    public void searchChatMsgGroupByDate(String chatId, int chatType) {
        ImManager.getService().searchChatMsgGroupByDate(chatId, chatType, searchCmByDateCallback);
    }
}
