/*
 * Drives a driver's trip page with a Baidu map centred on the device's position, a calendar for
 * choosing a day, and two buttons that open CarOutActivity for that day. Choosing a date, or any
 * "car_out" event once a date is chosen, asks the stored presenter for that day's car-out records.
 * The view callbacks handleCheckInfo, completeRefresh and showError then toggle the buttons, hide
 * the progress dialog or show an error. Location tracking starts only after the map reports it has
 * loaded, and each fix redraws a single marker. The map view and location client follow the
 * activity's resume, pause and destroy callbacks.
 */
package com.elnovio.saas.saasui.driver;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.CarOutInfo;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityTripLayoutBinding;
import com.elnovio.saas.saasui.driver.contract.TripContract;
import com.elnovio.saas.saasui.driver.presenter.TripPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.List;

import org.joda.time.LocalDate;

public class TripActivity extends BaseBindingActivity<ActivityTripLayoutBinding> implements TripContract.View {
    /**
     * Stays null until initView runs, which is why each lifecycle method checks it before
     * forwarding.
     */
    private MapView mMapView = null;

    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    private BDAbstractLocationListener mLocListener;
    private BDLocationListener mEmptyLocListener;
    /**
     * Filled only through setPresenter; initView keeps no reference to the TripPresenter it
     * builds.
     */
    private TripContract.Presenter presenter;
    /**
     * Epoch milliseconds of the chosen calendar day, or 0 while no day has been picked; the event
     * observer skips fetching at 0, but the buttons pass it on unchanged.
     */
    private long timestamp;

    @Override
    protected void initView() {
        super.initView();
        new TripPresenter(this);
        initTitle();
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // initLocation is deferred to this callback, so fixes, which clear and redraw overlays,
        // arrive only on a loaded map.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initLocation();
            }
        });
        // Observed with this activity as owner, so it is tied to the activity's lifecycle; the
        // string payload is ignored, and any post re-fetches records for the chosen day.
        LiveEventBus.get("car_out", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (0 != timestamp) {
                    presenter.getCarOutInfo(timestamp);
                }
            }
        });
        setOnClickListener(getBinding().chu,getBinding().shou);
        getBinding().miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        getBinding().miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Joda's LocalDate.toDate yields midnight of that date in the default time zone,
                // so picking a day always gives the same start-of-day instant.
                timestamp = localDate.toDate().getTime();
                presenter.getCarOutInfo(timestamp);
                // The dialog opened here is closed by completeRefresh.
                showProgress("加载中。。。");
                Log.d(BaseActivity.TAG, "   当前页面选中 " + timestamp);
                getBinding().tvData.setText(DateUtils.formatYMD(timestamp));
            }
        });
        getBinding().miui10Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
            }
        });
        // Keep the enclosing view from intercepting map gestures until the touch ends
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getBinding().bmapView.requestDisallowInterceptTouchEvent(false);
                } else {
                    getBinding().bmapView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the map still pans and zooms;
                // only the parent's interception is changed.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mLocClient is null when the map never finished loading, because only initLocation
        // creates it; both listeners are removed before the client stops.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
            mLocClient.unRegisterLocationListener(mEmptyLocListener);
            mLocClient.stop();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Registers two listeners; only the abstract one acts on fixes, logging the address and moving
     * the marker.
     */
    public void initLocation() {
        Log.d(TAG, "initLocation: ");
        mLocClient = new LocationClient(this);
        BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                YLog.d("dev", bdLocation.getAddrStr());
                drawMark(bdLocation.getLatitude(), bdLocation.getLongitude());
            }
        };
        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocListener = bdAbstractLocationListener;
        mEmptyLocListener = new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {

            }
        };
        mLocClient.registerLocationListener(mEmptyLocListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll is Baidu's latitude/longitude system, matching the map, so fix coordinates go
        // straight into LatLng in drawMark without conversion.
        option.setCoorType("bd09ll");
        // The scan span is in milliseconds: 180000 ms requests a new fix every three minutes.
        option.setScanSpan(180000);
        // Needed for getAddrStr to carry an address in the logged fix.
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

    }

    public void drawMark(double lat, double lon) {
        // Clearing all overlays first leaves just the newest marker, so repeated fixes never
        // accumulate icons.
        mBaiduMap.clear();
        LatLng point = new LatLng(lat, lon);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.location);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);

        LatLng latLng = new LatLng(lat, lon);
        // Zoom 18 is a close street-level view centred on the fix, reapplied on each fix even if
        // the user has moved the map.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.layout_background_color).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setActionTitleColor(getResources().getColor(R.color.layout_txt_black));
        title.setActionTitle("行程");
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(TripContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than chu is treated as shou, giving type 1 for chu and 2
        // otherwise; both pass 0 and the chosen day's timestamp.
        if (v == getBinding().chu) {
            CarOutActivity.launch(getContext(), 1, 0, timestamp);
        } else {
            CarOutActivity.launch(getContext(), 2, 0, timestamp);
        }
    }

    @Override
    public void handleCheckInfo(List<CarOutInfo> carOutInfos) {
        // No records for the day enables both buttons with the blue background.
        if(ArrayUtils.isEmpty(carOutInfos)){
            getBinding().chu.setEnabled(true);
            getBinding().chu.setBackground(getResources().getDrawable(R.drawable.blue_round_4));
            getBinding().shou.setEnabled(true);
            getBinding().shou.setBackground(getResources().getDrawable(R.drawable.blue_round_4));
            return;
        }
        if(carOutInfos.size() == 1){
            // With one record, type 1 disables chu and leaves shou usable; any other type does the
            // reverse, e.g. a single type-2 record grays out shou only.
            if(carOutInfos.get(0).getType() == 1){
                getBinding().chu.setEnabled(false);
                getBinding().chu.setBackground(getResources().getDrawable(R.drawable.gray_round_4));
                getBinding().shou.setEnabled(true);
                getBinding().shou.setBackground(getResources().getDrawable(R.drawable.blue_round_4));
            }else{
                getBinding().chu.setEnabled(true);
                getBinding().chu.setBackground(getResources().getDrawable(R.drawable.blue_round_4));
                getBinding().shou.setEnabled(false);
                getBinding().shou.setBackground(getResources().getDrawable(R.drawable.gray_round_4));
            }
        }
        // Two records gray out both buttons; any list longer than two matches none of these
        // branches and leaves the buttons as they were.
        if(carOutInfos.size() == 2){
            getBinding().chu.setEnabled(false);
            getBinding().chu.setBackground(getResources().getDrawable(R.drawable.gray_round_4));
            getBinding().shou.setEnabled(false);
            getBinding().shou.setBackground(getResources().getDrawable(R.drawable.gray_round_4));
        }
    }
}
