/*
 * Shows one transport line: it reads a line id, and optionally an event id, from the launching
 * intent, asks the presenter for the line's details, and fills the text fields and point list from
 * the reply. Points of type 1 become route nodes. The first and last of them are the start and end
 * of a Baidu driving route search, and the rest are pass-by nodes. Other points get a plain marker
 * on the map. When an event id is present, an acknowledge button sends that id with the last
 * stored location to the presenter, and handleKnow hides the button. The map view's lifecycle is
 * forwarded from the activity's own.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.busi.entities.bean.LineDetailBean;
import com.elnovio.busi.entities.bean.TransportLinePointVO;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityLineDetailsLayoutBinding;
import com.elnovio.saas.saasui.driver.adapter.LineDetailsAdapter;
import com.elnovio.saas.saasui.driver.contract.LineDetailsContract;
import com.elnovio.saas.saasui.driver.presenter.LineDetailsPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LineDetailsActivity extends BaseBindingActivity<ActivityLineDetailsLayoutBinding> implements LineDetailsContract.View {
    private LineDetailsAdapter adapter;
    private LineDetailsContract.Presenter presenter;
    private int lineId;
    private int eventId;
    private BaiduMap mBaiDuMap;
    private MapView mMapView;
    /**
     * Type-1 points, already converted by gd2bd, in list order; each one gets a pass-by icon once
     * a route has been drawn.
     */
    private List<LatLng> passingPoints = new ArrayList<>();//设置开始，结束点，和途经点

    /**
     * Backing list handed to the adapter; handleSucc clears and refills this same instance, so the
     * adapter keeps seeing it.
     */
    private List<TransportLinePointVO> datas = new ArrayList<>();

    /**
     * 启动页面
     * @param context 上下文
     * @param lineId 线路id
     */
    public static void launch(Context context, int lineId) {
        // No event_id extra is put, so initView reads the default 0 and keeps the acknowledge
        // button hidden.
        Intent intent = new Intent(context, LineDetailsActivity.class);
        intent.putExtra("line_id", lineId);
        context.startActivity(intent);
    }

    /**
     * 启动页面(带事件提醒)
     * @param context 上下文
     * @param lineId 线路id
     * @param eventId 事件id
     */
    public static void launch(Context context, int lineId,int eventId) {
        Intent intent = new Intent(context, LineDetailsActivity.class);
        intent.putExtra("line_id", lineId);
        intent.putExtra("event_id", eventId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Last stored longitude, latitude and address, cast from SPUtils with "" as the default.
        String lon = (String) SPUtils.get("lng", "");
        String lat = (String) SPUtils.get("lat", "");
        String add = (String) SPUtils.get("addr", "");
        if (v == getBinding().back) {
            onBackPressed();
        } else if (v == getBinding().iKnow) {//知道了

            // The location is sent as "lon,lat", e.g. "120.1,30.2", and as "" only when both
            // stored values are empty.
            presenter.readEvent(eventId,TextUtils.isEmpty(lon)&&TextUtils.isEmpty(lat)?"":lon+","+lat,add);
        }
    }

    @Override
    public void handleKnow() {

        // Hiding the button removes the only view that calls readEvent on this screen.
        getBinding().iKnow.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new LineDetailsAdapter(datas);
        getBinding().rv.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rv.setAdapter(adapter);
        // The presenter field is filled only through setPresenter, and it must be set before
        // initData below uses it.
        new LineDetailsPresenter(this);
        lineId = getIntent().getIntExtra("line_id", 0);
        // Missing extras read as 0, and an event id of 0 means a plain launch with no event to
        // acknowledge.
        eventId = getIntent().getIntExtra("event_id", 0);
        if (eventId!=0){
            getBinding().iKnow.setVisibility(View.VISIBLE);


        }
        getBinding().iKnow.setVisibility(eventId == 0 ? View.GONE : View.VISIBLE);

        // handleSucc draws on mBaiDuMap, which is only assigned a few lines further down, so the
        // details reply must not be delivered inside this call.
        initData();

        setOnClickListener(getBinding().back, getBinding().iKnow);
        mMapView = getBinding().mapView;
        mBaiDuMap = getBinding().mapView.getMap();
        /**
         * 触摸地图时禁止外层滚动视图拦截事件，抬起后恢复
         */
        getBinding().mapView
                .getChildAt(0)
                .setOnTouchListener(new View.OnTouchListener() {
                    // Any action other than ACTION_UP stops the outer scroll view from stealing
                    // the gesture, and ACTION_UP releases it. Returning false leaves the map to
                    // handle the touch itself.
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            getBinding().scrollview
                                    .requestDisallowInterceptTouchEvent(false);
                        } else {
                            getBinding().scrollview
                                    .requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    }
                });



    }

    private void initData() {
        //获取线路详情
        presenter.getLineDetails(lineId);
        // completeRefresh dismisses this progress dialog when the request ends.
        showProgress("加载中。。。");
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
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
    public void setPresenter(LineDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSucc(LineDetailBean lineDetailBean) {
        if (lineDetailBean==null){
            return;
        }
        getBinding().xianlu.setText(lineDetailBean.getName());
        // Distance is divided by 1000.0 and formatted with 3 fraction digits before the 公里 unit,
        // e.g. 12345 gives 12.345. A value of 0 shows "- -".
        getBinding().gongli.setText(lineDetailBean.getDistance()==0?"- -":NumberDealUtil.fractionDigitFormat(lineDetailBean.getDistance()/1000.0,3)+"公里");
        getBinding().time.setText(lineDetailBean.getDuration()==0?"- -":lineDetailBean.getDuration()+"小时");
        // The ETC price is compared as a double, then divided by 100.0 and formatted with 2 digits
        // before 元, e.g. 2550 gives 25.5. Zero shows "- -".
        getBinding().etc.setText(lineDetailBean.getPriceEtc()*1.0==0.0?"- -":NumberDealUtil.fractionDigitFormat(lineDetailBean.getPriceEtc()/100.0,2)+"元");
        // A zero time or an empty user name each become "- -", and they are joined by a space, so
        // "- - - -" appears when both are missing.
        String time=lineDetailBean.getUpdateTime()==0?"- -": DateUtils.formatYMD(lineDetailBean.getUpdateTime());
        String name=TextUtils.isEmpty(lineDetailBean.getUpdateUserName())?"- -":lineDetailBean.getUpdateUserName();
        getBinding().nameTime.setText(time+" "+name);
        // The adapter is refreshed before the empty check, so an empty point list still clears the
        // rows before the tip shows.
        datas.clear();
        datas.addAll(lineDetailBean.getPointVOList());
        adapter.notifyDataSetChanged();
        if (ArrayUtils.isEmpty(lineDetailBean.getPointVOList())){
            showTip("途径点不能为空！");
            return;
        }
        for (int i=0;i<lineDetailBean.getPointVOList().size();i++){
            String location=lineDetailBean.getPointVOList().get(i).getLocation();
            // Each location is a comma-separated pair. The second field goes first to gd2bd, e.g.
            // "120.1,30.2" becomes gd2bd(30.2, 120.1).
            String[]strings=location.split(",");
            LatLng point= LocationManager.gd2bd(Double.parseDouble(strings[1]),Double.parseDouble(strings[0]));
            // Type-1 points take part in the route and get their icon later. Every other type is
            // marked straight away with the plain point icon.
            if (lineDetailBean.getPointVOList().get(i).getType()==1){
                passingPoints.add(point);
                latLngList.add(point);
                PlanNode node = PlanNode.withLocation(point);
                planNodes.add(node);
            }else {
                drawMark(point.latitude,point.longitude,R.drawable.icon_line_biaojidian);
            }
        }
        // A route needs both a start and an end, so zero or one type-1 point draws no route.
        if (null!=planNodes&&planNodes.size()>1){
            lujingguihua(planNodes);
        }

    }

    ArrayList<LatLng> latLngList = new ArrayList<>();

    /**
     * Route nodes in point order. lujingguihua removes the first and last from this same list,
     * which leaves only the pass-by nodes in it.
     */
    List<PlanNode> planNodes = new ArrayList<>();
    /**
     * 路线规划
     *
     * @param planNodes 要规划的路径
     */
    private void lujingguihua(List<PlanNode> planNodes) {
        // Example: nodes A, B, C, D give start A, end D and pass-by [B, C]. With two nodes the
        // pass-by list is empty.
        PlanNode startNode = planNodes.get(0);
        PlanNode endNode = planNodes.get(planNodes.size()-1);
        // Index 0 is removed first, and the last index is then taken from the already shortened
        // list.
        planNodes.remove(0);
        planNodes.remove(planNodes.size()-1);

        RoutePlanSearch routePlanSearch = RoutePlanSearch.newInstance();
        // 创建驾车线路规划检索参数对象，并设置起终点、途经点
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();

        drivingRoutePlanOption.passBy(planNodes);//设置途经点

        drivingRoutePlanOption.from(startNode);
        drivingRoutePlanOption.to(endNode);
        drivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST);
        // 创建驾车线路规划检索监听者
        OnGetRoutePlanResultListener drivingRouteListener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // Results other than NO_ERROR are dropped silently. A successful result with no
                // route lines shows a tip instead.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (ArrayUtils.isEmpty(result.getRouteLines())){
                        showTip("路线规划失败，请检查途径点");
                        return;
                    }
                    // 创建drivingRouteOverlay实例
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiDuMap);

                    mBaiDuMap.setOnMarkerClickListener(overlay);

                    // 为DrivingRouteOverlay实例设置数据
                    overlay.setData(result.getRouteLines().get(0));

                    // 在地图上绘制DrivingRouteOverlay
                    overlay.addToMap();

                    // After fitting the map to the route, a pass-by icon is drawn at every type-1
                    // point, including the start and end, which the overlay also marks with its
                    // own start and terminal icons.
                    overlay.zoomToSpan();
                    for (LatLng l:passingPoints){
                        drawMark(l.latitude,l.longitude,R.drawable.icon_line_tujingdian);
                    }






                }

            }
            // Only driving searches are started here, so the other result callbacks are left empty
            // to satisfy the listener interface.
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }
        };
        // 发起驾车线路规划检索
        routePlanSearch.setOnGetRoutePlanResultListener(drivingRouteListener);//设置监听
        // The driving search answers asynchronously through the listener set just above.
        routePlanSearch.drivingSearch(drivingRoutePlanOption);
    }


    /**
     * Route overlay that swaps the start and terminal markers for this app's drawables, passing -1
     * as the dpi argument.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        private MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResourceWithDpi(R.drawable.icon_line_zhuang, -1);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResourceWithDpi(R.drawable.icon_line_xie, -1);
        }
    }


    /**
     * Adds one marker with the given drawable at a coordinate. It is used for non-route points
     * and, after routing, for pass-by points.
     */
    public void drawMark(double latitude, double longitude,int res_id) {
        //定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResourceWithDpi(res_id, -1);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiDuMap.addOverlay(option);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView must receive the activity's resume, pause and destroy calls.
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The presenter is recycled and nulled so that later checks against null see the screen is
        // gone.
        if (null != presenter) {
            presenter.recycle();
            presenter = null;
        }
    }


}
