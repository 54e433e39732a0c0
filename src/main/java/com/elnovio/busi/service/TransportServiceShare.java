/*
 * Holds transport data shared across the service as a lazily created singleton: the last stored
 * enterprise user info and three UnitType slots. setEntUserInfo stores the user info and raises
 * entFlag. clearCache resets all of it, including the flag, while clearUnit empties only the three
 * UnitType slots. getService ties this holder back to the TransportService singleton.
 */
package com.elnovio.busi.service;

import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.entities.local.UnitType;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public final class TransportServiceShare extends BaseServiceShare {
    private static volatile TransportServiceShare instance;

    static public TransportServiceShare getInstance() {
        if (null == instance) {
            synchronized (TransportServiceShare.class) {
                if (null == instance) {
                    instance = new TransportServiceShare();
                }
            }
        }
        return instance;
    }

    @Override
    protected BaseService getService() {
        return TransportService.getInstance();
    }

    private TransportServiceShare() {

    }

    private EntUserInfo entUserInfoCache;

    private  UnitType caseType;//案源类型
    private UnitType dicType;
    private UnitType unitType;
    /**
     * Static, unlike the other fields, so it belongs to the class rather than the instance. Only
     * setEntUserInfo sets it and only clearCache resets it, so it reports whether user info, even
     * a null one, was stored since the last clear.
     */
    private static boolean entFlag = false;
    public boolean getEntFlag(){
        return entFlag;
    }
    public EntUserInfo getEntUserInfo() {
        return entUserInfoCache;
    }

    public void clearCache() {
        entUserInfoCache = null;
        unitType = null;
        dicType = null;
        caseType = null;
        entFlag = false;
    }

    public void clearUnit() {
        unitType = null;
        dicType = null;
        caseType = null;
    }

    public void setEntUserInfo(EntUserInfo entUserInfoCache) {
        this.entUserInfoCache = entUserInfoCache;
        entFlag = true;
    }

    public UnitType getCaseType() {
        return caseType;
    }

    public void setCaseType(UnitType caseType) {
        this.caseType = caseType;
    }

    public UnitType getDicType() {
        return dicType;
    }

    public void setDicType(UnitType dicType) {
        this.dicType = dicType;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
    }
}
