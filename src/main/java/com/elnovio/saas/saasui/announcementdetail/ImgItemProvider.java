/*
 * Binds an image content row. It builds the photo URL from the fixed prefix and the item's file
 * id, loads it with Glide as a bitmap, and only once the bitmap arrives sizes the RatioImageView
 * and sets the image. The URL is stored as a view tag before loading, so a late bitmap for a row
 * that has since been rebound can be recognised and discarded. Serves items whose view type is 1.
 */
package com.elnovio.saas.saasui.announcementdetail;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.widget.RatioImageView;
import com.elnovio.saas.R;
import com.elnovio.saas.announcementlib.entities.AnnouncementFile;

public class ImgItemProvider extends BaseItemProvider<AnnouncementFile, BaseViewHolder> {

    public static final String TAG = "ImgItemProvider";

    @Override
    public void convert(BaseViewHolder helper, final AnnouncementFile data, int position) {
        final RatioImageView ivImgContent = helper.getView(R.id.iv_img_content);

        //设置文件
        final String imgUrl = OkHttpUtils.getPhotoUrls + data.getFileId();
        // The tag is keyed by the view's own id; rebinding the holder overwrites it, and
        // onResourceReady compares against this value.
        ivImgContent.setTag(R.id.iv_img_content, imgUrl);
        Log.d(TAG, "convert: " + imgUrl);
        Glide.with(mContext).load(imgUrl)
                .asBitmap()
                .error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_placeholder_transparent)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // If the row has been rebound to another file in the meantime, this bitmap
                        // belongs to the old one and is ignored.
                        if (!imgUrl.equals(ivImgContent.getTag(R.id.iv_img_content))) {
                            return;
                        }
                        int w = resource.getWidth();
                        int h = resource.getHeight();

                        // The item's declared size wins only when both sides are positive;
                        // otherwise the decoded bitmap sets the ratio. For example, a declared 0x0
                        // with an 800x600 bitmap gives 800:600.
                        if(data.getWidth() > 0 && data.getHeight() > 0){
                            ivImgContent.setRatio(data.getWidth(), data.getHeight());
                        }else{
                            ivImgContent.setRatio(w, h);
                        }

                        ivImgContent.setImageBitmap(resource);
                    }
                });

    }

    @Override
    public int layout() {
        return R.layout.item_announcement_detail_img;
    }

    @Override
    public int viewType() {
        return 1;
    }
}
