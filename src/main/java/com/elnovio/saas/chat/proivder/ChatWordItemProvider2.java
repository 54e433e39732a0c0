/*
 * Binds a text message row for the ChatBaseItemProvider2 family under view type 100. After the
 * base class binding, the content becomes emoji rich text, and the bubble and text view are
 * registered for long clicks.
 */
package com.elnovio.saas.chat.proivder;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.emoji.EmotionUtil;
import com.elnovio.saas.widgets.ChatContentLinearLayout;

public class ChatWordItemProvider2 extends ChatBaseItemProvider2 {

    public static final String TAG = "ChatWordItemProvider2";

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_word_green2;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item, int position) {
        System.currentTimeMillis();
        // The base binding runs first; the content and long-click targets below are added on top
        // of it.
        super.convert(helper, item, position);
        handleWordHolder(helper, item);
        System.currentTimeMillis();
    }

    private void handleWordHolder(BaseViewHolder helper, IImMessage item) {
        System.currentTimeMillis();
        ChatContentLinearLayout chatPopLayout = helper.getView(R.id.chat_pop_layout);
        TextView tvContent = helper.getView(R.id.tv_normal_content);
        // Passes the view's text size truncated to whole pixels plus 2, e.g. 40.7 px gives 42.
        tvContent.setText(EmotionUtil.createRichText(item.getMsgContent(), mContext, (int) tvContent.getTextSize() + 2));
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.tv_normal_content);
        System.currentTimeMillis();
    }
}
