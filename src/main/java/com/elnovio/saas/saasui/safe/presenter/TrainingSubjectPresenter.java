/*
 * Fetches one group's training items from the ExamService singleton, filtered by a finished flag,
 * and passes the list or the error code to the view after ending its refresh. A learning
 * notification listener is built in initNotify, registered with ExamService in registNotify and
 * removed in unRegistNotify. When it receives state 1 it asks the view to reload. The field stays
 * null until initNotify runs, so registration depends on that call coming first.
 */
package com.elnovio.saas.saasui.safe.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.TrainSubjectBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.saasui.safe.contract.TrainingSubjectContract;

import java.util.List;

public class TrainingSubjectPresenter extends BaseAbsPresenter<TrainingSubjectContract.View> implements TrainingSubjectContract.Presenter {
    private IExamCallbackNotify.SafeLearningNotify safeLearningNotify;

    public TrainingSubjectPresenter(TrainingSubjectContract.View view) {
        super(view);
    }

    @Override
    public void reqSafeData(int groupId, int isFinished) {
        ExamService.getInstance().reqSafeData(groupId, isFinished, new IExamCallbackNotify.SafeDataCallback() {
            @Override
            public void callbackSucc(List<TrainSubjectBean> bean) {
                // A false checkView means the view can no longer take results, so the callback
                // returns without touching it.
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
                // completeRefresh runs before showError so the loading state also ends on failure.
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
                // Only state 1 triggers a reload; any other state is ignored.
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
        super.unRegistNotify();
        ExamService.getInstance().unRegisterSafeHandlerSuc(safeLearningNotify);
    }
}
