/*
 * Binds one chat search result per row: its title, then either a count of matching messages or the
 * single matching message with the keyword highlighted, plus a divider that is hidden under the
 * last row.
 */
package com.elnovio.saas.search.chatsearch;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.saas.R;
import com.elnovio.baselib.utils.KeyWordUtil;

import java.util.List;

public class ChatSearchAdapter extends BaseQuickAdapter<ChatSearchBean, BaseViewHolder> {


    private String keyWord;

    public ChatSearchAdapter(List<ChatSearchBean> data) {
        super(R.layout.item_chat_search, data);
    }

    public void setKeyword(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatSearchBean item) {
        helper.setText(R.id.tv_title, item.chatTitle);
        // More than one match shows only the count, while one or zero shows msgContent coloured by
        // KeyWordUtil around the keyword last passed to setKeyword.
        if (item.msgCount > 1) {
            helper.setText(R.id.tv_content, item.msgCount + "条相关的聊天记录");
        }else {
            String content = item.msgContent;
            helper.setText(R.id.tv_content, KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"),
                    content, keyWord));
        }
        // Layout positions include header rows, so the header count is subtracted to get the data
        // index. With one header and three results, the last row has position 3, which gives index
        // 2 and equals size minus one.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == mData.size() - 1) {
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
    }
}
