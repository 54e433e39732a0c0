/*
 * Lists logbook entries as a timeline. The event details are the title, the address is the
 * content, and the creation time is shown as hour:minute; each falls back to "- -". The connector
 * views line and lin1 are removed on the last row. The right view is shown only for entries with a
 * nonzero waybill id.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.text.TextUtils;
import android.view.View;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.LogbookInfo;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemLogbookLayoutBinding;

import java.util.List;

public class LogbookAdapter extends BaseBindingQuickAdapter<LogbookInfo, ItemLogbookLayoutBinding> {

    public LogbookAdapter(List<LogbookInfo> list) {
        super(R.layout.item_logbook_layout, list);
    }

    /**
     * Holds the binding of the row most recently bound; convert reassigns it at its start and
     * reads it only within that call.
     */
    private ItemLogbookLayoutBinding mBinding;

    @Override
    protected void convert(BaseBindingHolder helper, LogbookInfo item) {
        mBinding = (ItemLogbookLayoutBinding) helper.getViewBinding();
        mBinding.tvTitle.setText(TextUtils.isEmpty(item.getEventDetails()) ? "- -" : item.getEventDetails());
        mBinding.tvContent.setText(TextUtils.isEmpty(item.getAddr()) ? "- -" : item.getAddr());
        mBinding.tvTime.setText(item.getCreateTime() != 0 ? DateUtils.formatHM(item.getCreateTime()) : "- -");
        // Both branches set visibility because rows are recycled. A view that was hidden while
        // bound as the last row would otherwise stay hidden after moving up the list.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            mBinding.line.setVisibility(View.GONE);
            mBinding.lin1.setVisibility(View.GONE);
        } else {
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.lin1.setVisibility(View.VISIBLE);
        }

        // A waybill id of 0 removes the right view; any other id shows it.
        if (item.getWayBillId() == 0) {
            mBinding.right.setVisibility(View.GONE);
        } else {
            mBinding.right.setVisibility(View.VISIBLE);
        }
    }

}
