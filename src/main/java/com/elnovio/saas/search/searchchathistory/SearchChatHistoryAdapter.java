/*
 * Draws each found message as a row: sender name, sender avatar, and the message text with emoji
 * turned into images and the current keyword highlighted. keyWord is read on every bind, so rows
 * bound after setKeyword pick up the new text.
 */
package com.elnovio.saas.search.searchchathistory;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.emoji.EmotionUtil;
import com.elnovio.saas.utils.KeyWordUtil;

import java.util.List;

public class SearchChatHistoryAdapter extends BaseQuickAdapter<IImMessage, BaseViewHolder> {
    private String keyWord;

    public SearchChatHistoryAdapter(List<IImMessage> data) {
        super(R.layout.item_search_chat, data);
    }

    public void setKeyword(String keyword) {
        keyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, IImMessage im) {
        helper.setText(R.id.tv_title, im.getSender().getUserName());
        ((HeadView2) helper.getView(R.id.head_view)).displayThumbHead(im.getSenderId());
        TextView tv = helper.getView(R.id.tv_content);
        // The size argument is the TextView's text size in pixels plus 2, so a 42 px font passes
        // 44.
        SpannableStringBuilder ssb = EmotionUtil.createRichText(im.getMsgContent(), mContext, (int) tv.getTextSize() + 2);
        // Every span of the highlighted copy over the full length is added onto ssb at offset 0,
        // so the emoji spans stay and the highlight spans lie on top of them.
        TextUtils.copySpansFrom(KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"), ssb.toString(), keyWord), 0, ssb.length(), null, ssb, 0);
        helper.setText(R.id.tv_content, ssb);
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }

    }
}
