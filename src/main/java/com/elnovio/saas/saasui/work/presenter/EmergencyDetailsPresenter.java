/*
 * Fetches the processing details of one emergency record by id and passes them to the details
 * view. On both success and error the refresh is ended first, and then the data or the error code
 * is shown. This happens only while checkView() passes.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.EmergencyProcessBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.work.contract.EmergencyDetailsContract;

public class EmergencyDetailsPresenter extends BaseAbsPresenter<EmergencyDetailsContract.View> implements EmergencyDetailsContract.Presenter {
    public EmergencyDetailsPresenter(EmergencyDetailsContract.View view) {
        super(view);
    }

    @Override
    public void reqEmergencyDetails(int id) {
      // The id is not kept here, and each call starts a new, independent request.
      SaasManager.getSaasService().reqEmergencyDetails(id, new ISaasNotifyCallback.EmergencyProcessCallback() {
          @Override
          public void callbackSucc(EmergencyProcessBean data){
              if (checkView()) {
                  view.completeRefresh();
                  view.handleEmergenDetails(data);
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
