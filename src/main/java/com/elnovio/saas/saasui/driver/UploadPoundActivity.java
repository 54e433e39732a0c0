/*
 * Lets a driver upload, replace, view or delete the loading or unloading weighbridge ticket of one
 * pound, together with its weight and address, and check in for that pound. The pound bean and
 * flags come from the launching intent or the saved state, and initView builds the screen from
 * them. A picture arrives through onCropComplete or the local broadcast receiver, which set
 * mPicturePath and initFileId. The confirm button takes a fresh location and calls uplaod, which
 * compresses any new picture before the presenter sends it. Presenter callbacks then close the
 * screen or refresh the check-in views.
 */
package com.elnovio.saas.saasui.driver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.elnovio.baselib.ShowEmergency;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.local.CommonUtils;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.locationlib.LocationManager;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityUploadPoundBinding;
import com.elnovio.saas.saasui.driver.contract.UploadPoundContract;
import com.elnovio.saas.saasui.driver.presenter.UploadPoundPresenter;
import com.elnovio.saas.utils.ViewHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.luban.CompressionPredicate;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class UploadPoundActivity extends PhotoActivity implements UploadPoundContract.View, ShowEmergency {
    private static final String TAG = UploadPoundActivity.class.getSimpleName();
    /**
     * Used both as an intent extra key and as a saved-state key, so the launcher and
     * onSaveInstanceState must use the same name.
     */
    public static final String DRIVER_POUND_BEAN = "driverPoundBean";
    public static final String DRIVER_TRUCK_ID = "driverTruckId";
    public static final String IS_CAN_EDIT = "isCanEdit";

    /**
     * Assigned only in setPresenter, and no other line in this class sets it, so it stays null
     * until that callback runs.
     */
    private UploadPoundContract.Presenter presenter;
    private int mTruckBillId;

    /**
     * These two labels become the second and third items of the picture menu built in jumpDialog2.
     */
    private String chooseFromPhone = "从手机相册选取";
    private String takePicture = "照相";

    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver receiver;

    /**
     * File id of the picture just picked or taken. showBigImg checks whether it is non-empty to
     * choose between the local picture and the server file.
     */
    private String initFileId;
    /**
     * Local path of a newly picked picture. When it is non-null, uplaod compresses and sends this
     * file instead of the existing server file id.
     */
    private String mPicturePath;
    private PoundNewInfo poundNewInfo;

    /**
     * Set to 1 when the pound has no server file yet and to 2 when one exists, and only in uplaod.
     */
    private int operationFlag = 0;
    /**
     * True when the pound already has a server file id. The confirm flow then clears the address
     * instead of writing the current location, and initView skips the location lookup.
     */
    private boolean isModify = true;
    private ActivityUploadPoundBinding binding;
    private DriverWayInfoBean infoBean;

    /**
     * Holds the delete confirmation dialog. It is set to destroy itself on dismiss, so a new one
     * is built for each click.
     */
    BasePopupView popupView;

    String toastUPloading = "正在上传磅单,请稍侯…";
    String toastUploadSuccess = "磅单上传成功!";
    String toastUnloadNumHint = "卸货吨数";
    String toastDressNumHint = "装货吨数";
    String toastUploadDressHint = "上传装货磅单(必填)";
    String toastUploadUnloadHint = "上传卸货磅单(必填)";
    String price = "%.3f";
    /**
     * When true, the screen is read-only: the weight field is disabled, confirm and delete are
     * hidden, and tapping the picture only shows it.
     */
    private boolean isHistory = false;
    /**
     * Both unit and entId are -1 when the extra is missing. entId is passed unchanged to the
     * delete request and to the check-in map screen.
     */
    private int unit;
    private int entId;

    public UploadPoundActivity() {
        // The receiver is created here so that the same instance exists for registration in
        // initView and for unregistration in onDestroy.
        receiver = new LocalReceiver();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUploadPoundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The presenter's constructor receives this view. The presenter field itself is filled
        // only by setPresenter.
        new UploadPoundPresenter(this);

        // The pound bean, truck id, isHistory, isModify, unit, entId and infoBean are restored
        // from the saved state.
        if (savedInstanceState != null) {
            poundNewInfo = savedInstanceState.getParcelable(DRIVER_POUND_BEAN);
            mTruckBillId = savedInstanceState.getInt(DRIVER_TRUCK_ID);
            isModify = savedInstanceState.getBoolean("isModify", true);
            isHistory = savedInstanceState.getBoolean("history", true);
            unit = savedInstanceState.getInt("unit", -1);
            entId = savedInstanceState.getInt("entId", -1);
            infoBean = savedInstanceState.getParcelable("bean");
        } else {
            getIncomingData();
        }

        // This must run after the state is restored or read from the intent, because initTitle and
        // initView both read poundNewInfo.
        initTitle();
        initView();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initView registered. The instance is the one created in
        // the constructor.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    private void initData() {
    }

    private void initView() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Only broadcasts with this exact action reach LocalReceiver, and the sender must put the
        // picture path in the "path" extra.
        IntentFilter intentFilter = new IntentFilter("com.crop.localbroadcast");
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        // unit is -1 when the extra is absent. Only positive values replace
        // the unit label.
        if (unit > 0) {
            binding.tvLoadUnit.setText(CommonUtils.transformUnit(unit));
        }
        // Without a pound bean the screen keeps its layout defaults. No click listeners, text
        // watcher or location lookup are set up.
        if (poundNewInfo == null) {
            return;
        }
        // A zero timestamp means the pound was never updated, so it is shown as "- -" instead of
        // being formatted as a date.
        binding.updateTime.setText(poundNewInfo.getUpdateTime() == 0 ? "- -" : DateUtils.formatYMDHMA(poundNewInfo.getUpdateTime()));

        if (!isHistory) {
            binding.deletePound.setVisibility(View.VISIBLE);
        } else {
            binding.deletePound.setVisibility(View.GONE);
        }

        binding.checkTime.setText(poundNewInfo.getCheckTime() == 0 ? "- -" : DateUtils.formatYMDHMA(poundNewInfo.getCheckTime()));
        binding.checkAddr.setText(TextUtils.isEmpty(poundNewInfo.getCheckInAddress()) ? "- -" : poundNewInfo.getCheckInAddress());
        binding.etLoadNum.setEnabled(!isHistory);
        binding.tvConfirm.setVisibility(isHistory ? View.GONE : View.VISIBLE);
        // A weight is shown only when it is positive, formatted with 3 as the fraction digit
        // count. A zero weight leaves the field empty so its hint shows.
        if (poundNewInfo.getPoundValue() > 0) {
            binding.etLoadNum.setText(NumberDealUtil.fractionDigitFormat(poundNewInfo.getPoundValue(), 3));
            // Puts the caret after the filled-in weight so that editing continues at the end of
            // the text.
            binding.etLoadNum.setSelection(binding.etLoadNum.getText().toString().length());
        }

        if (!TextUtils.isEmpty(poundNewInfo.getPoundFileId())) {
            // The picture is loaded from the zoom photo URL prefix followed by the server file id,
            // with a placeholder shown while it loads.
            Glide.with(this)
                    .load(OkHttpUtils.getPhotoUrlZoom + poundNewInfo.getPoundFileId())
                    .asBitmap()
                    .placeholder(R.drawable.icon_photo_placeholder)
                    .into(binding.ivPoundPic);
        }

        // Pound type 1 is a loading ticket. Any other type is treated as unloading for both the
        // hint and the description.
        if (poundNewInfo.getPoundType() == 1) {
            binding.etLoadNum.setHint(toastDressNumHint);
            binding.tvUploadDesc.setText(toastUploadDressHint);
        } else {
            binding.etLoadNum.setHint(toastUnloadNumHint);
            binding.tvUploadDesc.setText(toastUploadUnloadHint);
        }

        showPoundCheckStatus();
        binding.tvConfirm.setOnClickListener(this);
        binding.ivPoundPic.setOnClickListener(this);
        binding.deletePound.setOnClickListener(this);
        ViewHelper.setPricePointWithInteger(binding.etLoadNum, 3, 2);

        // Confirm is enabled only while a picture is shown and the weight text is non-empty. For
        // example, clearing the weight disables it and dims it to 0.6 alpha. onCropComplete and
        // LocalReceiver enable it from the picture side.
        binding.etLoadNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (binding.ivPoundPic.getDrawable() == null || TextUtils.isEmpty(editable.toString())) {
                    binding.tvConfirm.setEnabled(false);
                    binding.tvConfirm.setAlpha(0.6f);
                } else {
                    binding.tvConfirm.setEnabled(true);
                    binding.tvConfirm.setAlpha(1.0f);
                }
            }
        });

        binding.poundAddr.setText(!TextUtils.isEmpty(poundNewInfo.getPoundAddr()) ? poundNewInfo.getPoundAddr() : "- -");

        // A single location fix fills the address only for a pound without a server file. An
        // existing pound keeps its stored address, and an empty address string is ignored.
        LocationManager.getInstance()
                .init(getContext())
                .locationOnce(new LocationManager.ZLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        if (isModify || TextUtils.isEmpty(bdLocation.getAddrStr())) {
                            return;
                        }
                        binding.poundAddr.setText(bdLocation.getAddrStr());
                    }
                });
    }

    /**
     * Defaults when extras are missing: truck bill id 0, history true (read-only), unit and entId
     * -1. isModify is derived from whether the bean already carries a file id.
     */
    private void getIncomingData() {
        Intent intent = getIntent();
        mTruckBillId = intent.getIntExtra(DRIVER_TRUCK_ID, 0);
        poundNewInfo = intent.getParcelableExtra(DRIVER_POUND_BEAN);
        isModify = !TextUtils.isEmpty(poundNewInfo.getPoundFileId());
        isHistory = intent.getBooleanExtra("history", true);
        unit = getIntent().getIntExtra("unit", -1);
        entId = getIntent().getIntExtra("entId", -1);
        infoBean = getIntent().getParcelableExtra("bean");
    }

    /**
     * The title reads as upload when the pound has no file id and as view when it has one, with
     * separate wording for loading (type 1) and unloading.
     */
    private void initTitle() {
        TitleModule titleBinding = new TitleModule(findViewById(R.id.title_container));
        titleBinding.setActionLeftIcon(R.drawable.icon_back_black);

        if (poundNewInfo.getPoundType() == 1) {
            titleBinding.setActionTitle(TextUtils.isEmpty(poundNewInfo.getPoundFileId()) ? "上传装货磅单" : "查看装货磅单");
        } else {
            titleBinding.setActionTitle(TextUtils.isEmpty(poundNewInfo.getPoundFileId()) ? "上传卸货磅单" : "查看卸货磅单");
        }
        titleBinding.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_pound:
                // Deleting needs a server file. A pound without one only gets a tip, and no dialog
                // is shown.
                if (poundNewInfo == null || TextUtils.isEmpty(poundNewInfo.getPoundFileId())) {
                    showTip("没有磅单可以删除!");
                    return;
                }
                popupView = new XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .isDestroyOnDismiss(true)
                        .asConfirm("删除磅单信息", "删除后将不再展示，请确认是否删除该信息？", "取消", "确认",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The progress dialog stays up until the presenter reports
                                        // back. rePoundDeteleSucc then closes the screen, and
                                        // completeRefresh dismisses the dialog.
                                        presenter.reqDeletePound(poundNewInfo.getPoundId(), poundNewInfo.getPoundType(), entId);
                                        showProgress("正在删除...");
                                    }
                                }, null, false);
                popupView.show();
                break;

            case R.id.iv_pound_pic:
                // Editable pounds open the view, album and camera menu. Read-only pounds go
                // straight to the full-size picture.
                if (!isHistory) {
                    jumpDialog2();
                } else {
                    showBigImg();
                }

                break;

            case R.id.tv_confirm:
                // Each confirm asks for a fresh location fix before uploading. If the fix has no
                // address string, the upload is dropped with a tip.
                LocationManager.getInstance()
                        .init(getContext())
                        .locationOnce(new LocationManager.ZLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation bdLocation) {
                                if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                                    showTip("定位失败");
                                    return;
                                }

                                // An existing pound is re-sent with an empty address and its
                                // stored lnglat. A new pound stores the current address and the
                                // converted point as "longitude,latitude"; for example, 113.3 and
                                // 23.1 become "113.3,23.1".
                                if (isModify) {
                                    binding.poundAddr.setText("");
                                    poundNewInfo.setPoundAddr("");
                                    uplaod();
                                } else {
                                    binding.poundAddr.setText(bdLocation.getAddrStr());
                                    poundNewInfo.setPoundAddr(bdLocation.getAddrStr());
                                    LatLng latLng = LocationManager.bdTogd(bdLocation.getLatitude(), bdLocation.getLongitude());
                                    poundNewInfo.setLnglat(latLng.longitude + "," + latLng.latitude);
                                    uplaod();
                                }
                            }
                        });


                break;

            default:
                break;
        }
    }

    /**
     * Requires a non-empty weight plus either a new local picture or an existing server file id.
     * If both are missing, the same toast is shown and nothing is sent.
     */
    private void uplaod() {
        String poundValue = binding.etLoadNum.getText().toString().trim();
        String fileId = poundNewInfo.getPoundFileId();

        boolean isEmptyPoundValue = TextUtils.isEmpty(poundValue);
        boolean isEmptyMPicturePath = TextUtils.isEmpty(mPicturePath);
        boolean isEmptyFileId = TextUtils.isEmpty(fileId);

        if (isEmptyPoundValue) {
            YLog.d(TAG, "plz enter load or unload info");
            ToastUtils.showMessage("请输入完整的装卸货信息.");
            return;
        } else {
            if (isEmptyMPicturePath && isEmptyFileId) {
                YLog.d(TAG, "plz enter load or unload info");
                ToastUtils.showMessage("请输入完整的装卸货信息.");
                return;
            }
        }

        if (isEmptyFileId) {
            operationFlag = 1;
        } else {
            operationFlag = 2;
        }

        // The weight is parsed once here and captured by the compression callback, so later edits
        // to the field do not change what is uploaded.
        double v = Double.parseDouble(poundValue);

        showProgress(toastUPloading);
        // A new picture goes through Luban compression first. Files under 80 KB and GIFs are
        // passed through uncompressed, and output is written to the user directory.
        if (mPicturePath != null) {
            List<String> list = new ArrayList<>();
            list.add(mPicturePath);
            Luban.with(this)
                    .load(list)     //传人要压缩的图片
                    .ignoreBy(80)                                  //忽略不压缩图片的大小
                    .setTargetDir(YFileHelper.getUserDir() + "/")
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        // Each compressed output gets a freshly generated name from
                        // setInitPicName. That name is read back with getInitPicName and becomes
                        // the file name.
                        @Override
                        public String rename(String filePath) {
                            Log.e(TAG, "onTakepicComplete last name :" + filePath);
                            setInitPicName();
                            return getInitPicName();
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            Log.e(TAG, "OnCompressListener onStart");
                        }

                        @Override
                        public void onSuccess(File file) {
                            Log.d(TAG, "onTakepicComplete file path:" + file.getAbsolutePath());
                            CircleFile circleFile = new CircleFile();
                            circleFile.setLocalPath(file.getAbsolutePath());
                            circleFile.setFileType(1);
                            presenter.reqPoundUpload(poundNewInfo.getPoundId(), poundNewInfo.getPoundType(), Collections.singletonList(circleFile), v, poundNewInfo.getLnglat(), poundNewInfo.getPoundAddr());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showTip("处理图片失败.");
                        }
                    }).launch();    //启动压缩
        } else {
            // No new picture: the pound's server file is sent again with the weight.
            CircleFile circleFile = new CircleFile();
            circleFile.setRealFileId(fileId);
            circleFile.setFileType(1);
            presenter.reqPoundUpload(poundNewInfo.getPoundId(), poundNewInfo.getPoundType(), Collections.singletonList(circleFile), v, poundNewInfo.getLnglat(), poundNewInfo.getPoundAddr());
        }
    }

    /**
     * Prefers the newly picked local picture when initFileId is set, and otherwise the pound's
     * server file. If neither id exists, only a tip is shown.
     */
    private void showBigImg() {
        CircleFile circleFile = new CircleFile();

        if (!TextUtils.isEmpty(initFileId)) {
            circleFile.setLocalPath(mPicturePath);
        } else {
            circleFile.setRealFileId(poundNewInfo.getPoundFileId());
        }

        if (TextUtils.isEmpty(initFileId) && TextUtils.isEmpty(poundNewInfo.getPoundFileId())) {
            showTip("图片为空！");
            return;
        }

        ArrayList<CircleFile> circleFiles = new ArrayList<>();
        circleFiles.add(circleFile);
        // The list always holds one picture, so the viewer opens at index 0.
        CircleRouterCons.launchCirclePhotoDisplayActivity(0, circleFiles);
    }

    /**
     * The menu has three items: view picture, pick from album, and take photo. Album and camera go
     * through permission checks whose granted callbacks start the picker.
     */
    public void jumpDialog2() {
        DialogUtil.showFuMenuDialog3(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item1) {
                    //查看图片
                    showBigImg();
                } else if (v.getId() == R.id.item2) {
                    //从相册查找
                    reqSdCardPermission();
                } else if (v.getId() == R.id.item3) {
                    //照相
                    boolean hasPermission = AndPermission.hasPermission(UploadPoundActivity.this, Manifest.permission.CAMERA)
                            && AndPermission.hasPermission(UploadPoundActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasPermission) {
                        takePhoto();
                    } else {
                        reqCameraPermission();
                    }
                }
            }
        }, new int[]{}, true, "查看图片", chooseFromPhone, takePicture);
    }

    @Override
    protected void handleSdcardPermissionDenied() {
        super.handleSdcardPermissionDenied();
    }

    @Override
    protected void handleSdcardPermissionGranted() {
        super.handleSdcardPermissionGranted();
        // Choosing from the album starts only after storage permission is granted.
        choosePhoto();
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        takePhoto();
    }

    @Override
    protected void handleCameraPermissionDenied() {
        super.handleCameraPermissionDenied();
    }

    @Override
    protected void handleLocationPermissionDenied() {
        super.handleLocationPermissionDenied();
    }

    @Override
    protected void handleLocationPermissionGranted() {
        super.handleLocationPermissionGranted();
        // Check-in opens the map screen only after location permission is granted.
        getCheck();
    }

    @Override
    protected void onCropComplete() {
        // The file id comes from the picture name set earlier in the pick flow, and the path is
        // then looked up from that id. Confirm is enabled here only if a weight is already typed.
        initFileId = YFileHelper.getFileIdByName(getInitPicName());
        if (initFileId != null && !TextUtils.isEmpty(binding.etLoadNum.getText().toString().trim())) {
            binding.tvConfirm.setAlpha(1f);
            binding.tvConfirm.setEnabled(true);
        }
        mPicturePath = YFileHelper.getExistPathById(initFileId);
        YImageLoader.getInstance().displayImageByPath(mPicturePath, binding.ivPoundPic);
    }

    @Override
    public void handlePoundUpload() {
        ToastUtils.showMessage(toastUploadSuccess);
        // The update time is refreshed just before the screen closes on success.
        binding.updateTime.setText(DateUtils.formatYMDHM(DateUtils.currentTime()));
        finish();
    }

    @Override
    public void rePoundDeteleSucc() {
        ToastUtils.showMessage("删除成功！");
        finish();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Called by the presenter after a request ends, and it is the only place here that
        // dismisses the progress dialog.
        dismissProgress();
    }

    @Override
    public void setPresenter(UploadPoundContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        YLog.d(TAG, "onSaveInstanceState: ");
        // These keys must match the restore in onCreate.
        outState.putParcelable(DRIVER_POUND_BEAN, poundNewInfo);
        // The picture path and file id are not saved, so a picture picked before the activity is
        // recreated is not restored.
        outState.putInt(DRIVER_TRUCK_ID, mTruckBillId);
        outState.putBoolean("isModify", isModify);
        outState.putBoolean("history", isHistory);
        outState.putInt("unit", unit);
        outState.putInt("entId", entId);
        outState.putParcelable("bean", infoBean);
        super.onSaveInstanceState(outState);
    }

    /**
     * Receives the path of a processed picture. It mirrors onCropComplete but derives the file id
     * from the name in the path.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPicturePath = intent.getStringExtra("path");
            // A broadcast without a path is ignored, but mPicturePath has already been overwritten
            // with null at this point.
            if (mPicturePath == null) {
                return;
            }

            String name = YFileHelper.getFileNameByPath(mPicturePath);
            initFileId = YFileHelper.getFileIdByName(name);
            if (initFileId != null && !TextUtils.isEmpty(binding.etLoadNum.getText().toString().trim())) {
                binding.tvConfirm.setAlpha(1f);
                binding.tvConfirm.setEnabled(true);
            }
            YImageLoader.getInstance().displayImageByPath(mPicturePath, binding.ivPoundPic);
        }
    }

    @Override
    public void handlePoundInfo(PoundNewInfo info) {

    }

    /**
     * Loading pounds use gray styling when checked in and blue when not. Unloading pounds use
     * green for both states. The check-in row stays enabled until check-in succeeds.
     */
    private void showPoundCheckStatus() {
        if (poundNewInfo.getPoundType() == 1) {
            //装货
            if (poundNewInfo.isCheck()) {
                binding.ivLoadCheckStatus.setImageResource(R.drawable.icon_check_success);
                binding.linPoundCheck.setBackground(getResources().getDrawable(R.drawable.gray_shape_round_4));
                binding.tvLoadCheckStatus.setTextColor(Color.parseColor("#FF9FC2FF"));
                binding.tvLoadCheckStatus.setText("已签到");
            } else {
                binding.linPoundCheck.setBackground(getResources().getDrawable(R.drawable.blue_shape_round_4));
                binding.ivLoadCheckStatus.setImageResource(R.drawable.icon_sign_location);
                binding.tvLoadCheckStatus.setText("签到");
                binding.linPoundCheck.setEnabled(true);
            }
        } else {
            if (poundNewInfo.isCheck()) {
                binding.ivLoadCheckStatus.setImageResource(R.drawable.icon_check_success_green);
                binding.tvLoadCheckStatus.setText("已签到");
                binding.linPoundCheck.setBackground(getResources().getDrawable(R.drawable.green_shape_round));
                binding.tvLoadCheckStatus.setTextColor(Color.parseColor("#FF5BD286"));

            } else {
                binding.ivLoadCheckStatus.setImageResource(R.drawable.icon_sign_location);
                binding.linPoundCheck.setBackground(getResources().getDrawable(R.drawable.green_shape_round_4));
                binding.tvLoadCheckStatus.setText("签到");
                binding.linPoundCheck.setEnabled(true);
            }
        }

        binding.linPoundCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once checked in, taps do nothing. Otherwise, location permission is requested,
                // which leads to getCheck.
                if (poundNewInfo.isCheck()) {
                    YLog.d(TAG, "pound is checked");
                    return;
                }

                reqLocationPermission();

            }
        });
    }

    /**
     * Request code 10086 must match the check in onActivityResult, which reads the time and
     * address sent back by the map screen.
     */
    private void getCheck() {
        Intent intent = new Intent(this, SignLocationMapActivity.class);
        intent.putExtra("info", poundNewInfo);
        intent.putExtra("truckId", mTruckBillId);
        intent.putExtra("entId", entId);
        startActivityForResult(intent, 10086);
    }

    @Override
    public void handleYasuo(List<CircleFile> files) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10010 counts as a check-in. A zero time or an empty address leaves the
        // screen unchanged.
        if (requestCode == 10086 && resultCode == 10010) {
            long time = data.getLongExtra("time", 0);
            String addr = data.getStringExtra("addr");
            if (time == 0 || TextUtils.isEmpty(addr)) {
                return;
            }

            binding.checkAddr.setText(addr);
            binding.checkTime.setText(DateUtils.formatYMDHM(time));

            // Marking the bean as checked makes the check-in row's click listener return early
            // from now on.
            poundNewInfo.setCheck(true);
            binding.linPoundCheck.setEnabled(false);

            if (poundNewInfo.getPoundType() == 1) {
                binding.ivLoadCheckStatus.setImageResource(R.drawable.icon_check_success);
                binding.linPoundCheck.setBackground(getResources().getDrawable(R.drawable.gray_shape_round_4));
                binding.tvLoadCheckStatus.setTextColor(Color.parseColor("#FF9FC2FF"));
            } else {
                binding.ivLoadCheckStatus.setImageResource(R.drawable.icon_check_success_green);
                binding.linPoundCheck.setBackground(getResources().getDrawable(R.drawable.green_shape_round));
                binding.tvLoadCheckStatus.setTextColor(Color.parseColor("#FF5BD286"));
            }
            binding.tvLoadCheckStatus.setText("已签到");
        }
    }

    /**
     * A presenter callback for check-in: it shows the current time as the check time and marks the
     * pound as checked. Both pound types get the same label.
     */
    @Override
    public void handleCheck() {
        binding.linPoundCheck.setBackground(getResources().getDrawable(R.drawable.gray_round_5));

        if (poundNewInfo.getPoundType() == 1) {
            binding.tvLoadCheckStatus.setText("已签到");
        } else {
            binding.tvLoadCheckStatus.setText("已签到");

        }
        binding.checkTime.setText(DateUtils.formatYMDHMA(DateUtils.currentTime()));
        poundNewInfo.setCheck(true);
        showTip("签到成功");

    }

    @Override
    public boolean canShowEmergencyView() {
        // The emergency view is never offered on this screen. The three getters below supply its
        // values from the waybill bean.
        return false;
    }

    /**
     * The emergency-view values fall back to 0 or "" when no waybill bean was passed.
     */
    @Override
    public int carId() {
        return infoBean == null ? 0 : infoBean.getCarId();
    }

    @Override
    public String carNum() {
        return infoBean == null ? "" : infoBean.getCarNum();
    }

    @Override
    public int wayBillId() {
        return infoBean == null ? 0 : infoBean.getFleetBillId();
    }
}
