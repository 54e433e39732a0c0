/*
 * Shows one local image in a zoomable view, taking its path from the "FILE_PATH" argument set by
 * newInstanceTcp. onCreateView inflates the binding, reads the argument, registers the click
 * listener and loads the image, in that order, because each step needs the one before. A tap
 * closes the hosting activity through its finishActivity when that activity is one of the two
 * picture viewers.
 */
package com.elnovio.baselib.media.image;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.databinding.ItemPictureDisplayBinding;
import com.elnovio.baselib.media.image.subsampling.ImageSource;

public class LocalPictureDisplayFragment extends BaseFragment {

    private static final String TAG = LocalPictureDisplayFragment.class.getSimpleName();
    private String mFilePath;
    private ItemPictureDisplayBinding binding;

    public static LocalPictureDisplayFragment newInstanceTcp(String filePath) {
        LocalPictureDisplayFragment fragment = new LocalPictureDisplayFragment();
        Bundle args = new Bundle();
        args.putString("FILE_PATH", filePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemPictureDisplayBinding.inflate(inflater, container, false);
        getIncomingData();
        initViews();
        displayImage();
        return binding.getRoot();
    }

    private void initViews() {
        setOnClickListener(binding.zoomView);
    }

    private void getIncomingData() {
        mFilePath = getArguments().getString("FILE_PATH");
    }

    private void displayImage() {
        binding.zoomView.setImage(ImageSource.uri(mFilePath));
        // Allows zooming up to a scale of 5.
        binding.zoomView.setMaxScale(5);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PictureDisplayActivity){
            ((PictureDisplayActivity)activity).finishActivity();
        } else if (activity instanceof LocalPictureDisplayActivity) {
            ((LocalPictureDisplayActivity)activity).finishActivity();
        }
    }

    @Override
    public void onDestroyView() {
        // Frees the zoom view's decoded image data, then drops the binding so the fragment does
        // not hold the destroyed view hierarchy.
        binding.zoomView.recycle();
        binding = null;
        super.onDestroyView();
    }

    /**
     * Changes only the field; the arguments bundle keeps its old path.
     */
    public void updateArgs(String filePath){
        Log.d(TAG, "updateArgs: " + filePath);
        mFilePath = filePath;
    }
}
