/*
 * Binds the large-image article row. The base class fills in the divider, title and organisation
 * name, and then only the first comma-separated id in the logo is loaded into item_iv, with the
 * zoom URL prefix added. If the logo is empty or its first id is blank, the error drawable is
 * shown directly.
 */
package com.elnovio.saas.saasui.article.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.article.BizinHttpUtils;

public class ArticleBigImgItemProvider extends BaseArticleListItemProvider {
    @Override
    public void convert(BaseViewHolder helper, ArticleDetail data, int position) {
        super.convert(helper, data, position);

        ImageView imageView = helper.getView(R.id.item_iv);
        String logoId = data.getLogo();
        // The limit -1 keeps empty entries: "," splits to ["", ""], so the check takes the
        // fallback instead of indexing into the empty array that a plain split would return.
        if (TextUtils.isEmpty(logoId) || TextUtils.isEmpty(logoId.split(",", -1)[0])) {
            Glide.with(mContext)
                    .load(R.drawable.icon_live_photo_error)
                    .asBitmap()
                    .into(imageView);
            return;
        }
        String[] split = logoId.split(",");
        Glide.with(mContext)
                .load(BizinHttpUtils.getPhotoUrlZoom + split[0])
                .asBitmap()
                .error(R.drawable.icon_live_photo_error)
                .placeholder(R.drawable.icon_placeholder_transparent)
                .into(imageView);
    }

    @Override
    public int layout() {
        return R.layout.item_article_list_big;
    }

    @Override
    public int viewType() {
        // Type 3 tells this row apart from the other list providers (types 0, 1, 2 and 4).
        return 3;
    }
}
