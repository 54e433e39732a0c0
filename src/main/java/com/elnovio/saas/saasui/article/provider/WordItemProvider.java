/*
 * Binds a text block in the article detail list, putting the item's word content into
 * tv_word_content. It uses view type 7.
 */
package com.elnovio.saas.saasui.article.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.saas.R;

public class WordItemProvider extends BaseItemProvider<ArticleFile, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, ArticleFile data, int position) {
        helper.setText(R.id.tv_word_content, data.getWordContent());
    }

    @Override
    public int layout() {
        return R.layout.item_article_detail_word;
    }

    @Override
    public int viewType() {
        return 7;
    }
}
