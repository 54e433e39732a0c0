/*
 * Collects an emergency report (event time, event type, current location shown on a map, voice
 * clips and photos or videos) and sends it to the presenter as one CaseInfoAddDTO. onCreate asks
 * for location permission, then restores or reads the waybill and car identifiers, then wires the
 * views. When the map finishes loading it starts the location client, and each fix redraws the
 * marker and replaces the stored BDLocation. Recorded clips arrive through a RecordCallback into
 * mp3Lists and share one MediaPlayer. Camera or picker results are appended to picVideoFiles.
 * Confirm checks time, type and location before building the request, and the presenter answers
 * through the contract methods near the end.
 */
package com.elnovio.saas.saasui.emergency;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.CircleVideoPreviewActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.camera.CameraActivity;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.permission.Rationale;
import com.elnovio.baselib.permission.RationaleListener;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemChildClickListener;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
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
import com.elnovio.saas.databinding.ActivityEmergencyReportBinding;
import com.elnovio.saas.saasui.emergency.adapter.EmergencyReportMp3Adapter;
import com.elnovio.saas.saasui.emergency.adapter.MultiPicAdapter;
import com.elnovio.saas.saasui.emergency.contract.EmergencyReportContract;
import com.elnovio.saas.saasui.emergency.presenter.EmergencyReportPresetner;
import com.elnovio.saas.ui.common.DialogAudio;
import com.elnovio.saas.ui.common.RecordCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Extending PhotoActivity supplies the multi-photo picker: chooseMutilPhoto leads to
 * onChooseMultiPicPrepareOk. Implementing the contract View lets the presenter drive progress,
 * errors and the type picker.
 */
public class EmergencyReportActivity extends PhotoActivity implements EmergencyReportContract.View {

    public static final String TAG = EmergencyReportActivity.class.getSimpleName();

    /**
     * Caps the picture/video grid through MultiPicAdapter. The album picker asks only for the
     * slots left, e.g. 9 - 4 attached = 5.
     */
    public static final int MAX_PIC_COUNT = 9;
    /**
     * Passed to AndPermission's settings dialog, which is shown only when a permission was
     * permanently denied.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Request codes let permissionListener tell the camera grant (opens the camera) from the audio
     * grant (opens the recorder). Location grants have no success branch.
     */
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1002;
    private static final int REQ_CODE_PERMISSION_AUDIO = 1003;
    private static final int REQ_CODE_PERMISSION_LOCATION = 1005;

    /**
     * Assigned only through setPresenter, not from the constructor call in onCreate. It is cleared
     * in onDestroy, so presenter calls after destroy would hit null.
     */
    private EmergencyReportContract.Presenter presenter;
    private ActivityEmergencyReportBinding binding;
    private MultiPicAdapter adapter;
    private RecordCallback callback;
    private DialogAudio dialogAudio;

    private EmergencyReportMp3Adapter mp3Adapter;
    /**
     * The same list instance is handed to MultiPicAdapter, so every add or remove here must be
     * followed by notifyDataSetChanged for the grid to match.
     */
    private ArrayList<CircleFile> picVideoFiles = new ArrayList<>();
    private String txt;
    private String carNum;//车牌号
    private int wayBillId;//运单ID
    private int carId;//车辆ID
    /**
     * Epoch milliseconds from the date picker. Zero means no time was picked yet, and confirm
     * rejects it.
     */
    private long upTime;//上报时间
    /**
     * Duration of the most recent recording only. It is saved across recreation while the clips
     * themselves are not.
     */
    private long audioDuration;
    /**
     * Event type chosen from the picker. It stays null until a choice is made, which blocks
     * submission.
     */
    private Unit unit;
    private List<EmergancyReportBean> emergancyReportBeanList = new ArrayList<>();
    /**
     * Backing list of mp3Adapter. onClick caps it at 10 clips before opening the recorder.
     */
    private List<EmergencyMp3Bean> mp3Lists = new ArrayList<>();

    /**
     * Created lazily by playAudio and reused for every clip, so at most one clip sounds at a time.
     */
    private MediaPlayer player;
    /**
     * Latest location fix, overwritten on every callback. It stays null until the first fix
     * arrives, and confirm refuses to submit without it.
     */
    private BDLocation bdLoadtion;
    //---------------------------------------百度地图---------------------------------------
    private LocationClient mLocClient;

    private BaiduMap mBaiduMap;
    /**
     * Set in initViews. onResume, onPause and onDestroy all forward to it, so they depend on
     * onCreate having run initViews.
     */
    private MapView mMapView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmergencyReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Permission is asked first, but the location client itself starts only after the map
        // reports it has loaded.
        reqLocationPermission();
        // The constructed object is not kept here; this.presenter is filled only through
        // setPresenter.
        new EmergencyReportPresetner(this);
        // Keys must match those written in onSaveInstanceState. A key that was never written reads
        // back as 0 or null.
        if (savedInstanceState != null) {
            this.wayBillId = savedInstanceState.getInt("truckBillId");
            this.carNum = savedInstanceState.getString("truckNum");
            this.carId = savedInstanceState.getInt("carId");
            this.txt = savedInstanceState.getString("txt");
            this.bdLoadtion = savedInstanceState.getParcelable("bdLoadtion");
            int type = savedInstanceState.getInt("type", -1);
            this.audioDuration = savedInstanceState.getLong("audioDuration");
            // Restored before initViews, so MultiPicAdapter is built over the restored list rather
            // than the empty initial one.
            this.picVideoFiles = (ArrayList<CircleFile>) savedInstanceState.getSerializable("picVideoFiles");
        } else {
            getIntentData();
        }

        initTitle();

        // initViews must precede initData and any lifecycle callback, because it assigns mMapView
        // and the adapters.
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView needs its host's lifecycle forwarded to it, here and in onPause and
        // onDestroy.
        mMapView.onResume();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("应急上报");
        titleModule.setActionTitleColor(Color.WHITE);
        // This later call overrides the white set just above, so the title is drawn black.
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
        // Saved under keys that differ from the intent extras ("waybillId" becomes "truckBillId"),
        // so only onCreate's restore branch reads them.
        outState.putInt("truckBillId", wayBillId);
        outState.putString("truckNum", carNum);
        outState.putInt("carId", carId);
        // A fix is written only when one exists, so a restore before the first fix yields null and
        // submission stays blocked until a new fix.
        if (bdLoadtion != null) {
            outState.putParcelable("bdLoadtion", bdLoadtion);
        }
        outState.putLong("audioDuration", audioDuration);
        outState.putSerializable("picVideoFiles", picVideoFiles);
        super.onSaveInstanceState(outState);
    }

    public void getIntentData() {
        Intent intent = getIntent();
        // Missing extras default to 0 for the ids and null for the plate number.
        this.wayBillId = intent.getIntExtra("waybillId", 0);
        this.carNum = intent.getStringExtra("carNum");
        this.carId = intent.getIntExtra("carId", 0);
    }

    public void initLocation() {
        Log.d(TAG, "initLocation: ");
        // Created once the map has loaded. onDestroy stops it.
        mLocClient = new LocationClient(this);
        //声明LocationClient类
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                YLog.d("locdebug", location.getAddrStr());
                drawMark(location.getLatitude(), location.getLongitude());
                bdLoadtion = location;
                binding.tvLocation.setText(location.getAddrStr());

            }
        });

        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // Fixes come in bd09ll coordinates. Confirm converts them with LocationManager.bdTogd
        // before sending.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a fix every 10000 ms, so the marker and address refresh about every 10 seconds
        // while the client runs.
        option.setScanSpan(10000);
        //设置是否需要地址
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * The caller passes latitude as x and longitude as y, matching LatLng's (latitude, longitude)
     * order.
     */
    public void drawMark(double x, double y) {
        // Clearing first keeps exactly one marker on the map after each fix.
        mBaiduMap.clear();
        // 添加一个点
        LatLng point = new LatLng(x, y);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.location);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);

        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // 添加一个点
        LatLng point2 = new LatLng(x, y);

        // Recentres on the fix at zoom level 18 each time, so any manual pan is undone by the next
        // fix.
        MapStatus mMapStatus = new MapStatus.Builder().target(point2).zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    private void initViews() {
        // The activity itself handles these clicks; onClick dispatches on the view id.
        binding.rlStartSpeak.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        setOnClickListener(binding.type, binding.time);
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // Location starts only once the map has loaded, so drawMark never draws on a map that is
        // not ready.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initLocation();
            }
        });

        mp3Adapter = new EmergencyReportMp3Adapter(mp3Lists);
        binding.rvMp3.setLayoutManager(new NoVerticalScrollLinearLayoutManager(getContext()));
        binding.rvMp3.setAdapter(mp3Adapter);
        mp3Adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int p) {
                EmergencyMp3Bean bean = (EmergencyMp3Bean) adapter.getData().get(p);
                switch (view.getId()) {
                    case R.id.rl_bean:
                        if (player != null && player.isPlaying() && playingPosition == p) {
                            stopLast();
                            return;
                        }
                        if (player != null && player.isPlaying()) stopLast();
                        if (bean.getPlayType() == 0) {
                            bean.setPlayType(1);
                            playAudio(bean);
                        } else {
                            bean.setPlayType(0);
                            stopAudio(bean);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.mp3_delete:
                        stopLast();
                        mp3Lists.remove(bean);
                        mp3Adapter.notifyDataSetChanged();
                        break;
                }
                // Records the tapped row and bean as the current clip, which stopLast and onPause
                // use to stop playback.
                playingPosition = p;
                emergencyMp3Bean = bean;
            }
        });
        // Handed to each DialogAudio in showAudioDialog. Each finished recording with a non-null
        // path becomes one new clip row.
        callback = new RecordCallback() {
            @Override
            public void handleRecordEnd(String path, long duration) {
                if (path != null) {
                    String name = YFileHelper.getFileNameByPath(path);
                    audioDuration = duration;
                    EmergencyMp3Bean soundsBean = new EmergencyMp3Bean();
                    CircleFile file = new CircleFile();
                    file.setLocalPath(path);
                    // The long duration is narrowed to int for CircleFile.
                    file.setDuration((int) (duration));
                    // Type codes used in this activity: 1 photo, 2 audio, 3 video.
                    file.setFileType(2);
                    soundsBean.setCircleFile(file);
                    mp3Lists.add(soundsBean);
                    mp3Adapter.notifyDataSetChanged();
                    Log.e("录制音频信息:", "audioId" + path + duration);
                }
            }

            @Override
            public boolean checkAudioPermission() {
                return false;
            }

            @Override
            public String initAudioPath() {
                return null;
            }

            @Override
            public void reqAudioRecordPermission() {

            }
        };
        // Three-column grid for the attached photos and videos.
        binding.rvFiles.setLayoutManager(new NoVerticalGridLayoutManager(this, 3));
        adapter = new MultiPicAdapter(picVideoFiles, MAX_PIC_COUNT);
        adapter.setOnDeleteClickListener(new MultiPicAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int p) {
                // p is the adapter position, used directly as an index into picVideoFiles because
                // the adapter shows that same list.
                picVideoFiles.remove(p);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnAddClickListener(new MultiPicAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int p) {
                // Two-choice sheet: item1 opens the camera and item2 opens the album picker.
                DialogUtil.showDriverReportDialog(EmergencyReportActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.item1) {
                            // Camera, audio and storage permissions are all required. If any is
                            // missing, all three are requested, and a grant then reaches goCamera
                            // through permissionListener.
                            if (!AndPermission.hasPermission(EmergencyReportActivity.this, Manifest.permission.CAMERA)
                                    || !AndPermission.hasPermission(EmergencyReportActivity.this, Manifest.permission.RECORD_AUDIO)
                                    || !AndPermission.hasPermission(EmergencyReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                reqVCameraPermission();
                            } else {
                                goCamera();
                            }
                        } else if (v.getId() == R.id.item2) {
                            // Requests only the remaining slots so the grid cannot exceed
                            // MAX_PIC_COUNT through the album.
                            chooseMutilPhoto(MAX_PIC_COUNT - picVideoFiles.size());
                        }
                    }
                }, new int[0], true, "拍摄", "从相册中选取");
            }
        });
        adapter.setOnImgClickListener(new MultiPicAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(CircleFile file) {
                // Photos open the photo viewer with a one-item list at index 0. Any other type is
                // opened in the video preview by its local path.
                if (file.getFileType() == 1) {
                    ArrayList<CircleFile> images = new ArrayList<>();
                    images.add(file);
                    CircleRouterCons.launchCirclePhotoDisplayActivity(0, images);
                } else {
                    Intent intent = new Intent(getContext(), CircleVideoPreviewActivity.class);
                    intent.putExtra("path", file.getLocalPath());
                    startActivity(intent);
                }
            }
        });
        binding.rvFiles.setAdapter(adapter);
    }

    /**
     * Stops whatever clip was last tapped and marks it idle. It does nothing before any row has
     * been tapped.
     */
    private void stopLast() {
        if (emergencyMp3Bean != null) {
            emergencyMp3Bean.setPlayType(0);
            stopAudio(emergencyMp3Bean);
            mp3Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unchecked style: grey text on the unchecked background. itemSetChecked below is its blue
     * counterpart.
     */
    private void itemSetNomal(TextView tv) {
        tv.setBackground(getResources().getDrawable(R.drawable.button_bg_unchecked));
        tv.setTextColor(Color.parseColor("#999999"));
    }

    private void itemSetChecked(TextView tv) {
        tv.setBackground(getResources().getDrawable(R.drawable.button_bg_checked));
        tv.setTextColor(Color.parseColor("#4385ff"));
    }

    private void initData() {
    }

    private void goCamera() {
        Intent cameraIntent = new Intent(EmergencyReportActivity.this, CameraActivity.class);
        // Results are told apart by resultCode in onActivityResult, not by this request code.
        startActivityForResult(cameraIntent, 100);
    }

    @Override
    public void onChooseMultiPicPrepareOk(List<String> fileLst) {
        super.onChooseMultiPicPrepareOk(fileLst);
        Log.e("多选图片", fileLst.toString());
        // Each picked name is turned into a full path with getPathByName and added as a photo
        // (type 1).
        for (int i = 0; i < fileLst.size(); i++) {
            CircleFile file = new CircleFile();
            file.setLocalPath(YFileHelper.getPathByName(fileLst.get(i)));
            file.setFileType(1);
            picVideoFiles.add(file);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode: a photo needs the "picPath" extra and a video reads "videoPath".
        // Either path is reduced to its file name and rebuilt with getPathByName.
        if (resultCode == CameraActivity.RESULT_PHOTO) {
            if (data.hasExtra("picPath")) {
                String path = data.getStringExtra("picPath");
                Log.e("拍摄照片", path);
                String name = YFileHelper.getFileNameByPath(path);
                CircleFile file = new CircleFile();
                file.setLocalPath(YFileHelper.getPathByName(name));
                file.setFileType(1);
                picVideoFiles.add(file);
                adapter.notifyDataSetChanged();
            }
        } else if (resultCode == CameraActivity.RESULT_VIDEO) {
            String videoPath = data.getStringExtra("videoPath");
            String name = YFileHelper.getFileNameByPath(videoPath);
            Log.e("录制视频", videoPath);
            CircleFile file = new CircleFile();
            file.setLocalPath(YFileHelper.getPathByName(name));
            file.setFileType(3);
            picVideoFiles.add(file);
            adapter.notifyDataSetChanged();
        }
    }

    private void reqVCameraPermission() {
        // The grant or denial comes back through onRequestPermissionsResult into
        // permissionListener.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(EmergencyReportActivity.this, rationale).show();
                    }
                })
                .send();
    }

    @Override
    public void reqAudioPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO)
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(EmergencyReportActivity.this, rationale).show();
                    }
                })
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // AndPermission matches the request code and calls onSucceed or onFailed on
        // permissionListener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == REQ_CODE_PERMISSION_VCAMERA) {
                goCamera();
            } else if (requestCode == REQ_CODE_PERMISSION_AUDIO) {
                showAudioDialog();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(EmergencyReportActivity.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(EmergencyReportActivity.this, REQUEST_CODE_SETTING).show();
            }
        }
    };

    @Override
    public void showError(int res) {
        showErrorToast(res);
    }

    @Override
    public void completeRefresh() {
        // Dismisses the progress dialog that confirm shows before calling the presenter.
        dismissProgress();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_start_speak) {
            // Caps voice clips at 10 before any permission check or recorder dialog.
            if (mp3Lists.size() >= 10) {
                showTip("最多只能录入10条语音");
                return;
            }
            if (!AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO) || !AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                reqAudioPermission();
            } else {
                showAudioDialog();
            }
        } else if (view.getId() == R.id.btn_confirm) {
            // Checks run in order: time, type, location fix, then location text. The first failure
            // shows a toast and stops submission.
            if (upTime == 0) {
                ToastUtils.showMessage("请选择上报时间!");
                return;
            }
            if (unit == null) {
                ToastUtils.showMessage("请选择事件类型!");
                return;
            }
            if (bdLoadtion == null) {
                ToastUtils.showMessage("请先定位确定事故地点!");
                return;
            }
            if (TextUtils.isEmpty(binding.tvLocation.getText().toString().trim())) {
                ToastUtils.showMessage("请先定位确定事故地点!");
                return;
            }
            showProgress("正在上报,请稍侯…");
            // Collects each clip's CircleFile. The list is empty when nothing was recorded.
            List<CircleFile> files = new ArrayList<>();
            if (!ArrayUtils.isEmpty(mp3Lists)) {
                for (EmergencyMp3Bean bean : mp3Lists) {
                    files.add(bean.getCircleFile());
                }
            }
            CaseInfoAddDTO addDTO = new CaseInfoAddDTO();
            addDTO.setType(unit.getUnitCode());
            // Converts the bd09 fix with bdTogd and sends "longitude,latitude", e.g. lat 30.5 and
            // lng 114.3 become "114.3,30.5".
            LatLng latLng = LocationManager.bdTogd(bdLoadtion.getLatitude(), bdLoadtion.getLongitude());
            addDTO.setPoint(latLng.longitude + "," + latLng.latitude);
            addDTO.setAddress(bdLoadtion.getAddrStr());
            addDTO.setCarId(carId);
            addDTO.setCarNo(carNum);
            addDTO.setMp3s(files);
            addDTO.setPicOrVideo(picVideoFiles);
            // The waybill id is sent as the DTO's coId.
            addDTO.setCoId(wayBillId);
            addDTO.setUpTime(upTime);
            presenter.reqEmergency(addDTO);
        } else if (view.getId() == R.id.type) {
            // The presenter loads the type list and calls back handleEmergancySucc, which opens
            // the picker.
            presenter.reqEmergancyType();
        } else if (view.getId() == R.id.time) {
            // Times after now are blocked by the current-time maximum, and the fixed minimum is an
            // epoch-millisecond bound. Only the chosen value is stored in upTime.
            new CardDatePickerDialog.Builder(this)
                    .setTitle("选择时间")
                    .setThemeColor(Color.parseColor("#4385FF"))
                    .showBackNow(false)
                    .showFocusDateInfo(false)
                    .setMaxTime(DateUtils.currentTime())
                    .setMinTime(946656000000l)
                    .setDisplayType(0, 1, 2, 3, 4)
                    .setOnChoose("确定", new Function1<Long, kotlin.Unit>() {
                        @Override
                        public kotlin.Unit invoke(Long aLong) {
                            binding.time.setText(DateUtils.formatYMDHM(aLong));
                            binding.time.setTextColor(Color.parseColor("#272727"));
                            upTime = aLong;
                            return null;
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * True when no clip is playing. playAudio clears it and stopAudio sets it.
     */
    private boolean statusStop = true;
    /**
     * Index of the last tapped clip row. -1 means none yet.
     */
    private int playingPosition = -1;
    private EmergencyMp3Bean emergencyMp3Bean;

    /**
     * Resetting returns the shared player to its idle state, so the next playAudio can call
     * setDataSource on the same instance.
     */
    private void stopAudio(EmergencyMp3Bean bean) {
        if (bean != null) {
            mp3Adapter.notifyDataSetChanged();
        }
        Log.d(TAG, "stopAudio: ");
        if (player != null) {
            player.reset();
        }
        statusStop = true;
    }

    private void showAudioDialog() {
        // Builds a fresh dialog while the clip count is within MAX_PIC_COUNT; otherwise the
        // previous dialog is reused. The callback is reattached each time.
        if (mp3Lists.size() <= MAX_PIC_COUNT) {
            dialogAudio = new DialogAudio(EmergencyReportActivity.this);
        }
        dialogAudio.setCallback(callback);
        dialogAudio.show();
    }

    private void playAudio(EmergencyMp3Bean bean) {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            // Plays only when the clip has a local file id, and then plays it from its local path.
            // Otherwise it shows a toast and nothing plays.
            if (!TextUtils.isEmpty(bean.getCircleFile().getLocalFileId())) {
                player.setDataSource(bean.getCircleFile().getLocalPath());
                // prepare blocks until the file is ready, so start follows directly.
                player.prepare();
                player.start();
                // When playback ends on its own, the bean is set idle and the list is refreshed so
                // the row stops showing as playing.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopAudio(bean);
                        bean.setPlayType(0);
                        mp3Adapter.notifyDataSetChanged();
                    }
                });
                statusStop = false;
            } else {
                ToastUtils.showMessage("没有获取到音频文件");
            }
        } catch (IOException e) {
            Log.e("音频播放失败", e.toString());
            e.printStackTrace();
            bean.setPlayType(0);
            stopAudio(bean);
        }
    }

    @Override
    public boolean canShowEmergencyView() {
        return false;
    }

    @Override
    public void setPresenter(EmergencyReportContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the current clip whenever the screen leaves the foreground.
        stopAudio(emergencyMp3Bean);
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before the map is destroyed so no fix arrives to draw on
        // a destroyed map.
        if (mLocClient != null) mLocClient.stop();
        mMapView.onDestroy();
        if (dialogAudio != null) dialogAudio.dismiss();
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void reqLocationPermission() {
        // Requests coarse and fine location. The grant has no callback action, because location
        // starts from the map-loaded callback.
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(EmergencyReportActivity.this, rationale).show();
                    }
                })
                .send();
    }
    //---------------------------------------百度地图---------------------------------------

    @Override
    public void handleReportSucc() {
        showTip("上报成功!");
        // Closes the screen once the report is accepted.
        finish();
    }

    @Override
    public void handleEmergancySucc(UnitType unitType) {
        // A type list that is null or empty shows a tip and no picker.
        if (ArrayUtils.isEmpty(unitType.getLists())) {
            showTip("暂无数据");
            return;
        }
        List<String> list = new ArrayList<>();
        // Display labels are built in the same order as getLists, so the picker's options1 index
        // maps straight back to the chosen Unit.
        for (int i = 0; i < unitType.getLists().size(); i++) {
            list.add(unitType.getLists().get(i).getUnitValue());
        }
        NomalPicker.getInstance().showPicker(EmergencyReportActivity.this, "", list, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                unit = unitType.getLists().get(options1);
                binding.type.setText(unitType.getLists().get(options1).getUnitValue());
                binding.type.setTextColor(Color.parseColor("#272727"));
            }
        });
    }

    public void onViewClicked() {

    }
}
