/*
 * Loads, from the exam service singleton, either a page of items for a check record or that
 * record's processing steps, and feeds each result to the check-item view. Both requests hand the
 * data over before ending the refresh. On error they end the refresh before showing the code. Both
 * callbacks skip the view entirely when checkView() fails.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckProcessBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.saasui.work.contract.CheckItemContract;

import java.util.List;

public class CheckItemPresenter extends BaseAbsPresenter<CheckItemContract.View> implements CheckItemContract.Presenter {
    public CheckItemPresenter(CheckItemContract.View view) {
        super(view);
    }

    @Override
    public void reqCheckHistory(int id, boolean isSucc, int page) {
        // isSucc and page pass straight through to the service, so the same presenter serves both
        // the passed and the failed lists for one id, one page at a time.
        ExamService.getInstance().reqCheckItemDetails(id, isSucc, page, new IExamCallbackNotify.CheckFailedListCallBack() {
            @Override
            public void callbackSucc(List<CheckFailedBean> data) {
                if (checkView()) {
                    view.handleCheckList(data);
                    view.completeRefresh();
                }
            }

            @Override
            public void callbackErr(int err) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(err);
                }
            }
        });
    }

    @Override
    public void reqCheckProcess(int id) {
        ExamService.getInstance().reqCheckProcess(id, new IExamCallbackNotify.CheckProcessCallBack() {
            @Override
            public void callbackSucc(List<CheckProcessBean> data) {
                if (checkView()) {
                    view.handleCheckProcess(data);
                    view.completeRefresh();
                }
            }

            @Override
            public void callbackErr(int err) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(err);
                }
            }
        });
    }
}
