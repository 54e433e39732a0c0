/*
 * Shows each held picture in the publish grid by loading its local path into the iv_pic image of
 * item_circle_pub_img.
 */
package com.pelmerex.circleuikit.circlepub;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.media.image.imageloader.YImageLoader;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.pelmerex.circleuikit.R;

import java.util.List;

/**
 * Bound to the activity's picture list, so the activity has to notify this adapter after changing
 * that list.
 */
public class CirclePubImgAdapter extends BaseQuickAdapter<CircleFile, BaseViewHolder> {

    public CirclePubImgAdapter(List<CircleFile> files) {
        super(R.layout.item_circle_pub_img, files);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleFile item) {
        ImageView ivImg = helper.getView(R.id.iv_pic);
        YImageLoader.getInstance().displayImageByPath(item.getLocalPath(), ivImg);
    }
}
