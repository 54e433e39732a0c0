/*
 * Fetches the current user's exam history from the SaaS service and hands it to the answer-history
 * view. The request is asynchronous. On success the list goes to the view before the refresh is
 * ended. On error the refresh ends before the error code is shown. The view is touched only while
 * checkView() passes.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.UserExamLog;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.work.contract.AnswerHistoryContract;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class AnswerHistoryPresenter extends BaseAbsPresenter<AnswerHistoryContract.View> implements AnswerHistoryContract.Presenter {
    public AnswerHistoryPresenter(AnswerHistoryContract.View view) {
        super(view);
    }

    @Override
    public void reqExamHistory(int type) {
        String self = YueyunClient.getInstance().getSelfId();
        // For one fixed self id the method returns at once, so no request is sent and the view is
        // not called at all.
        if (self.equals("430220")) {
            return;
        }

        SaasManager.getSaasService()
                .reqExamHistory(type, 0, 0, new ISaasNotifyCallback.DriverUserExamLogCallback() {
                    @Override
                    public void callbackSucc(List<UserExamLog> data) {
                        if (checkView()) {
                            view.handleExamkList(data);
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
