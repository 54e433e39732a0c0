/*
 * Shared binding for article list rows. It sets the divider, the title and the organisation name,
 * and always hides the top marker.
 */
package com.elnovio.saas.saasui.article.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.R;

public abstract class BaseArticleListItemProvider extends BaseItemProvider<ArticleDetail, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, ArticleDetail data, int position) {

        // setGone shows the view when the flag is true, so every row gets a divider except the one
        // in the last position of the provider's data.
        helper.setGone(R.id.v_divider, helper.getLayoutPosition() != mData.size() - 1);

        helper.setText(R.id.item_title_tv, data.getTitle());

        String orgName = data.getOrgName();
        if (!TextUtils.isEmpty(orgName)) {
            helper.setText(R.id.item_org_name_tv, orgName);
        } else {
            // A missing organisation name is shown as "- -", so a recycled row never keeps a
            // previous value.
            helper.setText(R.id.item_org_name_tv, "- -");
        }

        // The top marker is always hidden here, even for TOP-type items.
        helper.setGone(R.id.tv_article_top, false);
    }
}
