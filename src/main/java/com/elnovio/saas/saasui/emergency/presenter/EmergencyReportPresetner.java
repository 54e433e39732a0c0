/*
 * Presenter for the emergency-report screen: it loads the case-type dictionary through the
 * transport service and submits a new case through the SaaS service. Each result reaches the view
 * only while checkView() passes. Both requests end by calling completeRefresh, on success and on
 * error alike.
 */
package com.elnovio.saas.saasui.emergency.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.CaseInfoAddDTO;
import com.elnovio.busi.entities.local.UnitType;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.saas.saasui.emergency.contract.EmergencyReportContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class EmergencyReportPresetner  extends BaseAbsPresenter<EmergencyReportContract.View> implements EmergencyReportContract.Presenter {
    public static final String TAG = EmergencyReportPresetner.class.getSimpleName();

    public EmergencyReportPresetner(EmergencyReportContract.View view) {
        super(view);
    }

    @Override
    public void reqEmergancyType() {
        // Asks for the "case-type" dictionary; the success path hands the UnitType to the view
        // before completeRefresh, while the error path ends the refresh before showing the error
        // code.
        TransportManager.getTransportService().reqDataDic("case-type", new ITransportNotifyCallback.DataDicListCallback() {
            @Override
            public void callbackSucc(UnitType unitType) {
                if(checkView()) {
                    view.handleEmergancySucc(unitType);
                    view.completeRefresh();
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if(checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void reqEmergency(CaseInfoAddDTO caseInfoAddDTO) {
        SaasManager.getSaasService().reqEmergency(caseInfoAddDTO, commonCallback);
    }


    /**
     * Shared by every reqEmergency call; success ends the refresh and then reports success, while
     * an error shows the code and then ends the refresh.
     */
    private INotifyCallBack.CommonCallback commonCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleReportSucc();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };
}
