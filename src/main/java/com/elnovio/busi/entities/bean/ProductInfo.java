/*
 * Holds two product texts, the transport notice and the emergency measures, as plain string
 * properties. It carries no JSONField annotations, so a mapper that goes by property names would
 * use the field names as keys.
 */
package com.elnovio.busi.entities.bean;

/**
 *
 * 产品信息
 *
 * **/
public class ProductInfo {
    private String transportNotice;

    private String emergencyMeasures;


    public String getTransportNotice() {
        return transportNotice;
    }

    public void setTransportNotice(String transportNotice) {
        this.transportNotice = transportNotice;
    }

    public String getEmergencyMeasures() {
        return emergencyMeasures;
    }

    public void setEmergencyMeasures(String emergencyMeasures) {
        this.emergencyMeasures = emergencyMeasures;
    }
}
