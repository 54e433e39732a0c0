/*
 * Forwards the screen's report and finish requests to the training service. It turns the reply to
 * the finish request into view calls: hide progress, then either the success handler or an error.
 */
package com.elnovio.saas.trainingui.moddatadetail;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.saas.trainingsdklib.iservice.TrainingManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class SafeFinishPresenter extends BaseAbsPresenter<SafeFinishContract.View> implements SafeFinishContract.Presenter {
    public static final String TAG = SafeFinishPresenter.class.getSimpleName();

    public SafeFinishPresenter(SafeFinishContract.View view) {
        super(view);
    }

    @Override
    public void reqTrainingReport(int dataId, long time, int taskId) {
        // Arguments are reordered for the service, with the task id first. No callback is passed,
        // so report outcomes never reach the view.
        TrainingManager.getService().reqTrainingReport(taskId, dataId, time, null);
    }

    @Override
    public void reqTrainingFinish(int dataId, int taskId) {
        TrainingManager.getService().reqTaskDataFinish(taskId, dataId, taskDataFinishCallback);
    }

    private INotifyCallBack.CommonCallback taskDataFinishCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            // View calls happen only when checkView() passes; both branches hide progress before
            // reporting the outcome.
            if(checkView()){
                view.completeRefresh();
                view.handCheckResult();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if(checkView()){
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };
}
