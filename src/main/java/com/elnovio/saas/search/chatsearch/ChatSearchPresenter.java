/*
 * Forwards keyword searches to the IM service and hands its answers back to the attached view.
 */
package com.elnovio.saas.search.chatsearch;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

public class ChatSearchPresenter extends BaseAbsPresenter<ChatSearchContract.View> implements ChatSearchContract.Presenter {

    public static final String TAG = ChatSearchPresenter.class.getSimpleName();

    public ChatSearchPresenter(ChatSearchContract.View view) {
        super(view);
    }

    /**
     * One callback object serves every query, so an answer is not tied to the keyword that
     * produced it. Each answer is delivered only while checkView passes, a success as a list and a
     * failure as an error code.
     */
    private IImNotifyCallback.ChatSearchListCallback chatSearchCallback = new IImNotifyCallback.ChatSearchListCallback() {
        @Override
        public void callbackSucc(List<ChatSearchBean> updataList) {
            Log.d(TAG, "callbackSucc: " + updataList);
            if (checkView()) {
                view.handleChatListCallback(updataList);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };

    @Override
    public void searchChatByCondition(String condition) {
        // The keyword is passed on unchecked; the activity only calls this for non-empty text.
        ImManager.getService().searchChatByCondition(condition, chatSearchCallback);
    }
}
