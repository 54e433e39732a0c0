/*
 * Binds an image block in the article detail list. It loads the file by id from the photo URL and
 * sizes the RatioImageView before the bitmap is shown. The item's own width and height are used
 * when both are positive; otherwise the decoded bitmap's size is used.
 */
package com.elnovio.saas.saasui.article.provider;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.baselib.widget.RatioImageView;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.article.BizinHttpUtils;

public class ImgItemProvider extends BaseItemProvider<ArticleFile, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, final ArticleFile data, int position) {
        // This is final because the anonymous Glide target below reads it once the bitmap is
        // ready.
        final RatioImageView ivImgContent = helper.getView(R.id.iv_img_content);
        Glide.with(mContext)
                .load(BizinHttpUtils.getPhotoUrls + data.getFileId())
                .asBitmap()
                .error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_placeholder_transparent)
                .into(new BitmapImageViewTarget(ivImgContent) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Example: declared 800x600 sets a ratio of 800:600; declared 0x0 with a
                        // decoded 400x300 bitmap sets 400:300.
                        if (data.getWidth() > 0 && data.getHeight() > 0) {
                            ivImgContent.setRatio(data.getWidth(), data.getHeight());
                        } else {
                            ivImgContent.setRatio(width, height);
                        }
                        // The ratio is set before super hands the bitmap to the view, so the first
                        // layout already uses the right aspect.
                        super.onResourceReady(resource, glideAnimation);
                    }
                });
    }

    @Override
    public int layout() {
        return R.layout.item_article_detail_img;
    }

    @Override
    public int viewType() {
        // View type 1 within the detail adapter's providers, which is a separate set from the list
        // row types.
        return 1;
    }
}
