/*
 * Connects a picture-and-video chat history screen to the IM service. The view asks for a search
 * or a forward, and the presenter passes the request to ImManager's service along with one of its
 * two callback fields. The service answers through those callbacks, which forward the result to
 * the view. Each callback checks checkView() before touching view, so a result that arrives after
 * the view is gone is only logged.
 */
package com.elnovio.saas.chat.searchchathistory.picvideo;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

public class SearchChatHistoryPicVideoPresenter extends BaseAbsPresenter<SearchChatHistoryPicVideoContract.View>
        implements SearchChatHistoryPicVideoContract.Presenter {
    public static final String TAG = SearchChatHistoryPicVideoPresenter.class.getSimpleName();

    /**
     * Shared by every search request. On each result it first ends the view's refresh state and
     * then hands over the list exactly as received, including an empty one.
     */
    private IImNotifyCallback.MessageListCallback messageListCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> msgList) {
            Log.d(TAG, "messageListCallback callbackMessageList: " + msgList);
            if (checkView()) {
                view.completeRefresh();
                view.handleSearchMsgList(msgList);
            }
        }
    };

    /**
     * Only msgInited is overridden, so the view hears about a forward once the service has
     * initialised the outgoing message.
     */
    private IImNotifyCallback.MessageSendCallback mForwardMsgCbk = new IImNotifyCallback.MessageSendCallback() {
        @Override
        public void msgInited(IImMessage message) {
            Log.d(TAG, "mForwardMsgCbk msgInited: " + message);
            if (checkView()) {
                view.handleForwardMessage(message);
            }
        }
    };

    public SearchChatHistoryPicVideoPresenter(SearchChatHistoryPicVideoContract.View view) {
        super(view);
    }

    @Override
    public void searchChatHistoryPicVideos(String cchatId, int chatType) {
        Log.d(TAG, "searchChatHistoryPicVideos: " + cchatId + "-" + chatType);
        // Returns at once; the matching messages arrive later through messageListCallback.
        ImManager.getService().searchPicVideoChatMsg(cchatId, chatType, messageListCallback);
    }

    @Override
    public void forwardMessage(IImMessage msg, String touserid, int usertype) {
        Log.d(TAG, "forwardMessage: " + touserid + "-" + usertype);
        Log.d(TAG, "forwardMessage: " + msg);

        // Each forward reuses the same mForwardMsgCbk, so every forwarded message reaches the view
        // through handleForwardMessage.
        ImManager.getService().forwardMessage(msg, touserid, usertype, "", mForwardMsgCbk);
    }
}
