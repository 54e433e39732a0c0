/*
 * Shows one bill photo. The photo name is added to the zoom URL base from OkHttpUtils and loaded
 * as a bitmap into the image view, with a placeholder shown until the image arrives. The image is
 * first center-cropped and then rounded with radius 8, so the corners are cut from the cropped
 * image.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.GlideRoundTransform;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.saas.R;

import java.util.List;

public class CarBillItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CarBillItemAdapter(List<String> data) {
        super(R.layout.item_car_bill_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(helper.itemView.getContext()).load(OkHttpUtils.getPhotoUrlZoom + item).asBitmap()
                .transform(new BitmapTransformation[]{new CenterCrop(helper.itemView.getContext()), new GlideRoundTransform(helper.itemView.getContext(), 8)})
                .placeholder(R.drawable.icon_photo_placeholder)
                .into((ImageView) helper.getView(R.id.image));
    }
}
