/*
 * Binds each check item into a grid cell. It loads the item's icon from the photo URL prefix plus
 * its fileId, shows its title, and sets a pass or fail badge from its result code.
 */
package com.elnovio.saas.saasui.vehiclecheck;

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

public class VecheckProjectsListAdapter extends BaseQuickAdapter<CheckBean, BaseViewHolder> {
    public VecheckProjectsListAdapter(List<CheckBean> checkFailedBeans) {
        super(R.layout.item_daily_check_layout, checkFailedBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {

        HeadView2 imageView = helper.getView(R.id.iv);
        String icUrl = OkHttpUtils.getPhotoUrls + item.getFileId();
        // Loads the icon as a bitmap, uses the same placeholder while loading and on error, then
        // center-crops it and rounds the corners with a radius of 22.
        Glide.with(mContext).load(icUrl).asBitmap().error(R.drawable.icon_photo_placeholder).placeholder(R.drawable.icon_photo_placeholder).transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 22)).into((android.widget.ImageView) imageView.findViewById(R.id.img_head));

        helper.setText(R.id.name, item.getTitle());
        // Result 1 shows the pass badge and 2 the fail badge. Any other value hides it; hiding is
        // explicit because cells are reused and could still show an earlier item's badge.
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
