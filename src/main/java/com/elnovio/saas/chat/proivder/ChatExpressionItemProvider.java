/*
 * Binds an expression message row. After the common views, it resolves a drawable by a name built
 * from the message's expression name, shows it in a GIF view and tags that view with the message.
 */
package com.elnovio.saas.chat.proivder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

import pl.droidsonroids.gif.GifImageView;

public class ChatExpressionItemProvider extends ChatBaseItemProvider {

    public static final String TAG = "ExpressionItemProvider";

    public ChatExpressionItemProvider() {
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_gifpicture_green;
    }

    @Override
    public int viewType() {
        return 6;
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
        ChatContentLinearLayout chatPopLayout = helper.getView(R.id.chat_pop_layout);
        // The drawable name is the expression name plus "_1", so "smile" becomes "smile_1". The
        // resulting id goes straight to setImageResource.
        int resId = YResource.getDrawableId(data.getExpressionName() + "_1");
        gifImageView.setImageResource(resId);
        // The tag under R.id.message_tag lets code that holds only the view get the message back.
        gifImageView.setTag(R.id.message_tag,data);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
    }
}
