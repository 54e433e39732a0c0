/*
 * Binds the three-picture article row. After the base class fills the text, the logo is split on
 * commas and the first three ids go into item_iv1, item_iv2 and item_iv3, with the zoom URL prefix
 * added. Any slot without an id is loaded with the transparent placeholder. Every slot is set on
 * every bind, so a recycled row never keeps pictures from the article it showed before.
 */
package com.elnovio.saas.saasui.article.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.article.BizinHttpUtils;

public class ArticleThreePicItemProvider extends BaseArticleListItemProvider {

    /**
     * Tag string used to name this class.
     */
    public static final String TAG = ArticleThreePicItemProvider.class.getSimpleName();

    @Override
    public void convert(BaseViewHolder helper, ArticleDetail data, int position) {
        super.convert(helper, data, position);
        ImageView imageView1 = helper.getView(R.id.item_iv1);
        ImageView imageView2 = helper.getView(R.id.item_iv2);
        ImageView imageView3 = helper.getView(R.id.item_iv3);

        String logoId = data.getLogo();
        // A plain split drops trailing empty strings, so a logo made only of commas, such as ",,",
        // gives length 0 and takes this path. A leading empty id, as in ",a", gives ["", "a"] and
        // is not caught here.
        if (TextUtils.isEmpty(logoId) || logoId.split(",").length == 0) {
            Glide.with(mContext)
                    .load(R.drawable.icon_placeholder_transparent)
                    .asBitmap()
                    .into(imageView1);
            Glide.with(mContext)
                    .load(R.drawable.icon_placeholder_transparent)
                    .asBitmap()
                    .into(imageView2);
            Glide.with(mContext)
                    .load(R.drawable.icon_placeholder_transparent)
                    .asBitmap()
                    .into(imageView3);
            return;
        }
        String[] split = logoId.split(",");
        // One id: the first slot gets the image, and the other two are reset to the placeholder.
        if (split.length == 1) {
            Glide.with(mContext)
                    .load(BizinHttpUtils.getPhotoUrlZoom + split[0])
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(imageView1);
            Glide.with(mContext)
                    .load(R.drawable.icon_placeholder_transparent)
                    .asBitmap()
                    .into(imageView2);
            Glide.with(mContext)
                    .load(R.drawable.icon_placeholder_transparent)
                    .asBitmap()
                    .into(imageView3);
        } else if (split.length == 2) {
            Glide.with(mContext)
                    .load(BizinHttpUtils.getPhotoUrlZoom + split[0])
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(imageView1);
            Glide.with(mContext)
                    .load(BizinHttpUtils.getPhotoUrlZoom + split[1])
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(imageView2);
            Glide.with(mContext)
                    .load(R.drawable.icon_placeholder_transparent)
                    .asBitmap()
                    .into(imageView3);
        } else if (split.length >= 3) {
            Glide.with(mContext)
                    .load(BizinHttpUtils.getPhotoUrlZoom + split[0])
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(imageView1);
            Glide.with(mContext)
                    .load(BizinHttpUtils.getPhotoUrlZoom + split[1])
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(imageView2);
            Glide.with(mContext)
                    .load(BizinHttpUtils.getPhotoUrlZoom + split[2])
                    .asBitmap()
                    .error(R.drawable.icon_live_photo_error)
                    .placeholder(R.drawable.icon_placeholder_transparent)
                    .into(imageView3);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_article_list_three;
    }

    @Override
    public int viewType() {
        // View type 2 among the list providers.
        return 2;
    }
}
