/*
 * Binds one driver waybill to an item_waybill_driver row, and BaseQuickAdapter calls convert for
 * each row with the list item at that position. The row shows the status description, the first
 * load address, the last unload address, the remarks, the product name and the loading deadline as
 * a date. Text colours, the arrow image and the hidden tv_plan view are set again on every bind,
 * because rows are recycled and would otherwise keep earlier settings.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.IEnum.WayBillStatus;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

@Deprecated
public class DriverHistoryWaybillListAdapter extends BaseQuickAdapter<DriverWayInfoBean, BaseViewHolder> {
    public DriverHistoryWaybillListAdapter(List<DriverWayInfoBean> data) {
        super(R.layout.item_waybill_driver, data);
    }

    /**
     * Used only as the tag of the debug log written in convert.
     */
    private static final String TAG = DriverHistoryWaybillListAdapter.class.getSimpleName();

    @Override
    protected void convert(BaseViewHolder helper, DriverWayInfoBean item) {

        YLog.d(TAG, "convert: helper:"+helper+",item:" + item);

        helper.getView(R.id.tv_plan).setVisibility(View.GONE);
        // The status text comes from WayBillStatus.valueOf applied to the ticket status, so the
        // wording follows that enum's mapping rather than anything in this adapter.
        helper.setText(R.id.tv_status, WayBillStatus.valueOf(item.getTicketStatus()).getDesc());
        helper.setTextColor(R.id.tv_status, Color.parseColor("#999999"));
        helper.setTextColor(R.id.tv_origin, Color.parseColor("#000000"));
        helper.setTextColor(R.id.tv_destination, Color.parseColor("#000000"));
        helper.setImageResource(R.id.iv_address_arrow, R.drawable.manifest_arrow_2);
        //装货地址
        if(!ArrayUtils.isEmpty(item.getLoadAddrLists())){
            // With several load addresses only the first is shown; an empty list, as judged by
            // ArrayUtils.isEmpty, shows "..." instead.
            helper.setText(R.id.tv_origin, item.getLoadAddrLists().get(0));
        } else {
            helper.setText(R.id.tv_origin, "...");
        }
        if(!ArrayUtils.isEmpty(item.getUnloadAddrLists())){
            // The destination is the last unload address, so stops [A, B, C] show C; an empty list
            // shows "...".
            helper.setText(R.id.tv_destination, item.getUnloadAddrLists().get(item.getUnloadAddrLists().size() - 1));
        } else {
            helper.setText(R.id.tv_destination, "...");
        }

        // TextUtils.isEmpty treats null and "" alike, so missing remarks show the placeholder "无"
        // rather than a blank.
        helper.setText(R.id.tv_remarks,TextUtils.isEmpty(item.getRemarks())?"无":item.getRemarks());
        helper.setText(R.id.txtGoodsName,item.getProductName());
        helper.setText(R.id.txtTransportTime, DateUtils.formatYMD(item.getDeadlineOfLoading()));
    }
}
