/*
 * Binds a driver's waybill row. It shows the plan label, the execution and accept badges, load and
 * unload addresses (or "..." when empty), the allocated tonnage to three decimals, remarks, the
 * product and the dispatch time. The weigh records decide which of three sections appears: the
 * expected-loading deadline, the actual load, and the actual unload. The first record counts as
 * the load and the last as the unload.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.text.TextUtils;
import android.view.View;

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

public class DriverCurrentWaybillListAdapter extends BaseQuickAdapter<DriverWayInfoBean, BaseViewHolder> {
    private final static String TAG = DriverCurrentWaybillListAdapter.class.getSimpleName();
    /**
     * True by default, which is what the one-argument constructor uses. When false, the execution
     * badge is always hidden.
     */
    private boolean isCur = true;
    public DriverCurrentWaybillListAdapter(List<DriverWayInfoBean> data) {
        super(R.layout.item_waybill_driver, data);
    }

    public DriverCurrentWaybillListAdapter(List<DriverWayInfoBean> data,boolean isCur) {
        super(R.layout.item_waybill_driver, data);
        this.isCur=isCur;
    }

    @Override
    protected void convert(BaseViewHolder holder, DriverWayInfoBean item) {
        YLog.d(TAG, "convert: helper:" + holder + ",item:" + item);
        // Any nonzero showLoop shows the label, but only 2 fills it with "- 执行区 -"; other nonzero
        // values show an empty label.
        holder.getView(R.id.tv_plan).setVisibility(item.getShowLoop() != 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_plan, item.getShowLoop() == 2 ? "- 执行区 -" : "");
        if(!isCur){
            holder.setGone(R.id.zhixing, false);
        }else {
            // In current mode the execution badge shows only when getZhixing() is 1.
            holder.setGone(R.id.zhixing, item.getZhixing() == 1);
        }
        // The accept button shows only for rows with zhixing 0 whose ticket status is 3 or 4. Its
        // taps reach the child-click listener registered at the end.
        holder.setGone(R.id.accept, item.getZhixing() == 0 && (item.getTicketStatus() == 3 || item.getTicketStatus() == 4));

        if (!TextUtils.isEmpty(item.getLoadAddr())) {
            holder.setText(R.id.tv_origin, item.getLoadAddr());
        } else {
            holder.setText(R.id.tv_origin, "...");
        }
        if (!TextUtils.isEmpty(item.getUnloadAddr())) {
            holder.setText(R.id.tv_destination, item.getUnloadAddr());
        } else {
            holder.setText(R.id.tv_destination, "...");
        }
        holder.setText(R.id.txt_goods_num, NumberDealUtil.fractionDigitFormat(item.getAllocationNum(), 3) + "吨");
        holder.setText(R.id.tv_remarks, TextUtils.isEmpty(item.getRemarks()) ? "- -" : item.getRemarks());
        holder.setText(R.id.txtGoodsName, item.getProductName());
        holder.setText(R.id.txtTransportTime, DateUtils.getCommonTime(item.getDispatchTime(),holder.itemView.getResources()));
        // With a single weigh record, the load and the unload both read that same record.
        if(!ArrayUtils.isEmpty(item.getPoundNewInfos())){
            long loadTime=item.getPoundNewInfos().get(0).getUpdateTime();
            long unloadTime=item.getPoundNewInfos().get(item.getPoundNewInfos().size()-1).getUpdateTime();
            PoundNewInfo startPoundNewInfo=item.getPoundNewInfos().get(0);
            PoundNewInfo endPoundNewInfo=item.getPoundNewInfos().get(item.getPoundNewInfos().size()-1);
            // When neither record has a time, only the expected section is shown, filled with the
            // loading deadline.
            if(loadTime==0&&unloadTime==0){
                holder.setGone(R.id.lin_yu, true);
                holder.setText(R.id.yu_load_time,DateUtils.formatYMDHM(item.getDeadlineOfLoading()));
            }else {
                holder.setGone(R.id.lin_yu, false);
            }
            if(loadTime!=0){
                holder.setGone(R.id.lin_load, true);
                // A weight of 0.0 shows "- -"; otherwise it shows three decimals plus 吨, followed
                // by two spaces.
                holder.setText(R.id.zhuang_dun,new StringBuilder().append(startPoundNewInfo.getPoundValue()==0.0? "- -"
                        :NumberDealUtil.fractionDigitFormat(startPoundNewInfo.getPoundValue(),3)+"吨").append("  ").toString());
                holder.setText(R.id.load_time,DateUtils.formatYMDHM(loadTime));
                holder.setGone(R.id.lin_yu, false);
            } else {
                holder.setGone(R.id.lin_load, false);
            }

            if(unloadTime!=0){
                holder.setGone(R.id.lin_unload, true);
                // Same as the load weight, except that a zero unload weight shows "--" without the
                // space.
                holder.setText(R.id.xie_dun,new StringBuilder().append(endPoundNewInfo.getPoundValue()==0.0? "--"
                        :NumberDealUtil.fractionDigitFormat(endPoundNewInfo.getPoundValue(),3)+"吨").append("  ").toString());
                holder.setText(R.id.unload_time, DateUtils.formatYMDHM(unloadTime));
            }else {
                holder.setGone(R.id.lin_unload, false);
            }
        } else {
            // With no weigh records, all three sections are hidden.
            holder.setGone(R.id.lin_yu, false);
            holder.setGone(R.id.lin_load, false);
            holder.setGone(R.id.lin_unload, false);
        }
        holder.addOnClickListener(R.id.accept);
    }
}
