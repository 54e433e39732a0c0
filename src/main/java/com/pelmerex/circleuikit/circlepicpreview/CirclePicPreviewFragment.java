/*
 * Displays one image file in a zoomable view inside the preview pager. newInstance stores the path
 * in the fragment arguments, and onCreateView reads it back, attaches a tap listener and loads the
 * image from that path. A tap on the image asks the hosting preview activity to close and return
 * its list.
 */
package com.pelmerex.circleuikit.circlepicpreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.media.image.subsampling.ImageSource;
import com.pelmerex.circleuikit.databinding.ItemPictureCirclePreviewBinding;

/**
 * 圈子图片预览
 */
public class CirclePicPreviewFragment extends BaseFragment {

	public static final String TAG = CirclePicPreviewFragment.class.getSimpleName();
	private String mFilePath;
	private ItemPictureCirclePreviewBinding binding;

	/**
	 * Putting the path in the arguments keeps it available when the fragment is recreated.
	 */
	public static CirclePicPreviewFragment newInstance(String filePath) {
		CirclePicPreviewFragment fragment = new CirclePicPreviewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("FILE_PATH", filePath);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ItemPictureCirclePreviewBinding.inflate(inflater, container, false);
		getIncomingData();
		initViews();
		updateView();
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		// Frees the zoom view's image before the binding is dropped; the binding is nulled because
		// its views are being destroyed.
		binding.zoomView.recycle();
		binding = null;
		super.onDestroyView();
	}

	private void initViews() {
		setOnClickListener(binding.zoomView);
	}

	private void updateView() {
		binding.zoomView.setImage(ImageSource.uri(mFilePath));
	}


	private void getIncomingData() {
		mFilePath = getArguments().getString("FILE_PATH");
	}

	@SingleClick
	@Override
	public void onClick(View view) {
		FragmentActivity activity = getActivity();
		// Only the preview activity is closed; under any other host the tap does nothing.
		if (activity instanceof CirclePicPreviewActivity) {
			((CirclePicPreviewActivity) activity).finishActivity();
		}
	}

}
