/*
 * Binds each check log into a history row: a date header of month and two-digit day, car and
 * trailer numbers, start, end and process times, and the check duration. A row hides its date when
 * the previous item in the data list falls on the same day, so the date appears only at the start
 * of each run of same-day entries.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class VeckeckHistoryAdapter extends BaseQuickAdapter<CarCheckLog, BaseViewHolder> {

    private static final String TAG = VeckeckHistoryAdapter.class.getSimpleName();

    public VeckeckHistoryAdapter(List<CarCheckLog> list) {
        super(R.layout.item_check_history_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarCheckLog item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);

        helper.setText(R.id.tv_month, DateUtils.getMonthZh1(item.getCreateTime()));
        // Days below 10 get a leading zero: 7 becomes "07", while 12 stays "12".
        helper.setText(R.id.tv_day, DateUtils.getMonthDay1(item.getCreateTime()) < 10 ? "0" + DateUtils.getMonthDay1(item.getCreateTime()) : "" + DateUtils.getMonthDay1(item.getCreateTime()));
        // The first row has no previous item to compare against, so it always shows its date.
        if (helper.getAdapterPosition() > 0) {
            // Visibility is set in both branches because row views are recycled and may keep the
            // previous row's state.
            if (DateUtils.isSameDay(item.getCreateTime(), getData().get(helper.getLayoutPosition() - 1).getCreateTime())) {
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

        // An empty car number, like an empty trailer number below, shows the "- -" placeholder.
        helper.setText(R.id.car_num, TextUtils.isEmpty(item.getCarNo()) ? "- -" : item.getCarNo());
        helper.setText(R.id.start_time, DateUtils.formatYMDHM(item.getCreateTime()));
        helper.setText(R.id.end_time, DateUtils.formatYMDHM(item.getCheckTime()));
        helper.setText(R.id.gua_num, TextUtils.isEmpty(item.getGuaNo()) ? "- -" : item.getGuaNo());
        // A zero process time or check length is treated as absent and shown as "- -".
        helper.setText(R.id.process_time, item.getProcessTime() == 0 ? "- -" : DateUtils.formatYMDHM(item.getProcessTime()));
        // checkLong is divided by 1000 before secondToTime, so it is held in milliseconds; 90000
        // becomes 90 seconds.
        helper.setText(R.id.check_long, item.getCheckLong() == 0 ? "- -" : DateUtils.secondToTime(item.getCheckLong() / 1000));
    }

}
