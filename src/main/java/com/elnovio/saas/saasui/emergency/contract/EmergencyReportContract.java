/*
 * Defines the emergency-report screen contract: the presenter loads case types and submits a case,
 * and the view receives the loaded types or a signal that the report succeeded.
 */
package com.elnovio.saas.saasui.emergency.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.CaseInfoAddDTO;
import com.elnovio.busi.entities.local.UnitType;

public interface EmergencyReportContract {
    interface Presenter extends BasePresenter {
        void reqEmergancyType();

        void reqEmergency(CaseInfoAddDTO caseInfoAddDTO);
    }

    interface View extends BaseView<Presenter> {
        void handleReportSucc();

        void handleEmergancySucc(UnitType unitType);
    }
}
