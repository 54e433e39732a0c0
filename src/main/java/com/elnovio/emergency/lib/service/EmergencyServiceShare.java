/*
 * Singleton holding state shared by the emergency classes: cached entity user info and unit type,
 * a flag set once entity info is stored, and the last successfully reported LocationBean.
 * clearCache resets the first three but keeps the last report.
 */
package com.elnovio.emergency.lib.service;

import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.entities.local.UnitType;
import com.elnovio.emergency.lib.entities.LocationBean;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public final class EmergencyServiceShare extends BaseServiceShare {

    /**
     * Static, so it belongs to the class; setEntUserInfo sets it true and clearCache sets it
     * false.
     */
    private static boolean entFlag;

    private UnitType unitType;
    private EntUserInfo entUserInfoCache;

    public EntUserInfo getEntUserInfo() {
        return entUserInfoCache;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    /**
     * Returns the stored object itself, which EmergencyServiceProcess mutates in place when
     * incrementing its repeat count.
     */
    public LocationBean getLastReportBean() {
        return lastReportBean;
    }

    public void setLastReportBean(LocationBean lastReportBean) {
        this.lastReportBean = lastReportBean;
    }

    @Override
    protected BaseService getService() {
        return EmergencyService.getInstance();
    }

    private EmergencyServiceShare() {
        super();
    }

    public boolean getEntFlag() {
        return entFlag;
    }

    private LocationBean lastReportBean;


    private volatile static EmergencyServiceShare instance;

    public static EmergencyServiceShare getInstance() {
        if (instance == null) {
            synchronized (EmergencyServiceShare.class) {
                if (instance == null) {
                    instance = new EmergencyServiceShare();
                }
            }
        }

        return instance;
    }

    public void clearCache() {
        entUserInfoCache = null;
        unitType = null;
        entFlag = false;
    }


    /**
     * Clears only the unit type, leaving entity info and the flag as they are.
     */
    public void clearUnit() {
        unitType = null;
    }


    public void setEntUserInfo(EntUserInfo uInfo) {
        entUserInfoCache = uInfo;
        entFlag = true;
    }

    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
    }
}
