/*
 * Binds one found message per row: the sender's name and avatar, the message text with the current
 * keyword highlighted in green by KeyWordUtil, and a divider that is hidden under the last
 * message.
 */
package com.elnovio.saas.search.chatmsgsearch;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.baselib.utils.KeyWordUtil;

import java.util.List;

public class ChatMsgSearchAdapter extends BaseQuickAdapter<IImMessage, BaseViewHolder> {

    private String keyWord;

    public ChatMsgSearchAdapter(List<IImMessage> data) {
        super(R.layout.item_chat_search, data);
    }

    public void setKeyword(String condition) {
        this.keyWord = condition;
    }


    @Override
    protected void convert(BaseViewHolder helper, IImMessage item) {
        helper.setText(R.id.tv_title, item.getSender().getUserName());
        HeadView2 headView2 = helper.getView(R.id.head_view);
        headView2.displayThumbHttp(item.getSenderId());
        String content = item.getMsgContent();
        helper.setText(R.id.tv_content, KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"), content, keyWord));

        // Layout positions include the header, so the header count is subtracted to get the data
        // index; with one header and four messages, the last row is at layout position 4, and 4 -
        // 1 = 3 = size - 1 hides its divider.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == mData.size() - 1) {
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
    }
}
