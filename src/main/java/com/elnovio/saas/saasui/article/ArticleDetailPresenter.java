/*
 * Presenter for the article detail screen that forwards the detail request and video downloads to
 * the content service from ContentManager. The detail callback passes the result to the view and
 * then calls completeRefresh; an error calls showError and then completeRefresh. Both paths act
 * only while checkView() returns true. The notify lifecycle overrides simply call the base class.
 */
package com.elnovio.saas.saasui.article;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;

public class ArticleDetailPresenter extends BaseAbsPresenter<ArticleDetailContract.View>
        implements ArticleDetailContract.Presenter{

    public static final String TAG = ArticleDetailPresenter.class.getSimpleName();

    public ArticleDetailPresenter(ArticleDetailContract.View view) {
        super(view);
    }

    private IContentCallbackNotify.ArticleDetailWithAttachsCallback contentDetailCallback = new IContentCallbackNotify.ArticleDetailWithAttachsCallback() {
        @Override
        public void callbackSucc(ArticleDetailWithAttach detail) {
            // The data is handed over before completeRefresh, so the content is in place by the
            // time the progress indicator is dismissed.
            if (checkView()) {
                view.handleContentDetail(detail);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errno) {
            if (checkView()) {
                view.showError(errno);
                view.completeRefresh();
            }
        }
    };

    @Override
    protected void initNotify() {
        super.initNotify();
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
    }

    @Override
    protected void registNotify() {
        super.registNotify();
    }

    @Override
    public void reqArticleDetail(String contentId) {
        // Every detail request uses the same callback instance, and contentId is passed through
        // without being checked.
        ContentManager.getService().reqArticleWithAttachs(contentId,contentDetailCallback);
    }

    @Override
    public void downloadVideoFileTcp(String fileId,FTransObserver observer) {
        // The observer goes straight to the service, so download results reach the caller without
        // passing through the presenter.
        ContentManager.getService().downloadVideoFileTcp(fileId,observer);
    }

}
