/*
 * Gathers a report before sending: the scalar fields describe the event, and the two lists hold
 * files for upload. Both lists start empty instead of null, so files can be added right after
 * construction.
 */
package com.elnovio.busi.entities.bean;

import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

/**
 * An emergency to report (0x3a/84): type, place, truck, waybill (coId), time and the files to upload first.
 */
public class CaseInfoAddDTO {
    private int type;
    /**
     * Longitude comes first and latitude second, separated by a comma, so readers split on it; for
     * example, "116.40,39.90" gives longitude 116.40.
     */
    private String point;//经度,纬度
    private String address;
    private int carId;
    private String carNo;
    private int coId;
    /**
     * upTime is a long and stays 0 until set.
     */
    private long upTime;
    /**
     * picOrVideo is declared as ArrayList, not List, so its setter accepts only an ArrayList,
     * while mp3s accepts any List.
     */
    private ArrayList<CircleFile> picOrVideo = new ArrayList<>();
    private List<CircleFile> mp3s = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getCoId() {
        return coId;
    }

    public void setCoId(int coId) {
        this.coId = coId;
    }

    public long getUpTime() {
        return upTime;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public ArrayList<CircleFile> getPicOrVideo() {
        return picOrVideo;
    }

    /**
     * Both setters store the given reference without copying, so later changes to the caller's
     * list show up here.
     */
    public void setPicOrVideo(ArrayList<CircleFile> picOrVideo) {
        this.picOrVideo = picOrVideo;
    }

    public List<CircleFile> getMp3s() {
        return mp3s;
    }

    public void setMp3s(List<CircleFile> mp3s) {
        this.mp3s = mp3s;
    }
}
