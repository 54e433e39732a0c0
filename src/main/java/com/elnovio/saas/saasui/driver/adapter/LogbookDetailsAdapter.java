/*
 * Reuses the logbook row layout for LogbookDetailsBean items. It shows the event details, the
 * address and the creation time as hour:minute, each with a "- -" fallback. It removes the
 * connector views line and lin1 on the last row, and it never changes the right view.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.LogbookDetailsBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemLogbookLayoutBinding;

import java.util.List;

public class LogbookDetailsAdapter extends BaseBindingQuickAdapter<LogbookDetailsBean, ItemLogbookLayoutBinding> {

    public LogbookDetailsAdapter(List<LogbookDetailsBean> list) {
        super(R.layout.item_logbook_layout, list);
    }

    /**
     * Reassigned at the start of every convert and read only within that call.
     */
    private ItemLogbookLayoutBinding mBinding;

    @Override
    protected void convert(BaseBindingHolder helper, LogbookDetailsBean item) {
        mBinding = (ItemLogbookLayoutBinding) helper.getViewBinding();
        mBinding.tvTitle.setText(TextUtils.isEmpty(item.getEventDetails()) ? "- -" : item.getEventDetails());
        mBinding.tvContent.setText(TextUtils.isEmpty(item.getAddr()) ? "- -" : item.getAddr());
        // A creation time of 0 shows "- -"; otherwise the time is formatted as hour:minute.
        mBinding.tvTime.setText(item.getCreateTime() != 0 ? DateUtils.formatHM(item.getCreateTime()) : "- -");
        // Both branches set visibility so that recycled rows do not keep the hidden connectors of
        // a former last row.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            mBinding.line.setVisibility(View.GONE);
            mBinding.lin1.setVisibility(View.GONE);
        } else {
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.lin1.setVisibility(View.VISIBLE);
        }

    }
}
