/*
 * Records a vehicle check-out or check-in: it shows the device's current position on a Baidu map,
 * lets the driver add up to three photos and a mileage reading, and submits them through the
 * OutCarContract presenter. Location starts only after the map has loaded, and each fix is kept in
 * location1. The submit and map-centre actions, the upload and the final request all read that
 * fix. When an existing record id is supplied, every fix with an address asks the presenter for
 * that record. handleCheckInfo then either enables submission or turns the screen into a read-only
 * view of the recorded check.
 */
package com.elnovio.saas.saasui.driver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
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
import com.elnovio.baselib.CircleVideoPreviewActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.bean.CarOutInfo;
import com.elnovio.emergency.ui.utils.NoVerticalGridLayoutManager;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityOutCarLayoutBinding;
import com.elnovio.saas.saasui.driver.contract.OutCarContract;
import com.elnovio.saas.saasui.driver.presenter.OutCarPresenter;
import com.elnovio.saas.saasui.emergency.adapter.MultiPicAdapter1;
import com.elnovio.saas.widgets.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CarOutActivity extends PhotoActivity implements OutCarContract.View {

    private ActivityOutCarLayoutBinding binding;
    private BaiduMap mBaiduMap;
    private MapView mMapView = null;
    private LocationClient mLocClient;
    private BDAbstractLocationListener listener;
    private int outCarType;
    /**
     * Latest fix from the location client; it stays null until the first callback, and submit and
     * re-centre check it before use.
     */
    private BDLocation location1;
    /**
     * Handler created on the UI thread, so the clock runnable posted to it can touch views
     * directly.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private MultiPicAdapter1 adapter;
    /**
     * Files shown by the picture grid; picking, cropping, deleting and loading a stored record all
     * change this one list before notifying the adapter.
     */
    private ArrayList<CircleFile> picVideoFiles = new ArrayList<>();

    /**
     * Filled only through setPresenter and cleared in onDestroy; the instance built in onCreate is
     * not kept here.
     */
    private OutCarContract.Presenter presenter;
    /**
     * Record id from the launch intent; 0 means no existing record, so no record lookup is made.
     */
    private int outId;
    /**
     * Value from the launch intent, passed unchanged to reqOutCar.
     */
    private long time;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void launch(Context context, int outType, int outId,long time) {
        Intent intent = new Intent(context, CarOutActivity.class);
        intent.putExtra("out_id", outId);
        intent.putExtra("out_type", outType);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOutCarLayoutBinding.inflate(getLayoutInflater());
        // The result is not stored; the view only gets its presenter through setPresenter.
        new OutCarPresenter(this);
        setContentView(binding.getRoot());
        outId = getIntent().getIntExtra("out_id", 0);
        // Defaults to -1 when absent, and initTitle picks its title by comparing this with 1, so
        // it must be read before initTitle runs.
        outCarType = getIntent().getIntExtra("out_type", -1);
        time = getIntent().getLongExtra("time",0);
        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        initTitle();
        // Location is deferred until the map is ready, so the marker drawn by the first fix has a
        // loaded map to land on.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initLocation();
            }
        });
        setOnClickListener(binding.linSign, binding.ivLocationNow);
        // 每 5 秒刷新一次提交按钮上的当前时间
        runnable = new Runnable() {
            @Override
            public void run() {
                Calendar instance = Calendar.getInstance();
                int hourOfDay = instance.get(Calendar.HOUR_OF_DAY);
                int minute = instance.get(Calendar.MINUTE);
                // Only the minute is zero-padded; at 9:05 the label reads "提交 9:05", and at 14:30
                // it reads "提交 14:30".
                binding.tvSign.setText("提交 " + hourOfDay + ":" + (minute < 10 ? "0" + minute : minute));
                // Re-posts itself, so the loop runs until onDestroy removes the callback.
                handler.postDelayed(this, 5000);
            }
        };
        handler.post(runnable);
        binding.rv.setLayoutManager(new NoVerticalGridLayoutManager(this, 5));
        // The adapter holds the same list object, so later edits to picVideoFiles show after
        // notifyDataSetChanged.
        adapter = new MultiPicAdapter1(picVideoFiles, 3);
        adapter.setOnDeleteClickListener(new MultiPicAdapter1.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
            }
        });
        adapter.setOnImgClickListener(new MultiPicAdapter1.OnImgClickListener() {
            @Override
            public void onImgClick(CircleFile circleFile, int position) {
                // The menu array is read at click time, so handleCheckInfo can shrink it to
                // preview only for a recorded check.
                BottomDialog.getInstance().showPop1(getContext(), Arrays.asList(menus), new BottomDialog.onTakeClickListener1() {
                    @Override
                    public void onClick(String s, int which) {
                        if (which == 0) {
                            // File type 1 is treated as a picture for the photo viewer; any other
                            // type opens the video preview from its local path.
                            if (circleFile.getFileType() == 1) {
                                ArrayList<CircleFile> files = new ArrayList<>();
                                files.add(circleFile);
                                CircleRouterCons.launchCirclePhotoDisplayActivity(0, files);
                            } else {
                                Intent intent = new Intent(getContext(), CircleVideoPreviewActivity.class);
                                intent.putExtra("path", circleFile.getLocalPath());
                                startActivity(intent);
                            }
                            BottomDialog.getInstance().dismiss();
                        } else if (which == 1) {
                            BottomDialog.getInstance().dismiss();
                            picVideoFiles.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        adapter.setOnAddClickListener(new MultiPicAdapter1.OnAddClickListener() {
            @Override
            public void onAddClick(int position) {
                DialogUtil.DialogParams dialogParams = new DialogUtil.DialogParams();
                dialogParams.setMenus(new String[]{"相册", "拍照"});
                dialogParams.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (v.getId() == R.id.item1) {//相册
                            reqSdCardPermission();


                        } else if (v.getId() == R.id.item2) {//拍照
                            // Taking a photo needs both camera and storage permission; if either
                            // is missing, the permission request runs first and
                            // handleCameraPermissionGranted resumes the capture.
                            boolean hasPermission = AndPermission.hasPermission(CarOutActivity.this.getContext(), Manifest.permission.CAMERA);
                            boolean hasPermission1 = AndPermission
                                    .hasPermission(CarOutActivity.this
                                                    .getContext(),
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (hasPermission && hasPermission1) {
                                //调用拍照
                                takePhoto();
                            } else {
                                //请求获取拍照需要的权限
                                reqCameraPermission();
                            }
                        }
                    }
                });
                DialogUtil.showFuDialog(getContext(), dialogParams, new int[]{},
                        true).show();
            }
        });
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void handleSdcardPermissionGranted() {
        super.handleSdcardPermissionGranted();
        // Asks only for the slots left out of three; with one file already listed, up to two more
        // can be chosen.
        chooseMutilPhoto(3 - picVideoFiles.size());
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        takePhoto();
    }

    @Override
    public void onChooseMultiPicPrepareOk(List<String> mSelectPath) {
        super.onChooseMultiPicPrepareOk(mSelectPath);
        Log.e("多选图片", mSelectPath.toString());
        // Each selected name is resolved to a local path and added as a picture (type 1), appended
        // after any existing files.
        for (int j = 0; j < mSelectPath.size(); j++) {
            CircleFile circleFile = new CircleFile();
            circleFile.setLocalPath(YFileHelper.getPathByName(mSelectPath.get(j)));
            circleFile.setFileType(1);
            picVideoFiles.add(circleFile);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCropComplete() {
        getFileParam();
    }

    @Override
    protected void onChooseCropComplete() {
        getFileParam();
    }

    /**
     * Used by both crop-complete hooks; it reads the single picture name from getInitPicName and
     * appends it as a picture.
     */
    private void getFileParam() {
        CircleFile circleFile = new CircleFile();
        circleFile.setLocalPath(YFileHelper.getPathByName(getInitPicName()));
        circleFile.setFileType(1);
        picVideoFiles.add(circleFile);
        adapter.notifyDataSetChanged();
    }

    public void initLocation() {
        Log.d(TAG, "initLocation: ");
        mLocClient = new LocationClient(this);
        listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                YLog.d("CarOutActivity", bdLocation.getAddrStr());
                // Stored before drawing, so submit and re-centre use the newest fix.
                location1 = bdLocation;
                drawMark(bdLocation.getLatitude(), bdLocation.getLongitude());
                if (!TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    binding.signAddr.setText(bdLocation.getAddrStr());
                    // Runs on every fix that has an address, so with the three-minute scan span
                    // the record is requested again at each update and the progress dialog shows
                    // each time.
                    if (outId != 0) {
                        presenter.getCarOutInfo(outId);
                        showProgress("加载中。。。");
                    }
                }
            }
        };
        // The listener is registered before start so that the first fix is not missed; onDestroy
        // unregisters it and stops the client.
        mLocClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 3 × 60 × 1000 = 180000 ms, one fix every three minutes, each with an address in bd09ll
        // coordinates.
        option.setScanSpan(3 * 60 * 1000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.linSign) {
            if (location1 == null) {
                showTip("定位失败！");
                return;
            }
            // Submission starts with the file list; the location request itself is built later in
            // handleYasuo, which reads location1 again.
            presenter.yasuo(picVideoFiles);
            showProgress("正在上传。。。");
        } else if (v == binding.ivLocationNow) {
            if (location1 == null) {
                return;
            }
            // Moves the camera to the last fix without redrawing the marker or changing zoom.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(location1.getLatitude(), location1.getLongitude()));
            mBaiduMap.animateMapStatus(msu);
        }

    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setTitleBackground(getResources().getColor(R.color.layout_background_color));
        // Title reads "出车" when outCarType is 1, otherwise "收车", including the -1 default.
        titleModule.setActionTitle(outCarType == 1 ? "出车" : "收车");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(v -> onBackPressed());
    }



    public void drawMark(double latitude, double longitude) {
        // Clears every overlay first, so only the newest position marker remains after each fix.
        mBaiduMap.clear();
        //定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.location);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        //定义地图状态
        LatLng ll = new LatLng(latitude, longitude);
        // Centres on the point at zoom 18 without animation; the re-centre button animates
        // instead.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(ll)
                .zoom(18)
                .build());
        mBaiduMap.setMapStatus(msu);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Stops the five-second clock loop so it no longer posts to this destroyed activity.
        handler.removeCallbacks(runnable);
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        // The listener is unregistered before the client is stopped; both checks cover destruction
        // before the map ever loaded.
        if (listener != null && mLocClient != null) {
            mLocClient.unRegisterLocationListener(listener);
        }
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    @Override
    public void showError(int error) {
        showErrorToast(error);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(OutCarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Called after a successful request; it closes this screen and posts "1" on the "car_out"
     * event bus channel so other screens can react.
     */
    @Override
    public void handleCheck() {
        finish();
        LiveEventBus.get("car_out", String.class).post("1");
    }

    /**
     * Starts with preview and delete; handleCheckInfo narrows it to preview only once a check is
     * recorded.
     */
    private String[] menus = new String[]{"预览", "删除"};

    @Override
    public void handleCheckInfo(CarOutInfo info) {
        // A check time of 0 marks a record not yet checked, so the submit row is shown; otherwise
        // the stored check is displayed read-only.
        if (0L == info.getCheckTime()) {
            if (TextUtils.isEmpty(location1.getAddrStr()))
                return;
            binding.signAddr.setText(location1.getAddrStr());
            binding.linSign.setVisibility(View.VISIBLE);
            menus = new String[]{"预览", "删除"};
        } else {
            // For a recorded check, delete is removed, the mileage field is locked, the add tile
            // is hidden and the photos come from the stored record.
            menus = new String[]{"预览"};
            binding.tv1.setText("位置信息");
            binding.signTime.setText(DateUtils.formatYMDHM(info.getCheckTime()));
            binding.linSign.setVisibility(View.INVISIBLE);
            binding.signAddr.setText(info.getAddr());
            // Shows the stored mileage divided by 1000, while handleYasuo sends the field's typed
            // value as entered.
            binding.etPoundSize.setText(info.getMileage() / 1000 + "");
            binding.etPoundSize.setEnabled(false);
            binding.etPoundSize.setFocusable(false);
            binding.tv2.setText("里程表图片");
            // Clears any locally picked files so the grid shows only the stored ones.
            picVideoFiles.clear();
            adapter.setShowAdd(false);
            if (!TextUtils.isEmpty(info.getCheckFiles())) {
                // The file ids are comma-separated; "a,b" becomes two picture entries with real
                // ids "a" and "b" and no local path.
                String[] split = info.getCheckFiles().split(",");
                for (String s : split) {
                    CircleFile circleFile = new CircleFile();
                    circleFile.setRealFileId(s);
                    circleFile.setFileType(1);
                    picVideoFiles.add(circleFile);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the final request from the processed file list, the latest fix and the typed mileage.
     */
    @Override
    public void handleYasuo(List<CircleFile> fileList) {
        // The fix is in bd09ll coordinates and is converted with LocationManager.bdTogd before it
        // is sent.
        LatLng gdLatLng = LocationManager.bdTogd(location1.getLatitude(), location1.getLongitude());
        // An empty field sends 0; otherwise the text is parsed as an int, and a missing address is
        // sent as "- -".
        int mileage = !TextUtils.isEmpty(binding.etPoundSize.getText().toString()) ? Integer.parseInt(binding.etPoundSize.getText().toString()) : 0;
        presenter.reqOutCar(outCarType, gdLatLng.latitude, gdLatLng.longitude, TextUtils.isEmpty(location1.getAddrStr()) ? "- -" : location1.getAddrStr(), mileage, time,fileList);
    }


}
