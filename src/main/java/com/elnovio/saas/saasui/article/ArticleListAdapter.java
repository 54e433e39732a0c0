/*
 * Adapter for article rows that picks each row's layout from the article's showType.
 * ArticleDetailFooter uses it for recommended articles. Five providers are registered, and any
 * showType in the data needs a provider whose view type matches it.
 */
package com.elnovio.saas.saasui.article;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.MultipleItemRvAdapter;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.saasui.article.provider.ArticleBigImgItemProvider;
import com.elnovio.saas.saasui.article.provider.ArticleFaultItemProvider;
import com.elnovio.saas.saasui.article.provider.ArticleNormalItemProvider;
import com.elnovio.saas.saasui.article.provider.ArticleThreePicItemProvider;
import com.elnovio.saas.saasui.article.provider.ArticleWordItemProvider;

import java.util.List;

public class ArticleListAdapter extends MultipleItemRvAdapter<ArticleDetail, BaseViewHolder> {

    private static final String TAG = ArticleListAdapter.class.getSimpleName();

    @Override
    protected int getViewType(ArticleDetail detail) {
        // The value returned here is the key used to choose which registered provider binds the
        // row.
        return detail.getShowType();
    }

    public ArticleListAdapter(List<ArticleDetail> data) {
        super(data);
        // Must run after super so that registerItemProvider is applied to an adapter that already
        // holds the data.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ArticleNormalItemProvider());
        mProviderDelegate.registerProvider(new ArticleThreePicItemProvider());
        mProviderDelegate.registerProvider(new ArticleBigImgItemProvider());
        mProviderDelegate.registerProvider(new ArticleWordItemProvider());
        mProviderDelegate.registerProvider(new ArticleFaultItemProvider());
    }


}
