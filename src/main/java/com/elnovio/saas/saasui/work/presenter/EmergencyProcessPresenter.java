/*
 * Requests the emergency list filtered by id and awardStatus and hands it to the emergency-process
 * view through handleCheckList. On success the list is delivered before the refresh ends. On error
 * the refresh ends and then the code is shown. Both callbacks skip the view when checkView()
 * fails.
 */
package com.elnovio.saas.saasui.work.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.EmergencyBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.work.contract.EmergencyProcessContract;

import java.util.List;

public class EmergencyProcessPresenter extends BaseAbsPresenter<EmergencyProcessContract.View> implements EmergencyProcessContract.Presenter {
    public EmergencyProcessPresenter(EmergencyProcessContract.View view) {
        super(view);
    }

    @Override
    public void reqCheckHistory(int id, int awardStatus) {
      // Both arguments reach the service unchanged, and no cursor or page value is sent with them.
      SaasManager.getSaasService().reqEmergencyList(id, awardStatus, new ISaasNotifyCallback.EmergencyListCallback() {
          @Override
          public void callbackSucc(List<EmergencyBean> data) {
              if (checkView()) {
                  view.handleCheckList(data);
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
