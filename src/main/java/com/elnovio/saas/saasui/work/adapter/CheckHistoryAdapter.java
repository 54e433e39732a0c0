/*
 * Renders vehicle check log rows grouped by day. The month and day header shows on a row only when
 * its creation time falls on a different day from the row above. Each row also lists the plate,
 * trailer number, start, end and processing times, and the check duration.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class CheckHistoryAdapter extends BaseQuickAdapter<CarCheckLog, BaseViewHolder> {

    private static final String TAG = CheckHistoryAdapter.class.getSimpleName();

    public CheckHistoryAdapter(List<CarCheckLog> data) {
        super(R.layout.item_check_history_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarCheckLog item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        helper.setText(R.id.tv_month, DateUtils.getMonthZh1(item.getCreateTime()));
        // Days below 10 get a leading zero, so the 5th shows "05" and the 12th shows "12".
        helper.setText(R.id.tv_day, DateUtils.getMonthDay1(item.getCreateTime()) < 10 ? "0" + DateUtils.getMonthDay1(item.getCreateTime()) : "" + DateUtils.getMonthDay1(item.getCreateTime()));

        if (helper.getAdapterPosition() > 0) {

            // Compares with the previous item in the data list. Both branches set visibility
            // explicitly because recycled views keep their last state, and setVisible hides the
            // header without freeing its space.
            if (DateUtils.isSameDay(item.getCreateTime(), getData().get((helper.getLayoutPosition() - 1)).getCreateTime())) {
                helper.setVisible(R.id.tv_month, false);
                helper.setVisible(R.id.tv_day, false);
            } else {
                helper.setVisible(R.id.tv_month, true);
                helper.setVisible(R.id.tv_day, true);

            }

        } else {
            helper.setVisible(R.id.tv_month, true);
            helper.setVisible(R.id.tv_day, true);
        }

        helper.setText(R.id.car_num, TextUtils.isEmpty(item.getCarNo()) ? "- -" : item.getCarNo());
        helper.setText(R.id.start_time, DateUtils.formatYMDHM(item.getCreateTime()));
        helper.setText(R.id.end_time, DateUtils.formatYMDHM(item.getCheckTime()));
        helper.setText(R.id.gua_num, TextUtils.isEmpty(item.getGuaNo()) ? "- -" : item.getGuaNo());
        helper.setText(R.id.process_time, item.getProcessTime() == 0 ? "- -" : DateUtils.formatYMDHM(item.getProcessTime()));
        // The duration is divided by 1000 before formatting, so a value of 90000 is passed as 90;
        // zero shows "- -".
        helper.setText(R.id.check_long, item.getCheckLong() != 0 ? DateUtils.secondToTime(item.getCheckLong() / 1000) : "- -");


    }
}
