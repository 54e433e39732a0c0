/*
 * Adapter for search result rows, showing sender name, time, avatar, and message text with emoji
 * and the current keyword highlighted. The activity updates the keyword through setKeyword on each
 * debounced edit and mutates the list passed to the constructor.
 */
package com.elnovio.saas.chat.searchchathistory;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.KeyWordUtil;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.emoji.EmotionUtil;

import java.util.List;

public class SearchChatHistoryAdapter extends BaseQuickAdapter<IImMessage, BaseViewHolder> {

    /**
     * Null until setKeyword is first called; read on every bind, so rows bound later use the
     * newest keyword.
     */
    private String keyWord;

    public SearchChatHistoryAdapter(List<IImMessage> data) {
        super(R.layout.item_chat_history_single_search, data);
    }

    public void setKeyword(String keyword) {
        keyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, IImMessage item) {
        helper.setText(R.id.tv_title, item.getSender().getShowUserName());
        helper.setText(R.id.tv_time, DateUtils.getTimeRange(item.getTimestamp()));
        HeadView2 headView = ((HeadView2) helper.getView(R.id.head_view));
        headView.displayThumbHead(item.getSenderId());
        TextView tvContent = helper.getView(R.id.tv_content);
        // The keyword is matched on the plain text and its colour laid over the emoji spans.
        SpannableStringBuilder ssb = EmotionUtil.createRichText(item.getMsgContent(), mContext, (int) tvContent.getTextSize() + 2);
        // copySpansFrom with a null kind copies every span type from the highlighted copy, over
        // its whole length, into ssb at offset 0; the offsets line up because the copy is built
        // from ssb.toString().
        TextUtils.copySpansFrom(KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#66cc88"), ssb.toString(), keyWord), 0, ssb.length(), null, ssb, 0);
        helper.setText(R.id.tv_content, ssb);
        //最后一项隐藏分割线
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            // Set explicitly because a recycled holder may still carry GONE from an earlier last
            // row.
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
    }
}
