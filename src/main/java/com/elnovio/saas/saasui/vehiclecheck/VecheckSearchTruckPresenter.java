/*
 * Forwards truck search requests to the vehicle check service and routes every reply through one
 * shared callback to the view, only while checkView holds. isGua chooses which list query is sent.
 * Errors go to showError only; completeRefresh is never called from here.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager;

import java.util.List;

public class VecheckSearchTruckPresenter extends BaseAbsPresenter<VecheckSearchTruckContract.View> implements VecheckSearchTruckContract.Presenter {
    public final static String TAG = "VecheckSearchTruckPresenter";

    /**
     * Reused for every request, so a reply carries no key or page; the view distinguishes replies
     * only by its own page counter.
     */
    private ISaas2NotifyCallback.TruckListCallback searchCallback = new ISaas2NotifyCallback.TruckListCallback() {
        @Override
        public void callbackSucc(List<VecheckTruckBean> dlist) {
            Log.d(TAG, "searchCallback callbackSucc: " + dlist);
            if(checkView()){
                view.handleTruckList(dlist);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "searchCallback callbackErr: " + errCode);
            if(checkView()){
                view.showError(errCode);
            }
        }
    };

    public VecheckSearchTruckPresenter(VecheckSearchTruckContract.View view) {
        super(view);
    }

    @Override
    public void reqVecheckTruckList(String key, int page, boolean isGua) {
        Log.d(TAG, "reqVecheckTruckList: " + key + "-" + page + "-" + isGua);
        // isGua true uses reqVecheckTruckGuaList; false uses reqVecheckTruckList, both with the
        // same key and page.
        if(isGua){
            VehicleCheckManager.getService().reqVecheckTruckGuaList(key, page, searchCallback);
        }else {
            VehicleCheckManager.getService().reqVecheckTruckList(key, page, searchCallback);
        }
    }
}
