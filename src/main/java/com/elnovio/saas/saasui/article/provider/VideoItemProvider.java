/*
 * Binds a video block in the article detail list. Only the thumbnail is loaded, through the zoom
 * URL with the thumbnail id. No placeholder or error drawable is set, unlike the image providers.
 */
package com.elnovio.saas.saasui.article.provider;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.article.BizinHttpUtils;

public class VideoItemProvider extends BaseItemProvider<ArticleFile, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ArticleFile data, int position) {
        ImageView imageView = helper.getView(R.id.iv_video_content);

        Glide.with(mContext)
                .load(BizinHttpUtils.getPhotoUrlZoom + data.getVideoThumbId())
                .into(imageView);
    }

    @Override
    public int layout() {
        return R.layout.item_article_detail_video;
    }

    @Override
    public int viewType() {
        // View type 3 among the detail providers.
        return 3;
    }
}
