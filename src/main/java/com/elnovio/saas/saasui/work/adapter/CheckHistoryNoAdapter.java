/*
 * Renders a shorter variant of the check log rows with the same day grouping. The month and day
 * header appears only on the first row of each calendar day, followed by the plate, trailer number
 * and check time.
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

public class CheckHistoryNoAdapter extends BaseQuickAdapter<CarCheckLog, BaseViewHolder> {

    private static final String TAG = CheckHistoryNoAdapter.class.getSimpleName();

    public CheckHistoryNoAdapter(List<CarCheckLog> data) {
        super(R.layout.item_check_history_no_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarCheckLog item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        helper.setText(R.id.tv_month, DateUtils.getMonthZh1(item.getCreateTime()));
        helper.setText(R.id.tv_day, DateUtils.getMonthDay1(item.getCreateTime()) < 10 ? "0" + DateUtils.getMonthDay1(item.getCreateTime()) : "" + DateUtils.getMonthDay1(item.getCreateTime()));

        // The first row has no predecessor, so it always shows its header; later rows hide it when
        // their creation time is on the same day as the row before.
        if (helper.getAdapterPosition() > 0) {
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

        // Unlike the trailer and time fields, the plate is set as is, with no "- -" fallback.
        helper.setText(R.id.car_num,item.getCarNo());
        helper.setText(R.id.gua_num,TextUtils.isEmpty(item.getGuaNo())?"- -":item.getGuaNo());
        // A zero check time is treated as unset.
        helper.setText(R.id.check_time,item.getCheckTime()!=0?DateUtils.formatYMDHM(item.getCheckTime()):"- -");


    }
}
