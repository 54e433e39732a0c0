/*
 * Fetches the most recent check record through VehicleCheckManager and the list of check event
 * types through the transport data dictionary, then hands each result or error code to the view.
 * Every callback passes data to the view only after checkView() passes, so a reply that arrives
 * while that check fails is dropped. The two requests are independent and can be issued in either
 * order.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.entities.local.Unit;
import com.elnovio.busi.entities.local.UnitType;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.saas.vehiclechecklib.constant.IVehicleCheckCallback;
import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;
import com.elnovio.saas.vehiclechecklib.iservice.VehicleCheckManager;

import java.util.ArrayList;
import java.util.List;

public class NewVehicleCheckPresenter extends BaseAbsPresenter<NewVehicleCheckContract.View>
        implements NewVehicleCheckContract.Presenter {
    public static final String TAG = "NewVehicleCheckPresenter";

    public NewVehicleCheckPresenter(NewVehicleCheckContract.View view) {
        super(view);
    }

    private IVehicleCheckCallback.VecheckEventsCallback eventsCallback = new IVehicleCheckCallback.VecheckEventsCallback() {
        @Override
        public void callbackSucc(List<VeCheckEventBean> data) {
            if (checkView()) {
                view.handleVecheckEvents(data);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    /**
     * Reduces the returned log list to its first element. A null or empty list is passed on as
     * null, so the view must handle a missing last record.
     */
    private ISaasNotifyCallback.DriverUserCheckLogCallback lastDataCallback = new ISaasNotifyCallback.DriverUserCheckLogCallback() {
        @Override
        public void callbackSucc(List<CarCheckLog> data) {
            if (checkView()) {
                CarCheckLog checkLog = null;
                if(data != null && !data.isEmpty()){
                    checkLog = data.get(0);
                }
                view.handleLastVecheckRecord(checkLog);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void reqLastCheckData() {
        VehicleCheckManager.getService().reqVecheckLastData(lastDataCallback);
    }

    @Override
    public void reqVehicleCheckEvents() {
        // Event types come from the dictionary keyed "car-check-type", not from the vehicle check
        // service. Each Unit becomes one VeCheckEventBean, with its code as typeId and its value
        // as name, so a dictionary of three units yields three beans in the same order.
        TransportManager.getTransportService().reqDataDic("car-check-type",new ITransportNotifyCallback.DataDicListCallback() {
            @Override
            public void callbackSucc(UnitType data) {
                Log.d(TAG, "cost callbackSucc: ");
                List<VeCheckEventBean> vecheckEvents = new ArrayList<>();
                // A null payload or a null unit list still reaches the view as an empty list
                // rather than being reported as an error.
                if(data != null){
                    List<Unit> lists = data.getLists();

                    if (lists != null) {
                        for (Unit unit : lists) {
                            int item_code = unit.getUnitCode();
                            String item_value = unit.getUnitValue();
                            VeCheckEventBean eventBean = new VeCheckEventBean();
                            eventBean.setTypeId(item_code);
                            eventBean.setName(item_value);
                            vecheckEvents.add(eventBean);
                        }
                    }
                }

                if (checkView()) {
                    view.handleVecheckEvents(vecheckEvents);
                }
            }
            @Override
            public void callbackErr(int errorCode) {
                Log.e(TAG, "cost-type callbackErr: " );
                if (checkView()) {
                    view.showError(errorCode);
                }
            }
        });
    }
}
