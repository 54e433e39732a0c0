/*
 * Callback shapes for emergency requests: one carries the raw response string, and one is typed to
 * a list of report types.
 */
package com.elnovio.emergency.lib.iservice;

import com.elnovio.emergency.lib.entities.EmergancyReportBean;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public interface IEmergencyNotifyCallback {


    abstract class IParamsCallback<T> implements INotifyCallBack<T> {

        /**
         * Set by EmergencyServiceProcess.commonHandleParamsCallback to the raw response body.
         */
        String params;

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }
    }

    abstract class EmergancyReportCallback extends INotifyCallBack.CommonAbsCallback<List<EmergancyReportBean>> {

    }

}
