/*
 * Keys "a" to "e" map to the city, the day and night codes, and the high and low, all as strings.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Today's weather of a city (0x3b/16, under "d"); the codes pick the icon.
 */
public class Weather {
    @JSONField(name = "a")
    private String cityName;
    /**
     * The codes are strings, not ints, so they compare as text; for example, "01" and "1" differ.
     */
    @JSONField(name = "b")
    private String codeDay;
    @JSONField(name = "c")
    private String codeNight;
    /**
     * high and low stay strings as sent, so numeric use needs parsing, which throws on non-digit
     * text.
     */
    @JSONField(name = "d")
    private String high;
    @JSONField(name = "e")
    private String low;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCodeDay() {
        return codeDay;
    }

    public void setCodeDay(String codeDay) {
        this.codeDay = codeDay;
    }

    public String getCodeNight() {
        return codeNight;
    }

    public void setCodeNight(String codeNight) {
        this.codeNight = codeNight;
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
}
