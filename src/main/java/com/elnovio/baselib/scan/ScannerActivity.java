/*
 * Hosts a camera QR-code scanner and turns a scan of the form "userId=<id>" into a jump to that
 * user's friend detail screen; any other text shows a tip instead. The scanner view's resume and
 * pause follow the activity's, and the flashlight prompt is shown or hidden from the weak-light
 * callback. An image chosen with the picker comes back in onActivityResult and is decoded with
 * this activity as the callback. The presenter field is filled only through setPresenter, and
 * onDestroy recycles it.
 */
package com.elnovio.baselib.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.elnovio.baselib.R;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.databinding.ActivityScannerBinding;
import com.elnovio.baselib.utils.UriUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResultType;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.zxing.camera.open.CameraFacing;
import com.zxing.decode.QRDecode;

/**
 * 二维码扫描界面
 */
public class ScannerActivity extends BaseScannerActivity implements ScannerContract.View{

    /**
     * Links the picker started in choosePicture to the check in onActivityResult.
     */
    private static final int CHOOSE_PICTURE_REQUEST_CODE = 10;
    public static final String TAG = "ScannerActivity";

    private ActivityScannerBinding binding;

    private ScannerContract.Presenter presenter;

    private IUserBasicBean userBasicBean;

    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the camera preview runs, so the screen does not sleep
        // during a scan.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new instance is not kept here; the presenter field is assigned only in setPresenter.
        new ScannerPresenter(this);
        initView();
    }

    @Override
    public void onDestroy(){
        // The presenter may never have been set. The field is cleared after recycle so it is not
        // recycled twice.
        if(presenter != null){
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }

    private void initView() {
        binding.svScan.setOnScannerCompletionListener(this);
        binding.svScan.setMediaResId(R.raw.beep);
        // Empty text, so no message is drawn over the preview after a scan.
        binding.svScan.setDrawText("", true); //扫描成功后错误信息
        binding.svScan.setDrawTextColor(0xff26ceff); //扫描成功后错误信息颜色
        binding.svScan.setScanMode("QR_CODE"); //扫描条码类型
        binding.svScan.isScanFullScreen(false); //是否全屏
        binding.svScan.setLaserFrameSize(280, 280); //扫描框大小
        binding.svScan.setLaserFrameBoundColor(0xffff5956); //扫描框颜色
        binding.svScan.setLaserGridLineResId(R.drawable.zfb_grid_scan_line); //网格线图片资源
        binding.svScan.setCameraFacing(CameraFacing.BACK); //前后摄像头
        binding.svScan.setLaserFrameTopMargin ( 165 ); //扫描框与屏幕上方距离
        binding.svScan.setLaserFrameCornerLength(25); //边角线长度
        binding.svScan.setLaserLineHeight(10); //扫描线高度
        binding.svScan.setLaserFrameCornerWidth(2); //边角线宽度

        // The weak-light bar is also the flashlight toggle button.
        binding.llWeakLight.setOnClickListener(v -> controlFlashLamp());

        binding.ivClose.setOnClickListener(v -> {
            finish();
        });
        binding.tvMyQr.setOnClickListener(v -> {
            FriendRouterCons.startMyQrcodeActivity();
        });
    }

    @Override
    protected void onResume() {
        binding.svScan.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.svScan.onPause ( );
        // Hides the torch prompt while paused; onCheckWeakLight shows it again once light checks
        // resume.
        binding.llWeakLight.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    void onScanResultActivity(Result result, ParsedResultType type, Bundle bundle) {
        Log.d("zxw", result.getText());
        String uid = parseUserId(result.getText());
        Log.d(TAG, "onScanResultActivity: " + uid);
        if(TextUtils.isEmpty(uid)){
            showTip("二维码不合法");
        }else{
            FriendRouterCons.startFriendDetailActivity(uid, 2);
            finish();
        }


        binding.svScan.restartPreviewAfterDelay(2000);
    }

    /**
     * Splits on "=" and needs the first part to equal exactly "userId". "userId=4=2" returns only
     * "4". "userId=" splits to a single element because trailing empties are dropped, so
     * keyValue[1] throws and the result is null. A null scanText also ends in null through the
     * catch.
     */
    private String parseUserId(String scanText){
        try{
            String[] keyValue = scanText.split("=");
            if(keyValue[0].equals("userId")){
                return keyValue[1];
            }else{
                return null;
            }
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public void onCheckWeakLight(boolean bWeakLight) {
        super.onCheckWeakLight(bWeakLight);
        // While the torch is on, the prompt stays visible whatever the light level, so the user
        // can still turn it off.
        if(binding.svScan.isLightStatus()){
            binding.llWeakLight.setVisibility(View.VISIBLE);
        }else{
            binding.llWeakLight.setVisibility(bWeakLight ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == CHOOSE_PICTURE_REQUEST_CODE && data != null) {
                // Turns the returned content Uri into a file path and decodes the QR code from
                // that image.
                QRDecode.decodeQR(UriUtils.getImagePath(this, data), this);
            }
        }
    }

    private void choosePicture() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, CHOOSE_PICTURE_REQUEST_CODE);
    }

    private void controlFlashLamp() {
        // The target state is the opposite of the current one. Icon and tip text are updated to
        // match it before the torch is switched.
        boolean nowIsLightStatus = !binding.svScan.isLightStatus();
        binding.ivFlashLamp.setImageDrawable(getResources().getDrawable(nowIsLightStatus ? R.drawable.ic_flashlight_open : R.drawable.ic_flashlight_close));
        binding.tvWeakLightTips.setText(nowIsLightStatus ? "轻点关闭" : "轻点打开");
        binding.svScan.toggleLight(nowIsLightStatus);
    }

    @Override
    public void handleSelfInfo(IUserBasicBean bean) {
        // Filled by the presenter's self-info success callback.
        userBasicBean = bean;
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ScannerContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
