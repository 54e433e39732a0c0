/*
 * Binds each CheckBean row to item_daily_check_layout. Each row shows a rounded, center-cropped
 * photo that Glide loads from a URL built from the bean's file id, the bean's title, and a pass or
 * fail badge chosen from its result code. The Context passed at construction is kept because Glide
 * and both image transforms need it.
 */
package com.elnovio.saas.saasui.exam.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.GlideRoundTransform;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.saas.R;

import java.util.List;

public class DailyCheckAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
    private Context context;

    public DailyCheckAdapter(List<CheckBean> data, Context context) {
        super(R.layout.item_daily_check_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        HeadView2 headView2 = helper.getView(R.id.iv);
        // The file id is appended straight onto the photo base URL held in OkHttpUtils, so a file
        // id of 57 yields that base followed by 57.
        String url = OkHttpUtils.getPhotoUrls + item.getFileId();
        String title = item.getTitle();
        // Error and placeholder use the same drawable, so a failed load looks the same as a
        // pending one. Center crop is applied before the round transform with 22, and the bitmap
        // goes into the img_head view inside HeadView2.
        Glide.with(context).load(url).asBitmap().error(R.drawable.icon_photo_placeholder).placeholder(R.drawable.icon_photo_placeholder).transform(new CenterCrop(context), new GlideRoundTransform(context, 22)).into((android.widget.ImageView) headView2.findViewById(R.id.img_head));
        helper.setText(R.id.name, title);
        // Result 1 shows the pass badge and 2 shows the fail badge; any other value hides the
        // badge. Every branch sets visibility because a recycled row would otherwise keep the
        // previous row's badge.
        if (item.getResult() == 1) {
            helper.setVisible(R.id.check_type, true);
            helper.setImageResource(R.id.check_type, R.drawable.check_pass);
        } else if (item.getResult() == 2) {
            helper.setVisible(R.id.check_type, true);
            helper.setImageResource(R.id.check_type, R.drawable.check_unpass);
        } else {
            helper.setVisible(R.id.check_type, false);
        }
    }
}
