/*
 * Binds each City to item_address_set_country, showing its Name and hiding the selected marker.
 */
package com.pelmerex.frienduikit.minetab.myinfo.addresssettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.pojoproxy.City;
import com.pelmerex.frienduikit.R;

import java.util.List;

/**
 * 城市列表，一行一个名称。
 */
public class AddressSettingsAdapterC extends BaseQuickAdapter<City, BaseViewHolder> {

    public AddressSettingsAdapterC(List<City> data) {
        super(R.layout.item_address_set_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        // Hidden on every row, so no city is marked as current.
        helper.setGone(R.id.tv_addr_selected, false);
        helper.setText(R.id.tv_country, item.Name);
    }
}
