/*
 * Displays one shared location. onCreate builds a title bar whose back action finishes the screen,
 * reads a coordinate from the intent, centres the map on it and places a marker there. The map
 * view's lifecycle is driven from the activity's resume, pause and destroy callbacks, which rely
 * on onCreate having set the binding first.
 */
package com.elnovio.saas.chat;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityLocationMapBinding;

/**
 * 查看位置消息：地图以 extras 里的 latitude / longitude 为中心并打点。
 */
public class LocationMapActivity extends BaseActivity {

    private ActivityLocationMapBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("位置");
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each missing extra falls back to 0, so an intent without coordinates centres the map on
        // latitude 0, longitude 0 instead of failing.
        LatLng point = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        BaiduMap map = binding.bmapView.getMap();
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17).build()));
        // The marker uses the same point as the camera target, so it sits in the middle of the
        // view at zoom 17.
        map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.chat_loc_icon)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.bmapView.onDestroy();
    }
}
