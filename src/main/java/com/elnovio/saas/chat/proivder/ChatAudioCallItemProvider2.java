/*
 * Binds an audio-call row through ChatBaseItemProvider2. That base shows the sender's remark or
 * name, always hides the receipt view and leaves the send-status views untouched. This class then
 * adds the call text and the click and long-click targets.
 */
package com.elnovio.saas.chat.proivder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;

public class ChatAudioCallItemProvider2 extends ChatBaseItemProvider2 {

    public static final String TAG = ChatAudioCallItemProvider2.class.getSimpleName();

    public ChatAudioCallItemProvider2() {
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_audio_call_green2;
    }

    @Override
    public int viewType() {
        // View type 107 separates this layout from type 7, which uses ChatBaseItemProvider, and
        // from the other ChatBaseItemProvider2 types, 101 and 106.
        return 107;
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
        // The call text is the raw message content. The ids match ChatAudioCallItemProvider, so
        // both layouts must define tv_audio_call, ll_audio_call and chat_pop_layout.
        helper.setText(R.id.tv_audio_call, data.getMsgContent());
        helper.addOnClickListener(R.id.ll_audio_call);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.ll_audio_call);
        long after = System.currentTimeMillis();
    }
}
