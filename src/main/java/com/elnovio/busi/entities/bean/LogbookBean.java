/*
 * fastjson reads the weather from keys "a" to "d" and the day's entries from "e". high and low
 * stay strings, so any number formatting is whatever the JSON holds.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * A day of the driver logbook (0x3b/20, under "d"): weather and the day's entries.
 */
public class LogbookBean {
    @JSONField(name = "a")
    private String city;
    @JSONField(name = "b")
    private String high;
    @JSONField(name = "c")
    private String low;
    @JSONField(name = "d")
    private String weatherStr;
    /**
     * lists starts as an empty ArrayList, so a day without an "e" key still gives an empty list.
     */
    @JSONField(name = "e")
    private List<LogbookInfo> lists = new ArrayList<>();

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getWeatherStr() {
        return weatherStr;
    }

    public void setWeatherStr(String weatherStr) {
        this.weatherStr = weatherStr;
    }

    public List<LogbookInfo> getLists() {
        return lists;
    }

    /**
     * The setter replaces the list reference without copying.
     */
    public void setLists(List<LogbookInfo> lists) {
        this.lists = lists;
    }
}
