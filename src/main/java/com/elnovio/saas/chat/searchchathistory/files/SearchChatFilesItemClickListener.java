package com.elnovio.saas.chat.searchchathistory.files;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

/**
 * Opens the chat a tapped search result belongs to, choosing the group or single chat screen by
 * the message's chat type and passing the chat id and the message timestamp.
 */
class SearchChatFilesItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SearchChatFilesActivity activity;

    SearchChatFilesItemClickListener(SearchChatFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position can index mSearchData directly because the adapter's data list is that same
        // list object.
        IImMessage msg = activity.mSearchData.get(position);
        Log.d(BaseActivity.TAG, "SearchChatFilesActivity adapter onItemClick: " + msg);
        // A null entry is only logged and ignored.
        if (msg == null) return;
        // chat type 2 is a group chat
        if (2 == msg.getChatType()) {
            ImRouterCons.startGroupChatActivity(msg.getChatId(), msg.getTimestamp());
        } else {
            ImRouterCons.startSingleChatActivity(msg.getChatId(), msg.getTimestamp());
        }
    }
}
