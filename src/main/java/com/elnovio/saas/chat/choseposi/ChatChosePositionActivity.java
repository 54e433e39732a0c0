/*
 * Lets the user pick a place by panning a Baidu map, and returns the chosen place's address and
 * coordinates to the calling activity. Location tracking starts only after the map has loaded. The
 * first location fix centres the map at zoom 18, drops a marker at the device position, starts a
 * reverse geocode and begins listening for map moves. After that, each finished pan or zoom moves
 * a centre pointer and geocodes the new centre if it changed. Each geocode result rebuilds mData,
 * which backs the adapter, and selects the first entry as chosedPoi. Tapping a row moves the
 * selection, and Confirm returns the selected entry.
 */
package com.elnovio.saas.chat.choseposi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityChatPositionBinding;
import com.elnovio.saas.utils.LocationUtils;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatChosePositionActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    /**
     * Passed to setResult as the result code on confirm, so callers must compare against this
     * value rather than RESULT_OK.
     */
    public static final int RESULT_CODE = 7455;
    /**
     * Search radius in metres for each reverse geocode.
     */
    private static final int sDefaultRGCRadius = 500;
    public static final String TAG = ChatChosePositionActivity.class.getSimpleName();

    private MyLocationListener myListener = new MyLocationListener();

    /**
     * Coordinates of the latest location fix, overwritten on every callback and left at 0.0 until
     * the first one; addMyLocationMarker reads them.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;

    private BaiduMap mBaiduMap;
    private BitmapDescriptor bitmapF = BitmapDescriptorFactory.fromResource(R.drawable.icon_location_pointer);
    private BitmapDescriptor bitmapLoc = BitmapDescriptorFactory.fromResource(R.drawable.chat_loc_icon);

    private LocationClient mLocClient;
    private ActivityChatPositionBinding binding;
    private ChosePosiAdapter adapter;

    private MyLocationData myLocationData;

    private List<PoiInfoProxy> mData = new ArrayList<>();

    /**
     * Gates the one-time setup in the first location callback; later fixes only refresh
     * mCurrentLat and mCurrentLon.
     */
    private boolean isFirstLoc = true;
    /**
     * Last map centre sent for reverse geocoding, compared in onMapStatusChangeFinish so an
     * unchanged centre does not trigger another request.
     */
    private LatLng mCenter;


    // screen position the center pointer marker is fixed at
    private Point mScreenCenterPoint;
    /**
     * Centre pointer marker, created on the first finished map status change and only moved after
     * that.
     */
    private Marker mMarkerF;

    private GeoCoder mGeoCoder;
    private Marker mMarkerLoc;
    /**
     * Main-thread handler; geocode results are posted to it, so mData and the adapter change on
     * the main thread whatever thread delivers the callback.
     */
    private Handler mHandler = HandlerUtil.getMainHandler();

    /**
     * A null activity is ignored. A confirmed result carries the extras "address", "latitude" and
     * "longitude".
     */
    public static void launchActivity(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, ChatChosePositionActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatPositionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Cancel finishes without setting a result. Confirm does nothing until some entry is
        // selected.
        if (view == binding.tvCancel) {
            finish();
        } else if (view == binding.tvConfirm) {
            if (chosedPoi == null) {
                return;
            }

            Intent intent = new Intent();
            // Address and name are joined with no separator, so address "A Road" and name "B" give
            // "A RoadB".
            intent.putExtra("address", chosedPoi.getAddress() + chosedPoi.getName());
            intent.putExtra("latitude", chosedPoi.getLocation().latitude);
            intent.putExtra("longitude", chosedPoi.getLocation().longitude);
            setResult(RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * Selected entry, shared by the row clicks and Confirm; it is reset to null on each geocode
     * result and set to the first entry when that result has any.
     */
    PoiInfoProxy chosedPoi;

    /**
     * The location client is created only in onMapLoaded, so mLocClient stays null if the map
     * never loads.
     */
    private void initViews() {
        setOnClickListener(binding.tvCancel, binding.tvConfirm);

        binding.rvPosiSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChosePosiAdapter(mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row again does nothing; otherwise the flags are swapped and
                // the whole list redraws. chosedPoi is non-null here because rows exist only when
                // the latest result also selected its first entry.
                PoiInfoProxy proxy = mData.get(position);
                if(proxy == chosedPoi){
                    return;
                }else {
                    chosedPoi.selected = false;
                    chosedPoi = proxy;
                    chosedPoi.selected = true;
                    ChatChosePositionActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
        binding.rvPosiSearch.setAdapter(adapter);
        mBaiduMap = binding.bmapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initLocation();
            }
        });
    }

    public void initLocation() {
        Log.d(TAG, "initLocation: ");

        // GPS is on, coordinates are in bd09ll, and a scan span of 1000 ms makes fixes repeat
        // about once a second.
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            Log.d(TAG, "onReceiveLocation: ");

            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            // Runs once: the map is centred on the first fix and the candidate list is filled for
            // that point.
            if (isFirstLoc) {
                isFirstLoc = false;
                mCenter = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(mCenter).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                reverseRequest(mCenter);

                // Map-move handling starts only after the first fix, so earlier moves are never
                // geocoded.
                mBaiduMap.setOnMapStatusChangeListener(ChatChosePositionActivity.this);
                addMyLocationMarker();
            }
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        Log.d(TAG, "onMapStatusChange: ");
    }

    /**
     * On each finished pan or zoom, the pointer is placed first, then a geocode runs only if
     * LocationUtils reports the new target differs from mCenter.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        Log.d(TAG, "onMapStatusChangeFinish: ");
        addLocationPointerMarker();
        LatLng newCenter = mapStatus.target;
        if (!LocationUtils.isLatlngEqual(mCenter, newCenter)) {
            mCenter = newCenter;
            reverseRequest(mCenter);
        }
    }

    /**
     * A null location is ignored. The geocoder is created once and reused, and its listener is set
     * again on every request.
     */
    private void reverseRequest(LatLng location) {
        if (location == null) {
            return;
        }
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(location).
                newVersion(1).radius(sDefaultRGCRadius).pageNum(1);
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
        }
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mGeoCoder.reverseGeoCode(option);
    }

    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result leaves the current list and selection as they are.
        if (reverseGeoCodeResult == null) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: " + String.valueOf(reverseGeoCodeResult));
                // The old list and selection are dropped before rebuilding, so an empty result
                // leaves no selection.
                mData.clear();
                chosedPoi = null;
                List<PoiInfo> poiList = new ArrayList<>();
                ReverseGeoCodeResult.AddressComponent component = reverseGeoCodeResult.getAddressDetail();
                List<ReverseGeoCodeResult.PoiRegionsInfo> poiRegionsInfo = reverseGeoCodeResult.getPoiRegionsInfoList();
                // When the result has a POI region, the first one is put at the head of the list
                // as an extra entry. It uses the result's own location and address, the region
                // name and the address component's distance.
                if (poiRegionsInfo != null && !poiRegionsInfo.isEmpty()) {
                    String name = poiRegionsInfo.get(0).regionName;
                    PoiInfo regionPoi = new PoiInfo();
                    regionPoi.setLocation(reverseGeoCodeResult.getLocation());
                    regionPoi.setAddress(reverseGeoCodeResult.getAddress());
                    regionPoi.setName(name);
                    try {
                        // A non-numeric distance string is logged, and the entry keeps the
                        // distance it was built with.
                        regionPoi.setDistance(Integer.parseInt(component.distance));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    poiList.add(regionPoi);
                }

                List<PoiInfo> pois = reverseGeoCodeResult.getPoiList();
                if (pois != null) {
                    poiList.addAll(pois);
                }
                List<PoiInfoProxy> proxies = PoiInfoProxy.createProxyList(poiList);
                // The first entry is selected automatically, so Confirm works without a tap.
                if (!proxies.isEmpty()) {
                    PoiInfoProxy proxy = proxies.get(0);
                    proxy.selected = true;
                    chosedPoi = proxy;
                }
                mData.addAll(proxies);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Marks the latest fix with bitmapLoc. It is called only from the first fix, so later fixes do
     * not move it.
     */
    public void addMyLocationMarker() {
        LatLng point = new LatLng(mCurrentLat, mCurrentLon);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmapLoc);
        mMarkerLoc = (Marker) mBaiduMap.addOverlay(option);
    }

    /**
     * The pointer is pinned through fixedScreenPosition to the screen point of the map centre
     * computed on the first call, so it stays still while the map pans. Later calls only update
     * its geographic position.
     */
    public void addLocationPointerMarker() {
        Log.d(TAG, "addLocationMarker: ");
        LatLng center = mBaiduMap.getMapStatus().target;
        if (mMarkerF == null) {
            mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(center);
            MarkerOptions option = new MarkerOptions().
                    position(center).icon(bitmapF).fixedScreenPosition(mScreenCenterPoint);
            mMarkerF = (Marker) mBaiduMap.addOverlay(option);
        } else {
            mMarkerF.setPosition(center);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView lifecycle must follow the activity's, here and in onPause and onDestroy.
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
        // the location client only exists once the map has loaded
        if (mLocClient != null) {
            mLocClient.stop();
        }
        binding.bmapView.onDestroy();
    }
}
