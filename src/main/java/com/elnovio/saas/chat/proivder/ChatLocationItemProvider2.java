/*
 * Binds a location message in the second chat style, on top of the base provider's binding of the
 * shared row. It shows the location label and registers the click targets.
 */
package com.elnovio.saas.chat.proivder;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.widgets.ChatContentLinearLayout;

public class ChatLocationItemProvider2 extends ChatBaseItemProvider2 {

    public static final String TAG = "LocationItemProvider2";

    @Override
    public int viewType() {
        // View type 105 selects this provider and its second-style layout.
        return 105;
    }

    @Override
    public int layout() {
        return R.layout.adapter_item_chat_location_green2;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item, int position) {
        long t0 = System.currentTimeMillis();
        super.convert(helper, item, position);
        handleLocationHolder(helper, item);
        long t1 = System.currentTimeMillis();
    }

    private void handleLocationHolder(BaseViewHolder helper, IImMessage item) {
        TextView tvLocation = helper.getView(R.id.tv_location);
        ChatContentLinearLayout popLl = helper.getView(R.id.chat_pop_layout);
        String txt = item.getMsgContent();
        // The label is the substring before the first comma, so "A,B,C" shows "A"; without a comma
        // the whole content is shown.
        tvLocation.setText(txt.split(",")[0]);
        // The location body takes clicks, and both it and the bubble take long clicks, all routed
        // through the adapter.
        helper.addOnClickListener(R.id.rl_location_content);
        helper.addOnLongClickListener(R.id.chat_pop_layout);
        helper.addOnLongClickListener(R.id.rl_location_content);
    }
}
