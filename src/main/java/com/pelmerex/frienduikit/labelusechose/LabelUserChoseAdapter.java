/*
 * Binds each label member row: an avatar thumbnail looked up by user id, the user name, and a
 * select icon. The icon's enabled state marks rows that can be toggled, and its selected state
 * marks current picks.
 */
package com.pelmerex.frienduikit.labelusechose;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.IContactLabelUserProxy;
import com.elnovio.baselib.widget.HeadView2;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class LabelUserChoseAdapter extends BaseQuickAdapter<IContactLabelUserProxy, BaseViewHolder> {


    public LabelUserChoseAdapter(List<IContactLabelUserProxy> data) {
        // Rows are read from the passed list itself, so the activity's edits to it show after a
        // notify.
        super(R.layout.item_contact_label_user_chose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IContactLabelUserProxy item) {
        String userId = item.getUserId();
        HeadView2 headView = helper.getView(R.id.head_view);
        headView.displayThumbHead(userId);
        helper.setText(R.id.name, item.getUserBasicBean().getUserName());
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setEnabled(item.isSelectable());
        ivSelect.setSelected(item.isSelected());

    }


}
