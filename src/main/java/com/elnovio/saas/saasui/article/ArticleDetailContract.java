/*
 * Contract between the article detail screen and its presenter: the view receives the loaded
 * article, and the presenter loads it by content id and downloads attachment videos.
 */
package com.elnovio.saas.saasui.article;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;

public interface ArticleDetailContract {

    interface View extends BaseView<Presenter> {

        void handleContentDetail(ArticleDetailWithAttach entity);

    }

    interface Presenter extends BasePresenter {

        void reqArticleDetail(String contentId);

        /**
         * The observer is passed to the presenter so that the caller gets the download result
         * directly.
         */
        void downloadVideoFileTcp(String fileId, FTransObserver observer);
    }

}
