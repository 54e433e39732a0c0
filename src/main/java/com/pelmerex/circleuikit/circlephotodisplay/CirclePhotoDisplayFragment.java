/*
 * Displays one circle picture in a zoomable view and picks its source in a fixed order. It uses
 * the file's local path if that file exists; otherwise it uses an original downloaded earlier,
 * found by a name derived from the real file id. If neither exists, it shows a placeholder and
 * downloads the original to that same name. The observer filters events to this page's file id and
 * updates a progress bar on the main thread. On success it runs the same lookup again, which now
 * finds the file. Without a real file id, the not-exist text is shown.
 */
package com.pelmerex.circleuikit.circlephotodisplay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.media.image.subsampling.ImageSource;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.pelmerex.circleuikit.R;
import com.pelmerex.circleuikit.databinding.ItemCirclePictureDisplayBinding;

import java.io.File;

/**
 * 单张图片:有本地文件先显示本地文件,否则显示已下载的原图;都没有时显示占位图并下载原图,下载成功后重新显示
 */
public class CirclePhotoDisplayFragment extends BaseFragment {
    public static final String TAG = CirclePhotoDisplayFragment.class.getSimpleName();

    private CircleFile mFile;
    private ItemCirclePictureDisplayBinding binding;

    /**
     * The file is stored in the fragment's arguments under "FILE", so a fragment the system
     * rebuilds can read it again.
     */
    public static CirclePhotoDisplayFragment newInstance(CircleFile file) {
        CirclePhotoDisplayFragment fragment = new CirclePhotoDisplayFragment();
        Bundle args = new Bundle();
        args.putParcelable("FILE", file);
        fragment.setArguments(args);
        return fragment;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Tapping the picture closes the viewer through the activity's finishActivity, which plays
        // the zoom-out; under any other host a tap does nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof CirclePhotoDisplayActivity) {
            ((CirclePhotoDisplayActivity) activity).finishActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemCirclePictureDisplayBinding.inflate(inflater, container, false);
        // A file set by updateArgs before the view is created takes precedence over the arguments.
        if (mFile == null) {
            mFile = getArguments().getParcelable("FILE");
        }
        // Both overlays start hidden; displayImage or the observer shows them again when needed.
        binding.downloadProgress.setVisibility(View.GONE);
        binding.tvPicNotExist.setVisibility(View.GONE);
        setOnClickListener(binding.zoomView);
        displayImage();
        return binding.getRoot();
    }

    private final FTransObserver fTransObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam param, int sessionId) {
            // Events for other files are ignored. All view work is posted to the main handler and
            // checks binding again, because the view may have been destroyed by then.
            if (isInvalid() || !isMyFile(param)) return;
            HandlerUtil.getMainHandler().post(() -> {
                if (isInvalid() || binding == null) return;
                binding.downloadProgress.setVisibility(View.GONE);
                displayImage();
            });
        }

        @Override
        public void onFailure(FileTransferParam param, int errorNo) {
            if (isInvalid() || !isMyFile(param)) return;
            HandlerUtil.getMainHandler().post(() -> {
                if (isInvalid() || binding == null) return;
                binding.downloadProgress.setVisibility(View.GONE);
                binding.tvPicNotExist.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public void onProgress(FileTransferParam param, long readlen, long totallen) {
            // A non-positive total is skipped to avoid dividing by zero; the product is computed
            // in long, so 512000 of 2048000 bytes gives 25.
            if (totallen <= 0 || !isMyFile(param)) return;
            int progress = (int) ((readlen * 100L) / totallen);
            HandlerUtil.getMainHandler().post(() -> {
                if (isInvalid() || binding == null) return;
                binding.downloadProgress.setVisibility(View.VISIBLE);
                binding.downloadProgress.setProgress(progress);
            });
        }
    };

    private boolean isMyFile(FileTransferParam param) {
        // Matches on the real file id, the same id the download was started with.
        return param.getFileId() != null && param.getFileId().equals(mFile.getRealFileId());
    }

    private void displayImage() {
        String localPath = mFile.getLocalPath();
        if (!TextUtils.isEmpty(localPath) && YFileUtils.isFileExist(localPath)) {
            showImage(localPath);
            return;
        }
        String realFileId = mFile.getRealFileId();
        if (TextUtils.isEmpty(realFileId)) {
            binding.tvPicNotExist.setVisibility(View.VISIBLE);
            return;
        }
        String picName = YFileHelper.makePicName(realFileId);
        File picFile = YFileHelper.getFileByName(picName);
        // An empty file with that name counts as missing and is downloaded again.
        if (picFile != null && picFile.length() > 0) {
            showImage(picFile.getAbsolutePath());
            return;
        }
        Log.d(TAG, "displayImage: download pic :" + realFileId);
        binding.zoomView.setImage(ImageSource.resource(R.drawable.auv_head_placeholder));
        // The original is saved under the name looked up above, so the next pass finds it.
        YueyunClient.getInstance().getZFileTransManager().download(realFileId, FileHttpUtil.DATA_FILE_PURPOSE, 1,
                YFileHelper.getPathByName(picName), fTransObserver);
    }

    private void showImage(String path) {
        binding.zoomView.setImage(ImageSource.uri(path));
    }

    @Override
    public void onDestroyView() {
        // Nulling binding makes callbacks posted later return early instead of touching a
        // destroyed view.
        binding.zoomView.recycle();
        binding = null;
        super.onDestroyView();
    }

    /**
     * Called by the activity's adapter when a page is reused for another position.
     */
    public void updateArgs(CircleFile file) {
        // Changes only the file used by the next displayImage and by isMyFile; a page whose view
        // already exists keeps its current picture.
        mFile = file;
    }
}
