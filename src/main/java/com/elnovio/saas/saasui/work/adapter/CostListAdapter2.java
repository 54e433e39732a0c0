/*
 * Lists waybill cost rows grouped by day of last update, with the date header shown only on the
 * first row of each day. Each row shows the load and unload addresses, product, allocated
 * quantity, bill code, cost and a time.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class CostListAdapter2 extends BaseQuickAdapter<DriverWayInfoBean, BaseViewHolder> {
    private static final String TAG = CostListAdapter2.class.getSimpleName();

    public CostListAdapter2(List<DriverWayInfoBean> data) {
        super(R.layout.item_cost_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverWayInfoBean item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        helper.setText(R.id.tv_month, DateUtils.getMonthZh1(item.getLastUpdateTime()));
        // Day numbers under 10 are padded, so the 3rd becomes "03".
        helper.setText(R.id.tv_day, DateUtils.getMonthDay1(item.getLastUpdateTime()) < 10 ? "0" + DateUtils.getMonthDay1(item.getLastUpdateTime()) : "" + DateUtils.getMonthDay1(item.getLastUpdateTime()));

        if (helper.getAdapterPosition() > 0) {
            // The previous row's last update time decides whether this row repeats the header.
            // Each branch sets visibility because rows are recycled.
            if (DateUtils.isSameDay(item.getLastUpdateTime(), getData().get((helper.getLayoutPosition() - 1)).getLastUpdateTime())) {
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

        if (!TextUtils.isEmpty(item.getLoadAddr())) {
            helper.setText(R.id.tv_origin, item.getLoadAddr());
        } else {
            // Empty addresses show "..." rather than the "- -" used for other empty fields.
            helper.setText(R.id.tv_origin, "...");
        }

        if (!TextUtils.isEmpty(item.getUnloadAddr())) {
            helper.setText(R.id.tv_destination, item.getUnloadAddr());
        } else {
            helper.setText(R.id.tv_destination, "...");
        }
        helper.setText(R.id.txtGoodsName, item.getProductName());
        // The allocation number is formatted by fractionDigitFormat with 3 as its digit argument
        // and then suffixed with T.
        helper.setText(R.id.txt_goods_num, NumberDealUtil.fractionDigitFormat(item.getAllocationNum(), 3) + "T");
        helper.setText(R.id.code, item.getFleetBillCode());
        // A cost of exactly 0.0 shows "- -". Otherwise the double's default text gets 元 appended,
        // so 12.5 shows as 12.5元.
        helper.setText(R.id.cost_value,item.getCostValue()==0.0?"- -":item.getCostValue()+"元");
        helper.setText(R.id.update_time,item.getLastUpdateTime()!=0?DateUtils.formatYMDHM(item.getCostTime()):"- -");


    }

}
