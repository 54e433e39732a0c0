/*
 * Screen for viewing and replacing a qualification certificate: a front photo, a back photo and a
 * validity date. On start it builds the presenter, asks it for the saved certificate, and sets up
 * a local broadcast receiver and an image cropper. Replacing a photo runs through a bottom dialog,
 * a permission request, a camera or gallery pick tagged with selectType, onActivityResult,
 * onCropped, presenter.yasuo, handleYasuo, and finally a local broadcast. LocalReceiver then
 * writes the new file into slot 0 (front) or slot 1 (back) of circleFiles. Confirm checks the form
 * with canUpLoad and sends the date and both files through reqLicense.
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
import com.elnovio.saas.databinding.ActivityQualificationLiscenseBinding;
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

public class QualificationCertificateActivity extends BaseBindingActivity<ActivityQualificationLiscenseBinding> implements MyQualificationContract.View {

    /**
     * Filled only through setPresenter; onDestroy recycles it and sets it back to null.
     */
    private MyQualificationContract.Presenter presenter;
    /**
     * Timestamp of the validity date that is sent with reqLicense. It is set from the loaded
     * certificate, from a license bean, or from the date picker, and the latest of these wins.
     */
    private long validPeriod;
    private CertificatesBean.QualificationCertificate qualificationCertificate;
    private LocalBroadcastManager localBroadcastManager;
    private final LocalReceiver receiver = new LocalReceiver();
    /**
     * Side that the next camera or gallery pick is for: 1 means front and 0 means back. It goes to
     * the cropper and comes back as the type argument.
     */
    private int selectType;
    /**
     * Local paths of newly cropped images. Once one is set, tapping that side offers this file
     * instead of the server picture.
     */
    private String positivePath = null;
    private String backPath = null;

    //0-1:正反面
    private List<CircleFile> circleFiles = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        inittitle();

        // The presenter field is filled only by setPresenter, and the next line already relies on
        // it being set.
        new MyQualificationPresenter(this);
        presenter.reqMyQualification(2, Integer.parseInt(YueyunClient.getInstance().getSelfId()));
        setOnClickListener(binding.rePositive, binding.reBack, binding.reValidPeriod, binding.tvConfirm);

        // The receiver listens for the same action string that handleYasuo sends. It has to be
        // registered before any crop can finish, and onDestroy unregisters it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("com.crop.localbroadcast");
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        CropperManager.getInstance().build(new CropperHandler() {

            @Override
            public Activity getActivity() {
                return QualificationCertificateActivity.this;
            }

            @Override
            public CropperParams getParams() {
                return new CropperParams(0, 0);
            }

            @Override
            public void onCropped(Uri uri,int type) {
                try {
                    // Loads the cropped image, saves it through BitmapUtils, then passes the uri
                    // path and side to the presenter. An IOException is only printed, so that side
                    // keeps its old image.
                    Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(QualificationCertificateActivity.this.getContentResolver(), uri);
                    BitmapUtils.saveBitmap(bitmap2);
                    presenter.yasuo(uri.getPath(),type);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results have to be forwarded here, otherwise the cropper never
        // reaches onCropped.
        CropperManager.getInstance().handlerResult(requestCode, resultCode, data);
    }

    private void inittitle(){
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionTitle("从业资格证");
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
    public void handleUploadSuccess() {
        showTip("信息修改成功！");
    }

    @Override
    public void handleIdNum(String idNum) {

    }

    /**
     * Fills the form from the server copy. It returns early if either the bean or its certificate
     * is null.
     */
    @Override
    public void handleMyQualification(CertificatesBean certificatesBean) {
        if (certificatesBean == null) {
            return;
        }
        qualificationCertificate = certificatesBean.getQualificationCertificate();
        if (qualificationCertificate == null) {
            return;
        }
        // The server files are appended in order, so index 0 is the front and index 1 is the back.
        // LocalReceiver later overwrites these slots.
        circleFiles.addAll(qualificationCertificate.getCircleFiles());
        String front = null;
        String back = null;
        // One picture fills only the front and two pictures fill both sides. Any other count, for
        // example three, leaves both null.
        if (!ArrayUtils.isEmpty(qualificationCertificate.getPics()) && qualificationCertificate.getPics().size() == 1) {
            front = qualificationCertificate.getPics().get(0);
        }

        if (!ArrayUtils.isEmpty(qualificationCertificate.getPics()) && qualificationCertificate.getPics().size() == 2) {
            front = qualificationCertificate.getPics().get(0);
            back = qualificationCertificate.getPics().get(1);
        }

        validPeriod = qualificationCertificate.getClosingDate();
        // A closing date of 0 shows empty text, and canUpLoad then treats the date as missing.
        binding.tvValidPeriod.setText(qualificationCertificate.getClosingDate() == 0 ? "" : DateUtils.formatYMD(qualificationCertificate.getClosingDate()));
        if (front != null) {
            binding.linIconPositive.setVisibility(View.GONE);
        }

        if (back != null) {
            binding.linIconBack.setVisibility(View.GONE);
        }

        // The front image is loaded from the zoom URL prefix plus the stored name, center-cropped
        // with rounded corners of radius 8 and a front placeholder. The back image below uses the
        // same settings.
        Glide.with(getContext())
                .load(OkHttpUtils.getPhotoUrlZoom + front)
                .asBitmap()
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 8))
                .placeholder(R.drawable.icon_qualification_certificate_positive_error)
                .into(binding.ivIdPositive);
        Glide.with(getContext())
                .load(OkHttpUtils.getPhotoUrlZoom + back)
                .asBitmap()
                .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 8))
                .placeholder(R.drawable.icon_qualification_certificate_back_error)
                .into(binding.ivIdBack);
    }

    /**
     * Parses valid_to as yyyy-MM-dd. An empty value keeps the previous validPeriod, but the text
     * is still overwritten, so canUpLoad will then ask for a date.
     */
    @Override
    public void handleLicenseBean(MyLicenseBean bean) {
        if (bean == null) {
            return;
        }

        if (!TextUtils.isEmpty(bean.getValid_to())) {
            validPeriod = DateUtils.date2TimeStamp(bean.getValid_to(), "yyyy-MM-dd");
        }
        binding.tvValidPeriod.setText(bean.getValid_to());
    }

    /**
     * An empty path drops the result. Otherwise the path and side are broadcast to LocalReceiver.
     */
    @Override
    public void handleYasuo(String path, int type) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent("com.crop.localbroadcast");
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        localBroadcastManager.sendBroadcast(intent);
    }

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String path = intent.getStringExtra("path");
            // A missing type defaults to -1. Any value other than 1, including -1, is handled as
            // the back side.
            int type = intent.getIntExtra("type", -1);

            if (path == null) {
                return;
            }

            YFileHelper.getFileNameByPath(path);
            // Pads the list to two entries so that set(0) and set(1) cannot go out of range. For
            // example, an empty list becomes two blank CircleFiles.
            while (circleFiles.size() < 2) {
                circleFiles.add(new CircleFile());
            }
            if (type == 1) {
                positivePath = path;
                YImageLoader.getInstance().displayImageByPath(path, binding.ivIdPositive);
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setLocalPath(positivePath);
                // Replaces the slot with a new file that holds only the local path. The server id
                // for this side is dropped, so the new image is the one sent.
                circleFiles.set(0,circleFile);
                binding.linIconPositive.setVisibility(View.GONE);
            } else {
                backPath = path;
                YImageLoader.getInstance().displayImageByPath(path, binding.ivIdBack);
                CircleFile circleFile = new CircleFile();
                circleFile.setFileType(1);
                circleFile.setLocalPath(backPath);
                circleFiles.set(1,circleFile);
                binding.linIconBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Offers three options: index 0 views the large image, 1 takes a photo and 2 opens the album.
     * path is a local file, header is a server file id, and either one is enough for viewing.
     */
    private void showBottomDialogs(String path, String header, int type) {
        BottomDialog.getInstance().showPop1(getContext(), Arrays.asList("查看大图", "拍照", "相册"), new BottomDialog.onTakeClickListener1() {
            @Override
            public void onClick(String text, int position123) {
                if (position123 == 0) {
                    if (TextUtils.isEmpty(header) && TextUtils.isEmpty(path)) {
                        showTip("请先上传图片！");
                        return;
                    }
                    // Wraps the single image in its own one-item list. This local list hides the
                    // field of the same name and leaves it untouched.
                    CircleFile circleFile = new CircleFile();
                    circleFile.setFileType(1);
                    circleFile.setRealFileId(header);
                    circleFile.setLocalPath(path);
                    ArrayList<CircleFile> circleFiles = new ArrayList<>();
                    circleFiles.add(circleFile);
                    CircleRouterCons.launchCirclePhotoDisplayActivity(0, circleFiles);

                    BottomDialog.getInstance().dismiss();
                } else if (position123 == 1) {
                    // selectType is read later by the permission-granted handlers to tag the pick
                    // with a side.
                    reqCameraPermission();
                    selectType = type;
                }else {
                    reqSdCardPermission();
                    selectType = type;
                }

                BottomDialog.getInstance().dismiss();
            }
        });
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        // Runs only after camera permission is granted, and opens the camera pick for the side in
        // selectType.
        CropperManager.getInstance().pickFromCamera(selectType);
    }

    @Override
    protected void handleSdcardPermissionGranted() {
        super.handleSdcardPermissionGranted();
        // Runs only after storage permission is granted, and opens the gallery pick for the side
        // in selectType.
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
        // For each side, a freshly cropped local path wins, then the server picture, then an empty
        // dialog. The back side uses the server picture only when at least two exist.
        if (v == binding.rePositive) {
            if (!TextUtils.isEmpty(positivePath)) {
                showBottomDialogs(positivePath, null, 1);
                return;
            }

            if (qualificationCertificate != null && !ArrayUtils.isEmpty(qualificationCertificate.getPics())) {
                showBottomDialogs(null, qualificationCertificate.getPics().get(0), 1);
            } else {
                showBottomDialogs(null, null, 1);
            }

        } else if (v == binding.reBack) {
            if (!TextUtils.isEmpty(backPath)) {
                showBottomDialogs(backPath, null, 0);
                return;
            }
            if (qualificationCertificate != null && !ArrayUtils.isEmpty(qualificationCertificate.getPics())
                    && qualificationCertificate.getPics().size() > 1) {
                showBottomDialogs(null, qualificationCertificate.getPics().get(1), 0);
            } else {
                showBottomDialogs(null, null, 0);
            }

        } else if (v == binding.reValidPeriod) {
            // Shows the date picker. Choosing a date updates both the shown text and validPeriod,
            // so canUpLoad and reqLicense see the same value.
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
                            binding.tvValidPeriod.setText(DateUtils.formatYMD(aLong));
                            validPeriod = aLong;
                            return null;
                        }
                    })
                    .build().show();
        } else if (v == binding.tvConfirm) {
            // Nothing is sent while a picture or the date is missing. After sending, the progress
            // shown here is closed by completeRefresh.
            if (!canUpLoad()) {
                return;
            }
            presenter.reqLicense(2, validPeriod, null, circleFiles);
            showProgress("上传中。。。");
        }
    }

    /**
     * A slot counts as filled if it has a server id or a local path. For example, a list holding
     * only the front fails at the second check and asks for the back.
     */
    private boolean canUpLoad() {
        if (circleFiles.size() < 1 || (TextUtils.isEmpty(circleFiles.get(0).getRealFileId()) && TextUtils.isEmpty(circleFiles.get(0).getLocalPath()))) {
            showTip("请上传从业资格证正面图片！");
            return false;
        }

        if (circleFiles.size() < 2 || (TextUtils.isEmpty(circleFiles.get(1).getRealFileId()) && TextUtils.isEmpty(circleFiles.get(1).getLocalPath()))) {
            showTip("请上传从业资格证反面图片！");
            return false;
        }

        // Checks the displayed text rather than validPeriod, so a date that was never shown counts
        // as missing.
        if (TextUtils.isEmpty(binding.tvValidPeriod.getText())) {
            showTip("请选择证件有效期！");
            return false;
        }
        return true;
    }


    /**
     * Releases the presenter, the receiver and the cropper. The receiver was registered in
     * initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        localBroadcastManager.unregisterReceiver(receiver);
        CropperManager.getInstance().destroy();
    }
}
