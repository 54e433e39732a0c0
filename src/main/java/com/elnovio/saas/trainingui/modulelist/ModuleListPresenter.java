/*
 * Forwards page requests for training modules, plain or searched, to the training service and
 * passes each reply to the view after stopping its loading state. Both request kinds share one
 * callback, so the view treats their replies alike. It also listens to the exam service's learning
 * notify and asks the view to reload on code 1. The listener is built in initNotify and registered
 * in registNotify, so initNotify must run first or a null is registered.
 */
package com.elnovio.saas.trainingui.modulelist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.service.ExamService;
import com.elnovio.saas.trainingsdklib.constant.ITrainingCallback;
import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;
import com.elnovio.saas.trainingsdklib.iservice.TrainingManager;

import java.util.List;

public class ModuleListPresenter extends BaseAbsPresenter<ModuleListContract.View> implements
        ModuleListContract.Presenter {
    public static final String TAG = "ModuleListPresenter";

    public ModuleListPresenter(ModuleListContract.View view) {
        super(view);
    }


    private ITrainingCallback.TrainingFoldersCallback trainingFoldersCallback = new ITrainingCallback.TrainingFoldersCallback() {
        @Override
        public void callbackSucc(List<TrainingModuleBean> o) {
            // Both branches act only when checkView passes. Each calls completeRefresh first, so
            // spinners stop before the list or the error is handled.
            if (checkView()) {
                view.completeRefresh();
                view.handleModuleList(o);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };


    @Override
    public void reqModuleList(int page) {
        Log.d(TAG, "reqModuleList: " + page);
        TrainingManager.getService().reqTrainingFolders(page, trainingFoldersCallback);
    }

    @Override
    public void reqModuleListSearch(String condition, int page) {
        TrainingManager.getService().reqTrainingFoldersSearch(condition, page, trainingFoldersCallback);
    }

    IExamCallbackNotify.SafeLearningNotify safeLearningNotify;

    @Override
    protected void initNotify() {

        safeLearningNotify = new IExamCallbackNotify.SafeLearningNotify() {
            @Override
            protected void notifySuccess(int code) {
                // Any code other than 1 is ignored.
                if (code == 1) {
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

        // The learning listener is removed only after the base cleanup has run.
        super.unRegistNotify();

        ExamService.getInstance().unRegisterSafeHandlerSuc(safeLearningNotify);

    }
}
