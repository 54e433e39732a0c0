/*
 * Last step of region selection: lists the cities passed in under CITIES and returns the tapped
 * city's name. With no CITIES extra the list stays empty. The result goes back as RES_CITY with
 * code 333, and the back button finishes with no result set.
 */
package com.pelmerex.frienduikit.minetab.myinfo.addresssettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.pojoproxy.City;
import com.pelmerex.frienduikit.databinding.ActivityAddressSettingsCBinding;

import java.util.ArrayList;

/**
 * 城市列表 (CITIES)：选中的城市名以 RES_CITY、结果码 333 返回省份页。
 */
@Route(path = FriendRouterCons.AddressSettingsCityActivity, group = FriendRouterCons.GROUP_FRIEND)
public class AddressSettingsCityActivity extends BaseActivity {

    private ActivityAddressSettingsCBinding binding;
    /**
     * Filled once in onCreate; the adapter wraps this list, so click positions index it directly.
     */
    private final ArrayList<City> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressSettingsCBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<City> cities = getIntent().getParcelableArrayListExtra("CITIES");
        if (cities != null) {
            mData.addAll(cities);
        }
        setOnClickListener(binding.ivBack);
        binding.rvAddressChoseC.setLayoutManager(new LinearLayoutManager(this));
        AddressSettingsAdapterC adapter = new AddressSettingsAdapterC(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Only the name goes back, not the city code.
                intent.putExtra("RES_CITY", mData.get(position).Name);
                setResult(333, intent);
                finish();
            }
        });
        binding.rvAddressChoseC.setAdapter(adapter);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only ivBack is registered, so any click here means back.
        finish();
    }
}
