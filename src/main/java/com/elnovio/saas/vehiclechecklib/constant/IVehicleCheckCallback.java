/*
 * Declares two abstract callback bases for vehicle-check services: one delivers a list of check
 * events through the SDK's common callback, and the other turns the SDK's submit notification into
 * a call with no arguments.
 */
package com.elnovio.saas.vehiclechecklib.constant;

import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

public interface IVehicleCheckCallback {
    abstract class VecheckEventsCallback extends INotifyCallBack.CommonAbsCallback<List<VeCheckEventBean>> {}

    abstract class VecheckSubmitNotify implements INotifyCallBack<UIData> {

        @Override
        public final void notifyCallBack(UIData uiData) {
            notifyVecheckSubmited();
        }

        protected abstract void notifyVecheckSubmited();
    }
}
