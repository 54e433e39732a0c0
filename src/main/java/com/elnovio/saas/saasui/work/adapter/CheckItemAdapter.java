/*
 * Binds each inspection item to a row with its title, a pass or fail status, an optional remark
 * block, and an optional rounded thumbnail loaded with Glide from a photo URL built from the
 * item's file id.
 */
package com.elnovio.saas.saasui.work.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.GlideRoundTransform;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.saas.R;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class CheckItemAdapter extends BaseQuickAdapter<CheckFailedBean, BaseViewHolder> {

    private static final String TAG = CheckItemAdapter.class.getSimpleName();

    public CheckItemAdapter(List<CheckFailedBean> data) {
        super(R.layout.item_checked_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckFailedBean item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        // Only isPass equal to 1 counts as a pass; 0 and any other value take the second label and
        // the red color.
        helper.setText(R.id.tv_status, item.getIsPass() == 1 ? "合格" : "不合格");
        helper.setTextColor(R.id.tv_status,Color.parseColor( item.getIsPass() == 1 ? "#FF666666" : "#FFF45050"));
        helper.setText(R.id.remark, item.getRemarks());
        // BaseQuickAdapter's setGone shows the view when true and removes it when false, so the
        // remark block and its label appear only for a non-empty remark.
        helper.setGone(R.id.re_remark,!TextUtils.isEmpty(item.getRemarks()));
        helper.setGone(R.id.tv1,!TextUtils.isEmpty(item.getRemarks()));
        helper.setText(R.id.title,item.getTitle());
        if(TextUtils.isEmpty(item.getFileId())){
            helper.setGone(R.id.image,false);
        }else{
            helper.setGone(R.id.image,true);
            // The bitmap is center-cropped before rounding with radius 8, and the placeholder
            // shows until loading finishes.
            Glide.with(helper.itemView.getContext()).load(OkHttpUtils.getPhotoUrls+item.getFileId()).asBitmap()
                    .transform(new BitmapTransformation[]{new CenterCrop(helper.itemView.getContext()), new GlideRoundTransform(helper.itemView.getContext(),  8)})
                    .placeholder(R.drawable.icon_photo_placeholder).into( (ImageView) helper.getView(R.id.image));
        }

        // Taps on the image reach the adapter's item child click listener, including when the
        // image is hidden.
        helper.addOnClickListener(R.id.image);


    }
}
