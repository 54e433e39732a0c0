/*
 * Binds each IChatBox to a row of the msg_item layout in the message list. The chat type picks a
 * single or group avatar. The unread count, mute flag, @ tag and last send status set which badges
 * and icons the row shows. The preview text is the event type and content for event messages;
 * otherwise ResourceUtils formats it from the message type.
 */
package com.elnovio.saas.messagetab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.saas.R;
import com.elnovio.saas.utils.ResourceUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<IChatBox, BaseViewHolder> {

    public MessageAdapter(List<IChatBox> data) {
        super(R.layout.msg_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IChatBox item) {
        HeadView2 head = helper.getView(R.id.head_view);
        // chat type 1: single chat, otherwise group
        if (item.getChatType() == 1) {
            head.displayThumbHead(item.getChatId());
        } else {
            head.displayGroupHead(item.getChatId());
        }

        // line_end gets false only when the layout position equals the data size, for example
        // position 5 with 5 items; at every other position it gets true.
        if (helper.getLayoutPosition() == getData().size()) {
            helper.setGone(R.id.line_end, false);
        } else {
            helper.setGone(R.id.line_end, true);
        }

        View tvAtTag = helper.getView(R.id.tv_at_tag);
        tvAtTag.setVisibility(item.isShowAt() ? View.VISIBLE : View.GONE);

        // With unread messages, exactly one of the two unread views gets true: the point when the
        // chat is muted, the count when it is not. With zero unread, both get false.
        int unRead = item.getUnreadCount();
        boolean hasUnRead = unRead > 0;
        boolean noBother = item.getNobother();
        helper.setText(R.id.tv_unread, String.valueOf(unRead));
        helper.setGone(R.id.iv_no_bother, noBother);
        helper.setGone(R.id.tv_unread_point, hasUnRead && noBother);
        helper.setGone(R.id.tv_unread, hasUnRead && !noBother);

        ImageView imgFailSending = helper.getView(R.id.iv_msg_status);
        // Reset to GONE first because row views are reused; any status other than the listed ones
        // leaves the icon hidden.
        imgFailSending.setVisibility(View.GONE);
        int status = item.getMsgStatus();
        // statuses 10, 4, 15, 17 show sending; 2 shows send failure
        if (10 == status
                || 4 == status
                || 15 == status
                || 17 == status) {
            imgFailSending.setImageResource(R.drawable.status_sending);
            imgFailSending.setVisibility(View.VISIBLE);
        } else if (2 == status) {
            imgFailSending.setImageResource(R.drawable.status_send_error);
            imgFailSending.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.title, item.getChatTitle());
        // The text size is passed so ResourceUtils can size whatever it puts into the preview to
        // the description line.
        helper.setText(R.id.chat_time, DateUtils.getDateByteTime(item.getTimestamp()));
        TextView tvDesc = helper.getView(R.id.title_desc);
        if (item.isEventMsg()) {
            helper.setText(R.id.title_desc, item.getEventType() + " --- " + item.getChatContent());
        } else {
            helper.setText(R.id.title_desc, ResourceUtils.getChatInfo(mContext, item.getMsgType(), item.getChatContent(), (int) tvDesc.getTextSize()));
        }

        View containerView = helper.getView(R.id.ll_content);
        // Pinned chats (getTop true) get the top background; the others get the plain bar
        // background.
        containerView.setBackgroundResource(item.getTop() ? R.drawable.setting_bar_bg_top : R.drawable.setting_bar_bg);
    }

    @Override
    public long getItemId(int position) {
        // The row position is the item id, so the id follows the slot and not the chat in it.
        return position;
    }

}
