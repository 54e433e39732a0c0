/*
 * Fills each row of a transport capacity selection list from a TransportCapacityBean through view
 * binding, showing its name, carNum and guaNum.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.text.TextUtils;

import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.busi.entities.bean.TransportCapacityBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemTransportCapacitySelectLayoutBinding;

import java.util.List;

public class TransportCapacityListAdapter extends BaseBindingQuickAdapter<TransportCapacityBean, ItemTransportCapacitySelectLayoutBinding> {

    public TransportCapacityListAdapter(List<TransportCapacityBean> data) {
        super(R.layout.item_transport_capacity_select_layout, data);
    }


    @Override
    protected void convert(BaseBindingHolder helper, TransportCapacityBean item) {
        // The holder keeps the binding made for the row, so this cast matches the layout passed to
        // the base class in the constructor.
        ItemTransportCapacitySelectLayoutBinding viewBinding = (ItemTransportCapacitySelectLayoutBinding) helper.getViewBinding();
        // A null or zero-length name, carNum or guaNum is shown as "- -" rather than left blank.
        viewBinding.name.setText(TextUtils.isEmpty(item.getName()) ? "- -" : item.getName());
        viewBinding.carNum.setText(TextUtils.isEmpty(item.getCarNum()) ? "- -" : item.getCarNum());
        viewBinding.guaNum.setText(TextUtils.isEmpty(item.getGuaNum()) ? "- -" : item.getGuaNum());
    }
}
