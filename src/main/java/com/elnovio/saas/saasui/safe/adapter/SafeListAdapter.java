/*
 * Binds each SafeGroupBean to a row that shows the group name and, only when getGroupNoneNum is
 * above zero, that count in the tv_num badge.
 */
package com.elnovio.saas.saasui.safe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.SafeGroupBean;
import com.elnovio.saas.R;

import java.util.List;

public class SafeListAdapter extends BaseQuickAdapter<SafeGroupBean, BaseViewHolder> {
    public SafeListAdapter(List<SafeGroupBean> data) {
        super(R.layout.item_learning_and_training_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SafeGroupBean item) {
        helper.setText(R.id.title, item.getGroupName());
        // Zero or a negative count hides the badge instead of showing "0". The hide is set
        // explicitly because RecyclerView rows are reused and could still show an earlier row's
        // count.
        if (item.getGroupNoneNum() > 0) {
            helper.setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, "" + item.getGroupNoneNum());
        } else {
            helper.setVisible(R.id.tv_num, false);
        }
    }
}
