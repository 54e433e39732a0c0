package com.elnovio.saas.messagetab.workmsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.DateUtils;
import com.dravivan.thirdpartylib.entities.local.PushMessage;
import com.pelmerex.frienduikit.databinding.HeadMessageLayoutBinding;

/**
 * Header view for the work-notification entry. It inflates its own layout, and a tap on the main
 * layout is forwarded to the registered listener.
 */
public class MessageHeader implements ClickAction {

    public interface OnMainLayoutClick {
        void onMainClick();
    }

    private HeadMessageLayoutBinding binding;
    private OnMainLayoutClick onMainLayoutClick;

    public MessageHeader(Context context) {
        binding = HeadMessageLayoutBinding.inflate(LayoutInflater.from(context));
        initViews();
    }

    private void initViews() {
        binding.mainLayout.setOnClickListener(this);
    }

    public void setOnMainLayoutClick(OnMainLayoutClick onMainLayoutClick) {
        this.onMainLayoutClick = onMainLayoutClick;
    }

    public View getView() {
        return binding.getRoot();
    }

    /**
     * After this call binding is null, so any later updateView or setUnreadNum call throws
     * NullPointerException.
     */
    public void onDestroy() {
        binding = null;
    }

    public void updateView(PushMessage message) {
        binding.title.setText("工作通知");
        // A null message still shows the fixed title, with "- -" in place of the time and
        // description.
        if (message == null) {
            binding.chatTime.setText("- -");
            binding.titleDesc.setText("- -");
            return;
        }
        binding.titleDesc.setText(message.getPushContent());
        binding.chatTime.setText(DateUtils.formatYMDHM(message.getSaveTime()));
    }

    public void setUnreadNum(int unread) {
        // The badge only shows whether there are unread messages. Its text is cleared, so the
        // count itself is never displayed.
        binding.tvUnread.setVisibility(unread > 0 ?View.VISIBLE : View.GONE );
        if (unread>0) {
            binding.tvUnread.setText("");
        }
    }

    // 点击防抖由 SingleClickAspect 织入
    @SingleClick
    @Override
    public void onClick(View view) {
        // The listener is optional. Without one, taps are ignored.
        if (onMainLayoutClick != null) {
            onMainLayoutClick.onMainClick();
        }
    }
}
