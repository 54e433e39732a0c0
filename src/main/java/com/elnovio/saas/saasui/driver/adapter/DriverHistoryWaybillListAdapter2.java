/*
 * Binds a driver waybill to an item_waybill_driver2 row and groups rows by dispatch day. For each
 * row, convert sets the addresses with a "..." fallback, the goods name, and the allocation in
 * tonnes with three fraction digits. It also sets a month and day header, which is hidden when the
 * item before it in getData() was dispatched on the same day. The first and last pound records
 * give the load and unload time and weight. When both times are 0, or there are no records, the
 * lin_yu block shows the loading deadline instead.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

@Deprecated
public class DriverHistoryWaybillListAdapter2 extends BaseQuickAdapter<DriverWayInfoBean, BaseViewHolder> {
    public DriverHistoryWaybillListAdapter2(List<DriverWayInfoBean> data) {
        super(R.layout.item_waybill_driver2, data);

    }

    /**
     * Used only as the tag of the debug log written in convert.
     */
    private static final String TAG = DriverHistoryWaybillListAdapter2.class.getSimpleName();

    @Override
    protected void convert(BaseViewHolder helper, DriverWayInfoBean item) {

        YLog.d(TAG, "convert: helper:"+helper+",item:" + item);

        helper.setTextColor(R.id.tv_origin, Color.parseColor("#000000"));
        helper.setTextColor(R.id.tv_destination, Color.parseColor("#000000"));
        //装货地址
        if(!TextUtils.isEmpty(item.getLoadAddr())){
            helper.setText(R.id.tv_origin, item.getLoadAddr());
        } else {
            helper.setText(R.id.tv_origin, "...");
        }
        if(!TextUtils.isEmpty(item.getUnloadAddr())){
            helper.setText(R.id.tv_destination, item.getUnloadAddr());
        } else {
            helper.setText(R.id.tv_destination, "...");
        }

        helper.setText(R.id.tv_remarks,TextUtils.isEmpty(item.getRemarks())?"":item.getRemarks());
        helper.setText(R.id.txtGoodsName,item.getProductName());

        helper.setText(R.id.tv_month, DateUtils.getMonthZh1(item.getDispatchTime()));
        // Days below 10 get a leading zero, so day 7 shows "07" and day 23 shows "23".
        helper.setText(R.id.tv_day, DateUtils.getMonthDay1(item.getDispatchTime()) < 10 ? "0" + DateUtils.getMonthDay1(item.getDispatchTime()) : "" + DateUtils.getMonthDay1(item.getDispatchTime()));
        helper.setText(R.id.txt_goods_num,NumberDealUtil.fractionDigitFormat(item.getAllocationNum(), 3) +"T");
        // This overrides the remarks text set a few lines above, so empty remarks finally show "-
        // -".
        helper.setText(R.id.tv_remarks, TextUtils.isEmpty(item.getRemarks()) ? "- -" : item.getRemarks());
        // The first row always shows its date. Later rows compare their dispatch time with the
        // previous item's, so a run of same-day waybills shows only one date header.
        // setVisible(false) makes the views INVISIBLE, which keeps their space.
        if (helper.getAdapterPosition() > 0) {
            if (DateUtils.isSameDay(item.getDispatchTime(), getData().get(helper.getLayoutPosition() - 1).getDispatchTime())) {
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
        if (!ArrayUtils.isEmpty(item.getPoundNewInfos())) {
            // The first pound record is read as loading and the last as unloading; with a single
            // record, both point to the same entry.
            long loadTime = item.getPoundNewInfos().get(0).getUpdateTime();
            long unloadTime = item.getPoundNewInfos().get(item.getPoundNewInfos().size() - 1).getUpdateTime();
            PoundNewInfo load = item.getPoundNewInfos().get(0);
            PoundNewInfo unload = item.getPoundNewInfos().get(item.getPoundNewInfos().size() - 1);
            // In BaseViewHolder, setGone's boolean means visible: true shows lin_yu, and false
            // removes it from layout.
            if (loadTime == 0 && unloadTime == 0) {
                helper.setGone(R.id.lin_yu, true);
                helper.setText(R.id.yu_load_time, DateUtils.formatYMDHM(item.getDeadlineOfLoading()));
            } else {
                helper.setGone(R.id.lin_yu, false);
            }
            // A nonzero load time shows lin_zhuang and removes lin_yu again. A pound value of 0
            // prints "- -" after the time; otherwise the weight is printed with three fraction
            // digits and "T".
            if (loadTime != 0) {
                helper.setVisible(R.id.lin_zhuang, true);
                helper.setText(R.id.load_time, DateUtils.formatYMDHM(loadTime) + "  " + (load.getPoundValue() == 0 ? "- -" : NumberDealUtil.fractionDigitFormat(load.getPoundValue(), 3) + "T"));
                helper.setGone(R.id.lin_yu, false);
            } else {
                helper.setGone(R.id.lin_zhuang, false);
            }
            // The unload row follows the same rule with the last record; a 0 time removes lin_xie.
            if (unloadTime != 0) {
                helper.setVisible(R.id.lin_xie, true);
                helper.setText(R.id.unload_time, DateUtils.formatYMDHM(unloadTime) + "  " + (unload.getPoundValue() == 0 ? "- -" : NumberDealUtil.fractionDigitFormat(unload.getPoundValue(), 3) + "T"));
            } else {
                helper.setGone(R.id.lin_xie, false);
            }

        } else {
            // With no pound records, only the deadline block is shown.
            helper.setGone(R.id.lin_zhuang, false);
            helper.setGone(R.id.lin_xie, false);
            helper.setGone(R.id.lin_yu, true);
            helper.setText(R.id.yu_load_time, DateUtils.formatYMDHM(item.getDeadlineOfLoading()));
        }
    }
}
