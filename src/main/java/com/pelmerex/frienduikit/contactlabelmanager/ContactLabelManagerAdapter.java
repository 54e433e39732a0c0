/*
 * Binds each contact label to item_contact_label, showing its name followed by its member count in
 * parentheses.
 */
package com.pelmerex.frienduikit.contactlabelmanager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.pelmerex.frienduikit.R;

import java.util.List;

/**
 * A label per row with the number of its members, e.g. "同事(2)".
 */
public class ContactLabelManagerAdapter extends BaseQuickAdapter<IContactLabel, BaseViewHolder> {

    public ContactLabelManagerAdapter(List<IContactLabel> data) {
        super(R.layout.item_contact_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IContactLabel item) {
        // The count is taken from getUserCount on the label as received, not computed here.
        helper.setText(R.id.tv_tag, item.getTagName() + "(" + item.getUserCount() + ")");
    }
}
