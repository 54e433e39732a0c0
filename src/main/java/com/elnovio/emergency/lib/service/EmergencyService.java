/*
 * Sends position reports for a waybill, reusing the last reported position when the new one is
 * close to it. Each request waits for TransportService to confirm entity info and supply an entity
 * id. It is then packed and sent on the module's work thread, with the LocationBean attached as
 * the local parameter that EmergencyServiceProcess reads back when the response arrives.
 */
package com.elnovio.emergency.lib.service;

import com.elnovio.busi.iservice.ITransportService;
import com.elnovio.busi.remote.pkgs.LocationReportPkg;
import com.elnovio.busi.service.TransportService;
import com.elnovio.emergency.lib.constant.EmergencyDefine;
import com.elnovio.emergency.lib.entities.LocationBean;
import com.elnovio.emergency.lib.iservice.IEmergencyService;
import com.elnovio.emergency.ui.utils.MapCalculationHelper;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;

public final class EmergencyService extends BaseService implements EmergencyDefine, IEmergencyService {

    private volatile static EmergencyService instance;
    public static final String TAG = EmergencyService.class.getSimpleName();

    public static EmergencyService getInstance() {
        if (instance == null) {
            synchronized (EmergencyService.class) {
                if (instance == null) {
                    instance = new EmergencyService();
                }
            }
        }

        return instance;
    }

    private EmergencyService() {
    }


    @Override
    public EmergencyServiceShare getServiceShare() {
        return EmergencyServiceShare.getInstance();
    }

    @Override
    protected String getWorkThreadName() {
        return "EMERGENCY_THREAD";
    }

    @Override
    public int getServiceId() {
        return SERVICE_ID;
    }


    @Override
    public void reqReportLocation(final long truckbillId, double latitude, double longitude, String address
            , final INotifyCallBack.CommonCallback callback) {

        // Shared with EmergencyServiceProcess, which stores each successfully reported bean there.
        final LocationBean lastReportBean = EmergencyServiceShare.getInstance().getLastReportBean();

        double distance = 0;
        if (lastReportBean != null) {
            //距离，单位公里
            distance = MapCalculationHelper.distance(longitude, latitude,
                    lastReportBean.getLongitude(), lastReportBean.getLatitude());
            // Scaled by 1000, so a helper result of 0.08 becomes 80, which is not above 100, and
            // the last bean is resent; 0.15 becomes 150 and a new bean is built.
            distance = distance * 1000;//换算成米
        }

        // Resending the last bean keeps its locationId and repeatCount, so the server sees the
        // same location again. A new bean carries no id and a count of 0.
        if (lastReportBean == null || distance > 100) {
            LocationBean curLocationBean = new LocationBean();
            curLocationBean.setAddress(address);
            curLocationBean.setLatitude(latitude);
            curLocationBean.setLongitude(longitude);
            reqReportLocationImpl(truckbillId, curLocationBean, callback);
        } else {
            reqReportLocationImpl(truckbillId, lastReportBean, callback);
        }
    }

    private void reqReportLocationImpl(final long truckbillId, final LocationBean lastReportBean, final INotifyCallBack.CommonCallback callback) {
        // Nothing is sent until TransportService calls back with the entity id.
        TransportService.getInstance().checkEntInfoConfirmedNew(callback, new ITransportService.EntInfoConfirmedNewCallback() {
            @Override
            public void callback(final int entId) {
                work(new Runnable() {
                    @Override
                    public void run() {
                        String param = LocationReportPkg.pkgLocationReport(truckbillId, lastReportBean.getComposeLonglati()
                                , lastReportBean.getAddress(), lastReportBean.getLocationId(), lastReportBean.getRepeatCount(), entId);
                        // The bean is passed along so the response handler can fetch it by message
                        // id and update its id and count.
                        commonSend(OTH_CMD_POSI_REPORT, param, lastReportBean, callback);
                    }
                });
            }
        });

    }
}
