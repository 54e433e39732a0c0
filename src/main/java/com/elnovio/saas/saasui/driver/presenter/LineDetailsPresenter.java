/*
 * Presenter for a line-detail screen. It loads one line's details through TransportService and
 * marks a task event as read through Saas2Service, reaching each service through getInstance()
 * rather than a manager. Both requests end the view's refresh before passing on the result or the
 * error code, and only when checkView() passes.
 */
package com.elnovio.saas.saasui.driver.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.LineDetailBean;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.service.Saas2Service;
import com.elnovio.busi.service.TransportService;
import com.elnovio.saas.saasui.driver.contract.LineDetailsContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class LineDetailsPresenter extends BaseAbsPresenter<LineDetailsContract.View> implements LineDetailsContract.Presenter {

    public LineDetailsPresenter(LineDetailsContract.View view) {
        super(view);
    }

    /**
     * Adds nothing to the base recycle; it is kept only as an override.
     */
    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public void readEvent(int eventId, String moduleSubId,String eventData) {
        // eventId, moduleSubId and eventData are forwarded unchanged. On success the view gets
        // handleKnow, with no data passed.
        Saas2Service.getInstance().readTaskEvent(eventId, moduleSubId,eventData, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleKnow();
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void getLineDetails(int lineId) {
        // The LineDetailBean returned on success goes to handleSucc after the refresh ends.
        TransportService.getInstance().getLineDetails(lineId, new ITransportNotifyCallback.LineDetailsCallBack() {
            @Override
            public void callbackSucc(LineDetailBean bean) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleSucc(bean);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }
}
