/*
 * Requests a page of finished records from the ExamService singleton and passes the FinishRes or
 * error code to the view. Unlike the list presenters, it creates a fresh callback for each
 * request.
 */
package com.elnovio.saas.saasui.exam.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.FinishRes;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.saasui.exam.contract.FinishContract;

public class FinishPresenter extends BaseAbsPresenter<FinishContract.View> implements FinishContract.Presenter {

    public static final String TAG = FinishPresenter.class.getSimpleName();

    public FinishPresenter(FinishContract.View view) {
        super(view);
    }

    @Override
    public void reqDataFinishList(int finishType,int page, int month) {
        // The service expects page, then month, then finish type, so the arguments are reordered
        // from this method's finishType, page, month order.
        ExamService.getInstance().reqFinishComp(page, month, finishType, new IExamCallbackNotify.SafeFinishedCallback() {
            @Override
            public void callbackSucc(FinishRes t) {
                // The refresh indicator is stopped before data or errors are handed over, and
                // neither reaches the view once checkView() fails.
                if (checkView()) {
                    view.completeRefresh();
                    view.handleDataFinishList(t);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }

}
