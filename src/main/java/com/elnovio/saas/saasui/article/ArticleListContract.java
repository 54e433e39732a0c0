/*
 * Contract for the article list: the view receives lists of articles and a load-more error signal,
 * and the presenter refreshes by timestamp and showType or requests by showType.
 */
package com.elnovio.saas.saasui.article;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.contentsdklib.entity.ArticleDetail;

import java.util.List;

public interface ArticleListContract {
    interface View extends BaseView<Presenter> {
        void handleArticleList(List<ArticleDetail> list);

        void showLoadMoreErr();
    }

    interface Presenter extends BasePresenter {
        void refreshArticleList(long timeStamp, int showType);

        void reqSaasArticleList(int showType);
    }
}
