/*
 * Adapter for the attachment list that picks each row's layout from the attachment's fileType.
 * Every fileType that appears in the data needs a registered provider whose view type matches it.
 */
package com.elnovio.saas.saasui.article;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.MultipleItemRvAdapter;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.saas.saasui.article.provider.ImgItemProvider;
import com.elnovio.saas.saasui.article.provider.VideoItemProvider;
import com.elnovio.saas.saasui.article.provider.WordItemProvider;

import java.util.List;

public class ArticleDetailAdapter extends MultipleItemRvAdapter<ArticleFile, BaseViewHolder> {

    public ArticleDetailAdapter(List<ArticleFile> data) {
        super(data);
        // Called after super so that the providers are registered once the base adapter has been
        // built with the data.
        finishInitialize();
    }

    @Override
    protected int getViewType(ArticleFile t) {
        return t.getFileType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new WordItemProvider());
        mProviderDelegate.registerProvider(new ImgItemProvider());
        mProviderDelegate.registerProvider(new VideoItemProvider());
    }
}
