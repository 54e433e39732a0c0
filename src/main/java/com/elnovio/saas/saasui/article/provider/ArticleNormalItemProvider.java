/*
 * Binds the normal article row, which has one thumbnail. It works like the large-image row: the
 * base class fills the text, then the first comma-separated logo id is loaded into item_iv. If no
 * usable id exists, this row shows the transparent placeholder rather than the error image.
 */
package com.elnovio.saas.saasui.article.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.article.BizinHttpUtils;

public class ArticleNormalItemProvider extends BaseArticleListItemProvider {
    @Override
    public void convert(BaseViewHolder helper, ArticleDetail data, int position) {
        super.convert(helper, data, position);

        ImageView imageView = helper.getView(R.id.item_iv);
        String logoId = data.getLogo();
        // With the limit -1, a logo such as ",abc" gives an empty first entry and falls back here;
        // "abc,def" goes on to load "abc".
        if (TextUtils.isEmpty(logoId) || TextUtils.isEmpty(logoId.split(",", -1)[0])) {
            Glide.with(mContext)
                    .load(R.drawable.icon_placeholder_transparent)
                    .asBitmap()
                    .into(imageView);
            return;
        }
        String[] split = logoId.split(",");
        Glide.with(mContext)
                .load(BizinHttpUtils.getPhotoUrlZoom + split[0])
                .asBitmap()
                .placeholder(R.drawable.icon_placeholder_transparent)
                .error(R.drawable.icon_live_photo_error)
                .into(imageView);
    }

    @Override
    public int layout() {
        return R.layout.item_article_list_normal;
    }

    @Override
    public int viewType() {
        // View type 1 among the list providers.
        return 1;
    }
}
