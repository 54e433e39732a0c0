/*
 * Forwards vehicle-check requests to the service from VehicleCheckManager.getService() and sends
 * the results back to the view. Requests for unchecked details and for project results share one
 * list callback, and the final submit uses its own callback. Each callback first checks
 * checkView(). It then calls completeRefresh before passing on data or an error, so the view's
 * loading state ends on both success and failure.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

@Deprecated
public class VehicleCheckSubmitPresenter extends BaseAbsPresenter<VehicleCheckSubmitContract.View> implements VehicleCheckSubmitContract.Presenter {

    public VehicleCheckSubmitPresenter(VehicleCheckSubmitContract.View view) {
        super(view);
    }


    @Override
    public void reqVecheckUncheckedDetail(int carId, int checkType) {
        // This request shares vecheckProCallback with reqVecheckProjects, so a handleVecheckPro
        // call does not show which of the two requests produced it.
        VehicleCheckManager.getService().reqVecheckUncheckedDetail(carId, checkType, vecheckProCallback);
    }

    @Override
    public void reqVecheckProjects(int projectId, int carId, String checkResult, String checkRemark, int checkType, String imgs) {
        VehicleCheckManager.getService().reqVecheckProjects(projectId, carId, checkResult, checkRemark, checkType, imgs,
                vecheckProCallback);
    }

    @Override
    public void reqVecheckSubmit(CheckResult checkResult, String remark, String imgs) {
        VehicleCheckManager.getService().reqVecheckSubmit(checkResult, remark, imgs, vecheckSubmitCallback);
    }

    private IExamCallbackNotify.CheckListCallback vecheckProCallback = new IExamCallbackNotify.CheckListCallback() {
        @Override
        public void callbackSucc(CheckResult checkResult) {
            if (checkView()) {
                view.completeRefresh();
                view.handleVecheckPro(checkResult);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                // On error the view gets a null result, so its handleVecheckPro must accept null
                // as "no data" as well as a real CheckResult.
                view.handleVecheckPro(null);
                view.showError(errCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback vecheckSubmitCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleVecheckSubmit();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                // The order is completeRefresh, then showError, then handleVecheckSubmitError, so
                // the error message is shown before the view reacts to the failed submit.
                view.completeRefresh();
                view.showError(errCode);
                view.handleVecheckSubmitError();
            }
        }
    };
}
