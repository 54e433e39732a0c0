/*
 * Shows a list of image path strings as rounded, center-cropped thumbnails, loading each one with
 * Glide from OkHttpUtils.getPhotoUrlZoom joined to the path.
 */
package com.elnovio.saas.saasui.work.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elnovio.baselib.utils.BaseBindingQuickAdapter;
import com.elnovio.baselib.utils.GlideRoundTransform;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ItemZizhiImgLayoutBinding;

import java.util.List;

public class ZizhiImgAdapter extends BaseBindingQuickAdapter<String, ItemZizhiImgLayoutBinding> {

	public ZizhiImgAdapter(List<String> data) {
		super(R.layout.item_zizhi_img_layout, data);
	}

	@Override
	protected void convert(BaseBindingHolder helper, String item) {
		ItemZizhiImgLayoutBinding viewBinding = (ItemZizhiImgLayoutBinding) helper.getViewBinding();
		// The path is appended to the getPhotoUrlZoom prefix as it is; CenterCrop comes before
		// GlideRoundTransform with 8, so the bitmap first fills the view and its corners are then
		// rounded, and the placeholder shows until the bitmap arrives.
		Glide.with(mContext).load(OkHttpUtils.getPhotoUrlZoom + item).asBitmap().transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 8)}).placeholder(R.drawable.icon_photo_placeholder).into(viewBinding.img);
	}
}
