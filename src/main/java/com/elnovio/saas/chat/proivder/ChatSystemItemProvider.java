/*
 * Shows a system message in a chat row as text that ResourceUtils builds from the message type and
 * system content. The base provider binds the shared row first.
 */
package com.elnovio.saas.chat.proivder;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.utils.ResourceUtils;

public class ChatSystemItemProvider extends ChatBaseItemProvider {
    public static final String TAG = "ChatSystemItemProvider";

    @Override
    public int viewType() {
        // View type 12288 routes system messages to this provider and layout.
        return 12288;
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_system_green;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item, int position) {
        long t0 = System.currentTimeMillis();
        super.convert(helper, item, position);
        handleSystemHolder(helper, item);
        long t1 = System.currentTimeMillis();
    }

    private void handleSystemHolder(BaseViewHolder helper, IImMessage item) {
        TextView tvContent = helper.getView(R.id.tv_normal_content);
        String content = item.getSysMsgContent();
        // The text view's pixel text size, truncated to int, is passed so the built text can match
        // it.
        tvContent.setText(ResourceUtils.getChatInfo(mContext, item.getMsgType(), content, (int) tvContent.getTextSize()));
    }
}
