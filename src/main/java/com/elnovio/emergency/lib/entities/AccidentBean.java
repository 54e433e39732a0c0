package com.elnovio.emergency.lib.entities;

/**
 * An accident report: the order and waybill it concerns, its type, the description as text,
 * voice, picture and video ids, where it happened and who reports it.
 */
public class AccidentBean {

    private long orderId;
    private long waybillId;
    private EmergancyReportBean emergancyReportBean;
    private String txtDesc;
    private String audioDescId;
    private String picId;
    private String videoId;
    private String locationDesc;
    private double longitude;
    private double latitude;
    private String userName;
    private String userPhone;

    public long getOrderId() {
        return orderId;
    }

    public long getWaybillId() {
        return waybillId;
    }

    public EmergancyReportBean getEmergancyReportBean() {
        return emergancyReportBean;
    }

    public String getTxtDesc() {
        return txtDesc;
    }

    public String getAudioDescId() {
        return audioDescId;
    }

    public String getPicId() {
        return picId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
