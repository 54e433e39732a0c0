/*
 * Shows the device's position on a Baidu map, loads a weighbridge record for a pound id, and lets
 * the user attach up to three photos and submit a weight reading. Control follows a chain: the map
 * loading starts a one-shot location fix, that fix asks the presenter for the record, and
 * handlePoundInfo fills the form and sets which actions are allowed. Submitting validates the
 * form, hands the files to presenter.yasuo, and its result comes back through handleYasuo, which
 * sends the upload; handlePoundUpload then closes the screen. picVideoFiles is shared by the
 * adapter, the pickers and both presenter calls.
 */
package com.elnovio.saas.saasui.driver;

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
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.emergency.ui.utils.NoVerticalGridLayoutManager;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityUploadPoundLayoutBinding;
import com.elnovio.saas.saasui.driver.contract.UploadPoundContract;
import com.elnovio.saas.saasui.driver.presenter.UploadPoundPresenter;
import com.elnovio.saas.saasui.emergency.adapter.MultiPicAdapter1;
import com.elnovio.saas.utils.ViewHelper;
import com.elnovio.saas.widgets.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class UploadPoundActivity1 extends PhotoActivity implements UploadPoundContract.View {

    public static final String POUND_ID = "pound_Id";
    public static final String POUND_TYPE = "pound_type";
    public static final String CAN_MODIFY = "can_modify";
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    private UploadPoundContract.Presenter presenter;
    private LocationClient mLocClient;
    private BDAbstractLocationListener listener;
    /**
     * Labels for the bottom sheet shown on a thumbnail tap; a tapped label's position is what
     * onClick in initAdapter branches on.
     */
    private String[] menuItems;
    /**
     * The location fix, set only once by initLocation's listener; submit and recentring both do
     * nothing while it is null.
     */
    private BDLocation location1;

    private String poundId;
    private int poundType;
    private boolean canModify;

    /**
     * Trimmed weight text saved by onClick so handleYasuo can parse it later, after the presenter
     * has processed the files.
     */
    private String etLoad;

    private MultiPicAdapter1 adapter;
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Backing list shared with the adapter; any change here must be followed by
     * adapter.notifyDataSetChanged() to be shown.
     */
    private ArrayList<CircleFile> picVideoFiles = new ArrayList<>();
    private ActivityUploadPoundLayoutBinding binding;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Leaves CAN_MODIFY unset, so onCreate reads it as true and the screen starts editable.
     */
    public static void launch(Context context, String p,int poundType) {
        Intent intent = new Intent(context, UploadPoundActivity1.class);
        intent.putExtra(POUND_ID, p);
        intent.putExtra(POUND_TYPE, poundType);
        context.startActivity(intent);
    }

    public static void launch(Context context, String p,int poundType, boolean canModify) {
        Intent intent = new Intent(context, UploadPoundActivity1.class);
        intent.putExtra(POUND_ID, p);
        intent.putExtra(POUND_TYPE, poundType);
        intent.putExtra(CAN_MODIFY, canModify);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUploadPoundLayoutBinding.inflate(getLayoutInflater());
        // the presenter registers itself through setPresenter
        new UploadPoundPresenter(this);
        setContentView(binding.getRoot());
        poundId = getIntent().getStringExtra(POUND_ID);
        // -1 is stored when the caller omitted POUND_TYPE, and it is passed unchanged to
        // reqPoundUpload.
        poundType = getIntent().getIntExtra(POUND_TYPE,-1);
        canModify = getIntent().getBooleanExtra(CAN_MODIFY, true);
        menuItems = canModify ? new String[]{"预览", "删除"} : new String[]{"预览"};

        // 获取地图控件引用
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        initTitle();
        getIncomingData();
        // Location starts only after the map has loaded, so drawMark never runs against a map that
        // is not ready.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //定位当前位置
                initLocation();
            }
        });

        setOnClickListener(binding.linSign, binding.ivLocationNow);
        // Refreshes the submit label with the current time every 5 seconds; the minute is
        // zero-padded and the hour is not, so 9:05 shows as "提交 9:05". onDestroy removes the
        // callback to end the repeat.
        runnable = new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                binding.tvSign.setText("提交 " + (hour) + ":" + (minute < 10 ? "0" + minute : minute));
                handler.postDelayed(this, 1000 * 5);
            }
        };
        handler.post(runnable);
        initAdapter();
        ViewHelper.setPricePointWithInteger(binding.etPoundSize, 3, 2);
    }

    private void initAdapter() {
        // Thumbnails sit in a five-column grid.
        binding.rv.setLayoutManager(new NoVerticalGridLayoutManager(this, 5));
        adapter = new MultiPicAdapter1(picVideoFiles, 3);
        adapter.setOnImgClickListener(new MultiPicAdapter1.OnImgClickListener() {
            @Override
            public void onImgClick(CircleFile item, int layoutPosition) {
                // menuItems starts from canModify in onCreate and is reassigned in handlePoundInfo.
                // Index 0 is preview and index 1 is delete. In read-only mode only preview is
                // offered, so the delete branch cannot be reached.
                BottomDialog.getInstance().showPop1(getContext(), Arrays.asList(menuItems), new BottomDialog.onTakeClickListener1() {
                    @Override
                    public void onClick(String text, int position) {
                        if (position == 0) {//浏览大图
                            // fileType 1 marks a photo, shown in the photo viewer; any other type
                            // opens the video preview with the item's local path.
                            if (item.getFileType() == 1) {
                                ArrayList<CircleFile> list = new ArrayList<>();
                                list.add(item);
                                CircleRouterCons.launchCirclePhotoDisplayActivity(0, list);
                            } else {
                                Intent intent = new Intent(getContext(), CircleVideoPreviewActivity.class);
                                intent.putExtra("path", item.getLocalPath());
                                startActivity(intent);
                            }
                            BottomDialog.getInstance().dismiss();
                        } else if (position == 1) {//删除
                            BottomDialog.getInstance().dismiss();
                            // Removes by the tapped adapter position, which matches the list index
                            // because the adapter is built on this same list.
                            picVideoFiles.remove(layoutPosition);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        adapter.setOnAddClickListener(new MultiPicAdapter1.OnAddClickListener() {
            @Override
            public void onAddClick(int layoutPosition) {
                DialogUtil.DialogParams mDialogParams = new DialogUtil.DialogParams();
                mDialogParams.setMenus(new String[]{"相册", "拍照"});
                mDialogParams.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The album choice asks for storage permission, and only the grant
                        // callback opens the picker; the camera choice shoots at once if camera
                        // and storage are already granted, otherwise it asks and
                        // handleCameraPermissionGranted takes the photo.
                        if (v.getId() == R.id.item1) {
                            reqSdCardPermission();
                        } else if (v.getId() == R.id.item2) {
                            if (AndPermission.hasPermission(UploadPoundActivity1.this, "android.permission.CAMERA")
                                    && AndPermission.hasPermission(UploadPoundActivity1.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                takePhoto();
                            } else {
                                reqCameraPermission();
                            }
                        }
                    }
                });

                int[] selects = {};
                DialogUtil.showFuDialog(UploadPoundActivity1.this, mDialogParams, selects, true).show();

            }
        });
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void handleSdcardPermissionGranted() {
        super.handleSdcardPermissionGranted();
        // Offers only the free slots out of three: with one photo attached the picker allows two
        // more.
        chooseMutilPhoto(3 - picVideoFiles.size());
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        takePhoto();
    }

    @Override
    public void onChooseMultiPicPrepareOk(List<String> list) {
        super.onChooseMultiPicPrepareOk(list);
        Log.e("多选图片", list.toString());
        // Each chosen name becomes a local path and is added as a photo (type 1) at the end of the
        // list.
        for (int i = 0; i < list.size(); i++) {
            CircleFile f = new CircleFile();
            f.setLocalPath(YFileHelper.getPathByName(list.get(i)));
            f.setFileType(1);
            picVideoFiles.add(f);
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
     * Both crop callbacks land here and add the one image named by getInitPicName as a photo.
     */
    private void getFileParam() {
        CircleFile f = new CircleFile();
        f.setLocalPath(YFileHelper.getPathByName(getInitPicName()));
        f.setFileType(1);
        picVideoFiles.add(f);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleCheck() {

    }

    /**
     * Builds a new LocationClient on each call; the listener is kept so onDestroy can unregister
     * it.
     */
    public void initLocation() {
        Log.d(TAG, "initLocation: ");
        mLocClient = new LocationClient(this);
        listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                location1 = bdLocation;
                drawMark(bdLocation.getLatitude(), bdLocation.getLongitude());
                // The record is requested only when a pound id was passed; an id that is not an
                // integer, such as "A12", shows a tip and no request is made.
                if (!TextUtils.isEmpty(poundId)) {
                    try {
                        presenter.getPoundId(Integer.parseInt(poundId));
                        showProgress("加载中。。。");
                    } catch (NumberFormatException e) {
                        showTip("返回数据格式不对，需返回int");
                    }
                }
                // Unregistering after the first callback makes the fix one-shot, so later fixes
                // neither move the marker nor reload the record.
                mLocClient.unRegisterLocationListener(this);
            }
        };
        //注册监听函数
        mLocClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks for repeat fixes every 30 minutes (30*60*1000 ms); the one-shot listener uses only
        // the first.
        option.setScanSpan(30*60*1000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();//call this method to start location api
    }


    @Override
    public void onClick(View v) {
        // Checks run in order: location, weight, pound id, then photos, and the first failure
        // shows its tip and stops. Only a full pass reaches presenter.yasuo, whose result arrives
        // in handleYasuo.
        if (v == binding.linSign) {
            if (location1 == null) {
                showTip("定位失败！");
                return;
            }
            etLoad = binding.etPoundSize.getText().toString().trim();
            if (TextUtils.isEmpty(etLoad)) {
                showTip("请输入磅单");
                return;
            }
            if (TextUtils.isEmpty(poundId)) {
                showTip("磅单id不能为空");
                return;
            }
            if (ArrayUtils.isEmpty(picVideoFiles)) {
                showTip("磅单图片不能为空");
                return;
            }
            presenter.yasuo(picVideoFiles);
        } else if (v == binding.ivLocationNow) {
            // Recentres the map on the saved fix without changing the zoom; before any fix it does
            // nothing.
            if (location1 == null) return;
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(location1.getLatitude(), location1.getLongitude()));
            mBaiduMap.animateMapStatus(msu);
        }
    }

    private void getIncomingData() {

    }

    private void initTitle() {
        TitleModule title = new TitleModule(findViewById(R.id.title_container));
        title.setTitleBackground(Color.parseColor("#ffffff"));
        title.setActionTitle("上传磅单");
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setLeftEvent(v -> onBackPressed());
    }


    /**
     * Clearing all overlays first keeps a single marker on the map, and the view is centred on it
     * at zoom 18.
     */
    public void drawMark(double latitude, double longitude) {
        mBaiduMap.clear();
        LatLng markerLatLng = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(markerLatLng)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        //定义地图状态
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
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
        // Stops the 5-second label refresh so the runnable no longer posts itself again once the
        // screen is gone.
        handler.removeCallbacks(runnable);
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        // The client exists only if the map finished loading, so both are checked before
        // unregistering and stopping.
        if (mLocClient != null && listener != null) {
            mLocClient.unRegisterLocationListener(listener);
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
    public void setPresenter(UploadPoundContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handlePoundUpload() {
        onBackPressed();
    }

    @Override
    public void handlePoundInfo(PoundNewInfo poundNewInfo) {
        binding.linSign.setVisibility(View.VISIBLE);
        if (0 == poundNewInfo.getPoundTime()) {
            binding.signAddr.setText(TextUtils.isEmpty(location1.getAddrStr()) ? "- -" : location1.getAddrStr());
            menuItems = new String[]{"预览", "删除"};
        } else {
            if (canModify) {
                menuItems = new String[]{"预览", "删除"};
            } else {
                menuItems = new String[]{"预览"};
            }
            binding.signAddr.setText(poundNewInfo.getPoundAddr());
            // The saved weight is shown with three fraction digits.
            binding.etPoundSize.setText(NumberDealUtil.fractionDigitFormat(poundNewInfo.getPoundValue(), 3));
            binding.signTime.setVisibility(View.VISIBLE);
            binding.signTime.setText(DateUtils.formatYMDHM(poundNewInfo.getPoundTime()));
            binding.tv1.setText("位置信息");
            // File ids come as a comma-separated string: "12,34" replaces the list with two photo
            // entries carrying those ids. An empty string keeps the current list.
            String s = poundNewInfo.getPoundFileId();
            if (!TextUtils.isEmpty(s)) {
                String[] array = s.split(",");
                picVideoFiles.clear();
                for (String str : array) {
                    CircleFile f = new CircleFile();
                    f.setRealFileId(str);
                    f.setFileType(1);
                    picVideoFiles.add(f);
                }
            }
        }
        // Read-only mode overrides the earlier branch: it hides the add tile, locks the weight
        // field and hides the submit row that was just shown.
        if (!canModify) {
            adapter.setShowAdd(false);
            binding.etPoundSize.setEnabled(false);
            binding.linSign.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void rePoundDeteleSucc() {

    }

    @Override
    public void handleYasuo(List<CircleFile> files) {
        // The saved fix is converted by LocationManager.bdTogd before it is sent, and the
        // coordinates go as "longitude,latitude", longitude first.
        LatLng latLng = LocationManager.bdTogd(location1.getLatitude(), location1.getLongitude());
        try {
            // A NumberFormatException from either the pound id or the weight text stops the
            // upload, so no progress dialog is shown and a tip appears instead.
            presenter.reqPoundUpload(Integer.parseInt(poundId), poundType, files, Double.parseDouble(etLoad), latLng.longitude + "," + latLng.latitude,TextUtils.isEmpty(location1.getAddrStr()) ? "- -" : location1.getAddrStr());
            showProgress("上传中。。。");
        } catch (NumberFormatException e) {
            showTip("返回数据格式不对，需返回int");
        }
    }
}
