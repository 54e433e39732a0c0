/*
 * Lets the user view, replace and submit the front and back images of an identity card, together
 * with the card number and its expiry date. On start it loads the stored certificate. Its images
 * fill the two previews, and its files seed circleFiles, where slot 0 is the front and slot 1 is
 * the back. Picking a side runs camera or gallery, then crop, then presenter.yasuo to compress the
 * image. handleYasuo sends the compressed path as a local broadcast, and LocalReceiver shows it,
 * stores it in its slot and starts OCR. OCR fills the number for the front, or the expiry date
 * otherwise, before Confirm validates and uploads.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.GlideRoundTransform;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.MyLicenseBean;
import com.elnovio.busi.entities.bean.CertificatesBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityIdInfoBinding;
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

public class IdCardActivity extends BaseBindingActivity<ActivityIdInfoBinding> implements MyQualificationContract.View {

    private MyQualificationContract.Presenter presenter;
    private final LocalReceiver receiver = new LocalReceiver();
    private LocalBroadcastManager localBroadcastManager;

    private String positivePath = null;
    private String backPath = null;
    private CertificatesBean.IDCardInformation idCardInformation;
    /**
     * Side chosen in the bottom dialog (1 front, 0 back), kept until a permission callback hands
     * it to the cropper, which returns it as mType.
     */
    private int selectType;
    /**
     * Expiry as a millisecond timestamp, set by the date picker, by the loaded certificate or by
     * the OCR result, and sent on upload.
     */
    private long validPeriod;
    /**
     * Position matters: index 0 is the front image and index 1 the back; canUpLoad and the upload
     * both rely on that order.
     */
    private List<CircleFile> circleFiles = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        inittitle();
        // The presenter field is only assigned in setPresenter, and the next line uses it at once,
        // so it must be set by the time this constructor returns.
        new MyQualificationPresenter(this);
        // Certificate type 0 is asked for the current user; parseInt throws NumberFormatException
        // if the self id is not numeric.
        presenter.reqMyQualification(0, Integer.parseInt(YueyunClient.getInstance().getSelfId()));
        setOnClickListener(binding.rePositive, binding.reBack, binding.reValidPeriod, binding.tvConfirm);
        // 获取实例
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The action must match the one handleYasuo broadcasts, or compressed images never reach
        // LocalReceiver.
        IntentFilter intentFilter = new IntentFilter("com.crop.localbroadcast");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        CropperManager.getInstance().build(new CropperHandler() {
            @Override
            public Activity getActivity() {
                return IdCardActivity.this;
            }

            @Override
            public CropperParams getParams() {
                return new CropperParams(0, 0);
            }

            @Override
            public void onCropped(Uri uri, int mType) {
                // The cropped bitmap is saved, then the crop's path goes on to compression; mType
                // carries the side that was passed to pickFromCamera or pickFromGallery.
                try {
                    // 保存图片
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    BitmapUtils.saveBitmap(bitmap);
                    presenter.yasuo(uri.getPath(), mType);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCropCancel() {
                YLog.d("=====onCropFailed===", "=======裁切取消======");
            }

            @Override
            public void onCropFailed(String s) {
                YLog.d("=====onCropFailed===", "=======裁切失败======" + s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, gallery and crop results arrive here and must be forwarded so the cropper can
        // call onCropped, onCropCancel or onCropFailed.
        CropperManager.getInstance().handlerResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(android.view.View v) {
        // The dialog's preview prefers the freshly picked local image, then the first stored
        // picture, else opens with nothing to preview.
        if (v == binding.rePositive) {
            if (!TextUtils.isEmpty(positivePath)) {
                showBottomDialogs(positivePath, null, 1);
                return;
            }
            if (idCardInformation != null && !ArrayUtils.isEmpty(idCardInformation.getPics())) {
                showBottomDialogs(null, idCardInformation.getPics().get(0), 1);
                return;
            }
            showBottomDialogs(null, null, 1);
            return;
        }
        if (v == binding.reBack) {
            if (!TextUtils.isEmpty(backPath)) {
                showBottomDialogs(backPath, null, 0);
                return;
            }
            // The back uses the second stored picture only when at least two exist; with a single
            // picture it counts as missing.
            if (idCardInformation != null && !ArrayUtils.isEmpty(idCardInformation.getPics()) && idCardInformation.getPics().size() > 1) {
                showBottomDialogs(null, idCardInformation.getPics().get(1), 0);
                return;
            }
            showBottomDialogs(null, null, 0);
            return;
        }
        if (v == binding.reValidPeriod) {
            new CardDatePickerDialog.Builder(this).setTitle("选择时间").setThemeColor(Color.parseColor("#4385FF"))
                    .showBackNow(false).showFocusDateInfo(false).setMinTime(946656000000L)
                    .setDisplayType(0, 1, 2)
                    .setOnChoose("确定", new Function1<Long, Unit>() {
                        @Override
                        public Unit invoke(Long aLong) {
                            // The picked time is both shown and kept in validPeriod, and canUpLoad
                            // later checks only the displayed text.
                            binding.tvValidPeriod.setText(DateUtils.formatYMD(aLong));
                            validPeriod = aLong;
                            return null;
                        }
                    })
                    .build().show();
        }
        if (v == binding.tvConfirm) {
            if (!canUpLoad()) {
                return;
            }
            // Progress is dismissed by completeRefresh when the presenter's upload callback
            // returns.
            presenter.reqLicense(0, validPeriod, binding.tvIdCardNum.getText().toString(), circleFiles);
            showProgress("上传中。。。");
        }
    }

    /**
     * Checks, in order, front image, back image, card number format and expiry text, stopping with
     * a tip at the first failure. A slot passes if it has either a remote file id or a local path.
     * With only one entry in circleFiles, the back check fails on size < 2.
     */
    private boolean canUpLoad() {
        if (circleFiles.size() < 1 || (TextUtils.isEmpty(circleFiles.get(0).getRealFileId()) && TextUtils.isEmpty(circleFiles.get(0).getLocalPath()))) {
            showTip("请上传身份证正面图片！");
            return false;
        }
        if (circleFiles.size() < 2 || (TextUtils.isEmpty(circleFiles.get(1).getRealFileId()) && TextUtils.isEmpty(circleFiles.get(1).getLocalPath()))) {
            showTip("请上传身份证反面图片！");
            return false;
        }
        if (TextUtils.isEmpty(binding.tvIdCardNum.getText()) || !PatternUtil.checkIDNumberFormat(binding.tvIdCardNum.getText().toString())) {
            // An invalid number is cleared so the user has to type it again.
            binding.tvIdCardNum.setText("");
            showTip("请检查身份证号！");
            return false;
        }
        if (TextUtils.isEmpty(binding.tvValidPeriod.getText())) {
            showTip("请选择证件有效期！");
            return false;
        }
        return true;
    }

    private void showBottomDialogs(String localPath, String fileId, int type) {
        BottomDialog.getInstance().showPop1(getContext(), Arrays.asList("查看大图", "拍照", "相册"), new BottomDialog.onTakeClickListener1() {
            @Override
            public void onClick(String content, int index) {
                // Index 0 previews the image, 1 opens the camera, and every other index opens the
                // gallery; type is stored in selectType so the permission callback picks the right
                // side.
                switch (index) {
                    case 0:
                        // The caller passes either a local path or a remote id; with neither there
                        // is nothing to show.
                        if (TextUtils.isEmpty(fileId) && TextUtils.isEmpty(localPath)) {
                            showTip("请先上传图片！");
                            return;
                        }
                        CircleFile circleFile = new CircleFile();
                        circleFile.setFileType(1);
                        circleFile.setRealFileId(fileId);
                        circleFile.setLocalPath(localPath);
                        ArrayList<CircleFile> circleFiles = new ArrayList<>();
                        circleFiles.add(circleFile);
                        CircleRouterCons.launchCirclePhotoDisplayActivity(0, circleFiles);
                        BottomDialog.getInstance().dismiss();
                        break;
                    case 1:
                        selectType = type;
                        reqCameraPermission();
                        break;
                    default:
                        selectType = type;
                        reqSdCardPermission();
                        break;
                }
                BottomDialog.getInstance().dismiss();
            }
        });

    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        // Runs only after the permission request from the dialog succeeds; selectType is handed on
        // and returns as mType in onCropped.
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

    /**
     * Receives the compressed image path and side from handleYasuo.
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String photoPath = intent.getStringExtra("path");
            int Mtype = intent.getIntExtra("type", -1);
            if (photoPath == null) {
                return;
            }

            YFileHelper.getFileNameByPath(photoPath);
            // OCR starts before the preview updates; its callback dismisses this progress and
            // fills the number or the expiry.
            presenter.reqOcr(photoPath, "id-card", Mtype);
            showProgress("识别中。。。");
            // Pads the list to two entries so set(0) and set(1) below cannot throw
            // IndexOutOfBoundsException when nothing was loaded from the server.
            while (circleFiles.size() < 2) {
                circleFiles.add(new CircleFile());
            }
            // Type 1 is the front; any other value, including the -1 default for a missing extra,
            // is treated as the back.
            if (Mtype == 1) {
                positivePath = photoPath;
                YImageLoader.getInstance().displayImageByPath(photoPath, binding.ivIdPositive);
                // A fresh CircleFile with only a local path replaces the slot, so any remote id
                // stored there for that side is dropped.
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setLocalPath(positivePath);
                circleFiles.set(0, circleFile);
                binding.linIconPositive.setVisibility(View.GONE);
            } else {
                backPath = photoPath;
                YImageLoader.getInstance().displayImageByPath(photoPath, binding.ivIdBack);
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setLocalPath(backPath);
                circleFiles.set(1, circleFile);
                binding.linIconBack.setVisibility(View.GONE);
            }
        }
    }

    private void inittitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionTitle("身份证");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // recycle cancels a pending compression task so it does not report back to a finished
            // screen.
            presenter.recycle();
            presenter = null;
        }
//注销广播
        localBroadcastManager.unregisterReceiver(receiver);
        CropperManager.getInstance().destroy();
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
    public void handleMyQualification(CertificatesBean certificatesBean) {
        if (certificatesBean == null) {
            return;
        }
        this.idCardInformation = certificatesBean.getIdCardInformation();
        if (idCardInformation == null) return;
        // Stored files are appended, so they take slots 0 and 1 only if the list is still empty at
        // this point.
        circleFiles.addAll(idCardInformation.getCircleFiles());
        String pic, pic2;
        pic = pic2 = null;
        // One picture is taken as the front only; two fill front and back; any other count leaves
        // both unset.
        if (!ArrayUtils.isEmpty(idCardInformation.getPics()) && idCardInformation.getPics().size() == 1) {
            pic = idCardInformation.getPics().get(0);
        }
        if (!ArrayUtils.isEmpty(idCardInformation.getPics()) && idCardInformation.getPics().size() == 2) {
            pic = idCardInformation.getPics().get(0);
            pic2 = idCardInformation.getPics().get(1);
        }
        validPeriod = idCardInformation.getClosingDate();
        // A closing date of 0 means none is stored and leaves the field blank, which canUpLoad
        // then rejects.
        binding.tvValidPeriod.setText(idCardInformation.getClosingDate() == 0 ? "" : DateUtils.formatYMD(idCardInformation.getClosingDate()));
        binding.tvIdCardNum.setText(TextUtils.isEmpty(idCardInformation.getIdCardNo()) ? "- -" : idCardInformation.getIdCardNo());

        // Hides the upload hint only for sides that have a stored picture.
        if (pic != null) binding.linIconPositive.setVisibility(View.GONE);
        if (pic2 != null) binding.linIconBack.setVisibility(View.GONE);
        // 默认图
        Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + pic).asBitmap()
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 8)).placeholder(R.drawable.icon_id_error).into(binding.ivIdPositive);
        Glide.with(getContext()).load(OkHttpUtils.getPhotoUrlZoom + pic2).asBitmap()
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 8)).placeholder(R.drawable.icon_f_error).into(binding.ivIdBack);

    }

    @Override
    public void handleIdNum(String id) {
        binding.tvIdCardNum.setText(id);
    }

    @Override
    public void handleLicenseBean(MyLicenseBean myLicenseBean) {
        if (myLicenseBean == null) return;
        if (!TextUtils.isEmpty(myLicenseBean.getValid_to())) {
            // The OCR date is parsed with the yyyy-MM-dd pattern; the text is still set below even
            // when it is empty.
            validPeriod = DateUtils.date2TimeStamp(myLicenseBean.getValid_to(), "yyyy-MM-dd");
        }
        binding.tvValidPeriod.setText(myLicenseBean.getValid_to());
    }

    @Override
    public void handleUploadSuccess() {
        showTip("信息修改成功！");
    }

    @Override
    public void handleYasuo(String path, int mType) {
        // An empty path, for example from a failed compression, sends nothing, so neither a
        // preview nor OCR happens.
        if (TextUtils.isEmpty(path)) return;
        Intent intent = new Intent("com.crop.localbroadcast");
        intent.putExtra("path", path);
        intent.putExtra("type", mType);
        localBroadcastManager.sendBroadcast(intent);
    }
}
