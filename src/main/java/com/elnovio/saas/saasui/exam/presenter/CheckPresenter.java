/*
 * Presenter for the empty CheckAContract. It only hands its view to BaseAbsPresenter and adds no
 * requests of its own.
 */
package com.elnovio.saas.saasui.exam.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.saas.saasui.exam.contract.CheckAContract;

public class CheckPresenter extends BaseAbsPresenter<CheckAContract.View> implements CheckAContract.Presenter {

    public CheckPresenter(CheckAContract.View view) {
        super(view);
    }

}
