/*
 * Binds loop waybills to item_waybill_loop_driver rows. Only the row at adapter position 0 shows
 * the lin_header block. Each row shows the loading deadline, the load and unload addresses with a
 * "..." fallback, the allocation in tonnes, the remarks, the product name, and a dispatch time
 * from DateUtils.getCommonTime. The refuse and accept buttons are visible only for ticket status
 * 1. Their clicks are registered as child clicks, so the listener set through
 * setOnItemChildClickListener receives them with the row position.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class LoopWaybillListAdapter extends BaseQuickAdapter<DriverWayInfoBean, BaseViewHolder> {


    public LoopWaybillListAdapter(List<DriverWayInfoBean> data) {
        super(R.layout.item_waybill_loop_driver, data);
    }

    /**
     * Used only as the tag of the debug log written in convert.
     */
    private static final String TAG = LoopWaybillListAdapter.class.getSimpleName();

    @Override
    protected void convert(BaseViewHolder helper, DriverWayInfoBean item) {

        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);

        //汽车头
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.lin_header, true);
        } else {
            helper.setGone(R.id.lin_header, false);
        }
        //装车地址
        helper.setText(R.id.load_time, DateUtils.formatYMDHM(item.getDeadlineOfLoading()));
        if (!TextUtils.isEmpty(item.getLoadAddr())) {
            helper.setText(R.id.tv_origin, item.getLoadAddr());
        } else {
            helper.setText(R.id.tv_origin, "...");
        }
        //卸车地址
        if (!TextUtils.isEmpty(item.getUnloadAddr())) {
            helper.setText(R.id.tv_destination, item.getUnloadAddr());
        } else {
            helper.setText(R.id.tv_destination, "...");
        }
        // Any status other than 1 makes both buttons INVISIBLE, which keeps their space in the
        // row.
        if (item.getTicketStatus() == 1) {
            helper.setVisible(R.id.refuse, true);
            helper.setVisible(R.id.accept, true);
        } else {
            helper.setVisible(R.id.refuse, false);
            helper.setVisible(R.id.accept, false);
        }
        //重量
        helper.setText(R.id.txt_goods_num, NumberDealUtil.fractionDigitFormat(item.getAllocationNum(), 3) + "吨");
        helper.setText(R.id.tv_remarks, TextUtils.isEmpty(item.getRemarks()) ? "" : item.getRemarks());
        helper.setText(R.id.txtGoodsName, item.getProductName());
        // getCommonTime receives the row's Resources so it can build its text from resource
        // strings.
        helper.setText(R.id.txtTransportTime, DateUtils.getCommonTime(item.getDispatchTime(), helper.itemView.getResources()));

        // These are registered on every bind. Without them, taps on the buttons would not reach
        // the item-child click listener.
        helper.addOnClickListener(R.id.refuse);
        helper.addOnClickListener(R.id.accept);
    }
}
