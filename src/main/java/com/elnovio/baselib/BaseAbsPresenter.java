/*
 * Base presenter that attaches itself to its view when constructed and then runs the notify setup
 * hooks. recycle undoes this: it unregisters, detaches from the view, and disposes the held
 * subscriptions.
 */
package com.elnovio.baselib;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseAbsPresenter<T extends BaseView> implements BasePresenter {
    protected T view;
    protected INotifyCallBack<UIData> notify;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseAbsPresenter(T view) {
        this.view = view;
        // The hooks run inside the constructor, so subclass fields are not yet initialized when
        // their overrides execute.
        this.view.setPresenter(this);
        initNotify();
        registNotify();
    }

    protected boolean checkView() {
        return view != null;
    }

    protected void initNotify() {

    }

    protected void registNotify() {

    }

    protected void unRegistNotify() {

    }

    @Override
    public void recycle() {
        unRegistNotify();
        if (view != null) {
            view.setPresenter(null);
            this.view = null;
        }
        compositeDisposable.dispose();
    }
}
