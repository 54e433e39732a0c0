/*
 * Binds an event row. The inherited convert returns without binding the common views when the
 * message is a system or event message, and this class writes the event type and content into one
 * text view.
 */
package com.elnovio.saas.chat.proivder;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;

public class ChatEventItemProvider extends ChatBaseItemProvider {

    public static final String TAG = ChatEventItemProvider.class.getSimpleName();

    public ChatEventItemProvider() {
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_system_green;
    }

    @Override
    public int viewType() {
        return 16384;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage data, int position) {
        long before = System.currentTimeMillis();
        super.convert(helper, data, position);
        handleEventHolder(helper, data);
        long after = System.currentTimeMillis();
    }

    private void handleEventHolder(BaseViewHolder helper, IImMessage data) {
        TextView tvNormal = helper.getView(R.id.tv_normal_content);
        String content = data.getMsgContent();


        // The two values are joined with " ----- ", so event type 3 with content "joined" shows "3
        // ----- joined".
        tvNormal.setText(data.getEventType()+" ----- "+content);
    }

}
