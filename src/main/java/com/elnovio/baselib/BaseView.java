/*
 * Contract that a view implements for its presenter: progress, tips, coded errors, presenter
 * injection and refresh completion.
 */
package com.elnovio.baselib;

public interface BaseView<T extends BasePresenter> {

    void showProgress(String tip);

    void dismissProgress();

    void showTip(String tip);

    void showError(int code);

    void setPresenter(T presenter);

    void completeRefresh();

}
