/*
 * Defines the calls between the check item list screen and its presenter. The presenter either
 * builds a new check list or loads an existing record, and the view receives both results as a
 * CheckResult.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.CheckResult;

public interface VecheckProjectsListContract {
    interface Presenter extends BasePresenter {
        void reqVecheckProjects2(int truckId, int truckGuaId, String truckNum, String truckGuaNum, int typeId, String typeName);

        void reqVecheckResult(int vecheckId);
    }

    interface View extends BaseView<Presenter> {
        void handleVecheckProjects(CheckResult checkResult);
    }
}
