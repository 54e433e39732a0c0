/*
 * Pairs the check submit screen with its presenter. The View receives loaded items and submit
 * outcomes. The Presenter loads new check items, loads an existing check by page and id, and
 * submits results with a location and address.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.CheckResult;

@Deprecated
public interface VehicleCheckSubmitContract {


    interface View extends BaseView<Presenter>{

        void handleVecheckPro(CheckResult checkData);
        void handleVecheckSubmit();
        void handleVecheckSubmitError();

    }

    interface Presenter extends BasePresenter{

        void reqVecheckProjects(int truckId, int truckGuaId, String truckNum, String truckGuaNum, int vechekType, String name);
        void reqVecheckSubmit(CheckResult checkData, String location, String addr);
        void reqVecheckUncheckedDetail(int page, int id);



    }


}
