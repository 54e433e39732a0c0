/*
 * Binds an expression message row through ChatBaseItemProvider2, so the name may come from the
 * friend remark and the receipt view stays hidden. The image is the drawable named after the
 * expression.
 */
package com.elnovio.saas.chat.proivder;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

import pl.droidsonroids.gif.GifImageView;

public class ChatExpressionItemProvider2 extends ChatBaseItemProvider2 {

    public static final String TAG = ChatExpressionItemProvider2.class.getSimpleName();

    public ChatExpressionItemProvider2() {
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_gifpicture_green2;
    }

    @Override
    public int viewType() {
        // View type 106 keeps this layout apart from type 6, which is used with
        // ChatBaseItemProvider.
        return 106;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage data, int position) {
        long before = System.currentTimeMillis();
        super.convert(helper, data, position);
        handleGifHolder(helper, data);
        long after = System.currentTimeMillis();
    }

    private void handleGifHolder(BaseViewHolder helper, IImMessage data) {
        GifImageView gifImageView = helper.getView(R.id.gif_picture);
        LinearLayout line_content = helper.getView(R.id.line_content);
        ChatContentLinearLayout chatPopLayout = helper.getView(R.id.chat_pop_layout);
        String expressionName = data.getExpressionName();
        // Same lookup as ChatExpressionItemProvider: the expression name plus "_1", resolved
        // through YResource.getDrawableId.
        int resId = YResource.getDrawableId(expressionName + "_1");
        gifImageView.setImageResource(resId);
        gifImageView.setTag(R.id.message_tag,data);
        // Only the bubble takes a long press; no click target is registered for this row.
        helper.addOnLongClickListener(R.id.chat_pop_layout);
    }
}
