/*
 * Shows a Baidu map centred on the device's first usable location fix, lets the user attach
 * photos, and submits a sign-in for the check id passed in the launching intent. onCreate builds
 * the views, the presenter and a clock on the sign button, and location only starts once the map
 * has loaded. The first usable fix is drawn, stored in location1 and triggers
 * presenter.getCheckInfo; handleCheckInfo then shows either an unsigned form or read-only details.
 * Tapping the sign button asks the presenter to compress picVideoFiles, handleYasuo uploads them
 * with coordinates, address and pound type, and handleCheck shows the result and closes.
 * location1, picVideoFiles and menuItems are shared by these callbacks, so the presenter callbacks
 * that read location1 run only after a fix has set it.
 */
package com.elnovio.saas.saasui.driver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.elnovio.busi.entities.bean.CheckInfo;
import com.elnovio.emergency.ui.utils.NoVerticalGridLayoutManager;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivitySignLocationMapBinding;
import com.elnovio.saas.saasui.driver.contract.SignPoundContract;
import com.elnovio.saas.saasui.driver.presenter.SignPoundPresenter;
import com.elnovio.saas.saasui.emergency.adapter.MultiPicAdapter1;
import com.elnovio.saas.widgets.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SignLocationMapActivity extends PhotoActivity implements SignPoundContract.View {
    /**
     * Intent extra holding the check id as a string; it is parsed to int before each presenter
     * call, and a non-numeric value shows a tip instead of a request.
     */
    public static final String CHECK_ID = "checkId";
    /**
     * Read with a default of -1 when the extra is absent, and passed unchanged to reqPoundCheck.
     */
    public static final String POUND_TYPE = "pound_type";

    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    private BDAbstractLocationListener listener;
    private LocationClient mLocClient;
    private ActivitySignLocationMapBinding binding;
    private SignPoundContract.Presenter presenter;
    /**
     * Created while the activity is constructed on the main thread, so the clock runnable posts to
     * the main looper and may touch views.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged. It holds local picks (local path) or server files (realFileId only)
     * from check info.
     */
    private ArrayList<CircleFile> picVideoFiles = new ArrayList<>();
    /**
     * Null until the first usable fix arrives; the sign click checks it, and handleCheck,
     * handleCheckInfo and handleYasuo read its address and coordinates.
     */
    private BDLocation location1;
    private MultiPicAdapter1 adapter;
    private String checkId;
    private int poundType;
    /**
     * Defaults to true when the intent does not carry the flag.
     */
    private boolean canModify;
    /**
     * Options of the bottom sheet on image tap; index 0 previews and index 1 deletes, so an array
     * with only the first entry makes deletion unreachable.
     */
    private String[] menuItems;


    /**
     * Omits the can_modify extra, so the screen behaves as editable.
     */
    public static void launch(Context context, String checkId, int poundType) {
        Intent intent = new Intent(context, SignLocationMapActivity.class);
        intent.putExtra(CHECK_ID, checkId);
        intent.putExtra(POUND_TYPE, poundType);
        context.startActivity(intent);
    }

    public static void launch(Context context, String checkId, int poundType, boolean canModify) {
        Intent intent = new Intent(context, SignLocationMapActivity.class);
        intent.putExtra(CHECK_ID, checkId);
        intent.putExtra(POUND_TYPE, poundType);
        intent.putExtra("can_modify", canModify);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignLocationMapBinding.inflate(getLayoutInflater());
        // the presenter registers itself through setPresenter
        new SignPoundPresenter(this);
        setContentView(binding.getRoot());

        checkId = getIntent().getStringExtra(CHECK_ID);
        poundType = getIntent().getIntExtra(POUND_TYPE, -1);
        canModify = getIntent().getBooleanExtra("can_modify", true);
        // Initial menu only; handleCheckInfo overwrites it once the check state is known.
        menuItems = canModify ? new String[]{"预览", "删除"} : new String[]{"预览"};
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();

        initTitle();
        // Location starts from the map-loaded callback, so no fix, marker or check-info request
        // happens before the map finishes loading.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initLocation();
            }
        });
        setOnClickListener(binding.linSign, binding.ivLocationNow);
        // Refreshes the sign label with the current time and reposts itself every 5 seconds until
        // onDestroy removes it. Only minutes are zero-padded: 9:05 shows "签到 9:05", 14:30 shows
        // "签到 14:30".
        runnable = new Runnable() {
            @Override
            public void run() {
                Calendar instance = Calendar.getInstance();
                int hour = instance.get(Calendar.HOUR_OF_DAY);
                int minute = instance.get(Calendar.MINUTE);
                binding.tvSign.setText("签到 " + hour + ":" + (minute < 10 ? "0" + minute : minute));
                handler.postDelayed(this, 5000L);
            }
        };
        handler.post(runnable);
        // Five thumbnails per row.
        binding.rv.setLayoutManager(new NoVerticalGridLayoutManager(this,5));
        adapter = new MultiPicAdapter1(picVideoFiles, 3);
        adapter.setOnDeleteClickListener(new MultiPicAdapter1.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
            }
        });
        adapter.setOnImgClickListener(new MultiPicAdapter1.OnImgClickListener() {
            @Override
            public void onImgClick(CircleFile item, int position) {
                BottomDialog.getInstance().showPop1(getContext(), Arrays.asList(menuItems), new BottomDialog.onTakeClickListener1() {
                    @Override
                    public void onClick(String text, int which) {
                        // which is the index into menuItems, so 1 is only reachable while the
                        // delete entry is present.
                        if (which == 0) {
                            // Type 1 is what this activity sets for every image it adds; any other
                            // type is opened as a video from its local path.
                            if (item.getFileType() == 1) {
                                ArrayList<CircleFile> files = new ArrayList<>();
                                files.add(item);
                                CircleRouterCons.launchCirclePhotoDisplayActivity(0, files);
                            } else {
                                Intent intent = new Intent(getContext(), CircleVideoPreviewActivity.class);
                                intent.putExtra("path", item.getLocalPath());
                                startActivity(intent);
                            }
                            BottomDialog.getInstance().dismiss();
                        } else if (which == 1) {
                            BottomDialog.getInstance().dismiss();
                            // Removes the tapped entry by adapter position and redraws the whole
                            // list.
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
                DialogUtil.DialogParams params = new DialogUtil.DialogParams();
                params.setMenus(new String[]{"相册", "拍照"});
                params.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // item1 is the album, reached through the sdcard permission request whose
                        // grant handler opens the picker; item2 is the camera, used directly only
                        // when both camera and storage permissions are already held.
                        if (view.getId() == R.id.item1) {
                            reqSdCardPermission();
                        } else if (view.getId() == R.id.item2) {
                            if (AndPermission.hasPermission(SignLocationMapActivity.this, Manifest.permission.CAMERA)
                                    && AndPermission.hasPermission(SignLocationMapActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                takePhoto();
                            } else {
                                reqCameraPermission();
                            }
                        }
                    }
                });
                DialogUtil.showFuDialog(SignLocationMapActivity.this, params, new int[]{}, true).show();
            }
        });
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void handleSdcardPermissionGranted() {
        super.handleSdcardPermissionGranted();
        // Asks only for the slots left, e.g. with one photo attached the picker is asked for 2.
        chooseMutilPhoto(3 - picVideoFiles.size());
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        takePhoto();
    }

    @Override
    public void onChooseMultiPicPrepareOk(List<String> files) {
        super.onChooseMultiPicPrepareOk(files);
        Log.e("多选图片", files.toString());
        // Each returned name is resolved to a full path and stored as an image entry, then the
        // list is redrawn once.
        for (int i = 0; i < files.size(); i++) {
            CircleFile circleFile = new CircleFile();
            circleFile.setLocalPath(YFileHelper.getPathByName(files.get(i)));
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
        //裁剪图片
        getFileParam();
    }

    /**
     * Adds the single camera or cropped photo, found under the name from getInitPicName, as an
     * image entry.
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
        // A new client is created each time the map-loaded callback fires.
        mLocClient = new LocationClient(this);
        listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only the first successful fix is handled: failed fixes are skipped, and this
                // listener unregisters itself and stops the client at the end, so later fixes from
                // the 3-minute scan interval never reach it. Storing the fix before requesting
                // check info keeps location1 non-null when handleCheckInfo reads its address.
                if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeOffLineLocation
                        && location.getLocType() != BDLocation.TypeCacheLocation)) {
                    return;
                }
                SignLocationMapActivity.this.location1 = location;
                drawMark(location.getLatitude(), location.getLongitude());

                if (TextUtils.isEmpty(checkId)) {
                    showTip("签到id不能为空");
                } else {
                    try {
                        // Parse failure shows a tip; the progress dialog below is shown in either
                        // case, and completeRefresh is the view method that dismisses it.
                        presenter.getCheckInfo(Integer.parseInt(checkId));
                    } catch (NumberFormatException e) {
                        showTip("返回数据格式不对，需返回int");
                    }
                    showProgress("加载中。。。");
                }
                mLocClient.unRegisterLocationListener(this);
                mLocClient.stop();
            }
        };
        mLocClient.registerLocationListener(listener);//注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        // Fixes arrive in bd09ll coordinates; handleYasuo converts them with
        // LocationManager.bdTogd before upload.
        option.setCoorType("bd09ll");
        option.setScanSpan(3 * 60 * 1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔
        // Without address lookup getAddrStr would be empty and the address would fall back to "-
        // -".
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onClick(View view) {
        // The sign button checks the fix and the id, then hands all attached files to the
        // presenter for compression; the upload continues in handleYasuo. An empty list is passed
        // on as it is.
        if (view == binding.linSign) {
            if (location1 == null) {
                showTip("定位失败！");
                return;
            }
            if (TextUtils.isEmpty(checkId)) {
                showTip("签到id不能为空");
                return;
            }
            presenter.yasuo(picVideoFiles);
            showProgress("正在上传。。。");
        } else if (view == binding.ivLocationNow) {
            if (location1 == null) {
                return;
            }

            // Recentres on the stored fix and keeps the current zoom, unlike drawMark, which
            // resets zoom to 18.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(location1.getLatitude(), location1.getLongitude()));
            mBaiduMap.animateMapStatus(mapStatusUpdate); //中心点设置为变更后的位置
        }
    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setTitleBackground(Color.parseColor("#ffffff"));
        module.setActionTitle("签到");
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setLeftEvent(v -> onBackPressed());
    }


    public void drawMark(double latitude, double longitude) {
        // Clearing first keeps a single marker on the map.
        mBaiduMap.clear();
        LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location);
//构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
//在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        //设置中心点位置
        LatLng cenpt = new LatLng(latitude, longitude);
        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18.0f)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

    }

    @Override
    public void onBackPressed() {
                super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Stops the 5-second clock so it no longer posts after destruction.
        handler.removeCallbacks(runnable);
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        // The listener normally unregisters itself after the first fix; repeating it here covers
        // an activity destroyed before any fix arrived.
        if (listener != null && mLocClient != null) {
            mLocClient.unRegisterLocationListener(listener);
            mLocClient.stop();
        }
    }

    @Override
    public void showError(int errorInfo) {
        showErrorToast(errorInfo);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(SignPoundContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCheck() {
        // Called after a successful sign-in; it fills in the sign time and address and then closes
        // the screen.
        binding.tvSign.setText("已签到");
        binding.signTime.setText(DateUtils.formatYMDHMA(DateUtils.currentTime()));
        binding.linSign.setVisibility(View.INVISIBLE);
        // location1 is non-null here because the sign flow only starts once a fix is stored.
        binding.signAddr.setText(TextUtils.isEmpty(location1.getAddrStr()) ? "- -" : location1.getAddrStr());
        finish();
    }

    @Override
    public void handleCheckInfo(CheckInfo checkInfo) {
        //签到时间为0，则未签到
        if (0 == checkInfo.getCheckTime()) {
            // A check time of 0 means not yet signed, so the address comes from the current fix
            // and the sign button is shown.
            binding.signAddr.setText(TextUtils.isEmpty(location1.getAddrStr()) ? "- -" : location1.getAddrStr());
            binding.linSign.setVisibility(View.VISIBLE);
            menuItems = new String[]{"预览", "删除"};//预览图和删除按钮
        } else {
            //已签到
            menuItems = new String[]{"预览"};
            // Signed: switches to read-only details, hiding the add tile and the sign button and
            // taking the address and time from the server.
            binding.tv1.setText("签到详情");
            adapter.setShowAdd(false);
            binding.signTime.setText(DateUtils.formatYMDHM(checkInfo.getCheckTime()));
            binding.linSign.setVisibility(View.INVISIBLE);
            binding.signAddr.setText(checkInfo.getAddr());
            // Server files replace any local picks; they carry only a realFileId and no local
            // path.
            picVideoFiles.clear();
            String checkFiles = checkInfo.getCheckFiles();
            if (!TextUtils.isEmpty(checkFiles)) {
                // File ids are comma separated, e.g. "a,b" yields two image entries; an empty or
                // null string leaves the list empty.
                String[] split = checkFiles.split(",");
                for (String realFileId : split) {
                    CircleFile circleFile = new CircleFile();
                    circleFile.setRealFileId(realFileId);
                    circleFile.setFileType(1);
                    picVideoFiles.add(circleFile);
                }
            }
        }
        // A false canModify overrides both branches, hiding the add tile and removing the sign
        // button from the layout.
        if (!canModify){
            adapter.setShowAdd(false);
            binding.linSign.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleYasuo(List<CircleFile> files) {
        // Converts the bd09ll fix with LocationManager.bdTogd before sending; the address falls
        // back to "- -" when empty, as on screen.
        LatLng latLng = LocationManager.bdTogd(location1.getLatitude(), location1.getLongitude());
        try {
            // checkId is parsed again because it is kept as a string; a non-numeric id shows the
            // same tip as in the location callback and nothing is sent.
            presenter.reqPoundCheck(Integer.parseInt(checkId),latLng.latitude, latLng.longitude,  TextUtils.isEmpty(location1.getAddrStr()) ? "- -" : location1.getAddrStr(), poundType, files);
        } catch (NumberFormatException e) {
            showTip("返回数据格式不对，需返回int");
        }
    }
}
