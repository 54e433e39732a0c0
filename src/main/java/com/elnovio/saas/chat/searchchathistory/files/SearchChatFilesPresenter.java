package com.elnovio.saas.chat.searchchathistory.files;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.baselib.arouter.BaseServiceManager;
import com.elnovio.baselib.arouter.IImRouterService;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

/**
 * Forwards the file query to the IM service and returns results to the view through one callback
 * object created with the presenter and reused for every query. When a result arrives, the
 * callback first calls completeRefresh, which ends the loading state, and then delivers the list.
 * The view is reached only when checkView() returns true. The IM router service is fetched during
 * initNotify.
 */
public class SearchChatFilesPresenter extends BaseAbsPresenter<SearchChatFilesContract.View>
        implements SearchChatFilesContract.Presenter {

    public static final String TAG = "SearchChatFilesPresenter";
    private IImRouterService imRouterService;

    /**
     * The callback is held in a field so every query made by this presenter reports to the same
     * listener.
     */
    private IImNotifyCallback.MessageListCallback fileMsgsCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> imMessages) {
            Log.d(TAG, "fileMsgsCallback callbackMessageList: " + imMessages);
            // When checkView() is false, the result is dropped without calling the view.
            if (checkView()) {
                view.completeRefresh();
                view.handleFileMessages(imMessages);
            }
        }
    };

    public SearchChatFilesPresenter(SearchChatFilesContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        imRouterService = BaseServiceManager.getInstance().getImRouterService();
    }


    @Override
    public void queryFileMessagesByChatId(String chatId, int chatType) {
        Log.d(TAG, "queryFileMessagesByChatId: " + chatId + "--" + chatType);
        // Nothing is returned; the list arrives later through fileMsgsCallback.
        ImManager.getService().queryFileMessagesByChatId(chatId, chatType, fileMsgsCallback);
    }

    @Override
    public void openFileMsg(IImMessage msg) {

    }

}
