/*
 * Displays one image page: it reads a file id and flags from its arguments, decides where the
 * picture comes from, and hands a path or resource to a zoomable image view. When the file is
 * marked local, it shows that path directly. Otherwise a pool thread picks a compressed copy, the
 * original, a thumbnail or a placeholder, depending on the file's size on disk. Results are always
 * posted back to the main thread. Transfer callbacks share the download progress through the
 * arguments bundle under "p", and they reload the view when the matching file id finishes. A menu
 * on the forward icon can save the image to the gallery in the background.
 */
package com.elnovio.baselib.media.image.photo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.subsampling.ImageSource;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.dravivan.sdklib.yueyunsdk.component.file.HttpFileUrlHelper;
import com.dravivan.sdklib.yueyunsdk.component.file.http.FHttpCallback;
import com.dravivan.sdklib.yueyunsdk.component.file.http.FHttpProgressor;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class PhotoDisplayFragment extends BaseFragment
        implements FHttpCallback, FHttpProgressor {
    public static final String TAG = PhotoDisplayFragment.class.getSimpleName();
    private SubsamplingScaleImageView subsamplingScaleImageView;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private TextView tvPicNotExist;
    private String mFileId;
    private String usage;
    private boolean mIsExit;
    private String filePurpose;

    //fileId 是文件id
    //isExit 确定是否文件存在本地
    public static PhotoDisplayFragment newInstance(String fileId, String usage, boolean isExit) {
        PhotoDisplayFragment pagerFragment = new PhotoDisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PhotoDisplayActivity.EXTRA_FILE_ID, fileId);
        bundle.putString(PhotoDisplayActivity.EXTRA_FILE_USAGE, usage);
        bundle.putBoolean(PhotoDisplayActivity.IS_EXIT, isExit);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    /**
     * Shortcut that always enables the save button.
     */
    public static PhotoDisplayFragment newInstanceTcp(String fileId, String filePurpose, boolean isExit) {
        return PhotoDisplayFragment.newInstanceTcp(fileId, filePurpose, true, isExit);
    }

    /**
     * Sets no IS_EXIT, which reads as false, so updateView always goes through displayImage.
     */
    public static PhotoDisplayFragment newInstanceTcps(String fileId, String filePurpose, boolean showSaveButton) {
        PhotoDisplayFragment pagerFragment = new PhotoDisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PhotoDisplayActivity.EXTRA_FILE_ID, fileId);
        bundle.putString(PhotoDisplayActivity.EXTRA_FILE_PURPOSE, filePurpose);
        bundle.putBoolean(PhotoDisplayActivity.EXTRA_SHOW_SAVE_BUTTON, showSaveButton);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    public static PhotoDisplayFragment newInstanceTcp(String fileId, String filePurpose, boolean showSaveButton, boolean isExit) {
        PhotoDisplayFragment pagerFragment = new PhotoDisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PhotoDisplayActivity.EXTRA_FILE_ID, fileId);
        bundle.putString(PhotoDisplayActivity.EXTRA_FILE_PURPOSE, filePurpose);
        bundle.putBoolean(PhotoDisplayActivity.EXTRA_SHOW_SAVE_BUTTON, showSaveButton);
        bundle.putBoolean(PhotoDisplayActivity.IS_EXIT, isExit);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    /**
     * True only when a purpose is given and usage is empty; displayImage then skips building the
     * HTTP download URL.
     */
    private boolean isTcpMode() {
        return !TextUtils.isEmpty(filePurpose) && TextUtils.isEmpty(usage);
    }

    /**
     * Only changes fields: it does not redraw, and onCreateView reads the arguments again, which
     * replaces these values whenever the view is rebuilt.
     */
    public void updateArgs(String fileId, String usage, String filePurpose, boolean isExit) {
        this.mFileId = fileId;
        this.usage = usage;
        this.filePurpose = filePurpose;
        this.mIsExit = isExit;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contextView = inflater.inflate(R.layout.item_picture_preview, null);

        // Arguments are read on every view creation; getArguments() must be non-null, which every
        // factory above ensures.
        mFileId = getArguments().getString(PhotoDisplayActivity.EXTRA_FILE_ID);
        usage = getArguments().getString(PhotoDisplayActivity.EXTRA_FILE_USAGE);
        filePurpose = getArguments().getString(PhotoDisplayActivity.EXTRA_FILE_PURPOSE);
        boolean showSaveButton = getArguments().getBoolean(PhotoDisplayActivity.EXTRA_SHOW_SAVE_BUTTON);
        mIsExit = getArguments().getBoolean(PhotoDisplayActivity.IS_EXIT);
        progressBar = (ProgressBar) contextView.findViewById(R.id.download_progress);
        progressBar.setVisibility(View.GONE);
        gifView = (GifImageView) contextView.findViewById(R.id.gif_view);
        subsamplingScaleImageView = (SubsamplingScaleImageView) contextView.findViewById(R.id.zoom_view);
        // A tap on the image closes the whole viewer, but only when the host is
        // PhotoDisplayActivity.
        subsamplingScaleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null && fragmentActivity instanceof PhotoDisplayActivity) {
                    ((PhotoDisplayActivity) fragmentActivity).finishActivity();
                }
            }
        });

        final ImageView iconForward = (ImageView) contextView.findViewById(R.id.icon_forword);
        if (showSaveButton) {
            iconForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] items = new String[]{getString(R.string.str_save_pic)};

                    DialogUtil.showMenuDialog(getActivity(), new DialogUtil.DialogParams(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The menu has a single entry; only a click on the item1 view starts
                            // the save.
                            if (view.getId() == R.id.item1) {
                                new AsyncSavePic().execute();
                            }
                        }
                    }, items), true);
                }
            });
        } else {
            iconForward.setVisibility(View.GONE);
        }

        tvPicNotExist = (TextView) contextView.findViewById(R.id.tv_pic_not_exist);
        tvPicNotExist.setVisibility(View.GONE);

        Log.d("DEVLOG", "FILE" + mFileId + "isExit" + mIsExit);
        updateView();
        return contextView;
    }

    public void updateView() {
        progressBar.setVisibility(View.GONE);
        tvPicNotExist.setVisibility(View.GONE);
        // A locally present file is shown straight from its path; anything else goes through the
        // size-based choice in displayImage.
        if (mIsExit) {
            showImage(YFileHelper.getPathByName(mFileId));
        } else {
            displayImage(getFileId());
        }
    }

    private void displayImage(String localFileId) {
        // Example: id "smile.gif" becomes "gif_smile.gif", and cutting its last four characters
        // leaves "gif_smile" as the name looked up in the app's resources.
        if (TextUtils.isEmpty(localFileId) && mFileId.endsWith(".gif")) {
            String localFile = "gif_" + mFileId;
            String gifName = localFile.substring(0, localFile.length() - 4);
            gifName = YResource.getGifName("", gifName);
            int id = YResource.getDrawableId(gifName);
            gifView.setImageResource(id);
            gifView.setVisibility(View.VISIBLE);
            subsamplingScaleImageView.setVisibility(View.GONE);
            return;
        }
        final String fileName = YFileHelper.makePicName(localFileId);
        final File file = YFileHelper.getFileByName(fileName);
        // With no file object for the name, nothing is shown and the view stays as it is.
        if (file == null) {
            return;
        }
        // File lengths and compression run off the main thread; each showImage call posts its
        // result back.
        ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                long orgFileLength = file.length();
                // Files over 204800 bytes (200 × 1024) are shown from a compressed copy, which is
                // created once and then reused on later views.
                if (orgFileLength > 200 * 1024) {
                    File compressedFile = YFileHelper.getFileByName(YFileHelper.makeCompressPicName(localFileId));
                    if (compressedFile != null) {
                        if (!compressedFile.exists()) {
                            Log.d(TAG, "compressedFile not exist, will compressOriginalPic");
                            String compressPath = BitmapUtils.compressOriginalPic(file.getAbsolutePath());
                            // If compression yields an empty path, nothing is shown.
                            if (!TextUtils.isEmpty(compressPath)) {
                                showImage(compressPath);
                            }
                        } else {
                            Log.d(TAG, "compressedFile exist");
                            showImage(compressedFile.getAbsolutePath());
                        }
                    }
                } else if (orgFileLength > 0) {
                    Log.d(TAG, "show srcpic");
                    showImage(file.getAbsolutePath());
                } else {
                    // Zero length also covers a file that does not exist, since File.length()
                    // returns 0 then; the thumbnail or placeholder fills the page meanwhile.
                    File thumb = YFileHelper.getFileByName(YFileHelper.makeThumbName(localFileId));
                    if (thumb != null && thumb.length() > 0) {
                        Log.d(TAG, "thumb exist, show thumb");
                        showImage(thumb.getAbsolutePath());
                    } else {
                        Log.d(TAG, "show placeholder");
                        showImage(R.drawable.ic_picture);
                    }

                    YFileHelper.getPathByName(fileName);
                    // Outside TCP mode, usage is parsed as an integer for the URL, so it must hold
                    // digits here; the URL is logged and the file under fileName is deleted.
                    if (!isTcpMode()) {
                        String url = HttpFileUrlHelper.getDownloadUrl(localFileId, 1, "", Integer.parseInt(usage));
                        Log.d(TAG, "download->" + url);
                        YFileHelper.delFile(fileName);
                    }
                }
            }
        });
    }

    private void showProgress() {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The post may run after the view is gone, so it checks isInvalid() and the view
                // before touching it.
                if (isInvalid() || progressBar == null) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(getProgress());
            }
        });
    }

    /**
     * Callers include the pool thread, so setting the image is always posted to the main handler.
     */
    private void showImage(String path) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                subsamplingScaleImageView.setImage(ImageSource.uri(path));
            }
        });
    }

    private void showImage(final int resId) {
        HandlerUtil.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                subsamplingScaleImageView.setImage(ImageSource.resource(resId));
            }
        });
    }


    /**
     * Transfer callbacks may belong to any file, so each one ignores events whose file id differs
     * from this page's id.
     */
    private FTransObserver fTransObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam fileTransferParam, int sessionId) {
            if (isInvalid()) {
                return;
            }
            String fileId = fileTransferParam.getFileId();
            if (fileId == null || !fileId.equals(getFileId())) {
                return;
            }
            HandlerUtil.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A finished transfer reruns updateView, which now finds the file on disk.
                    updateView();
                }
            });
        }

        @Override
        public void onFailure(FileTransferParam fileTransferParam, int sessionId) {
            if (progressBar != null && !isInvalid()) {
                String fileId = fileTransferParam.getFileId();
                if (fileId == null || !fileId.equals(getFileId())) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }

        @Override
        public void onProgress(FileTransferParam fileTransferParam, long current, long total) {
            // Example: 512 of 2048 bytes stores 25; total must be non-zero, since long division by
            // zero throws.
            getArguments().putInt("p", (int) (current * 100 / total));
            showProgress();
        }
    };

    /**
     * Looks up the stored file by id and copies it to the gallery with a ".jpg" extension; only
     * success shows a toast.
     */
    class AsyncSavePic extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            String filePath = YFileHelper.getExistPathById(getFileId());
            return YFileHelper.saveToDCIM(filePath, getFileId(), ".jpg");
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                ToastUtils.showMessage(R.string.save_success);
            }
        }
    }

    /**
     * Example: "abc123" is true, while "dir/x" and "_tmp" are false.
     */
    private boolean isRealFileId(String fileId) {
        return !fileId.contains("/") && !fileId.startsWith("_");
    }

    private String getFileId() {
        return mFileId;
    }

    private boolean IS_SHOW_LOG = true;


    /**
     * Reads the value written by the progress callbacks; it is 0 until one of them has run.
     */
    private int getProgress() {
        return getArguments().getInt("p");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * HTTP progress arrives as a percentage already, so it is stored as is and then drawn on the
     * main thread.
     */
    @Override
    public void publicProgress(String fileId, int progress) {
        getArguments().putInt("p", progress);
        showProgress();
    }

    @Override
    public void callback(boolean isSuccess, final String fileCode, final int errorDesc) {
        if (progressBar != null && !isInvalid()) {
            if (!fileCode.equals(getFileId())) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (errorDesc != 0) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    }

                    updateView();
                }
            });
        }
    }
}
