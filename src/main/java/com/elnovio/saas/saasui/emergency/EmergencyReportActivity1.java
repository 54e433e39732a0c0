/*
 * Runs a screen for filing an emergency report for a vehicle. It shows the device position on a
 * Baidu map, asks for an event type and a report time, and collects photos, videos and voice
 * clips. On confirm it packs everything into a CaseInfoAddDTO for the presenter. The location
 * listener fills bdLoadtion and the address text. The pickers fill unit and upTime, and camera,
 * album and recorder results append to picVideoFiles and mp3Lists. The presenter reports back
 * through handleEmergancySucc, handleReportSucc, showError and completeRefresh, and the presenter
 * field is filled only by setPresenter.
 */
package com.elnovio.saas.saasui.emergency;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.CircleVideoPreviewActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.camera.CameraActivity;
import com.elnovio.baselib.media.image.imagepicker.util.Utils;
import com.elnovio.baselib.media.image.imagepicker.view.GridSpacingItemDecoration;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.NomalPicker;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.bean.CaseInfoAddDTO;
import com.elnovio.busi.entities.bean.EmergencyMp3Bean;
import com.elnovio.busi.entities.local.Unit;
import com.elnovio.busi.entities.local.UnitType;
import com.elnovio.emergency.lib.entities.EmergancyReportBean;
import com.elnovio.emergency.ui.utils.NoVerticalGridLayoutManager;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityEmergencyReport1Binding;
import com.elnovio.saas.saasui.emergency.adapter.EmergencyReportMp3Adapter1;
import com.elnovio.saas.saasui.emergency.adapter.MultiPicAdapter1;
import com.elnovio.saas.saasui.emergency.contract.EmergencyReportContract;
import com.elnovio.saas.saasui.emergency.presenter.EmergencyReportPresetner;
import com.elnovio.saas.ui.common.DialogAudio;
import com.elnovio.saas.ui.common.RecordCallback;
import com.elnovio.saas.widgets.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Builds on PhotoActivity, which supplies chooseMutilPhoto and calls back
 * onChooseMultiPicPrepareOk with the picked names. It also implements the contract view, so the
 * presenter can drive the progress indicator, the error toasts and the type picker.
 */
@Deprecated
public class EmergencyReportActivity1 extends PhotoActivity implements EmergencyReportContract.View {
    public static final String TAG = EmergencyReportActivity1.class.getSimpleName();
    /**
     * Caps the media grid, and it sets how many more items the album may add: with 4 files already
     * attached, the album is asked for 9 - 4 = 5.
     */
    public static final int MAX_PIC_COUNT = 9;
    /**
     * Request codes are matched in permissionListener.onSucceed, which has cases only for the
     * camera and audio codes, so a location grant runs no follow-up there.
     */
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1002;
    private static final int REQ_CODE_PERMISSION_AUDIO = 1003;                      // 录音权限
    private static final int REQ_CODE_PERMISSION_LOCATION = 1005;                    // 定位权限
    private static final int REQUEST_CODE_SETTING = 300;                             // 设置回调标记
    private ActivityEmergencyReport1Binding binding;
    /**
     * Report time in milliseconds from the date picker; 0 means nothing was chosen yet, and the
     * confirm button refuses to submit while it is 0.
     */
    private long upTime;
    /**
     * Event type picked in handleEmergancySucc; submit is blocked while it is null, and its unit
     * code becomes the DTO type.
     */
    private Unit unit;
    private String carNum;
    private int wayBillId;            //上传应急申报时的运单id
    private int carId;
    private ArrayList<CircleFile> picVideoFiles = new ArrayList<>();
    private List<EmergancyReportBean> emergancyReportBeanList = new ArrayList<>();
    private List<EmergencyMp3Bean> mp3Lists = new ArrayList<>();
    private EmergencyReportMp3Adapter1 mp3Adapter;
    private MultiPicAdapter1 adapter;
    /**
     * Adapter position of the last tapped audio row, -1 until the first tap; a tap on the same
     * position while the player is playing stops playback instead of restarting it.
     */
    private int playingPosition = -1;
    /**
     * Most recent Baidu fix, null until the first location callback; submit requires it and takes
     * the coordinates and address from it.
     */
    private BDLocation bdLoadtion;
    private LocationClient mLocClient;
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    private MediaPlayer player;
    private EmergencyReportContract.Presenter presenter;
    /**
     * Duration of the most recent recording only, kept so it survives in the saved state.
     */
    private long audioDuration;
    private DialogAudio dialogAudio;
    private RecordCallback callback;
    private String txt;
    /**
     * True while no clip has been started, set false by playAudio and back to true by every
     * stopAudio call.
     */
    private boolean statusStop = true;
    /**
     * Last audio bean the user tapped; stopLast and onPause stop playback through this bean,
     * whatever playingPosition holds.
     */
    private EmergencyMp3Bean emergencyMp3Bean;
    /**
     * Receives the results that onRequestPermissionsResult hands to AndPermission. On a grant it
     * continues the action that asked for it; on a refusal marked as never ask again, it opens the
     * settings dialog tagged with REQUEST_CODE_SETTING.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case REQ_CODE_PERMISSION_VCAMERA: {
                    goCamera();
                }
                break;
                case REQ_CODE_PERMISSION_AUDIO: {
                    showAudioDialog();
                }
                break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(EmergencyReportActivity1.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(EmergencyReportActivity1.this, REQUEST_CODE_SETTING)
                        .show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar, which initImmersionBar makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        binding = ActivityEmergencyReport1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Location permission is asked for first, but the location client is only started later
        // from onMapLoaded, so fixes never arrive before the map exists.
        reqLocationPermission();
        // The presenter is built with this view; the field is only assigned when setPresenter is
        // called.
        new EmergencyReportPresetner(this);
        // Only the keys written in onSaveInstanceState come back here. The chosen type, the chosen
        // time and the recorded clips start empty after recreation, so the form has to be filled
        // in again before submitting.
        if (savedInstanceState != null) {
            wayBillId = savedInstanceState.getInt("truckBillId");
            carNum = savedInstanceState.getString("truckNum");
            carId = savedInstanceState.getInt("carId");
            txt = savedInstanceState.getString("txt");
            bdLoadtion = savedInstanceState.getParcelable("bdLoadtion");
            savedInstanceState.getInt("type", -1);
            audioDuration = savedInstanceState.getLong("audioDuration");
            // The restored list replaces the initial empty one before initViews runs, so the media
            // adapter is built around the files the user had attached.
            picVideoFiles = (ArrayList<CircleFile>) savedInstanceState.getSerializable("picVideoFiles");
        } else {
            getIntentData();
        }
        // These calls must follow the restore or intent step, because initViews creates the
        // adapters from the lists and fields set above.
        initTitle();
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded to it; onPause and onDestroy do the same
        // below.
        mMapView.onResume();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("应急上报");
        titleModule.setActionTitleColor(Color.WHITE);
        // This second colour call replaces the white set just before, so the title text ends up
        // black.
        titleModule.setActionTitleColor(Color.parseColor("#000000"));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The state keys differ from the intent extra names read in getIntentData; onCreate reads
        // these same keys back, so both sides must change together.
        outState.putInt("truckBillId", wayBillId);
        outState.putString("truckNum", carNum);
        outState.putInt("carId", carId);
        if (bdLoadtion != null) {
            outState.putParcelable("bdLoadtion", bdLoadtion);
        }
        outState.putLong("audioDuration", audioDuration);
        outState.putSerializable("picVideoFiles", picVideoFiles);
        super.onSaveInstanceState(outState);
    }

    /**
     * Missing extras leave wayBillId and carId at 0 and carNum null, and these values go into the
     * DTO unchanged.
     */
    public void getIntentData() {
        wayBillId = getIntent().getIntExtra("waybillId", 0);
        carNum = getIntent().getStringExtra("carNum");
        carId = getIntent().getIntExtra("carId", 0);

    }

    /**
     * Runs from onMapLoaded, so mBaiduMap is ready when the listener calls drawMark.
     */
    public void initLocation() {
        Log.d(TAG, "initLocation: ");
        mLocClient = new LocationClient(this);
        // Each fix redraws the marker, replaces bdLoadtion and shows the address, so the submitted
        // location is always the latest fix received.
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {    //声明LocationListener类
            @Override
            public void onReceiveLocation(final BDLocation location) {
                YLog.d("zxw", location.getAddrStr());
                drawMark(location.getLatitude(), location.getLongitude());
                bdLoadtion = location;
                binding.tvLocation.setText(location.getAddrStr());
            }
        });
        LocationClientOption option = null;
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

            }
        });
        option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // Coordinates arrive as Baidu bd09ll latitude and longitude, which is why submit passes
        // them through LocationManager.bdTogd before building the point string.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 10000 ms, so the marker and address keep refreshing while the
        // screen is open.
        option.setScanSpan(10000);
        // The address string fills tvLocation, and submit refuses to send while that text is
        // empty.
        option.setIsNeedAddress(true);// 获取地址
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Clears every overlay first, so the map only ever shows the newest marker, then centres the
     * camera on the point at zoom 18.
     */
    public void drawMark(double latitude, double longitude) {
        //构建Marker图标
        mBaiduMap.clear();
        LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        MapStatusUpdate u1 = MapStatusUpdateFactory.newMapStatus(builder.target(ll).zoom(18.0f).build());
        mBaiduMap.setMapStatus(u1);
    }

    private void initViews() {
        // The confirm button and the other form rows all route to this activity's onClick, which
        // branches on the view that was clicked.
        binding.btnConfirm.setOnClickListener(this);
        setOnClickListener(binding.eventType, binding.eventTime, binding.tvPic,
                binding.tvAudio, binding.relationWaybill, binding.relationEmergency);
        // The map object is taken here, but location only starts once the map reports it has
        // loaded.
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initLocation();
            }
        });
        // The adapter is built on mp3Lists itself; every add or remove on that list below is
        // followed by notifyDataSetChanged.
        mp3Adapter = new EmergencyReportMp3Adapter1(mp3Lists);
        binding.rvMp3.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvMp3.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dp2px(this, 16), false));
        binding.rvMp3.setAdapter(mp3Adapter);
        // Handles the play toggle and delete for one clip row. playType 0 means idle and 1 means
        // playing. Example: row 0 plays and row 1 is tapped, so stopLast resets row 0, row 1 goes
        // from 0 to 1 and starts.
        mp3Adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                EmergencyMp3Bean bean = (EmergencyMp3Bean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_bean:  //音频播放
                        // Tapping the row that is already playing only stops it; the early return
                        // also leaves playingPosition and emergencyMp3Bean as they were.
                        if (player != null && player.isPlaying() && playingPosition == position) {
                            stopLast();
                            return;
                        } else {
                            if (player != null && player.isPlaying()) {
                                stopLast();
                            }
                            if (bean.getPlayType() == 0) {
                                bean.setPlayType(1);
                                playAudio(bean);
                            } else {
                                bean.setPlayType(0);
                                stopAudio(bean);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.mp3_delete:   //音频删除
                        // Playback is stopped before removal, so a deleted clip does not keep
                        // playing from the player.
                        stopLast();
                        mp3Lists.remove(bean);
                        mp3Adapter.notifyDataSetChanged();
                        break;

                }
                // Both branches fall through to here, so after a delete these fields still hold
                // the removed bean and its old position.
                playingPosition = position;
                emergencyMp3Bean = bean;
            }

        });
        // The recorder dialog reports back through this object; handleRecordEnd turns a finished
        // recording into a new row.
        callback = new RecordCallback() {
            @Override
            public boolean checkAudioPermission() {
                return false;
            }

            @Override
            public void reqAudioRecordPermission() {
            }

            @Override
            public String initAudioPath() {
                return null;
            }

            @Override
            public void handleRecordEnd(String path, long duration) {
                // A null path means no recording was produced, so no row is added.
                if (path != null) {
                    YFileHelper.getFileNameByPath(path);
                    audioDuration = duration;
                    EmergencyMp3Bean bean = new EmergencyMp3Bean();
                    CircleFile file = new CircleFile();
                    file.setLocalPath(path);
                    file.setDuration((int) duration);
                    // Type 2 marks audio here; the media list uses 1 for photos and 3 for videos.
                    file.setFileType(2);
                    bean.setCircleFile(file);
                    mp3Lists.add(bean);
                    mp3Adapter.notifyDataSetChanged();
                    Log.e("录制音频信息:", "audioId" + path + duration);
                }
            }
        };

        // Attached photos and videos are laid out five per row.
        binding.rvFiles.setLayoutManager(new NoVerticalGridLayoutManager(this, 5));
        adapter = new MultiPicAdapter1(picVideoFiles, MAX_PIC_COUNT);
        // The grid shows no add tile; new media comes only through the tvPic row.
        adapter.setShowAdd(false);
        adapter.setOnDeleteClickListener(new MultiPicAdapter1.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
            }
        });
        adapter.setOnImgClickListener(new MultiPicAdapter1.OnImgClickListener() {
            @Override
            public void onImgClick(CircleFile item, int pos) {
                // Option 0 previews the item and option 1 deletes it, matching the positions
                // tested below.
                String[] strings = {"预览", "删除"};
                BottomDialog.getInstance().showPop1(getContext(), Arrays.asList(strings), new BottomDialog.onTakeClickListener1() {
                    @Override
                    public void onClick(String text, int position) {
                        if (position == 0) {
                            // Type 1 photos open the photo viewer with a one-item list; any other
                            // type is sent to the video preview by its local path.
                            if (item.getFileType() == 1) {
                                ArrayList list = new ArrayList<CircleFile>();
                                list.add(item);
                                CircleRouterCons.launchCirclePhotoDisplayActivity(0, list);
                            } else {
                                Intent intent = new Intent(getContext(), CircleVideoPreviewActivity.class);
                                intent.putExtra("path", item.getLocalPath());
                                startActivity(intent);
                            }
                            BottomDialog.getInstance().dismiss();
                        } else if (position == 1) {
                            BottomDialog.getInstance().dismiss();
                            // Removes by the tapped index from the same list the adapter shows,
                            // then refreshes the grid.
                            picVideoFiles.remove(pos);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
            }
        });
        binding.rvFiles.setAdapter(adapter);
    }

    /**
     * Stops whatever bean was last tapped, and does nothing when no row has been tapped yet.
     */
    private void stopLast() {
        if (emergencyMp3Bean != null) {
            emergencyMp3Bean.setPlayType(0);
            stopAudio(emergencyMp3Bean);
            mp3Adapter.notifyDataSetChanged();
        }
    }

    private void initData() {

    }

    /**
     * The result is recognised in onActivityResult by its result code, not by request code 100.
     */
    private void goCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        startActivityForResult(intent, 100);
    }


    @Override
    public void onChooseMultiPicPrepareOk(List<String> pths) {
        super.onChooseMultiPicPrepareOk(pths);
        Log.e("多选图片", pths.toString());
        for (int i = 0; i < pths.size(); i++) {
            CircleFile file = new CircleFile();
            file.setLocalPath(YFileHelper.getPathByName(pths.get(i)));
            file.setFileType(1);
            picVideoFiles.add(file);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the camera's result codes. Both branches reduce the returned path to a file
        // name and rebuild it with getPathByName, so stored paths take the same form as album
        // picks.
        if (resultCode == CameraActivity.RESULT_PHOTO) {
            if (data.hasExtra("picPath")) {
                String picPath = data.getStringExtra("picPath");
                Log.e("拍摄照片", picPath);
                String fileNameByPath = YFileHelper.getFileNameByPath(picPath);
                CircleFile file = new CircleFile();
                file.setLocalPath(YFileHelper.getPathByName(fileNameByPath));
                file.setFileType(1);
                picVideoFiles.add(file);
                adapter.notifyDataSetChanged();
            }
        } else if (resultCode == CameraActivity.RESULT_VIDEO) {
            String videoPath = data.getStringExtra("videoPath");
            String fileNameByPath = YFileHelper.getFileNameByPath(videoPath);
            Log.e("录制视频", videoPath);
            CircleFile file = new CircleFile();
            file.setLocalPath(YFileHelper.getPathByName(fileNameByPath));
            file.setFileType(3);
            picVideoFiles.add(file);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Video capture needs the camera, storage and microphone; once all are granted,
     * permissionListener opens the camera.
     */
    private void reqVCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.RECORD_AUDIO")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(EmergencyReportActivity1.this, rationale).show();
                    }
                }).send();
    }

    @Override
    public void reqAudioPermission() {
        // Once granted, permissionListener opens the recorder dialog, continuing the tap that
        // asked for permission.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO)
                .permission("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(EmergencyReportActivity1.this, rationale).show();
                    }
                }).send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this hand-off, permissionListener would never see the outcome of any request.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }


    @Override
    public void showError(int errcode) {
        showErrorToast(errcode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order: time, type, location fix, then address text. The first one
        // that fails shows its toast and stops. With a time set but no type, only the type toast
        // appears.
        if (v.getId() == R.id.btn_confirm) {   //提交
            if (upTime == 0) {
                ToastUtils.showMessage("请选择上报时间!");
                return;
            } else if (unit == null) {
                ToastUtils.showMessage("请选择事件类型!");
                return;
            } else if (bdLoadtion == null) {
                ToastUtils.showMessage("请先定位确定事故地点!");
                return;
            } else if (TextUtils.isEmpty(binding.tvLocation.getText().toString().trim())) {
                ToastUtils.showMessage("请先定位确定事故地点!");
                return;
            }
            // The progress indicator stays up until the presenter's completeRefresh dismisses it.
            showProgress("正在上报,请稍侯…");
            // The DTO takes the bare CircleFile of each clip, so the beans are unwrapped here;
            // with no clips the list is sent empty.
            List<CircleFile> mp3sList = new ArrayList<>();
            if (!ArrayUtils.isEmpty(mp3Lists)) {
                for (EmergencyMp3Bean bean : mp3Lists) {
                    mp3sList.add(bean.getCircleFile());
                }
            }
            CaseInfoAddDTO data = new CaseInfoAddDTO();
            data.setType(unit.getUnitCode());
            LatLng latLng = LocationManager.bdTogd(bdLoadtion.getLatitude(), bdLoadtion.getLongitude());
            // The point is written longitude first: latitude 23.1 and longitude 113.3 become
            // "113.3,23.1".
            data.setPoint(latLng.longitude + "," + latLng.latitude);
            data.setAddress(bdLoadtion.getAddrStr());
            data.setCarId(carId);
            data.setCarNo(carNum);
            data.setMp3s(mp3sList);
            data.setPicOrVideo(picVideoFiles);
            // The waybill id is sent as coId.
            data.setCoId(wayBillId);
            data.setUpTime(upTime);
            presenter.reqEmergency(data);
        } else if (v == binding.eventType) {
            // The presenter answers with the type list through handleEmergancySucc, which opens
            // the picker.
            presenter.reqEmergancyType();
        } else if (v == binding.eventTime) {  //上报时间
            // The max time is the current moment, so a future time cannot be picked; the dialog
            // shows year, month, day, hour and minute.
            new CardDatePickerDialog.Builder(this)
                    .setTitle("选择时间")
                    .setThemeColor(Color.parseColor("#4385FF"))
                    .showBackNow(false)
                    .showFocusDateInfo(false)
                    .setMaxTime(DateUtils.currentTime())
                    .setMinTime(946656000000l)
                    // 年、月、日、时、分
                    .setDisplayType(0, 1, 2, 3, 4)
                    .setOnChoose("确定", new Function1<Long, kotlin.Unit>() {
                        @Override
                        public kotlin.Unit invoke(Long millSeconds) {
                            binding.time.setText(DateUtils.formatYMDHM(millSeconds));
                            binding.time.setTextColor(Color.parseColor("#272727"));
                            // A chosen time makes upTime non-zero, which clears the first submit
                            // check.
                            upTime = millSeconds;
                            return null;
                        }
                    }).build().show();
        } else if (v == binding.tvPic) {  //上传图片/拍摄视频
            DialogUtil.showDriverReportDialog(this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // item1 opens the camera right away only when all three
                                    // permissions that reqVCameraPermission asks for are already
                                    // held.
                                    if (v.getId() == R.id.item1) {
                                        //拍照
                                        if (AndPermission.hasPermission(EmergencyReportActivity1.this, "android.permission.CAMERA")
                                                && AndPermission.hasPermission(EmergencyReportActivity1.this, "android.permission.RECORD_AUDIO")
                                                && AndPermission.hasPermission(EmergencyReportActivity1.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                            goCamera();
                                        } else {
                                            reqVCameraPermission();
                                        }
                                    } else if (v.getId() == R.id.item2) {
                                        //从相册中选取
                                        chooseMutilPhoto(MAX_PIC_COUNT - picVideoFiles.size());
                                    }
                                }
            }, new int[0], true, "拍摄", "从相册中选取");


        } else if (v == binding.tvAudio) {  //添加音频
            // At most ten clips: showAudioDialog builds a dialog only while the list has nine or
            // fewer, which matches this check.
            if (mp3Lists.size() >= 10) {
                showTip("最多只能录入10条语音");
                return;
            }
            if (AndPermission.hasPermission(this, "android.permission.RECORD_AUDIO")
                    && AndPermission.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                showAudioDialog();
            } else {
                reqAudioPermission();
            }
        } else if (v == binding.relationWaybill) {   //关联运单
            // Opens the waybill screen without waiting for a result, so nothing it selects flows
            // back into this form.
            startActivity(new Intent(getContext(), RelationWaybillActivity.class));
        } else if (v == binding.relationEmergency) { //查看相关应急上报

        }

    }


    /**
     * 关闭播放器
     *
     * @param mp3Lists
     */
    private void stopAudio(EmergencyMp3Bean mp3Lists) {
        // reset returns the player to its idle state, which playAudio's setDataSource needs before
        // it can play the next clip. A null bean skips only the list refresh.
        if (mp3Lists != null) {
            mp3Adapter.notifyDataSetChanged();
        }
        Log.d(TAG, "stopAudio: ");
        if (player != null) {
            player.reset();
        }
        statusStop = true;
    }

    private void showAudioDialog() {
        // A fresh DialogAudio is built each time while there is room, and it gets the shared
        // callback so finished recordings land in mp3Lists.
        if (mp3Lists.size() <= 9) {
            dialogAudio = new DialogAudio(this);
        }
        dialogAudio.setCallback(callback);
        dialogAudio.show();
    }

    /**
     * 播放音频文件
     */
    private void playAudio(EmergencyMp3Bean bean) {
        // One MediaPlayer is created and then reused. setDataSource needs the player in its idle
        // state, which stopAudio's reset() provides. prepare() is synchronous, so a long file
        // blocks the UI thread until it is ready. An IOException resets the row and the player.
        if (player == null) {
            // One MediaPlayer is created once and then reused for every clip.
            player = new MediaPlayer();
        }
        try {
            // Without a local file id the clip is not played and a toast is shown; the row's
            // playType stays as the caller set it.
            if (TextUtils.isEmpty(bean.getCircleFile().getLocalFileId())) {
                ToastUtils.showMessage("没有获取到音频文件");
                return;
            }

            player.setDataSource(bean.getCircleFile().getLocalPath());
            player.prepare();
            player.start();
            // When the clip ends, the row returns to idle and the player is reset so the next tap
            // can play.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopAudio(bean);
                    bean.setPlayType(0);
                    mp3Adapter.notifyDataSetChanged();
                }
            });
            statusStop = false;
        } catch (IOException e) {
            Log.e("音频播放失败", e.toString());
            e.printStackTrace();
            bean.setPlayType(0);
            stopAudio(bean);
        }
    }

    @Override
    public void setPresenter(EmergencyReportContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public boolean canShowEmergencyView() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback of the last tapped clip; stopAudio accepts a null
        // bean.
        stopAudio(emergencyMp3Bean);
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the map is destroyed, so no further fixes are delivered
        // for drawMark.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mMapView.onDestroy();
        if (dialogAudio != null) {
            dialogAudio.dismiss();
        }
        // Recycles the presenter and drops the reference, so later calls find it null.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void reqLocationPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_LOCATION)
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(EmergencyReportActivity1.this, rationale).show();
                    }
                }).send();
    }

    @Override
    public void handleReportSucc() {
        // A successful report shows a tip and closes the screen.
        showTip("上报成功!");
        finish();
    }

    @Override
    public void handleEmergancySucc(UnitType units) {
        // An empty type list shows a tip and opens no picker.
        if (ArrayUtils.isEmpty(units.getLists())) {
            showTip("暂无数据");
            return;
        }
        List<String> item1 = new ArrayList<>();
        for (int i = 0; i < units.getLists().size(); i++) {
            item1.add(units.getLists().get(i).getUnitValue());
        }
        // The picker lists unit values in list order, so the index options1 maps straight back to
        // the same entry in units.getLists().
        NomalPicker.getInstance().showPicker(this, "", item1, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                unit = units.getLists().get(options1);
                binding.type.setText(units.getLists().get(options1).getUnitValue());
                binding.type.setTextColor(Color.parseColor("#272727"));
            }
        });
    }


}
