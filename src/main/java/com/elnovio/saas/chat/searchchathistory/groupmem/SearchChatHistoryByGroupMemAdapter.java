/*
 * Binds each searched message to one row: the sender's display name, a time range text from the
 * timestamp, an avatar loaded by sender id, and content text built by ResourceUtils. It also hides
 * the divider under the last row.
 */
package com.elnovio.saas.chat.searchchathistory.groupmem;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.utils.ResourceUtils;

import java.util.List;

public class SearchChatHistoryByGroupMemAdapter extends BaseQuickAdapter<IImMessage, BaseViewHolder> {
    public SearchChatHistoryByGroupMemAdapter(List<IImMessage> data) {
        super(R.layout.item_search_groupmem_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IImMessage msg) {
        helper.setText(R.id.tv_title, msg.getSender().getShowUserName());
        helper.setText(R.id.tv_time, DateUtils.getTimeRange(msg.getTimestamp()));
        HeadView2 headView = (HeadView2) helper.getView(R.id.head_view);
        headView.displayThumbHead(msg.getSenderId());
        TextView textView = helper.getView(R.id.tv_content);
        // The content view's current text size is passed to ResourceUtils as an int, so fractional
        // pixel sizes are truncated.
        helper.setText(R.id.tv_content, ResourceUtils.getChatInfo(mContext, msg.getMsgType(), msg.getMsgContent(), (int) textView.getTextSize()));
        // 最后一项，隐藏下划线
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
    }
}
