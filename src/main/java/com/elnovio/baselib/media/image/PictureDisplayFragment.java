/*
 * Shows one picture in a zoomable view as a page of the activity's pager. newInstanceTcp stores
 * the file id in the fragment arguments, and onCreateView inflates the binding, reads that id
 * back, wires the tap listener and starts the load. displayImage builds a picture URL from the id,
 * has Glide download it to a file, and passes the file path to the zoom view. onDestroyView
 * recycles the view and clears the binding, which the download callback checks before touching any
 * view.
 */
package com.elnovio.baselib.media.image;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.databinding.ItemPictureDisplayBinding;
import com.elnovio.baselib.media.image.subsampling.ImageSource;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.io.File;

public class PictureDisplayFragment extends BaseFragment {

    private static final String TAG = PictureDisplayFragment.class.getSimpleName();
    /**
     * Current file id: set from the arguments in onCreateView, or directly by updateArgs from the
     * pager adapter.
     */
    private String mFileId;
    private ItemPictureDisplayBinding binding;

    public static PictureDisplayFragment newInstanceTcp(String fileId) {
        PictureDisplayFragment fragment = new PictureDisplayFragment();
        Bundle args = new Bundle();
        args.putString("FILE_ID", fileId);
        fragment.setArguments(args);
        return fragment;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only a PictureDisplayActivity host is closed, through its animated finishActivity; any
        // other host ignores the tap.
        FragmentActivity activity = getActivity();
        if (activity instanceof PictureDisplayActivity) {
            ((PictureDisplayActivity) activity).finishActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews and displayImage, since both use it.
        binding = ItemPictureDisplayBinding.inflate(inflater, container, false);
        // The id must be read before displayImage builds the URL from it.
        getIncomingData();
        initViews();
        displayImage();
        return binding.getRoot();
    }

    private void initViews() {
        setOnClickListener(binding.zoomView);
    }

    private void getIncomingData() {
        mFileId = getArguments().getString("FILE_ID");
    }

    private void displayImage() {
        YFileHelper.getFileByName(YFileHelper.makePicName(mFileId));
        String url = FileHttpUtil.getPicUrl(mFileId, "2");
        Log.d(TAG, "showImageThumbWithGlide: " + url);
        // downloadOnly returns the downloaded file rather than a decoded image, so the zoom view
        // decodes it itself from the file path.
        Glide.with(getActivity())
                // 加载地址
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        Log.d(TAG, "加载失败");
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        Log.d(TAG, "onResourceReady: " + resource);
                        if (resource == null) {
                            Log.d(TAG, "加载失败");
                        } else if (binding != null) {
                            // the view may already be destroyed when the download finishes
                            binding.zoomView.setImage(ImageSource.uri(resource.getAbsolutePath()));
                            // Lets the user zoom in up to five times.
                            binding.zoomView.setMaxScale(5.0f);
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        // recycle has to run while binding is still set; nulling binding afterwards tells a late
        // download callback to leave the views alone.
        binding.zoomView.recycle();
        binding = null;
        super.onDestroyView();
    }

    /**
     * Only replaces mFileId; nothing here reloads the picture.
     */
    public void updateArgs(String fileId) {
        Log.d(TAG, "updateArgs: " + fileId);
        mFileId = fileId;
    }
}
