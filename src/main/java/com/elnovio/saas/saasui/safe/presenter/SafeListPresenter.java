/*
 * Requests safety groups for a type from the ExamService singleton and forwards the result to the
 * view, ending the refresh before it delivers either the data or the error code. It also holds a
 * learning notification listener that asks the view to reload when state 1 arrives. That listener
 * must be built in initNotify before registNotify registers it, and unRegistNotify removes the
 * same instance.
 */
package com.elnovio.saas.saasui.safe.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.SafeGroupBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.saasui.safe.contract.SafeListContract;

import java.util.List;

public class SafeListPresenter extends BaseAbsPresenter<SafeListContract.View> implements SafeListContract.Presenter {
    IExamCallbackNotify.SafeLearningNotify safeLearningNotify;

    public SafeListPresenter(SafeListContract.View view) {
        super(view);
    }

    @Override
    public void reqSafeGroup(int type) {
        ExamService.getInstance().reqSafeGroup(type, new IExamCallbackNotify.SafeGroupListCallBack() {
            @Override
            public void callbackSucc(List<SafeGroupBean> bean) {
                // Results can arrive after the view is gone. When checkView returns false the
                // callback returns, so neither completeRefresh nor handleSucc runs.
                if (!checkView()) {
                    return;
                }
                view.completeRefresh();
                view.handleSucc(bean);
            }

            @Override
            public void callbackErr(int errorCode) {
                if (!checkView()) {
                    return;
                }
                view.completeRefresh();
                view.showError(errorCode);
            }
        });
    }

    @Override
    protected void initNotify() {
        safeLearningNotify = new IExamCallbackNotify.SafeLearningNotify() {
            @Override
            protected void notifySuccess(int state) {
                // Any other state is ignored.
                if (state == 1) {
                    view.handleRefresh();
                }
            }
        };
        super.initNotify();
    }

    @Override
    protected void registNotify() {
        ExamService.getInstance().registerSafeHandlerSuc(safeLearningNotify);
        super.registNotify();
    }

    @Override
    protected void unRegistNotify() {
        // The base teardown runs first here, the reverse of registNotify, which registers before
        // it calls the base.
        super.unRegistNotify();
        ExamService.getInstance().unRegisterSafeHandlerSuc(safeLearningNotify);
    }
}
