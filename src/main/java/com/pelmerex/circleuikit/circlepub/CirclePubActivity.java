/*
 * Screen for composing a circle post from text plus either up to MAX_PHOTO_COUNT pictures or one
 * video, kept apart by the code. The camera and gallery buttons first check counts, then request
 * the matching permission. The granted callbacks start the camera or the multi-select picker, and
 * onActivityResult turns the returned paths into CircleFile entries, with type 1 for a picture and
 * type 3 for a video. mCirclePicFileList and mCircleVideoFile are the shared state: adding one
 * kind while the other is held asks for confirmation and then drops the other. The title's right
 * action hands everything to the presenter, which answers through completeRefresh, showError and
 * handleCirclePub.
 */
package com.pelmerex.circleuikit.circlepub;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.image.camera.CameraActivity;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.media.image.photo.PhotoActivity;
import com.elnovio.baselib.media.video.VideoPlayActivity;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.ActivityCirclePubBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = CircleRouterCons.CirclePubActivity)
public class CirclePubActivity extends PhotoActivity implements CirclePubContract.View {

    public static final String TAG = CirclePubActivity.class.getSimpleName();

    /**
     * Assigned only through setPresenter; onCreate builds the presenter with this view but keeps
     * no reference itself, and onDestroy releases it.
     */
    private CirclePubContract.Presenter presenter;

    private ActivityCirclePubBinding binding;

    /**
     * Picture entries to publish; the same list object is given to the adapter in initViews, so it
     * is changed in place and followed by notifyDataSetChanged.
     */
    protected List<CircleFile> mCirclePicFileList = new ArrayList<>();

    /**
     * The single video to publish, or null; it is non-null only while the picture list has been
     * emptied or replaced through a confirmation.
     */
    protected CircleFile mCircleVideoFile;

    /**
     * Protected and not final, so the picker limit and the "too many" checks all read the current
     * value here.
     */
    protected int MAX_PHOTO_COUNT = 9;

    public static final int REQ_TAKE_PHOTO = 12345;
    public static final int IMAGE_PICKER = 12333;
    private static final int PIC_PREVIEW_REQ_CODE = 100;

    private CirclePubImgAdapter adapter;

    /**
     * When a video is held, confirming the dialog hides both previews and drops the video before
     * the camera opens, because the camera may return a picture. Otherwise the camera opens only
     * while fewer than MAX_PHOTO_COUNT pictures are held.
     */
    public void onTakePhotoClick() {
        if (mCircleVideoFile != null) {
            showAlertTip(getString(R.string.str_replace_confirm), new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    goneMediaPreview();
                    mCircleVideoFile = null;
                    takePhotoClick();
                }
            }, null);
        } else {
            if (mCirclePicFileList.size() >= MAX_PHOTO_COUNT) {
                showAlertConfirmTip(getResources().getString(R.string.img_max, MAX_PHOTO_COUNT), null);
            } else {
                takePhotoClick();
            }
        }
    }

    private void takePhotoClick() {
        // The camera opens only after the permission is granted, in handleCameraPermissionGranted.
        reqCameraPermission();
    }

    private void circleTakePhoto() {
        Intent i = new Intent(this, CameraActivity.class);
        startActivityForResult(i, REQ_TAKE_PHOTO);
    }

    /**
     * No video check here; if a video is held, handleTakePicsBack asks before replacing it when
     * the picker returns.
     */
    public void onChosePhotoClick() {
        if (mCirclePicFileList.size() >= MAX_PHOTO_COUNT) {
            showAlertConfirmTip(getResources().getString(R.string.img_max, MAX_PHOTO_COUNT), null);
        } else {
            chosePhotoClick();
        }
    }

    private void chosePhotoClick() {
        reqSdCardPermission();
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        circleTakePhoto();
    }

    @Override
    protected void handleSdcardPermissionGranted() {
        super.handleSdcardPermissionGranted();
        // The picker may return only the remaining slots, e.g. 2 when 7 of 9 are held.
        chooseMutilPhoto(getAttSizeLimit());
    }

    public void onVideoPlayClick() {
        // Tapping the video area does nothing when no video is held.
        if (mCircleVideoFile == null) return;

        String videoPath = mCircleVideoFile.getLocalPath();
        // The recorded file may have been removed since capture, so its path is checked before
        // playback.
        if (!YFileUtils.isFileValid(videoPath)) {
            ToastUtils.showMessage(R.string.video_not_exist);
            return;
        }
        VideoPlayActivity.actionLuanch(this, videoPath, true);
    }

    /**
     * The preview screen gets every local path plus the tapped position, and returns the edited
     * path list under PIC_PREVIEW_REQ_CODE.
     */
    protected void onImgClick(int index) {
        ArrayList<String> filePathList = new ArrayList<>();
        for (CircleFile file : mCirclePicFileList) {
            filePathList.add(file.getLocalPath());
        }
        CircleRouterCons.launchCirclePicPreviewActivityForResult(this, index, filePathList, PIC_PREVIEW_REQ_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1004: the image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Picker results are handled before the switch, which has no case for IMAGE_PICKER and
            // falls to default.
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                conformMultiImageChoose(images);
            } else {
                Log.d(TAG, "onActivityResult ImagePicker: 没有数据");
            }
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO: {
                // 101: a picture was taken, 102: a video was recorded
                if (resultCode == CameraActivity.RESULT_PHOTO) {
                    // A single captured picture goes through the same merge path as picker
                    // results, so the video-replacement prompt applies to it too.
                    String picPath = data.getStringExtra("picPath");
                    Log.d(TAG, "onActivityResult picPath: " + picPath);
                    List<CircleFile> picFiles = new ArrayList<>();
                    CircleFile file = new CircleFile();
                    file.setFileType(1);
                    file.setLocalPath(picPath);
                    picFiles.add(file);
                    handleTakePicsBack(picFiles);
                } else if (resultCode == CameraActivity.RESULT_VIDEO) {
                    String videoPath = data.getStringExtra("videoPath");
                    // videoTime is in milliseconds and stored as whole seconds. For example, 4500
                    // gives 4, and the missing-extra default of -1 gives 0 through integer
                    // division.
                    long videoTime = data.getLongExtra("videoTime", -1);
                    Log.d(TAG, "onActivityResult videoPath: " + videoPath);
                    CircleFile file = new CircleFile();
                    file.setFileType(3);
                    file.setLocalPath(videoPath);
                    file.setDuration((int) (videoTime / 1000));
                    handleTakeVideoBack(file);
                }
                break;
            }
            case PIC_PREVIEW_REQ_CODE: {
                // Without result data the picture list is left as it was.
                if (data == null) {
                    return;
                }
                List<String> filePathList = data.getStringArrayListExtra("FILE_PATHS");
                //解析重建文件，准备发布
                mCirclePicFileList.clear();
                for (String filePath : filePathList) {
                    CircleFile circleFile = new CircleFile();
                    circleFile.setFileType(1);
                    circleFile.setLocalPath(filePath);
                    mCirclePicFileList.add(circleFile);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            default:
        }
    }

    /**
     * New pictures are appended to those already held. If a video is held, nothing changes unless
     * the user confirms, which drops the video and swaps the video preview for the grid.
     */
    private void handleTakePicsBack(List<CircleFile> picFiles) {
        if (picFiles == null) {
            return;
        }
        if (mCircleVideoFile != null) {
            showAlertTip(getString(R.string.str_replace_confirm), new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    mCirclePicFileList.addAll(picFiles);
                    adapter.notifyDataSetChanged();
                    mCircleVideoFile = null;
                    binding.rvImgs.setVisibility(View.VISIBLE);
                    binding.videoItem.llContent.setVisibility(View.GONE);
                }
            }, null);
        } else {
            mCirclePicFileList.addAll(picFiles);
            adapter.notifyDataSetChanged();
            binding.rvImgs.setVisibility(View.VISIBLE);
            binding.videoItem.llContent.setVisibility(View.GONE);
        }

    }

    /**
     * Held pictures are cleared only after the user confirms replacing them. The thumbnail is
     * loaded from the video's own path into videoBg.
     */
    private void handleTakeVideoBack(CircleFile file) {
        if (!mCirclePicFileList.isEmpty()) {
            showAlertTip(getString(R.string.str_replace_confirm), new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    binding.rvImgs.setVisibility(View.GONE);
                    binding.videoItem.llContent.setVisibility(View.VISIBLE);
                    mCircleVideoFile = file;
                    mCirclePicFileList.clear();
                    YImageLoader.getInstance().displayImageByPath(file.getLocalPath(), binding.videoItem.videoBg);
                }
            }, null);
        } else {
            binding.rvImgs.setVisibility(View.GONE);
            binding.videoItem.llContent.setVisibility(View.VISIBLE);
            mCircleVideoFile = file;
            YImageLoader.getInstance().displayImageByPath(file.getLocalPath(), binding.videoItem.videoBg);
        }
    }

    @Override
    public void handleCirclePub() {
        // Reached from the presenter after a successful send, which closes the screen.
        finish();
    }

    /**
     * Each picker item becomes a type 1 CircleFile with the item's path, and the list then goes
     * through the same merge as camera pictures.
     */
    protected void conformMultiImageChoose(List<ImageItem> images) {
        Log.d(TAG, "conformMultiImageChoose: " + images);
        List<CircleFile> picFiles = new ArrayList<>();
        for (int i = 0; i < images.size(); ++i) {
            ImageItem item = images.get(i);
            CircleFile file = new CircleFile();
            file.setFileType(1);
            file.setLocalPath(item.path);
            picFiles.add(file);
        }
        handleTakePicsBack(picFiles);
    }

    @Override
    protected void chooseMutilPhoto(int attSizeLimit) {
        // The picker's settings are shared; another screen may have left it at one cropped picture.
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setSelectLimit(attSizeLimit);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * Remaining picture slots, never below zero. For example, 9 minus 7 held gives 2, and 10 held
     * would give -1, which is clamped to 0.
     */
    protected int getAttSizeLimit() {
        // The field is initialised at declaration, so this branch only matters if a subclass sets
        // it to null.
        if (mCirclePicFileList == null) {
            return MAX_PHOTO_COUNT;
        }
        int count = MAX_PHOTO_COUNT - mCirclePicFileList.size();
        if (count < 0) {
            count = 0;
        }
        return count;
    }

    /**
     * Hides both the picture grid and the video preview, which leaves no media shown until new
     * media arrives.
     */
    protected void goneMediaPreview() {
        binding.rvImgs.setVisibility(View.GONE);
        binding.videoItem.llContent.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCirclePubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before the title is set up, because the right title action
        // publishes through it.
        new CirclePubPresenter(this);
        initTitle();
        initViews();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.videoItem.llContent) {
            onVideoPlayClick();
        } else if (v == binding.mediaChoose.btnCamera) {
            onTakePhotoClick();
        } else if (v == binding.mediaChoose.btnPicture) {
            onChosePhotoClick();
        }
    }

    private void initViews() {
        setOnClickListener(binding.mediaChoose.btnCamera, binding.mediaChoose.btnPicture, binding.videoItem.llContent);

        // Pictures are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvImgs.setLayoutManager(layoutManager);
        adapter = new CirclePubImgAdapter(mCirclePicFileList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onImgClick(position);
            }
        });
        binding.rvImgs.setAdapter(adapter);
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("朋友圈");
        titleModule.setActionLeftText(getString(R.string.cancel));
        titleModule.setActionRightText(getString(R.string.app_write));
        titleModule.setLeftEvent(v -> clickLeftFinish());
        titleModule.setRightEvent(v -> pubCircle());
    }

    /**
     * Leaves at once when there is no text, picture or video. Otherwise it asks first, and closes
     * only if the dialog's sure button was tapped.
     */
    private void clickLeftFinish() {
        if (TextUtils.isEmpty(binding.pubContent.getText().toString())
                && mCirclePicFileList.isEmpty() && mCircleVideoFile == null) {
            finish();
        } else {
            DialogUtil.showTwoButtonDialog(this, new DialogUtil.DialogParams(null,
                    getString(R.string.publish_exit_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.dialog_sure_btn) {
                        finish();
                    }
                }
            }));
        }
    }

    private void pubCircle() {
        String text = binding.pubContent.getText().toString();
        // A post needs at least one of text, pictures or a video.
        if (TextUtils.isEmpty(text) && mCirclePicFileList.isEmpty() && mCircleVideoFile == null) {
            ToastUtils.showMessage("请输入发布内容。");
            return;
        }

        // The progress shown here is dismissed in completeRefresh, which the presenter calls on
        // both success and error.
        showProgress("正在发布...");

        presenter.reqSendShare2(text, mCirclePicFileList, mCircleVideoFile);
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
    public void setPresenter(CirclePubContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The presenter is recycled and cleared so later presenter callbacks do not reach this
        // destroyed screen through this field.
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroy();
    }
}
