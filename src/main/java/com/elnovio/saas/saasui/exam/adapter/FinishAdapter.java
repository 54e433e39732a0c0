/*
 * Binds each FinishBean to item_finish_layout. It shows the bean's name, its time formatted as
 * year-month-day by DateUtils, and a rank marker that comes from the row's layout position rather
 * than from the bean.
 */
package com.elnovio.saas.saasui.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.FinishBean;
import com.elnovio.saas.R;

import java.util.List;

public class FinishAdapter extends BaseQuickAdapter<FinishBean, BaseViewHolder> {

    public FinishAdapter(List<FinishBean> data) {
        super(R.layout.item_finish_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.time, DateUtils.formatYMD(item.getTime()));
        // Positions 0 to 2 show a distinct icon and hide the number. From position 3 on, the icon
        // is hidden and the 1-based rank is shown as text, so position 3 reads 4. Both views are
        // set in every branch so that recycled rows never keep a stale marker.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.iv, true);
            helper.setVisible(R.id.tv, false);
            helper.setImageResource(R.id.iv, R.drawable.one_icon);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setVisible(R.id.iv, true);
            helper.setVisible(R.id.tv, false);
            helper.setImageResource(R.id.iv, R.drawable.two_icon);
        } else if (helper.getLayoutPosition() == 2) {
            helper.setVisible(R.id.iv, true);
            helper.setVisible(R.id.tv, false);
            helper.setImageResource(R.id.iv, R.drawable.three_icon);
        } else {
            helper.setVisible(R.id.iv, false);
            helper.setVisible(R.id.tv, true);
            helper.setText(R.id.tv, (helper.getLayoutPosition() + 1) + "");
        }
    }
}
