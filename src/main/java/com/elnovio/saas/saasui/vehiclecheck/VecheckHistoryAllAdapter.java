/*
 * Binds one check log per row of the all-records list. It formats the row's timestamps and
 * duration, and derives the review status and the error view's flag from the check result code.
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

public class VecheckHistoryAllAdapter extends BaseQuickAdapter<CarCheckLog, BaseViewHolder> {

    private static final String TAG = VecheckHistoryAllAdapter.class.getSimpleName();

    public VecheckHistoryAllAdapter(List<CarCheckLog> data) {
        super(R.layout.item_vecheck_history_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarCheckLog item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        helper.setText(R.id.tv_time, DateUtils.formatHM(item.getCreateTime()));
        helper.setText(R.id.tv_check_event, item.getEventName());
        helper.setText(R.id.car_num, TextUtils.isEmpty(item.getCarNo()) ? "- -" : item.getCarNo());
        helper.setText(R.id.start_time, DateUtils.formatYMDHM(item.getCreateTime()));// createTime
        // A time of 0 is treated as not set and shown as "- -" instead of being formatted.
        helper.setText(R.id.end_time, item.getCheckTime() == 0 ? "- -" : DateUtils.formatYMDHM(item.getCheckTime()));// checkTime
        helper.setText(R.id.process_time, item.getProcessTime() == 0 ? "- -" : DateUtils.formatYMDHM(item.getProcessTime()));//processTime
        // checkLong is divided by 1000 before secondToTime, so 90000 becomes 90.
        helper.setText(R.id.check_long, item.getCheckLong() == 0 ? "- -" : DateUtils.secondToTime(item.getCheckLong() / 1000));// checkLong
        // Results 2 and 3 count as reviewed, and results 1 and 3 set the flag passed to setGone
        // for tv_error, so a result of 3 is both reviewed and flagged.
        boolean checked = item.getCheckResult() == 2 || item.getCheckResult() == 3;
        helper.setText(R.id.check_status, checked ? "已审核" : "未审核");
        helper.setGone(R.id.tv_error, item.getCheckResult() == 1 || item.getCheckResult() == 3);
    }
}
