/*
 * Shows each truck's number in a search row, with the current search condition highlighted in blue
 * through KeyWordUtil.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.KeyWordUtil;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.saas.R;

import java.util.List;

public class VecheckSearchTruckAdapter extends BaseQuickAdapter<VecheckTruckBean, BaseViewHolder> {
    /**
     * Set by the activity before each new search and used for every row bound afterwards; null
     * until then.
     */
    private String condition;

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public VecheckSearchTruckAdapter(List<VecheckTruckBean> list) {
        super(R.layout.item_vecheck_search_truck, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VecheckTruckBean truckBean) {
        String vecheckNum = truckBean.getTruckNum();
        helper.setText(R.id.tv_truck_num, KeyWordUtil.matcherSearchTitleOnce(Color.parseColor("#2773FF"), vecheckNum, condition));
    }
}
