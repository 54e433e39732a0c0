/*
 * Binds each FinishBean to item_unfinish_layout and fills only the name view. Unlike
 * FinishAdapter, it sets no time and no rank marker, so the other views keep what the layout
 * defines.
 */
package com.elnovio.saas.saasui.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.FinishBean;
import com.elnovio.saas.R;

import java.util.List;

public class UnFinishAdapter extends BaseQuickAdapter<FinishBean, BaseViewHolder> {
    public UnFinishAdapter(List<FinishBean> data) {
        super(R.layout.item_unfinish_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishBean item) {
        helper.setText(R.id.name, item.getName());
    }
}
