/*
 * Binds each PoiInfoProxy to an item_chose_posi row, showing its name, a selection indicator
 * driven by its selected flag, and its address with distance.
 */
package com.elnovio.saas.chat.choseposi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.saas.R;

import java.util.List;

public class ChosePosiAdapter extends BaseQuickAdapter<PoiInfoProxy, BaseViewHolder>{
    public ChosePosiAdapter(List<PoiInfoProxy> data) {
        super(R.layout.item_chose_posi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfoProxy item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setGone(R.id.iv_select, item.selected);
        // Address "A Road" with distance 120 shows as "A Road | 120米".
        helper.setText(R.id.tv_address_distance, item.getAddress() + " | " + item.getDistance() + "米");
    }
}
