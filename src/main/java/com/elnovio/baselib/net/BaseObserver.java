/*
 * Base RxJava observer that joins a CompositeDisposable when it is created, so disposing that
 * container cancels the request. It closes the shared wait dialog when the stream ends, whether by
 * error or by completion. Subclasses supply only onNext.
 */
package com.elnovio.baselib.net;

import com.kongzue.dialogx.dialogs.WaitDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    public BaseObserver(CompositeDisposable mCompositeDisposable) {
        mCompositeDisposable.add(this);
    }

    @Override
    public void onError(Throwable e) {
        if(WaitDialog.getInstance().isShow()){
            WaitDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        if(WaitDialog.getInstance().isShow()){
            WaitDialog.dismiss();
        }
    }

    @Override
    public abstract void onNext(T t);
}
