/*
 * Shows each contact label with its tag name, using the item_set_contact_label layout, over the
 * list the activity hands in and later edits in place.
 */
package com.pelmerex.frienduikit.setremarkandlabel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class SetRemarkAndLabelAdapter extends BaseQuickAdapter<IContactLabel, BaseViewHolder> {

    public SetRemarkAndLabelAdapter(List<IContactLabel> data) {
        super(R.layout.item_set_contact_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IContactLabel item) {
        // Only the name is bound; because view holders are reused, each call overwrites the text.
        helper.setText(R.id.tv_tag, item.getTagName());
    }
}
