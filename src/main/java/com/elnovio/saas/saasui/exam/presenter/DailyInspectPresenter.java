/*
 * Loads daily check lists from the ExamService singleton and tells the view to refresh when a
 * check-submit notification arrives. initNotify builds the listener, and registNotify and
 * unRegistNotify attach and detach that same object with ExamService, so initNotify has to run
 * before registration. Request results reach the view only while checkView() passes.
 */
package com.elnovio.saas.saasui.exam.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.saasui.exam.contract.DailyInspectContract;

public class DailyInspectPresenter extends BaseAbsPresenter<DailyInspectContract.View> implements DailyInspectContract.Presenter {

    public DailyInspectPresenter(DailyInspectContract.View view) {
        super(view);
    }

    /**
     * Created in initNotify and read by both registration methods, so register and unregister
     * always pass the identical listener object.
     */
    private IExamCallbackNotify.CheckSubmitNotify notify;

    @Override
    protected void initNotify() {
        super.initNotify();
        notify = new IExamCallbackNotify.CheckSubmitNotify() {
            @Override
            protected void notifySuccess() {
                view.handleRefresh();
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        ExamService.getInstance().registerCheckSubmit(notify);
    }
    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        ExamService.getInstance().unRegisterCheckSubmit(notify);
    }

    @Override
    public void reqDailyList(DriverResultBean driverResultBean,String startDate,String endDate) {
        ExamService.getInstance().reqDailyCheck(driverResultBean,startDate,endDate, new IExamCallbackNotify.CheckListCallback() {
            @Override
            public void callbackSucc(CheckResult t) {
                // completeRefresh runs before the list or error code is delivered, on both paths,
                // so the refresh indicator stops whether the request succeeds or fails.
                if (checkView()) {
                    view.completeRefresh();
                    view.handleExamList(t.getList());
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
