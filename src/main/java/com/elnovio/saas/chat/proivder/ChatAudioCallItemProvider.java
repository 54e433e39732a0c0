/*
 * Binds an audio-call message row. The inherited convert first fills the shared time, sender,
 * status, receipt and reply views; then this class sets the call text and registers the click and
 * long-click targets that the adapter dispatches.
 */
package com.elnovio.saas.chat.proivder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;

public class ChatAudioCallItemProvider extends ChatBaseItemProvider {

    public static final String TAG = ChatAudioCallItemProvider.class.getSimpleName();

    public ChatAudioCallItemProvider() {
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_audio_call_green;
    }

    @Override
    public int viewType() {
        // View type 7 keeps this layout apart from the other ChatBaseItemProvider types in this
        // package: 1, 4, 6 and 16384.
        return 7;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage data, int position) {
        long before = System.currentTimeMillis();
        super.convert(helper, data, position);
        handleAudioCallHolder(helper, data);
        long after = System.currentTimeMillis();
    }

    private void handleAudioCallHolder(BaseViewHolder helper, IImMessage data) {
        long before = System.currentTimeMillis();
        ChatContentLinearLayout chatPopLayout = helper.getView(R.id.chat_pop_layout);
        helper.setText(R.id.tv_audio_call, data.getMsgContent());
        // A tap on the call row, or a long press on either the bubble or the row, is reported
        // through the adapter's child-view listeners.
        helper.addOnClickListener(R.id.ll_audio_call);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.ll_audio_call);
        long after = System.currentTimeMillis();
    }
}
