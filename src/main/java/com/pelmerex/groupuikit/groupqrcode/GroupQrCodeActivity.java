/*
 * Shows a group's QR code: the group id is read from the GROUP_ID intent extra, and the presenter
 * fetches the group info, which handleGroupInfo renders as a QR image and name. The top-right menu
 * either saves the rendered card to the album or opens the scanner once camera permission is
 * granted.
 */
package com.pelmerex.groupuikit.groupqrcode;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnovio.baselib.arouter.GroupRouterCons;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BasePermissionActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.scan.ScannerActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.fileutil.AlbumFileUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.google.zxing.client.result.ParsedResultType;
import com.pelmerex.groupuikit.R;
import com.pelmerex.groupuikit.databinding.ActivityGroupQrCodeBinding;
import com.zxing.encode.QREncode;

import java.util.UUID;

@Route(path = GroupRouterCons.GroupQrCodeActivity)
public class GroupQrCodeActivity extends BasePermissionActivity implements GroupQrCodeContract.View {

    public static final String TAG = GroupQrCodeActivity.class.getSimpleName();

    private ActivityGroupQrCodeBinding binding;

    private GroupQrCodeContract.Presenter presenter;

    private IGroupEntity groupInfo;

    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new presenter is not stored here; the field is filled only by setPresenter and must
        // be set before initData calls it, and getIncomingData must run first so groupId is
        // filled.
        new GroupQrCodePresenter(this);
        getIncomingData();
        initViews();
        initData();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.imgRight) {
            onImgRightClick();
        } else if (v == binding.ivGroupQrCodeBack) {
            onBackClick();
        }
    }

    private void initViews() {
        setOnClickListener(binding.imgRight, binding.ivGroupQrCodeBack);
    }

    /**
     * Fills a new ARGB_8888 bitmap of the view's current size with #ededed, then draws the view
     * over it; a zero width or height makes Bitmap.createBitmap throw, so the view must already be
     * laid out.
     */
    private Bitmap loadBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        //高质量绘制缓存
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.setDrawingCacheBackgroundColor(Color.WHITE);
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.parseColor("#ededed"));
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    private void initData() {
        presenter.reqGetGroupInfo(groupId);
    }

    private void getIncomingData() {
        Intent intent = getIntent();
        // groupId stays null when the extra is absent and is passed on as is.
        groupId = intent.getStringExtra("GROUP_ID");
    }


    public void onImgRightClick() {
        String[] items = {"保存到手机", "扫描二维码"};
        DialogUtil.showMenuDialog(this, new DialogUtil.DialogParams(v -> {
            if (v.getId() == R.id.item1) {
                // The whole llGroupQrcode card is saved, under a random UUID name such as
                // <uuid>.png, so repeated saves do not reuse a file name.
                AlbumFileUtils.saveImage(loadBitmapFromView(binding.llGroupQrcode),
                        UUID.randomUUID() + ".png");
                ToastUtils.showMessage("图片已保存到相册");
            } else if (v.getId() == R.id.item2) {
                scanClick();
            }
        }, items), true);
    }

    /**
     * ScannerActivity opens only from handleCameraPermissionGranted, after this permission
     * request.
     */
    protected void scanClick() {
        reqCameraPermission();
    }

    @Override
    protected void handleCameraPermissionGranted() {
        startActivity(new Intent(this, ScannerActivity.class));
    }

    public void onBackClick() {
        finish();
    }

    @Override
    public void handleGroupInfo(IGroupEntity groupEntity) {
        // The head is drawn from the intent's groupId before the null check; a null entity leaves
        // the QR image and name unchanged.
        binding.headView.displayGroupHead(groupId);
        groupInfo = groupEntity;
        if (groupInfo == null) return;
        String text = groupInfo.getGroupId();
        // The payload is the text groupId= plus the entity's id, e.g. groupId=123 for id 123,
        // encoded at size 500 with no margin.
        Bitmap qrcodeBitmap = new QREncode.Builder(this).setMargin(0).
                setParsedResultType(ParsedResultType.TEXT).setContents("groupId=" + text).setSize(500).build().encodeAsBitmap();
        binding.ivQrcode.setImageBitmap(qrcodeBitmap);
        binding.tvGroupName.setText(groupEntity.getGroupName());
    }

    @Override
    public void showError(int err) {
        showErrorToast(err);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }


    @Override
    public void setPresenter(GroupQrCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The null check skips recycling when no presenter was ever set.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
