/*
 * Row provider for view type 0. It inflates the fault layout and binds no item data. It does not
 * extend BaseArticleListItemProvider, so it sets no title, organisation name or divider.
 */
package com.elnovio.saas.saasui.article.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.R;

public class ArticleFaultItemProvider extends BaseItemProvider<ArticleDetail, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ArticleDetail data, int position) {
    }

    @Override
    public int layout() {
        return R.layout.item_article_list_fault;
    }

    @Override
    public int viewType() {
        return 0;
    }
}
