/*
 * Shared binding for rows built on ChatBaseItemProvider2. convert fills the time header and the
 * sender's head, sets a name that prefers the friend remark, hides the receipt view and sets the
 * reply preview; send-status views are never touched. updateProgress and the two-minute time rule
 * work as in ChatBaseItemProvider.
 */
package com.elnovio.saas.chat.proivder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.MessageReceiptStatusView;
import com.elnovio.saas.widgets.ReplyMsgShortView;

//接收的消息
public abstract class ChatBaseItemProvider2 extends BaseItemProvider<IImMessage, BaseViewHolder> {
    public static final String TAG = ChatBaseItemProvider2.class.getSimpleName();

    @Override
    public void convert(BaseViewHolder holder, IImMessage data, int position) {
        handleCommonHolder(holder, data);
    }

    protected void updateProgress(ProgressBar progressbar, IImMessage data) {
        int progress = data.getProgress();
        if (shouldHideProgress(progress, data.getStatus())) {
            progressbar.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.VISIBLE);
            progressbar.setProgress(progress);
        }
    }

    private void handleCommonHolder(BaseViewHolder helper, IImMessage data) {
        long before = System.currentTimeMillis();
        // The early return leaves every common view unbound for system and event messages.
        if (data.isSystemType() || data.isEventMsg()) {
            return;
        }
        handleCommonTopTime(helper, data);
        handleCommonHeadAndName(helper, data);
        handleCommonReceipt(helper, data);
        handleCommonReply(helper, data);
        long after = System.currentTimeMillis();
    }
    private void handleCommonReceipt(BaseViewHolder helper, IImMessage data) {
        MessageReceiptStatusView receiptStatusView = helper.getView(R.id.message_receipt_status_view);
        // The receipt view is hidden on every bind, whatever the configuration or message.
        receiptStatusView.setVisibility(View.GONE);
    }

    private void handleCommonReply(BaseViewHolder helper, IImMessage data) {
        ReplyMsgShortView replyView = helper.getView(R.id.reply_msg_short_view);
        if (data.isReplyMsg()) {
            replyView.setVisibility(View.VISIBLE);
            replyView.setData(data.getReplyMsg());
        } else {
            replyView.setVisibility(View.GONE);
        }
        // The reply preview's click is registered even when the preview is hidden.
        helper.addOnClickListener(R.id.reply_msg_short_view);
    }

    private void handleCommonHeadAndName(BaseViewHolder helper, IImMessage data) {
        TextView tvName = helper.getView(R.id.tv_name);
        HeadView2 tvHead = helper.getView(R.id.tv_head_other);
        // A non-empty remark replaces the display name. A null or empty remark, both caught by
        // TextUtils.isEmpty, falls back to getShowUserName().
        String remark = data.getSender().getFriendSettings().getUserRemark();
        tvName.setText(TextUtils.isEmpty(remark) ? data.getSender().getShowUserName() : remark);
        // The name is shown only when the chat type is 2.
        if (data.getChatType() == 2) {
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
        }
        tvHead.displayThumbHead(data.getSenderId());
        helper.addOnClickListener(R.id.tv_head_other);
        // The head takes both a tap and a long press, whereas ChatBaseItemProvider registers only
        // the tap.
        helper.addOnLongClickListener(R.id.tv_head_other);
    }

    private void handleCommonTopTime(BaseViewHolder helper, IImMessage data) {
        TextView tvTime = helper.getView(R.id.tv_time_sysinfo);
        long time = data.getTimestamp();
        if (showTime(helper.getLayoutPosition())) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(DateUtils.getDateByteTime(time));
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    private boolean showTime(int position) {
        // Position 0 always shows its time. Later rows need a gap of more than 120000 ms from the
        // row above, so a gap of exactly two minutes hides it.
        if (position == 0) {
            return true;
        }
        IImMessage upMsg = mData.get(position - 1);
        IImMessage newMsg = mData.get(position);
        return newMsg.getTimestamp() - upMsg.getTimestamp() > 2 * 60 * 1000;
    }

    private boolean shouldHideProgress(int progress, int status) {
        // Statuses 2, 17, 10, 4, 1, 100, 103 and 104 hide the bar. 103 is also the status for
        // which ChatAudioItemProvider2 shows its redownload button.
        return (status == 2)
                || status == 17
                || status == 10
                || status == 4
                || status == 1
                || status == 100
                || status == 103
                || status == 104;
    }
}
