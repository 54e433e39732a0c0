/*
 * Binds a plain text chat message row under view type 0: after the base class binding, the message
 * content is set as emoji rich text, and both the bubble and the text view are registered for long
 * clicks.
 */
package com.elnovio.saas.chat.proivder;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.emoji.EmotionUtil;
import com.elnovio.saas.widgets.ChatContentLinearLayout;

public class ChatWordItemProvider extends ChatBaseItemProvider {

    public static final String TAG = ChatWordItemProvider.class.getSimpleName();

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_word_green;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item, int position) {
        System.currentTimeMillis();
        super.convert(helper, item, position);
        handleWordHolder(helper, item);
        System.currentTimeMillis();
    }

    private void handleWordHolder(BaseViewHolder helper, IImMessage item) {
        System.currentTimeMillis();
        ChatContentLinearLayout chatPopLayout = helper.getView(R.id.chat_pop_layout);
        TextView tvContent = helper.getView(R.id.tv_normal_content);
        // The size argument is the view's text size in pixels, truncated to an int, plus 2; for
        // example, 42.5 px gives 44.
        tvContent.setText(EmotionUtil.createRichText(item.getMsgContent(), mContext, (int) tvContent.getTextSize() + 2));
        // Both ids report to the adapter's child long-click listener, so a long press on the
        // bubble or the text reaches the same handler.
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.tv_normal_content);
        System.currentTimeMillis();
    }
}
