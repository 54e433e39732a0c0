package com.elnovio.baselib;

/**
 * Presenter side of a BaseView pair. recycle drops the view and stops the presenter's listeners.
 */
public interface BasePresenter {

    void recycle();
}
