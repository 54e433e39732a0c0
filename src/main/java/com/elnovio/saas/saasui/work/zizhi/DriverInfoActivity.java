/*
 * Shows and edits a driver's licence record: a front photo, a back photo and an expiry date. On
 * start it asks the presenter for the current qualification data, then fills in the images, the
 * date and circleFiles. A new photo goes through a permission request, the cropper,
 * presenter.yasuo and handleYasuo, which sends a local broadcast. LocalReceiver then stores the
 * path in slot 0 (front, also sent to OCR) or slot 1 (back) of circleFiles. Confirm checks both
 * slots and the date, then sends validPeriod and circleFiles through presenter.reqLicense.
 * selectType carries the side chosen in the bottom dialog to the permission-granted handlers.
 */
package com.elnovio.saas.saasui.work.zizhi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.GlideRoundTransform;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.MyLicenseBean;
import com.elnovio.busi.entities.bean.CertificatesBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityDriverLiscenseBinding;
import com.elnovio.saas.widgets.BottomDialog;
import com.jeanboy.cropview.cropper.CropperHandler;
import com.jeanboy.cropview.cropper.CropperManager;
import com.jeanboy.cropview.cropper.CropperParams;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DriverInfoActivity extends BaseBindingActivity<ActivityDriverLiscenseBinding> implements MyQualificationContract.View {
    /**
     * Expiry timestamp sent with reqLicense; it comes from the server's closing date, from
     * handleLicenseBean, or from the date picker.
     */
    private long validPeriod;
    /**
     * Set only through setPresenter. initView uses it right after constructing
     * MyQualificationPresenter, so it must already be assigned by then.
     */
    private MyQualificationContract.Presenter presenter;
    private CertificatesBean.DriverLicenseInfo driverLicenseInfo;
    private LocalBroadcastManager localBroadcastManager;
    private final LocalReceiver receiver = new LocalReceiver();

    /**
     * Local paths of images picked in this session; when set, the click handlers prefer them over
     * the server pictures.
     */
    private String positivePath = null;
    private String backPath = null;
    /**
     * Side chosen in the dialog (1 front, 0 back), passed to the cropper's
     * pickFromCamera/pickFromGallery once permission is granted.
     */
    private int selectType;
    /**
     * Slot 0 holds the front image and slot 1 the back; canUpLoad and LocalReceiver both depend on
     * this order.
     */
    private List<CircleFile> circleFiles = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        inittitle();
        new MyQualificationPresenter(this);
        // Integer.parseInt throws if the self id is not numeric, which would abort initView before
        // the click listeners and receiver are set up.
        presenter.reqMyQualification(1, Integer.parseInt(YueyunClient.getInstance().getSelfId()));
        setOnClickListener(binding.rePositive, binding.reBack, binding.reValidPeriod, binding.tvConfirm);

        //注册本地广播监听器
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // This action must match the one used in handleYasuo, or cropped images never reach
        // LocalReceiver.
        IntentFilter intentFilter = new IntentFilter("com.crop.localbroadcast");
        //注册监听类 LocalReceiver 和监听类 LocalReceiver 中监听的 Action 为“com.crop.localbroadcast”
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        CropperManager.getInstance().build(new CropperHandler() {
            @Override
            public Activity getActivity() {
                return DriverInfoActivity.this;
            }

            @Override
            public CropperParams getParams() {
                return new CropperParams(0, 0);
            }

            @Override
            public void onCropped(Uri resultUri, int closeType) {
                try {
                    // Loads the cropped image and saves it, then passes the cropped file's path
                    // and closeType to presenter.yasuo. On IOException the trace is only printed
                    // and the image is dropped.
                    BitmapUtils.saveBitmap(MediaStore.Images.Media.getBitmap(DriverInfoActivity.this.getContentResolver(), resultUri));
                    presenter.yasuo(resultUri.getPath(), closeType);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCropCancel() {
                YLog.d("=====onCropFailed===", "=======裁切取消======");
            }

            @Override
            public void onCropFailed(String e) {
                YLog.d("=====onCropFailed===", "=======裁切失败======" + e);
            }
        });

    }


    //在Activity中重写onActivityResult方法，在这里进行回调处理：
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //此句代码是处理裁切逻辑
        CropperManager.getInstance().handlerResult(requestCode, resultCode, data);
    }

    @Override
    public void handleYasuo(String filePath, int closeType) {
        // An empty result path ends the flow here, with no broadcast and no change to the screen.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The path and side travel through a local broadcast to LocalReceiver, which updates the
        // images and circleFiles.
        Intent intent = new Intent("com.crop.localbroadcast");
        intent.putExtra("path", filePath);
        intent.putExtra("type", closeType);
        //发送本地广播
        localBroadcastManager.sendBroadcast(intent);
    }

    private void inittitle() {
        TitleModule vm = new TitleModule(binding.titleContainer);
        vm.setActionTitle("驾驶证");
        vm.setActionLeftIcon(R.drawable.icon_back_black);
        vm.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void handleIdNum(String idNum) {

    }

    @Override
    public void setPresenter(MyQualificationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMyQualification(CertificatesBean info) {
        // A null response or null licence info leaves the screen and circleFiles untouched.
        if (info == null) {
            return;
        }
        driverLicenseInfo = info.getDriverLicenseInfo();
        if (driverLicenseInfo == null) {
            return;
        }
        // Appends rather than replaces, so the server's files fill slots 0 and 1 before any local
        // pick overwrites them.
        circleFiles.addAll(driverLicenseInfo.getCircleFiles());
        String positiveUrl = null;
        String backUrl = null;
        // One picture fills only the front and two fill both. Any other count, such as 3, leaves
        // both URLs null.
        if (!ArrayUtils.isEmpty(driverLicenseInfo.getPics()) && driverLicenseInfo.getPics().size() == 1) {
            positiveUrl = driverLicenseInfo.getPics().get(0);
        }

        if (!ArrayUtils.isEmpty(driverLicenseInfo.getPics()) && driverLicenseInfo.getPics().size() == 2) {
            positiveUrl = driverLicenseInfo.getPics().get(0);
            backUrl = driverLicenseInfo.getPics().get(1);
        }

        validPeriod = driverLicenseInfo.getClosingDate();
        // A closing date of 0 shows an empty label, which canUpLoad rejects until a date is
        // chosen.
        binding.tvValidPeriod.setText(driverLicenseInfo.getClosingDate() == 0 ? "" : DateUtils.formatYMD(driverLicenseInfo.getClosingDate()));

        // The placeholder icons are hidden only for a side that has a server URL.
        if (positiveUrl != null) {
            binding.linIconPositive.setVisibility(View.GONE);
        }
        if (backUrl != null) {
            binding.linIconBack.setVisibility(View.GONE);
        }
        // Images are centre-cropped with a round transform of radius 8, and the side's placeholder
        // drawable shows until loading finishes.
        Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + positiveUrl)
                .asBitmap().transform(new CenterCrop(getContext()),
                new GlideRoundTransform(getContext(), 8))
                .placeholder(R.drawable.icon_driver_license_positive)
                .into(binding.ivIdPositive);


        Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + backUrl)
                .asBitmap().transform(new CenterCrop(getContext()),
                new GlideRoundTransform(getContext(), 8))
                .placeholder(R.drawable.icon_driver_license_back)
                .into(binding.ivIdBack);
    }

    @Override
    public void handleUploadSuccess() {
        showTip("信息修改成功！");
    }

    @Override
    public void handleLicenseBean(MyLicenseBean bean) {
        if (bean == null) {
            return;
        }

        // validPeriod changes only for a non-empty valid_to, parsed as yyyy-MM-dd. The label below
        // is set either way, so an empty valid_to blanks it.
        if (!TextUtils.isEmpty(bean.getValid_to())) {
            validPeriod = DateUtils.date2TimeStamp(bean.getValid_to(), "yyyy-MM-dd");
        }
        binding.tvValidPeriod.setText(bean.getValid_to());
    }

    /**
     * @param type 1：正面，0：反面
     */
    private void showBottomDialogs(String backPath, String photo, int type) {
        // Index 0 previews the image, 1 takes a photo and 2 picks from the album. Any index other
        // than 0 or 1 takes the album path.
        BottomDialog.getInstance().showPop1(getContext(), Arrays.asList("查看大图", "拍照", "相册"), new BottomDialog.onTakeClickListener1() {
            @Override
            public void onClick(String name, int index) {
                if (index == 0) {
                    // A preview needs either a local path or a server id; here photo is the server
                    // value and backPath the local one, and callers pass at most one.
                    if (TextUtils.isEmpty(photo) && TextUtils.isEmpty(backPath)) {
                        showTip("请先上传图片！");
                        return;
                    }
                    CircleFile file = new CircleFile();
                    file.setFileType(1);
                    file.setRealFileId(photo);
                    file.setLocalPath(backPath);

                    ArrayList<CircleFile> files = new ArrayList<>();
                    files.add(file);
                    CircleRouterCons.launchCirclePhotoDisplayActivity(0, files);
                    BottomDialog.getInstance().dismiss();
                } else if (index == 1) {
                    reqCameraPermission();
                    // Records which side the permission-granted handler should pick for.
                    selectType = type;
                } else {
                    reqSdCardPermission();
                    selectType = type;
                }
                // Runs for every option, including the preview branch, which has already dismissed
                // once.
                BottomDialog.getInstance().dismiss();
            }
        });
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        // Camera and album picks start only from the granted-permission handlers; the denied
        // handlers just defer to the base class.
        CropperManager.getInstance().pickFromCamera(selectType);
    }

    @Override
    protected void handleSdcardPermissionGranted() {
        super.handleSdcardPermissionGranted();
        CropperManager.getInstance().pickFromGallery(selectType);
    }

    @Override
    protected void handleSdcardPermissionDenied() {
        super.handleSdcardPermissionDenied();
    }

    @Override
    protected void handleCameraPermissionDenied() {
        super.handleCameraPermissionDenied();
    }

    @Override
    public void onClick(View v) {
        // Source order: a local path picked this session, then the first server picture, then an
        // empty dialog.
        if (v == binding.rePositive) {
            if (!TextUtils.isEmpty(positivePath)) {
                showBottomDialogs(positivePath, null, 1);
                return;
            } else if (driverLicenseInfo != null && !ArrayUtils.isEmpty(driverLicenseInfo.getPics())) {
                String photo = driverLicenseInfo.getPics().get(0);
                showBottomDialogs(null, photo, 1);
            } else {
                showBottomDialogs(null, null, 1);
            }
        } else if (v == binding.reBack) {
            if (!TextUtils.isEmpty(backPath)) {
                showBottomDialogs(backPath, null, 0);
                return;
            } else if (driverLicenseInfo != null && !ArrayUtils.isEmpty(driverLicenseInfo.getPics()) && driverLicenseInfo.getPics().size() > 1) {
                String photo = driverLicenseInfo.getPics().get(1);
                showBottomDialogs(null, photo, 0);
            } else {
                showBottomDialogs(null, null, 0);
            }
        } else if (v == binding.reValidPeriod) {
            new CardDatePickerDialog.Builder(this)
                    .setTitle("选择时间")
                    .setThemeColor(Color.parseColor("#4385FF"))
                    .showBackNow(false)
                    .showFocusDateInfo(false)
                    .setMinTime(946656000000L)
                    .setDisplayType(0, 1, 2)
                    .setOnChoose("确定", new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long aLong) {
                            // The chosen time updates both the label and validPeriod, so the label
                            // check in canUpLoad and the uploaded value stay consistent.
                            binding.tvValidPeriod.setText(DateUtils.formatYMD(aLong));
                            validPeriod = aLong;
                            return null;
                        }
                    })
                    .build().show();
        } else if (v == binding.tvConfirm) {
            // Validation runs first, and the progress dialog appears only after the request is
            // sent; completeRefresh dismisses it.
            if (!canUpLoad()) {
                return;
            }
            presenter.reqLicense(1, validPeriod, null, circleFiles);
            showProgress("上传中。。。");
        }
    }

    private boolean canUpLoad() {
        // An empty list fails without any tip. Each slot then needs a server id or a local path.
        // For example, a single server file passes the front check but fails the back check
        // because size is under 2.
        if (ArrayUtils.isEmpty(circleFiles)) {
            return false;
        }
        if (TextUtils.isEmpty(circleFiles.get(0).getRealFileId()) && TextUtils.isEmpty(circleFiles.get(0).getLocalPath())) {
            showTip("请上传驾驶证正面图片！");
            return false;
        }
        if (circleFiles.size() < 2 || (TextUtils.isEmpty(circleFiles.get(1).getRealFileId()) && TextUtils.isEmpty(circleFiles.get(1).getLocalPath()))) {
            showTip("请上传驾驶证反面图片！");
            return false;
        }
        // Checks the label text rather than validPeriod.
        if (TextUtils.isEmpty(binding.tvValidPeriod.getText())) {
            showTip("请选择证件有效期！");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is recycled and cleared before the receiver is unregistered and the
        // cropper destroyed.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        localBroadcastManager.unregisterReceiver(receiver);
        CropperManager.getInstance().destroy();
    }

    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String path = intent.getStringExtra("path");
            // A missing type defaults to -1, which takes the back branch below.
            int closeType = intent.getIntExtra("type", -1);
            if (path == null) {
                return;
            }
            YFileHelper.getFileNameByPath(path);
            // Pads the list to two entries so that set(0) and set(1) cannot go out of bounds when
            // the server gave fewer files.
            while (circleFiles.size() < 2) {
                circleFiles.add(new CircleFile());
            }
            // Only the front is sent to OCR, with a progress dialog. The new CircleFile replaces
            // the slot's server id with a local path.
            if (closeType == 1) {
                showProgress("识别中。。。");
                presenter.reqOcr(path, "driver-license", closeType);
                positivePath = path;
                YImageLoader.getInstance().displayImageByPath(path, binding.ivIdPositive);
                CircleFile file = new CircleFile();
                file.setFileType(1);
                file.setLocalPath(positivePath);
                circleFiles.set(0, file);
                binding.linIconPositive.setVisibility(View.GONE);
            } else {
                backPath = path;
                CircleFile file = new CircleFile();
                file.setFileType(1);
                file.setLocalPath(backPath);
                circleFiles.set(1, file);
                YImageLoader.getInstance().displayImageByPath(path, binding.ivIdBack);
                binding.linIconBack.setVisibility(View.GONE);
            }

        }
    }
}
