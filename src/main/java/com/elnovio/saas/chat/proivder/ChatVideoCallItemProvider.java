/*
 * Binds a video call message in the first chat style. After the base binding, the message content
 * is shown as the call text, and the call body and bubble are registered for clicks and long
 * clicks.
 */
package com.elnovio.saas.chat.proivder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;

public class ChatVideoCallItemProvider extends ChatBaseItemProvider {

    public static final String TAG = "VideoCallItemProvider";

    @Override
    public int viewType() {
        // View type 8 selects this provider for video call messages.
        return 8;
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_video_call_green;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item, int position) {
        long t0 = System.currentTimeMillis();
        super.convert(helper, item, position);
        handleVideoCallHolder(helper, item);
        long t1 = System.currentTimeMillis();
    }

    private void handleVideoCallHolder(BaseViewHolder helper, IImMessage item) {
        long t0 = System.currentTimeMillis();
        ChatContentLinearLayout popLl = helper.getView(R.id.chat_pop_layout);
        // The displayed call text is the message content as is.
        helper.setText(R.id.tv_video_call, item.getMsgContent());
        // The call body takes taps, and both it and the bubble take long presses, all reported to
        // the adapter.
        helper.addOnClickListener(R.id.ll_video_call);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.ll_video_call);
        long t1 = System.currentTimeMillis();
    }

}
