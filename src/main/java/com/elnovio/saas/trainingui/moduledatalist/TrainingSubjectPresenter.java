/*
 * Sends data requests for the training screens to the TrainingManager service and returns the
 * results to the view through one shared callback. Plain and search requests use the same
 * callback, so a reply carries nothing that tells which request it answers. Each reply calls
 * completeRefresh first and then handleSucc or showError, and only while checkView succeeds. A
 * learning notice from ExamService with result 1 asks the view to refresh.
 */
package com.elnovio.saas.trainingui.moduledatalist;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.trainingsdklib.constant.ITrainingCallback;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;
import com.elnovio.saas.trainingsdklib.iservice.TrainingManager;

import java.util.List;

public class TrainingSubjectPresenter extends BaseAbsPresenter<TrainingSubjectContract.View> implements TrainingSubjectContract.Presenter {

    public TrainingSubjectPresenter(TrainingSubjectContract.View view) {
        super(view);
    }

    @Override
    public void reqSafeData(int currentPage, int moduleId) {
        TrainingManager.getService().reqTrainingDatas(moduleId, currentPage, trainingDatasCallback);
    }

    @Override
    public void reqSafeDataSearch(String condition, int page, int moduleId) {
        // The service takes the module id before the page, the reverse of this method's parameter
        // order.
        TrainingManager.getService().reqTrainingDatasSearch(condition, moduleId, page, trainingDatasCallback);
    }

    private ITrainingCallback.TrainingDatasCallback trainingDatasCallback = new ITrainingCallback
            .TrainingDatasCallback() {
        @Override
        public void callbackSucc(List<TrainingDataBean> moduleBean) {
            // Success and error both end the view's loading state before the data or error code is
            // delivered.
            if (checkView()) {
                view.completeRefresh();
                view.handleSucc(moduleBean);
            }
        }

        @Override
        public void callbackErr(int code) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(code);
            }
        }
    };


    private IExamCallbackNotify.SafeLearningNotify safeLearningNotify;

    @Override
    protected void initNotify() {
        // registNotify and unRegistNotify both pass this same object to ExamService, so it has to
        // be created before either of them runs.
        safeLearningNotify = new IExamCallbackNotify.SafeLearningNotify() {
            @Override
            protected void notifySuccess(int result) {
                // Any result other than 1 is ignored.
                if (result == 1) {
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
