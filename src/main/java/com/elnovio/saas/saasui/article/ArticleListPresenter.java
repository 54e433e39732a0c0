/*
 * Fetches articles in two steps for ArticleListContract.View. ArticleManager first returns a list
 * of ArticleBase entries, either for a version or from a timestamp. A non-empty list is then
 * passed to ContentManager.reqArticleList to get the ArticleDetail items, while a null or empty
 * list skips that step and hands the view null. Results reach the view only when checkView passes:
 * success calls handleArticleList then completeRefresh, and failure calls showError,
 * showLoadMoreErr and completeRefresh in that order.
 */
package com.elnovio.saas.saasui.article;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.contentmngsdklib.constant.IArticleCallbackNotify;
import com.elnovio.contentmngsdklib.iservice.ArticleManager;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.iservice.ContentManager;

import java.util.List;

public class ArticleListPresenter extends BaseAbsPresenter<ArticleListContract.View> implements ArticleListContract.Presenter{
    public static final String TAG = ArticleListPresenter.class.getSimpleName();
    /**
     * Shared by every detail request, so replies started from reqSaasArticleList and from
     * refreshArticleList reach the view the same way.
     */
    private IContentCallbackNotify.ArticleListCallback articleListCallback = new IContentCallbackNotify.ArticleListCallback() {
        @Override
        public void callbackSucc(List<ArticleDetail> articleDetailList) {
            Log.d(TAG, "articleListCallback callbackSucc: " + articleDetailList);
            if (checkView()) {
                // The list is updated before the indicators are cleared.
                view.handleArticleList(articleDetailList);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int error) {
            Log.d(TAG, "articleListCallback callbackErr: " + error);
            if (checkView()) {
                view.showError(error);
                // showLoadMoreErr resets the view's cursor and footer before completeRefresh stops
                // the spinner.
                view.showLoadMoreErr();
                view.completeRefresh();
            }
        }
    };
    public ArticleListPresenter(ArticleListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
    }

    @Override
    public void reqSaasArticleList(int version) {
        ArticleManager.getService().reqSaasArticleList(version, new IArticleCallbackNotify.ArticleListCallback() {
            @Override
            public void callbackSucc(List<ArticleBase> articleBaseList) {
                // A null or empty summary list ends the request here with null, and no detail
                // request is made.
                if (null == articleBaseList || articleBaseList.size() == 0) {
                    if (checkView()) {
                        view.handleArticleList(null);
                        view.completeRefresh();
                    }
                } else {
                    reqArticleListData(articleBaseList);
                }

            }

            @Override
            public void callbackErr(int error) {
                if (checkView()) {
                    view.showError(error);
                    view.showLoadMoreErr();
                    view.completeRefresh();
                }
            }
        });
    }

    @Override
    public void refreshArticleList(long timestamp, int version) {
        // The fragment passes 0 for a pull refresh and the last shown timestamp for load-more.
        // Reply handling is the same as in reqSaasArticleList.
        ArticleManager.getService().refreshArticleList(timestamp, version, new IArticleCallbackNotify.ArticleListCallback() {
            @Override
            public void callbackSucc(List<ArticleBase> articleBaseList) {
                if (null == articleBaseList || articleBaseList.size() == 0) {
                    if (checkView()) {
                        view.handleArticleList(null);
                        view.completeRefresh();
                    }
                } else {
                    reqArticleListData(articleBaseList);
                }
            }

            @Override
            public void callbackErr(int error) {
                if (checkView()) {
                    view.showError(error);
                    view.showLoadMoreErr();
                    view.completeRefresh();
                }
            }
        });
    }

    @Override
    protected void registNotify() {
        super.registNotify();
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
    }

    /**
     * Second step: exchanges the ArticleBase entries for full details, which are delivered to
     * articleListCallback.
     */
    public void reqArticleListData(List<ArticleBase> articleBaseList) {
        Log.d(TAG, "reqArticleListData: " + articleBaseList);
        ContentManager.getService().reqArticleList(articleBaseList, articleListCallback);
    }
}
