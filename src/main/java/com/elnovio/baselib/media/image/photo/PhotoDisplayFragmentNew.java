/*
 * Shows one photo given a file id, which can be a local file name, a remote URL or a server id,
 * and offers saving it to the gallery. The factory methods put the id and flags into arguments.
 * onCreateView reads them into fields, wires the views and calls updateView, which either loads a
 * local path into the zoomable view or hands off to displayImage. Server images are first fetched
 * as a file by Glide into mSimpleTarget, whose callback reads the MIME type and shows either a GIF
 * or a zoomable still. Saving runs AsyncSavePic, which downloads the same zoom URL again off the
 * main thread and copies the file into DCIM.
 */
package com.elnovio.baselib.media.image.photo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.R;
import com.elnovio.baselib.media.image.subsampling.ImageSource;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

import pl.droidsonroids.gif.GifImageView;

public class PhotoDisplayFragmentNew extends BaseFragment {

    /**
     * There are three display targets: the subsampling view for stills and local files, gifView
     * for GIFs, and mIvView for URL ids and the load-failed icon. The callbacks below switch their
     * visibility.
     */
    private ProgressBar progressBar;
    private SubsamplingScaleImageView subsamplingScaleImageView;
    private GifImageView gifView;
    private ImageView mIvView;

    /**
     * mFileId is a local name, an id containing ':' that is treated as a URL, or a server id.
     * filePurpose goes with the id into FileHttpUtil.getZoomPicUrl to build the download URL.
     * usage is read only by isTcpMode.
     */
    private String mFileId;
    private String usage;
    private String filePurpose;

    /**
     * When true, updateView treats mFileId as a local file name and does no network loading.
     */
    private boolean mIsExit;

    /**
     * Receives the downloaded file from the downloadOnly call in displayImage. Glide calls target
     * callbacks on the main thread, so views are changed here directly.
     */
    private SimpleTarget mSimpleTarget = new SimpleTarget<File>() {
        @Override
        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
            Log.d("lmydisplay", "onResourceReady");
            mIvView.setVisibility(View.GONE);
            // The type comes from the decoded file header, so it does not depend on the id or URL
            // having an extension.
            String photoType = getPhotoType(resource.getAbsolutePath());
            if(!TextUtils.isEmpty(photoType) && photoType.equals("gif")){
                subsamplingScaleImageView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                // A GIF is loaded again by URL with asGif so that it animates in gifView.
                Glide.with(getActivity()).load(FileHttpUtil.getZoomPicUrl(getFileId(),filePurpose)).asGif().into(gifView);
            }else {
                gifView.setVisibility(View.GONE);
                subsamplingScaleImageView.setVisibility(View.VISIBLE);
                // Stills go to the zoomable view straight from the downloaded file path.
                subsamplingScaleImageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
            }
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            // On download failure the zoom view is hidden and mIvView shows the load-failed icon
            // instead.
            super.onLoadFailed(e, errorDrawable);
            subsamplingScaleImageView.setVisibility(View.GONE);
            mIvView.setVisibility(View.VISIBLE);
            mIvView.setImageResource(R.drawable.icon_photo_load_failed);
        }
    };

    /**
     * Listener for the direct URL load in displayImage. Both callbacks return false, so Glide
     * still runs its default handling on the ImageView target after the log line.
     */
    private RequestListener mRequestListener = new RequestListener<String, GlideDrawable>() {
        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            Log.d("lmydisplay", "onException");
            mIvView.setImageResource(R.drawable.icon_photo_load_failed);
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            Log.d("lmydisplay", "onResourceReady");
            return false;
        }
    };

    /**
     * Builds the arguments for the usage-based mode: id, usage and the local-file flag. No purpose
     * or save flag is stored, so onCreateView hides the save button.
     */
    public static PhotoDisplayFragmentNew newInstance(String fileId, String usage,
                                                      boolean mIsExit) {
        PhotoDisplayFragmentNew fragment = new PhotoDisplayFragmentNew();
        Bundle b = new Bundle();
        b.putString("EXTRA_FILE_ID", fileId);
        b.putString("EXTRA_FILE_USAGE", usage);
        b.putBoolean("IS_EXIT", mIsExit);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Shortcut to the four-argument factory with the save button always enabled.
     */
    public static PhotoDisplayFragmentNew newInstanceTcp(String fileId, String filePurpose,
                                                         boolean mIsExit) {
        return newInstanceTcp(fileId, filePurpose, true, mIsExit);
    }
    /**
     * Stores its boolean under EXTRA_SHOW_SAVE_BUTTON and writes no IS_EXIT. onCreateView
     * therefore reads mIsExit as false, and the image is fetched through displayImage.
     */
    public static PhotoDisplayFragmentNew newInstanceTcps(String fileId, String filePurpose,
                                                         boolean mIsExit) {
        PhotoDisplayFragmentNew fragment = new PhotoDisplayFragmentNew();
        Bundle b = new Bundle();
        b.putString("EXTRA_FILE_ID", fileId);
        b.putString("EXTRA_FILE_PURPOSE", filePurpose);
        b.putBoolean("EXTRA_SHOW_SAVE_BUTTON", mIsExit);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Purpose-based factory. The purpose later selects the download URL through
     * FileHttpUtil.getZoomPicUrl.
     */
    public static PhotoDisplayFragmentNew newInstanceTcp(String fileId, String filePurpose,
                                                         boolean showSaveBtn, boolean isExit) {
        PhotoDisplayFragmentNew fragment = new PhotoDisplayFragmentNew();
        Bundle b = new Bundle();
        b.putString("EXTRA_FILE_ID", fileId);
        b.putString("EXTRA_FILE_PURPOSE", filePurpose);
        b.putBoolean("EXTRA_SHOW_SAVE_BUTTON", showSaveBtn);
        b.putBoolean("IS_EXIT", isExit);
        fragment.setArguments(b);
        return fragment;
    }

    private boolean isTcpMode() {
        return !TextUtils.isEmpty(filePurpose) && TextUtils.isEmpty(usage);
    }

    /**
     * Replaces the source fields only. Nothing is redrawn until updateView is called, and
     * updateView needs the views that onCreateView creates.
     */
    public void updateArgs(String id, String usage, String purpose, boolean isExist) {
        mFileId = id;
        this.usage = usage;
        this.filePurpose = purpose;
        mIsExit = isExist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the view is inflated without a parent, so the XML root's layout params
        // are not applied here. The fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.item_picture_preview_new, null);

        // Keys that the chosen factory did not set come back as null or false. For example, usage
        // is null for both purpose factories.
        mFileId = getArguments().getString("EXTRA_FILE_ID");
        usage = getArguments().getString("EXTRA_FILE_USAGE");
        filePurpose = getArguments().getString("EXTRA_FILE_PURPOSE");
        boolean showSaveBtn = getArguments().getBoolean("EXTRA_SHOW_SAVE_BUTTON");
        mIsExit = getArguments().getBoolean("IS_EXIT");

        progressBar = view.findViewById(R.id.download_progress);
        progressBar.setVisibility(View.GONE);
        gifView = view.findViewById(R.id.gif_view);
        mIvView = view.findViewById(R.id.iv_view);
        subsamplingScaleImageView = view.findViewById(R.id.zoom_view);
        // Tapping the image closes the viewer. The cast requires the host activity to be a
        // PhotoDisplayActivity.
        subsamplingScaleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity context = getActivity();
                if(context != null){
                    ((PhotoDisplayActivity)context).finishActivity();
                }
            }
        });

        ImageView ivForward = (ImageView) view.findViewById(R.id.icon_forword);
        // The save menu has a single item. Choosing it (view id item1) starts AsyncSavePic.
        if (showSaveBtn) {
            ivForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] items = new String[]{getString(R.string.str_save_pic)};
                    DialogUtil.showMenuDialog(getActivity(), new DialogUtil.DialogParams(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.item1) {
                                        new AsyncSavePic().execute();
                                    }
                                }
                            }, items), true);
                }
            });
        } else {
            ivForward.setVisibility(View.GONE);
        }

        Log.d("LIUMENGYUA", "FILE" + mFileId + "isExit" + mIsExit);
        updateView();
        return view;
    }

    /**
     * Called at the end of onCreateView, and can be called again after updateArgs to reload the
     * current source.
     */
    public void updateView() {
        progressBar.setVisibility(View.GONE);

        if (mIsExit) {
            String url = YFileHelper.getPathByName(mFileId);
            subsamplingScaleImageView.setImage(ImageSource.uri(url));
        } else {
            displayImage(getFileId());
        }
    }

    /**
     * An empty or null id shows nothing. Names ending in ".jpgt" are local files, which is the
     * suffix PhotoFragment gives its images. Ids with a colon are remote URLs loaded into mIvView.
     * Anything else is a server id downloaded as a file into mSimpleTarget.
     */
    private void displayImage(String fileId) {
        if(TextUtils.isEmpty(fileId)){
            return;
        }
        if (fileId.endsWith(".jpgt")) {
            // Uses mFileId, which equals fileId here because updateView passes getFileId().
            String url = YFileHelper.getPathByName(mFileId);
            Log.d("lmydisplay", "pathByName" + url);
            subsamplingScaleImageView.setImage(ImageSource.uri(url));
        } else {
            if(fileId.contains(":")){
                mIvView.setVisibility(View.VISIBLE);
                // Rebuilds an http URL from the id; see getPhotoUrl for the split.
                String photoUrl = getPhotoUrl(fileId);
                Log.d("lmydisplay", "photoUrl" + photoUrl);
                Glide.with(getActivity()).load(photoUrl).listener(mRequestListener).into(mIvView);
            }else {
                Log.d("lmydisplay", "+ fileId" + FileHttpUtil.getZoomPicUrl(fileId,filePurpose));
                // downloadOnly yields the source file rather than a decoded bitmap, so the target
                // can check its type and hand the path to the zoom view.
                Glide.with(getActivity()).load(FileHttpUtil.getZoomPicUrl(fileId,filePurpose)).downloadOnly(mSimpleTarget);
            }

        }
    }

    private String getPhotoUrl(String fileId){
        String[] split = fileId.split(":");
        if(split.length > 1){
            return "http:"+split[1];
        }

        return "http:"+fileId;
    }

    /**
     * Returns the MIME subtype from the file header, or null if BitmapFactory cannot identify the
     * file. inJustDecodeBounds reads only the header, so no pixel memory is allocated.
     */
    private String getPhotoType(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path,options);
        String mimeType = options.outMimeType;
        if(TextUtils.isEmpty(mimeType)){
            return null;
        }
        // Drops the 6-character "image/" prefix, so "image/gif" gives "gif".
        return mimeType.substring(6);
    }

    /**
     * A blocking download, used only from the background thread of AsyncSavePic. future.get()
     * waits for Glide to finish, and the method returns null if the wait is interrupted or the
     * load fails.
     */
    private String getCachePath(String fileId) {
        FutureTarget<File> future = Glide.with(getActivity()).load(FileHttpUtil.getZoomPicUrl(fileId,filePurpose)).downloadOnly(500,500);
        try {
            File file = future.get();
            return file.getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saves the displayed server image. It gets the file through getCachePath, copies it to a DCIM
     * path named after the file id with a ".jpg" extension, then asks the media scanner to index
     * the copy.
     */
    class AsyncSavePic extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean res;
            //添加到用户的相册
            String cachePath = getCachePath(getFileId());
            String dcimPath = YFileHelper.createDCIMFilePath(getFileId(), ".jpg");
            res = YFileUtils.copyFileByPath(cachePath, dcimPath);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The broadcast is sent only while the fragment is attached.
                // YFileUtils.scanSingleFile runs either way.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dcimPath)));
            }
            YFileUtils.scanSingleFile(dcimPath);
            return res;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Only success shows a toast, so a failed copy ends silently.
            if (aBoolean) {
                ToastUtils.showMessage(R.string.save_success);
            }
        }
    }

    private String getFileId(){
        return mFileId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
