/*
 * Lets the user view and replace the front and back photos of a certificate and set its expiry
 * date, then submit all three together. On start it asks the presenter for the user's existing
 * qualification of type 3 and fills the two photo slots and the date from the reply. A photo pick
 * runs from a click to the bottom dialog, then a permission grant, CropperManager, onCropped,
 * presenter.yasuo and handleYasuo, which broadcasts the compressed path locally so that
 * LocalReceiver can store it in slot 0 (front) or slot 1 (back) of circleFiles. Confirm submits
 * through reqLicense only after canUpLoad has passed.
 */
package com.elnovio.saas.saasui.work.zizhi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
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
import com.elnovio.saas.databinding.ActivityPressureOperationCertificateBinding;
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

public class PressureOperationCertificateActivity extends BaseBindingActivity<ActivityPressureOperationCertificateBinding> implements MyQualificationContract.View {

    /**
     * Filled only through setPresenter, never assigned in initView; cleared in onDestroy after
     * recycle.
     */
    private MyQualificationContract.Presenter presenter;
    private final LocalReceiver receiver = new LocalReceiver();
    private LocalBroadcastManager localBroadcastManager;
    private String positivePath = null;
    private String backPath = null;
    /**
     * Index 0 holds the front photo and index 1 the back; starts with the server's files and has
     * entries replaced in place by LocalReceiver.
     */
    private List<CircleFile> circleFiles = new ArrayList<>();
    private CertificatesBean.PressureVesselQualificationCertificate pressureVesselQualificationCertificate;
    /**
     * Expiry timestamp sent with reqLicense; set from the qualification reply, the license reply
     * or the date picker.
     */
    private long validPeriod;
    /**
     * 1 for the front and 0 for the back; set by the dialog and handed to the camera or gallery
     * picker as the crop type, which comes back in onCropped.
     */
    private int selectType;

    @Override
    protected void initView() {
        super.initView();
        inittitle();
        // The new presenter is not kept here; the field must already be set through setPresenter,
        // because the next line dereferences it.
        new MyQualificationPresenter(this);
        // Integer.parseInt throws NumberFormatException if the self id is not numeric; 3 is the
        // same type later passed to reqLicense.
        presenter.reqMyQualification(3, Integer.parseInt(YueyunClient.getInstance().getSelfId()));
        setOnClickListener(binding.rePositive, binding.reBack, binding.reValidPeriod, binding.tvConfirm);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The action must match the one handleYasuo broadcasts, or compressed images never reach
        // the receiver.
        IntentFilter filter = new IntentFilter("com.crop.localbroadcast");
        localBroadcastManager.registerReceiver(receiver, filter);
        // CropperManager is a singleton bound to this activity; it is torn down in onDestroy.
        CropperManager.getInstance().build(new CropperHandler() {
            @Override
            public Activity getActivity() {
                return PressureOperationCertificateActivity.this;
            }

            @Override
            public CropperParams getParams() {
                return new CropperParams(0, 0);
            }

            @Override
            public void onCropped(Uri uri, int type) {
                try {
                    // The cropped image is decoded and saved, then its URI path goes to the
                    // presenter for compression; on IOException the pick is dropped and only the
                    // stack trace is printed.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    BitmapUtils.saveBitmap(bitmap);
                    presenter.yasuo(uri.getPath(), type);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCropCancel() {
                YLog.d("=====onCropFailed===", "=======裁切取消======");
            }

            @Override
            public void onCropFailed(String error) {
                YLog.d("=====onCropFailed===", "=======裁切失败======" + error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, gallery and crop results must be forwarded here, or onCropped is never called.
        CropperManager.getInstance().handlerResult(requestCode, resultCode, data);
    }

    private void inittitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionTitle("压力容器操作员证");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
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
    public void setPresenter(MyQualificationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMyQualification(CertificatesBean certificates) {
        if (certificates == null) {
            return;
        }
        pressureVesselQualificationCertificate = certificates.getPressureVesselQualificationCertificate();
        if (pressureVesselQualificationCertificate == null) {
            return;
        }
        // The server list may hold fewer than two entries; ensureSlots pads it before a slot is
        // replaced.
        circleFiles.addAll(pressureVesselQualificationCertificate.getCircleFiles());
        String positivePic = null;
        String backPic = null;
        // Only a list of exactly one or two pictures is shown: one fills the front only, two fill
        // both, and three or more leave both null.
        if (!ArrayUtils.isEmpty(pressureVesselQualificationCertificate.getPics()) && pressureVesselQualificationCertificate.getPics().size() == 1) {
            positivePic = pressureVesselQualificationCertificate.getPics().get(0);
        }
        if (!ArrayUtils.isEmpty(pressureVesselQualificationCertificate.getPics()) && pressureVesselQualificationCertificate.getPics().size() == 2) {
            positivePic = pressureVesselQualificationCertificate.getPics().get(0);
            backPic = pressureVesselQualificationCertificate.getPics().get(1);
        }
        validPeriod = pressureVesselQualificationCertificate.getClosingDate();
        // A closing date of 0 leaves the text empty, so canUpLoad will still ask for a date.
        binding.tvValidPeriod.setText(pressureVesselQualificationCertificate.getClosingDate() == 0 ? "" : DateUtils.formatYMD(pressureVesselQualificationCertificate.getClosingDate()));
        // The upload icon is hidden only for a side that has a server picture.
        if (positivePic != null) {
            binding.linIconPositive.setVisibility(View.GONE);
        }
        if (backPic != null) {
            binding.linIconBack.setVisibility(View.GONE);
        }
        // With no picture the string concatenation still builds a URL, ending in the text null;
        // the placeholder is set for that side.
        Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + positivePic).asBitmap().
                transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 8))
                .placeholder(R.drawable.icon_pressure_vessel_operator_certificate_positive_error).into(binding.ivIdPositive);
        Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + backPic).asBitmap().
                transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 8))
                .placeholder(R.drawable.icon_pressure_vessel_operator_certificate_back_error).into(binding.ivIdBack);
    }

    @Override
    public void handleUploadSuccess() {
        showTip("信息修改成功！");
    }

    @Override
    public void handleIdNum(String s) {

    }

    @Override
    public void handleLicenseBean(MyLicenseBean myLicenseBean) {
        if (myLicenseBean == null) {
            return;
        }
        // validPeriod changes only for a non-empty date, but the label is set even when the date
        // is empty.
        if (!TextUtils.isEmpty(myLicenseBean.getValid_to())) {
            validPeriod = DateUtils.date2TimeStamp(myLicenseBean.getValid_to(), "yyyy-MM-dd");
        }
        binding.tvValidPeriod.setText(myLicenseBean.getValid_to());
    }

    @Override
    public void handleYasuo(String path, int type) {
        // An empty compressed path is ignored, so the slot keeps its earlier photo.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent("com.crop.localbroadcast");
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        // Delivered to LocalReceiver, which updates the slot named by type.
        localBroadcastManager.sendBroadcast(intent);
    }

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String imgpath = intent.getStringExtra("path");
            // A missing type reads as -1; every type other than 1 is handled as the back side.
            int type = intent.getIntExtra("type", -1);
            if (imgpath == null) {
                return;
            }
            YFileHelper.getFileNameByPath(imgpath);
            // Pads to two entries so that set(0) and set(1) cannot throw IndexOutOfBoundsException
            // when the server sent fewer files.
            ensureSlots();
            if (type == 1) {
                positivePath = imgpath;
                YImageLoader.getInstance().displayImageByPath(imgpath, binding.ivIdPositive);
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setLocalPath(positivePath);
                // The new entry has a local path but no real file id, which canUpLoad accepts as
                // filled.
                circleFiles.set(0, circleFile);
                binding.linIconPositive.setVisibility(View.GONE);
            } else {
                backPath = imgpath;
                YImageLoader.getInstance().displayImageByPath(imgpath, binding.ivIdBack);
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setLocalPath(backPath);
                circleFiles.set(1, circleFile);
                binding.linIconBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * localPath is viewed when set, otherwise fileId; defaultImg becomes selectType for a camera
     * or gallery pick.
     */
    private void showBottomDialogs(String localPath, String fileId, int defaultImg) {
        BottomDialog.getInstance().showPop1(getContext(), Arrays.asList("查看大图", "拍照", "相册"), new BottomDialog.onTakeClickListener1() {
            @Override
            public void onClick(String text, int position) {
                if (position == 0) {//查看大图
                    // With neither a local path nor a file id there is nothing to show, so only a
                    // tip appears.
                    if (TextUtils.isEmpty(fileId) && TextUtils.isEmpty(localPath)) {
                        showTip("请先上传图片！");
                        return;
                    } else {
                        CircleFile photoFile = new CircleFile();
                        photoFile.setFileType(1);
                        photoFile.setRealFileId(fileId);
                        photoFile.setLocalPath(localPath);
                        ArrayList<CircleFile> list = new ArrayList<>();
                        list.add(photoFile);
                        CircleRouterCons.launchCirclePhotoDisplayActivity(0, list);
                        BottomDialog.getInstance().dismiss();
                    }
                } else if (position == 1) {//拍照
                    reqCameraPermission();
                    // Stored for the permission grant handlers, which read selectType when they
                    // start the picker.
                    selectType = defaultImg;
                } else {
                    reqSdCardPermission();
                    selectType = defaultImg;
                }
                BottomDialog.getInstance().dismiss();
            }
        });
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        // selectType returns as the type argument of onCropped.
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
        if (v == binding.rePositive) {
            // A freshly cropped local path takes precedence over the server picture for the front.
            if (!TextUtils.isEmpty(positivePath)) {
                showBottomDialogs(positivePath, null, 1);
            } else if (pressureVesselQualificationCertificate != null && !ArrayUtils.isEmpty(pressureVesselQualificationCertificate.getPics())) {
                showBottomDialogs(null, pressureVesselQualificationCertificate.getPics().get(0), 1);
            } else {
                showBottomDialogs(null, null, 1);
            }
        } else if (v == binding.reBack) {
            if (!TextUtils.isEmpty(backPath)) {
                showBottomDialogs(backPath, null, 0);
            } else if (pressureVesselQualificationCertificate != null && !ArrayUtils.isEmpty(pressureVesselQualificationCertificate.getPics()) && pressureVesselQualificationCertificate.getPics().size() > 1) {
                showBottomDialogs(null, pressureVesselQualificationCertificate.getPics().get(1), 0);
            } else {
                showBottomDialogs(null, null, 0);
            }
        } else if (v == binding.reValidPeriod) {
            // The chosen timestamp is both shown and stored in validPeriod; a cancelled dialog
            // changes neither.
            new CardDatePickerDialog.Builder(this).setTitle("选择时间")
                    .setThemeColor(Color.parseColor("#4385FF"))
                    .showBackNow(false).showFocusDateInfo(false).setMinTime(946656000000L)
                    .setDisplayType(0, 1, 2).setOnChoose("确定", new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long aLong) {
                            binding.tvValidPeriod.setText(DateUtils.formatYMD(aLong));
                            validPeriod = aLong;
                            // Returning null satisfies the Kotlin Function1 signature for Unit.
                            return null;
                        }
                    }).build().show();
        } else if (v == binding.tvConfirm) {
            if (!canUpLoad()) {
                return;
            }
            // The progress dialog shown next is dismissed by completeRefresh.
            presenter.reqLicense(3, validPeriod, null, circleFiles);
            showProgress("上传中。。。");
        }
    }

    private boolean canUpLoad() {
        boolean re = true;
        // A slot counts as filled when it has either a real file id or a local path; for example,
        // a server reply with one picture plus a newly picked back photo passes both checks.
        if (circleFiles.size() < 1 || (TextUtils.isEmpty(circleFiles.get(0).getRealFileId()) && TextUtils.isEmpty(circleFiles.get(0).getLocalPath()))) {
            showTip("请上传压力容器操作员证正面图片！");
            re = false;
        } else if (circleFiles.size() < 2 || (TextUtils.isEmpty(circleFiles.get(1).getRealFileId()) && TextUtils.isEmpty(circleFiles.get(1).getLocalPath()))) {
            showTip("请上传压力容器操作员证反面图片！");
            re = false;
        } else if (TextUtils.isEmpty(binding.tvValidPeriod.getText())) {
            showTip("请选择证件有效期！");
            re = false;
        }
        return re;
    }

    private void ensureSlots() {
        // Adds empty CircleFile entries until there are two; a longer list is left unchanged.
        while (circleFiles.size() < 2) {
            circleFiles.add(new CircleFile());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        // Unregisters the same receiver instance registered in initView, then releases the cropper
        // singleton.
        localBroadcastManager.unregisterReceiver(receiver);
        CropperManager.getInstance().destroy();
    }

}
