/*
 * Holds the result of authentication: a numeric uid, an iid, a device id, the server time and a
 * version-info object.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

public class AuthEntity {

    private int uid;

    private String iid;

    /**设备id*/
    private String deviceId;

    /**服务器时间*/
    private long servierTime;

    /**
     * Created once in the constructor and never replaced. getVersionInfo hands out this same
     * object, so callers fill in upgrade details by changing it in place.
     */
    private final VersionInfo versionInfo;

    public AuthEntity(){
        versionInfo = new VersionInfo();
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getServierTime() {
        return servierTime;
    }

    public void setServierTime(long servierTime) {
        this.servierTime = servierTime;
    }

    /**
     * versionInfo is left out of this text.
     */
    @Override
    public String toString() {
        return "AuthEntity{" +
                "iid=" + iid +
                "uid=" + uid +
                ", deviceId='" + deviceId + '\'' +
                ", servierTime=" + servierTime +
                '}';
    }
}
