/*
 * Text-only article row, view type 4. It uses only the title, organisation and divider binding
 * from the base class.
 */
package com.elnovio.saas.saasui.article.provider;

import com.elnovio.saas.R;

public class ArticleWordItemProvider extends BaseArticleListItemProvider {

    @Override
    public int layout() {
        return R.layout.item_article_list_word;
    }

    @Override
    public int viewType() {
        return 4;
    }
}
