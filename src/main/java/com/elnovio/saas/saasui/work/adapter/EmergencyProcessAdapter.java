/*
 * Binds emergency case records to list rows, with a month and day header that shows only on the
 * first row of each calendar day. The optional status decides whether a processing-time row is
 * shown; the one-argument constructor leaves it at 0, which hides the row. Each empty text field
 * shows "- -".
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.EmergencyBean;
import com.elnovio.busi.entities.local.CommonUtils;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class EmergencyProcessAdapter extends BaseQuickAdapter<EmergencyBean, BaseViewHolder> {

    private static final String TAG = EmergencyProcessAdapter.class.getSimpleName();
    /**
     * 0 hides the processing-time row; any other value shows it.
     */
    private int status;

    public EmergencyProcessAdapter(List<EmergencyBean> data) {
        super(R.layout.item_emergency_layout, data);
    }


    public EmergencyProcessAdapter(List<EmergencyBean> data,int status) {
        super(R.layout.item_emergency_layout, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmergencyBean item) {

        YLog.d(EmergencyProcessAdapter.TAG, "convert: helper:" + helper + ",item:" + item);
        helper.setText(R.id.tv_month, DateUtils.getMonthZh1(item.getCaseTime()));
        // Pads single-digit days, so day 7 shows as 07 and day 12 as 12.
        helper.setText(R.id.tv_day, DateUtils.getMonthDay1(item.getCaseTime()) < 10 ? "0" + DateUtils.getMonthDay1(item.getCaseTime()) : "" + DateUtils.getMonthDay1(item.getCaseTime()));


        // Compares with the previous item in getData; when both fall on the same day the header is
        // hidden, so consecutive cases share one date label. Both branches set visibility
        // explicitly because holders are recycled.
        if (helper.getAdapterPosition() > 0) {
            EmergencyBean emergencyBean = getData().get(helper.getLayoutPosition() - 1);
            if (DateUtils.isSameDay(item.getCaseTime(), emergencyBean.getCaseTime())) {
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
        if (status == 0){
            helper.setGone(R.id.re_process_time,false);
        }else {
            helper.setGone(R.id.re_process_time,true);
            // An update time of 0 means none is recorded and shows "- -".
            helper.setText(R.id.process_time, item.getUpdateTime() == 0 ? "- -" : DateUtils.formatYMDHM((item.getUpdateTime())));
        }
        helper.setText(R.id.tv_origin, TextUtils.isEmpty(item.getLoadAddr()) ? "- -" : item.getLoadAddr());
        helper.setText(R.id.tv_destination, TextUtils.isEmpty(item.getUnloadAddr()) ? "- -" : item.getUnloadAddr());
        helper.setText(R.id.waybill_code, TextUtils.isEmpty(item.getCoSerial()) ? "- -" : item.getCoSerial());
        helper.setText(R.id.product_name, TextUtils.isEmpty(item.getMsdsName()) ? "- -" : item.getMsdsName());
        helper.setText(R.id.car_num, TextUtils.isEmpty(item.getCarNo()) ? "- -" : item.getCarNo());
        helper.setText(R.id.gua_num, TextUtils.isEmpty(item.getGuaNum()) ? "- -" : item.getGuaNum());
        helper.setText(R.id.report_time, item.getCaseTime() == 0 ? "- -" : DateUtils.formatYMDHM((item.getCaseTime())));
        // Type 0 shows "- -"; other codes are turned into text by CommonUtils.
        helper.setText(R.id.event_type, item.getType() == 0 ? "- -" : "" + CommonUtils.transCaseType(item.getType()));


    }
}
