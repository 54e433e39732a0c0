/*
 * Shows one image message in a zoomable view. It picks the image to show in order: the local file
 * still being sent, then the downloaded original, then the thumbnail, then a placeholder. When the
 * original is not on disk it starts a download whose observer redraws on success, shows a "not
 * found" label on failure and updates a progress bar. Every view change is posted to the main
 * thread and skipped once isInvalid() reports true.
 */
package com.elnovio.saas.chat.photodisplay;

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
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemChatPicturePreviewBinding;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;

public class ChatPhotoDisplayFragment extends BaseFragment {
    public static final String TAG = ChatPhotoDisplayFragment.class.getSimpleName();

    private IImMessage mMsg;

    private ItemChatPicturePreviewBinding binding;

    /**
     * The message goes into the arguments bundle under "FILE" so it is still there when the
     * fragment is recreated; onCreateView reads it back.
     */
    public static ChatPhotoDisplayFragment newInstanceTcp(IImMessage msg) {
        ChatPhotoDisplayFragment fragment = new ChatPhotoDisplayFragment();
        Bundle args = new Bundle();
        args.putParcelable("FILE", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        // A tap on the image closes the host only when that host is the photo display activity;
        // under any other host it does nothing.
        if (activity instanceof ChatPhotoDisplayActivity) {
            ((ChatPhotoDisplayActivity) activity).finishActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemChatPicturePreviewBinding.inflate(inflater, container, false);

        // The message must be loaded before displayImage reads its ids and paths.
        getIncomingData();
        initViews();
        displayImage();

        return binding.getRoot();
    }

    private void initViews() {
        setOnClickListener(binding.zoomView);
    }

    private void getIncomingData() {
        Bundle args = getArguments();
        mMsg = args.getParcelable("FILE");
    }

    /**
     * One observer serves every download started here; success and failure are matched against
     * this message's file id, so events for other files are ignored.
     */
    private FTransObserver fTransObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam param, int fileSize) {
            // isInvalid() is checked again inside the posted runnable, since the fragment's state
            // can change between posting and running.
            if (isInvalid()) return;
            if (param.getFileId() != null && param.getFileId().equals(mMsg.getRealUploadFileId())) {
                HandlerUtil.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isInvalid()) return;
                        binding.downloadProgress.setVisibility(View.GONE);
                        // The download target is the picName path that displayImage checks, so
                        // redrawing picks up the original file.
                        displayImage();
                    }
                });
            }
        }

        @Override
        public void onFailure(FileTransferParam param, int errorNo) {
            if (isInvalid()) return;
            if (param.getFileId() != null && param.getFileId().equals(mMsg.getRealUploadFileId())) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isInvalid()) return;
                        binding.downloadProgress.setVisibility(View.GONE);
                        binding.tvPicNotExist.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        @Override
        public void onProgress(FileTransferParam param, long readlen, long totallen) {
            // Whole-number percentage: 512 of 2048 bytes gives 25; multiplying before dividing
            // keeps precision in long arithmetic.
            int progress = (int) ((readlen * 100L) / totallen);
            showDownloadProgress(progress);
        }
    };

    private void displayImage() {
        // The same file id names both the original and the thumbnail, so all cache lookups below
        // derive from it.
        String realUploadFileId = mMsg.getRealUploadFileId();
        String picName = YFileHelper.makePicName(realUploadFileId);
        File picFile = YFileHelper.getFileByName(picName);
        //如果有发送中的原图图片，先显示发送中的原图图片
        if (!TextUtils.isEmpty(mMsg.getSendFilePath()) && YFileUtils.isFileExist(new File(mMsg.getSendFilePath()))) {
            Log.d(TAG, "displayImage: show local original pic :" + mMsg.getSendFilePath());
            showImage(mMsg.getSendFilePath());
        } else {//原图存在，显示原图
            // A zero-length original counts as absent, so an empty file falls through to the
            // thumbnail and a new download.
            if (picFile != null && picFile.length() > 0) {
                Log.d(TAG, "displayImage: show remote original pic :" + realUploadFileId);
                showImage(picFile.getAbsolutePath());
                //否则如果缩略图存在，显示缩略图
            } else {
                File thumbFile = YFileHelper.getFileByName(YFileHelper.makeThumbName(realUploadFileId));
                if (thumbFile != null && thumbFile.length() > 0) {
                    Log.d(TAG, "displayImage: thumb exist, show thumb :" + realUploadFileId);
                    showImage(thumbFile.getAbsolutePath());
                } else {//否则显示占位图
                    Log.d(TAG, "displayImage: show placeholder :" + realUploadFileId);
                    showImage(R.drawable.auv_head_placeholder);
                }
                // This check only decides whether to show the downloading label; the download
                // below is requested either way.
                boolean downloading = YueyunClient.getInstance().getZFileTransManager().isDownloading(realUploadFileId,
                        1);
                if (downloading) {
                    showProgress("下载中...");
                }
                //启动后台图片下载
                Log.d(TAG, "displayImage: download pic :" + realUploadFileId);
                // Requested whenever the original is not on disk, even if a thumbnail is shown;
                // results arrive through fTransObserver.
                YueyunClient.getInstance().getZFileTransManager().download(realUploadFileId, "1", 1, YFileHelper.getPathByName(picName), fTransObserver);
            }
        }
    }

    /**
     * Progress callbacks are marshalled to the main handler because the view may only be touched
     * there.
     */
    private void showDownloadProgress(int progress) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isInvalid()) return;
                binding.downloadProgress.setVisibility(View.VISIBLE);
                binding.downloadProgress.setProgress(progress);
            }
        });
    }

    /**
     * Posted rather than set directly, so the image is applied after onCreateView has returned the
     * root, and dropped if the fragment has since become invalid.
     */
    private void showImage(String path) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isInvalid()) return;
                binding.zoomView.setImage(ImageSource.uri(path));
            }
        });
    }

    /**
     * Resource-id variant used for the placeholder, posted and guarded the same way as the path
     * variant.
     */
    private void showImage(int id) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isInvalid()) return;
                binding.zoomView.setImage(ImageSource.resource(id));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the zoom view's image before the binding is cleared, so nothing keeps the
        // destroyed view alive.
        binding.zoomView.recycle();
        binding = null;
        super.onDestroyView();
    }

    /**
     * Only replaces mMsg; the arguments bundle is left as it is and nothing is redrawn here.
     */
    public void updateArgs(IImMessage imMessage) {
        Log.d(TAG, "updateArgs: " + imMessage);
        mMsg = imMessage;
    }
}
