/*
 * Forwards the member-message search to the IM service and sends the result back to the attached
 * view. One callback instance, held in a field, receives every search result; it dismisses the
 * view's progress first and then hands over the list.
 */
package com.elnovio.saas.chat.searchchathistory.groupmem;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

public class SearchChatHistoryByGroupMemPresenter extends BaseAbsPresenter<SearchChatHistoryByGroupMemContract.View> implements SearchChatHistoryByGroupMemContract.Presenter {

    public static final String TAG = "SearchChatHistoryByGroupMemPresenter";

    public SearchChatHistoryByGroupMemPresenter(SearchChatHistoryByGroupMemContract.View view) {
        super(view);
    }

    @Override
    public void searchChatHistoryByGroupMember(String groupId, String userId) {
        // Returns at once; results arrive later through msgListCallback.
        ImManager.getService().searchChatMsgByGroupMem(groupId, userId, msgListCallback);
    }

    /**
     * 群成员聊天记录搜索结果的回调
     */
    IImNotifyCallback.MessageListCallback msgListCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> msgList) {
            Log.d(TAG, "callbackMessageList: " + msgList);
            // Results that arrive when checkView fails are dropped, so no view call is made after
            // detachment.
            if (checkView()) {
                // Dismisses the progress before the list is delivered; a null msgList is passed
                // through unchanged and the activity treats it as empty.
                view.completeRefresh();
                view.handleMsgList(msgList);
            }
        }
    };
}
