/*
 * Shows each string as a licence image by appending it as a photo id to the zoom photo URL and
 * loading it with Glide.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.saas.R;

import java.util.List;

public class LicenceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LicenceAdapter(List<String> data) {
        super(R.layout.item_licence_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(helper.itemView.getContext())
                .load(OkHttpUtils.getPhotoUrlZoom + item)
                .asBitmap().placeholder(R.drawable.icon_photo_placeholder)
                .into((ImageView) helper.getView(R.id.img));
        // Image taps are routed to the base adapter's child click listener, so the host receives
        // them along with the row position.
        helper.addOnClickListener(R.id.img);
    }
}
