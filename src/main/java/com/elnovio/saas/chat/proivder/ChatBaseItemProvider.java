/*
 * Shared binding for rows built on ChatBaseItemProvider. convert fills the time header, sender
 * name and head, send status, read receipt and reply preview, and subclasses call super.convert
 * before binding their own content. updateProgress is a helper that subclasses call for their own
 * progress bars. The time header reads the adapter list mData, so each message is compared with
 * the one above it.
 */
package com.elnovio.saas.chat.proivder;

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
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;

public abstract class ChatBaseItemProvider extends BaseItemProvider<IImMessage, BaseViewHolder> {
    public static final String TAG = ChatBaseItemProvider.class.getSimpleName();

    @Override
    public void convert(BaseViewHolder holder, IImMessage data, int position) {
        handleCommonHolder(holder, data);
    }

    /**
     * Visibility depends only on the status. The statuses listed in shouldHideProgress hide the
     * bar; any other status shows it at getProgress().
     */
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
        // System and event messages get none of the common views bound, so those views keep
        // whatever state an earlier bind left.
        if (data.isSystemType() || data.isEventMsg()) {
            return;
        }
        handleCommonTopTime(helper, data);
        handleCommonHeadAndName(helper, data);
        handleCommonStatus(helper, data);
        handleCommonReceipt(helper, data);
        handleCommonReply(helper, data);
        long after = System.currentTimeMillis();
    }
    private void handleCommonReceipt(BaseViewHolder helper, IImMessage data) {
        MessageReceiptStatusView receiptStatusView = helper.getView(R.id.message_receipt_status_view);
        // With receipts off, the view is hidden. With them on, only its status is set, and its
        // visibility stays as the layout or an earlier bind left it.
        if (!YueyunConfigs.hasMessageReceipt()) {
            receiptStatusView.setVisibility(View.GONE);
        } else {
            receiptStatusView.setCurrentStatus(data.getReceiptStatus());
        }
    }

    private void handleCommonReply(BaseViewHolder helper, IImMessage data) {
        ReplyMsgShortView replyView = helper.getView(R.id.reply_msg_short_view);
        if (data.isReplyMsg()) {
            replyView.setVisibility(View.VISIBLE);
            replyView.setData(data.getReplyMsg());
        } else {
            replyView.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.reply_msg_short_view);
    }

    private void handleCommonStatus(BaseViewHolder helper, IImMessage data) {
        View progress = helper.getView(R.id.progress_send);
        View resend = helper.getView(R.id.btn_resend);

        // Status 4 shows the progress_send view and status 2 shows the resend button. The two
        // checks are independent, and every other status hides both.
        if (data.getStatus() == 4) {
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
        }

        if (data.getStatus() == 2) {
            resend.setVisibility(View.VISIBLE);
        } else {
            resend.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.btn_resend);
    }

    private void handleCommonHeadAndName(BaseViewHolder helper, IImMessage data) {
        TextView tvName = helper.getView(R.id.tv_name);
        HeadView2 tvHead = helper.getView(R.id.tv_head_mine);

        tvName.setText(data.getSender().getShowUserName());
        // The name line is visible only for chat type 2, although its text is set in every case.
        if (data.getChatType() == 2) {
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
        }
        tvHead.displayThumbHead(data.getSenderId());
        helper.addOnClickListener(R.id.tv_head_mine);
    }

    private void handleCommonTopTime(BaseViewHolder helper, IImMessage data) {
        TextView tvTime = helper.getView(R.id.tv_time_sysinfo);
        long time = data.getTimestamp();
        // The layout position of the holder, not the position argument, picks the neighbours in
        // mData.
        if (showTime(helper.getLayoutPosition())) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(DateUtils.getDateByteTime(time));
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    private boolean showTime(int position) {
        // Row 0 always shows its time. Later rows show it only when the gap to the previous
        // message exceeds 2 × 60 × 1000 = 120000 ms. For example, previous 1000 and current 121000
        // differ by exactly 120000 and show no header, while 121001 shows it.
        if (position == 0) {
            return true;
        }
        IImMessage upMsg = mData.get(position - 1);
        IImMessage newMsg = mData.get(position);
        return newMsg.getTimestamp() - upMsg.getTimestamp() > 2 * 60 * 1000;
    }

    private boolean shouldHideProgress(int progress, int status) {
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
