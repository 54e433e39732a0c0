/*
 * Loads exam history pages through ExamManager and the transport user's info through
 * TransportService, then passes the results to the view. It also listens for exam-submit
 * notifications from SaasManager's service and forwards them to the view. Every callback checks
 * checkView() before it touches the view.
 */
package com.elnovio.saas.saasui.work;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.busi.service.ExamManager;
import com.elnovio.busi.service.TransportService;

import java.util.List;

public class AnswerListPresenter extends BaseAbsPresenter<AnswerListContract.View> implements AnswerListContract.Presenter {
    public AnswerListPresenter(AnswerListContract.View view) {
        super(view);
    }

    /**
     * This stays null until initNotify runs, so initNotify must come before registNotify or a null
     * listener would be registered.
     */
    private ISaasNotifyCallback.ExamSubmitNotify examSubmitNotify ;

    @Override
    protected void initNotify() {
        super.initNotify();
        examSubmitNotify = new ISaasNotifyCallback.ExamSubmitNotify() {
            @Override
            public void notifyExamSubmit() {
               if (checkView()) {
                    view.notifyExamSubmit();
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // The same instance is used here and in unRegistNotify, so unregistering removes exactly
        // the listener that was added.
        SaasManager.getSaasService().registerExamSubmitNotify(examSubmitNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        SaasManager.getSaasService().unregisterExamSubmitNotify(examSubmitNotify);
    }

    @Override
    public void reqExamHistory(String yyyymm, int pageIndex) {
        ExamManager.getExamService().reqExamHistory(yyyymm, pageIndex, callback);
    }

    /**
     * One shared callback serves every history request. It calls completeRefresh before delivering
     * the list or the error.
     */
    private ISaasNotifyCallback.DriverUserExamLogCallback callback = new ISaasNotifyCallback.DriverUserExamLogCallback() {
        @Override
        public void callbackSucc(List<UserExamLog> list) {
            if (checkView()) {
                view.completeRefresh();
                view.handleAnswerList(list);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };

    @Override
    public void getUserInfo() {
        // Each call creates a new callback. Neither branch calls completeRefresh; an error only
        // calls showError.
        TransportService.getInstance().reqTransUserInfo(new ITransportNotifyCallback.TransUserInfoCallback() {
            @Override
            public void callbackSucc(EntUserInfo entUserInfo) {
                if (checkView()) {
                    view.handleUserInfo(entUserInfo);
                }
            }

            @Override
            public void callbackErr(int i) {
                if (checkView()) {
                    view.showError(i);
                }
            }
        });
    }
}
